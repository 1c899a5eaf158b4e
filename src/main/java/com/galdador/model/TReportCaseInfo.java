/*
 * A plain serializable holder for one claim report. It stores the case, visit and amount details,
 * the insured person and applicant, the company and management unit, the queue, and the payee.
 * Every value, including dates, amounts and counts, is kept as a String exactly as set, with no
 * parsing, checking or defaulting. The payee appears twice: as the flat BANK_NAME, ACCOUNT_NAME,
 * ACCOUNT_NO, PHONE_NUM and ADDRESS fields, and as the nested ACCOUNT object. Setting one copy
 * never updates the other.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 报案信息
 */
public class TReportCaseInfo implements Serializable {

    /**
     * This stays fixed at 1L when fields change. An added field then reads back as null from an
     * older saved stream, and a removed field is ignored. Changing a field's type makes
     * deserialization fail, and CacheUtils.readObject then deletes the file and returns null.
     */
    private static final long serialVersionUID = 1L;

    private String REPT_KY;//报案KY
    private String CASE_TYPE;//就诊类型
    /**
     * Both visit dates are free text. Nothing here checks their format or that the start date is
     * not after the end date.
     */
    private String VISIT_FRM_DT;//就诊开始日期
    private String VISIT_TO_DT;//就诊结束日期
    private String DEDE_NAME;//出险原因
    /**
     * The amount is text, so a value such as "12.50" is never parsed or rounded here. Any
     * arithmetic must convert it first.
     */
    private String APPL_AMT;//申请金额
    /**
     * Both image and invoice counts are strings, not ints, so no range or non-negative rule is
     * enforced.
     */
    private String IMG_COUNT;//影像张数
    private String CLIV_COUNT;//发票张数
    private String HPHP_NAME;//医院名称
    private String MEME_KY;//被保人KY
    private String MEME_NAME;//被保人姓名
    private String MEME_CERT_ID;//被保人证件号
    private String MEME_RELATION_DESC;//与主被保人关系
    /**
     * This and PHONE_NUM are separate fields. Setting one leaves the other as it was.
     */
    private String APPLY_PHONE;//申请人手机号
    private String PHONE_NUM;//手机号
    private String GROUP_NAME;//团体名称（部分公司存保单号）
    /**
     * The value is stored as one undivided string. Splitting it into its code and name parts is
     * left to the caller.
     */
    private String ADDRESS;//驻扎地（编码_名称-编码_名称-编码_名称）
    private String BANK_NAME;//银行名称
    private String ACCOUNT_NAME;//账户名
    private String ACCOUNT_NO;//银行账号
    private String REPT_REVIEW_COMMENT;//审核意见（关闭原因）
    private String COMP_ID;//公司代码
    private String COMP_NAME;//公司名称
    private String MNG_ID;//管理机构代码
    private String MNG_NAME;//管理机构名称
    private String PLATFORM;//报案终端（机型 系统版本）
    private String QUEUE_CODE;//队列代码
    private String QUEUE_DESC;//队列描述
    private String REPT_CREATE_DT;//报案时间
    private String REPT_CREATE_USER;//报案人
    private String MEME_TYPE;//被保险人身份
    private String INSURED_RELATION;//被保险人为（本人、父母或其他的说明）
    private String APPLY_RELATION;//申请人为（同上）
    private String BENEFIT_RELATION;//领款人为（同上）
    /**
     * This nested object must itself be Serializable for the whole report to serialize.
     * TUserReportConfigInfo is. It repeats BANK_NAME, ACCOUNT_NO, ACCOUNT_NAME, PHONE_NUM and
     * ADDRESS from the flat fields above, so keep both copies in step when changing either.
     */
    private TUserReportConfigInfo ACCOUNT;//收款账户

    public String getREPT_KY() {
        return REPT_KY;
    }

    public void setREPT_KY(String rEPT_KY) {
        REPT_KY = rEPT_KY;
    }

    public String getCASE_TYPE() {
        return CASE_TYPE;
    }

    public void setCASE_TYPE(String cASE_TYPE) {
        CASE_TYPE = cASE_TYPE;
    }

    public String getVISIT_FRM_DT() {
        return VISIT_FRM_DT;
    }

    public void setVISIT_FRM_DT(String vISIT_FRM_DT) {
        VISIT_FRM_DT = vISIT_FRM_DT;
    }

    public String getVISIT_TO_DT() {
        return VISIT_TO_DT;
    }

    public void setVISIT_TO_DT(String vISIT_TO_DT) {
        VISIT_TO_DT = vISIT_TO_DT;
    }

    public String getDEDE_NAME() {
        return DEDE_NAME;
    }

    public void setDEDE_NAME(String dEDE_NAME) {
        DEDE_NAME = dEDE_NAME;
    }

    public String getAPPL_AMT() {
        return APPL_AMT;
    }

    public void setAPPL_AMT(String aPPL_AMT) {
        APPL_AMT = aPPL_AMT;
    }

    public String getIMG_COUNT() {
        return IMG_COUNT;
    }

    public void setIMG_COUNT(String iMG_COUNT) {
        IMG_COUNT = iMG_COUNT;
    }

    public String getCLIV_COUNT() {
        return CLIV_COUNT;
    }

    public void setCLIV_COUNT(String cLIV_COUNT) {
        CLIV_COUNT = cLIV_COUNT;
    }

    public String getHPHP_NAME() {
        return HPHP_NAME;
    }

    public void setHPHP_NAME(String hPHP_NAME) {
        HPHP_NAME = hPHP_NAME;
    }

    public String getMEME_KY() {
        return MEME_KY;
    }

    public void setMEME_KY(String mEME_KY) {
        MEME_KY = mEME_KY;
    }

    public String getMEME_NAME() {
        return MEME_NAME;
    }

    public void setMEME_NAME(String mEME_NAME) {
        MEME_NAME = mEME_NAME;
    }

    public String getMEME_CERT_ID() {
        return MEME_CERT_ID;
    }

    public void setMEME_CERT_ID(String mEME_CERT_ID) {
        MEME_CERT_ID = mEME_CERT_ID;
    }

    public String getMEME_RELATION_DESC() {
        return MEME_RELATION_DESC;
    }

    public void setMEME_RELATION_DESC(String mEME_RELATION_DESC) {
        MEME_RELATION_DESC = mEME_RELATION_DESC;
    }

    public String getAPPLY_PHONE() {
        return APPLY_PHONE;
    }

    public void setAPPLY_PHONE(String aPPLY_PHONE) {
        APPLY_PHONE = aPPLY_PHONE;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public void setPHONE_NUM(String pHONE_NUM) {
        PHONE_NUM = pHONE_NUM;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String gROUP_NAME) {
        GROUP_NAME = gROUP_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String aDDRESS) {
        ADDRESS = aDDRESS;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String bANK_NAME) {
        BANK_NAME = bANK_NAME;
    }

    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String aCCOUNT_NAME) {
        ACCOUNT_NAME = aCCOUNT_NAME;
    }

    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public void setACCOUNT_NO(String aCCOUNT_NO) {
        ACCOUNT_NO = aCCOUNT_NO;
    }

    public String getREPT_REVIEW_COMMENT() {
        return REPT_REVIEW_COMMENT;
    }

    public void setREPT_REVIEW_COMMENT(String rEPT_REVIEW_COMMENT) {
        REPT_REVIEW_COMMENT = rEPT_REVIEW_COMMENT;
    }

    public String getCOMP_ID() {
        return COMP_ID;
    }

    public void setCOMP_ID(String cOMP_ID) {
        COMP_ID = cOMP_ID;
    }

    public String getCOMP_NAME() {
        return COMP_NAME;
    }

    public void setCOMP_NAME(String cOMP_NAME) {
        COMP_NAME = cOMP_NAME;
    }

    public String getMNG_ID() {
        return MNG_ID;
    }

    public void setMNG_ID(String mNG_ID) {
        MNG_ID = mNG_ID;
    }

    public String getMNG_NAME() {
        return MNG_NAME;
    }

    public void setMNG_NAME(String mNG_NAME) {
        MNG_NAME = mNG_NAME;
    }

    public String getPLATFORM() {
        return PLATFORM;
    }

    public void setPLATFORM(String pLATFORM) {
        PLATFORM = pLATFORM;
    }

    public String getQUEUE_CODE() {
        return QUEUE_CODE;
    }

    public void setQUEUE_CODE(String qUEUE_CODE) {
        QUEUE_CODE = qUEUE_CODE;
    }

    public String getQUEUE_DESC() {
        return QUEUE_DESC;
    }

    public void setQUEUE_DESC(String qUEUE_DESC) {
        QUEUE_DESC = qUEUE_DESC;
    }

    public String getREPT_CREATE_DT() {
        return REPT_CREATE_DT;
    }

    public void setREPT_CREATE_DT(String rEPT_CREATE_DT) {
        REPT_CREATE_DT = rEPT_CREATE_DT;
    }

    public String getREPT_CREATE_USER() {
        return REPT_CREATE_USER;
    }

    public void setREPT_CREATE_USER(String rEPT_CREATE_USER) {
        REPT_CREATE_USER = rEPT_CREATE_USER;
    }

    public String getMEME_TYPE() {
        return MEME_TYPE;
    }

    public void setMEME_TYPE(String mEME_TYPE) {
        MEME_TYPE = mEME_TYPE;
    }

    public String getINSURED_RELATION() {
        return INSURED_RELATION;
    }

    public void setINSURED_RELATION(String iNSURED_RELATION) {
        INSURED_RELATION = iNSURED_RELATION;
    }

    public String getAPPLY_RELATION() {
        return APPLY_RELATION;
    }

    public void setAPPLY_RELATION(String aPPLY_RELATION) {
        APPLY_RELATION = aPPLY_RELATION;
    }

    public String getBENEFIT_RELATION() {
        return BENEFIT_RELATION;
    }

    public void setBENEFIT_RELATION(String bENEFIT_RELATION) {
        BENEFIT_RELATION = bENEFIT_RELATION;
    }

    public TUserReportConfigInfo getACCOUNT() {
        return ACCOUNT;
    }

    public void setACCOUNT(TUserReportConfigInfo aCCOUNT) {
        ACCOUNT = aCCOUNT;
    }
}
