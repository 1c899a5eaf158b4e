/*
 * A serializable holder for one user's account, identity, contact, company and management-unit
 * values. All values are Strings stored exactly as set, with no validation or conversion. It
 * shares the MEME_KY, COMP_ID and COMP_NAME field names with TReportCaseInfo, but nothing links
 * the two objects.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class TUserInfo implements Serializable {

    /**
     * Fixed at 1L, so adding or removing fields keeps earlier serialized copies readable; a
     * changed field type does not.
     */
    private static final long serialVersionUID = 1L;

    private String USUS_KY;//用户KY
    private String USUS_ID;//用户名
    /**
     * The setter stores whatever string it is given. No hashing happens in this class, so the
     * value must already be in the intended form. MD5Utils.md5Encode produces a 32-character
     * lowercase hex digest.
     */
    private String USUS_PWD;//密码（MD5）
    private String USUS_NAME;//姓名
    private String USUS_CERT_NO;//证件号码
    /**
     * Not checked here. StringUtils.isMobile accepts only 11 digits starting with 1.
     */
    private String USUS_MOBILE_NO;//手机号
    private String MEME_KY;//被保人KY
    private String GPGP_KY;//团体KY
    private String COMP_ID;//公司代码
    private String COMP_NAME;//公司名称
    private String USUS_MNG_ID;//管理机构代码
    private String USUS_MNG_NAME;//管理机构名称
    /**
     * Only the raw value is kept. Any comparison against "F" is case-sensitive text work left to
     * callers.
     */
    private String YFZF_REGISTER_STATE;//药房直付激活状态（F为已激活）
    private String USUS_EMAIL;//电子邮箱
    private String USUS_ADDR;//联系地址
    /**
     * Not checked here. StringUtils.isZipCode accepts exactly six digits.
     */
    private String USUS_ZIP;//邮编

    public String getUSUS_KY() {
        return USUS_KY;
    }

    public void setUSUS_KY(String uSUS_KY) {
        USUS_KY = uSUS_KY;
    }

    public String getUSUS_ID() {
        return USUS_ID;
    }

    public void setUSUS_ID(String uSUS_ID) {
        USUS_ID = uSUS_ID;
    }

    public String getUSUS_PWD() {
        return USUS_PWD;
    }

    public void setUSUS_PWD(String uSUS_PWD) {
        USUS_PWD = uSUS_PWD;
    }

    public String getUSUS_NAME() {
        return USUS_NAME;
    }

    public void setUSUS_NAME(String uSUS_NAME) {
        USUS_NAME = uSUS_NAME;
    }

    public String getUSUS_CERT_NO() {
        return USUS_CERT_NO;
    }

    public void setUSUS_CERT_NO(String uSUS_CERT_NO) {
        USUS_CERT_NO = uSUS_CERT_NO;
    }

    public String getUSUS_MOBILE_NO() {
        return USUS_MOBILE_NO;
    }

    public void setUSUS_MOBILE_NO(String uSUS_MOBILE_NO) {
        USUS_MOBILE_NO = uSUS_MOBILE_NO;
    }

    public String getMEME_KY() {
        return MEME_KY;
    }

    public void setMEME_KY(String mEME_KY) {
        MEME_KY = mEME_KY;
    }

    public String getGPGP_KY() {
        return GPGP_KY;
    }

    public void setGPGP_KY(String gPGP_KY) {
        GPGP_KY = gPGP_KY;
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

    public String getUSUS_MNG_ID() {
        return USUS_MNG_ID;
    }

    public void setUSUS_MNG_ID(String uSUS_MNG_ID) {
        USUS_MNG_ID = uSUS_MNG_ID;
    }

    public String getUSUS_MNG_NAME() {
        return USUS_MNG_NAME;
    }

    public void setUSUS_MNG_NAME(String uSUS_MNG_NAME) {
        USUS_MNG_NAME = uSUS_MNG_NAME;
    }

    public String getYFZF_REGISTER_STATE() {
        return YFZF_REGISTER_STATE;
    }

    public void setYFZF_REGISTER_STATE(String yFZF_REGISTER_STATE) {
        YFZF_REGISTER_STATE = yFZF_REGISTER_STATE;
    }

    public String getUSUS_EMAIL() {
        return USUS_EMAIL;
    }

    public void setUSUS_EMAIL(String uSUS_EMAIL) {
        USUS_EMAIL = uSUS_EMAIL;
    }

    public String getUSUS_ADDR() {
        return USUS_ADDR;
    }

    public void setUSUS_ADDR(String uSUS_ADDR) {
        USUS_ADDR = uSUS_ADDR;
    }

    public String getUSUS_ZIP() {
        return USUS_ZIP;
    }

    public void setUSUS_ZIP(String uSUS_ZIP) {
        USUS_ZIP = uSUS_ZIP;
    }
}
