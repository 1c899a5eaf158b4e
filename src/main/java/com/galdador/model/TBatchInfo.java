/*
 * Holds one claim batch record as returned: its key and number, the original claim count, batch
 * type, creation date, and the company, managing unit, group and policy it belongs to. Every field
 * is a String, including the count and the date, so callers parse them themselves.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 批次信息
 */
public class TBatchInfo implements Serializable {

    /**
     * Fixed at 1, so serialized objects stay readable when fields are added or removed; changing a
     * field's type still breaks old copies.
     */
    private static final long serialVersionUID = 1L;

    private String CLBC_KY;//批次KY
    private String CLBC_BATCH_ID;//批次号
    /**
     * A String, so parse it before counting, and expect null when the value was absent.
     */
    private String CLBC_ORI_CLAIM_CNT;//原案件数
    /**
     * Free text here, not a fixed set, so compare it against the exact values the source sends.
     */
    private String CREATE_COMMENT;//批次类型（个案/闪赔等）
    /**
     * No date format is enforced here.
     */
    private String CREATE_DT;//创建日期
    private String COMP_ID;//公司代码
    private String COMP_NAME;//公司名称
    private String MNG_ID;//管理机构代码
    private String MNG_NICK_NAME;//管理机构简称
    private String GPGP_NAME;//团体名称
    private String PLPL_ID;//保单号

    public String getCLBC_KY() {
        return CLBC_KY;
    }

    public void setCLBC_KY(String cLBC_KY) {
        CLBC_KY = cLBC_KY;
    }

    public String getCLBC_BATCH_ID() {
        return CLBC_BATCH_ID;
    }

    public void setCLBC_BATCH_ID(String cLBC_BATCH_ID) {
        CLBC_BATCH_ID = cLBC_BATCH_ID;
    }

    public String getCLBC_ORI_CLAIM_CNT() {
        return CLBC_ORI_CLAIM_CNT;
    }

    public void setCLBC_ORI_CLAIM_CNT(String cLBC_ORI_CLAIM_CNT) {
        CLBC_ORI_CLAIM_CNT = cLBC_ORI_CLAIM_CNT;
    }

    public String getCREATE_COMMENT() {
        return CREATE_COMMENT;
    }

    public void setCREATE_COMMENT(String cREATE_COMMENT) {
        CREATE_COMMENT = cREATE_COMMENT;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String cREATE_DT) {
        CREATE_DT = cREATE_DT;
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

    public String getMNG_NICK_NAME() {
        return MNG_NICK_NAME;
    }

    public void setMNG_NICK_NAME(String mNG_NICK_NAME) {
        MNG_NICK_NAME = mNG_NICK_NAME;
    }

    public String getGPGP_NAME() {
        return GPGP_NAME;
    }

    public void setGPGP_NAME(String gPGP_NAME) {
        GPGP_NAME = gPGP_NAME;
    }

    public String getPLPL_ID() {
        return PLPL_ID;
    }

    public void setPLPL_ID(String pLPL_ID) {
        PLPL_ID = pLPL_ID;
    }
}
