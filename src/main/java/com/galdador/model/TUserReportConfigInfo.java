/*
 * A serializable payee account record that TReportCaseInfo nests as ACCOUNT. It holds bank,
 * account, contact and cardholder values as unvalidated Strings.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 收款人账户信息
 */
public class TUserReportConfigInfo implements Serializable {

    /**
     * Fixed at 1L, so field additions keep previously serialized reports readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field, ACCOUNT_NO, ACCOUNT_NAME, PHONE_NUM and ADDRESS repeat flat fields of
     * TReportCaseInfo. Neither copy is kept in step with the other.
     */
    private String BANK_NAME;//开户银行
    private String ACCOUNT_NO;//银行账号
    private String ACCOUNT_NAME;//账户名
    private String PHONE_NUM;//手机号
    private String ADDRESS;//联系地址
    /**
     * ZIP_CODE, PHONE_NUM and EMAIL are stored as given. StringUtils.isZipCode, isMobile and
     * isEmail can check them before they are set.
     */
    private String ZIP_CODE;//邮政编码
    private String BANK_SITE;//开户网点
    private String EMAIL;//电子邮箱
    private String CARD_HOLDER_CERT_ID;//持卡人证件号

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String bANK_NAME) {
        BANK_NAME = bANK_NAME;
    }

    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public void setACCOUNT_NO(String aCCOUNT_NO) {
        ACCOUNT_NO = aCCOUNT_NO;
    }

    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String aCCOUNT_NAME) {
        ACCOUNT_NAME = aCCOUNT_NAME;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public void setPHONE_NUM(String pHONE_NUM) {
        PHONE_NUM = pHONE_NUM;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String aDDRESS) {
        ADDRESS = aDDRESS;
    }

    public String getZIP_CODE() {
        return ZIP_CODE;
    }

    public void setZIP_CODE(String zIP_CODE) {
        ZIP_CODE = zIP_CODE;
    }

    public String getBANK_SITE() {
        return BANK_SITE;
    }

    public void setBANK_SITE(String bANK_SITE) {
        BANK_SITE = bANK_SITE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String eMAIL) {
        EMAIL = eMAIL;
    }

    public String getCARD_HOLDER_CERT_ID() {
        return CARD_HOLDER_CERT_ID;
    }

    public void setCARD_HOLDER_CERT_ID(String cARD_HOLDER_CERT_ID) {
        CARD_HOLDER_CERT_ID = cARD_HOLDER_CERT_ID;
    }
}
