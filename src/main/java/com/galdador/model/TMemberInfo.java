/*
 * One insured person: key, name, ID number, relation to the main insured, age, sex, birthday and
 * ID type, all as strings.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 被保人信息
 */
public class TMemberInfo implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable across added or removed fields.
     */
    private static final long serialVersionUID = 1L;

    private String MEME_KY;//被保人KY
    private String MEME_NAME;//被保人姓名
    private String MEME_CERT_ID_NUM;//证件号码
    /**
     * Free text as received; nothing here limits its values.
     */
    private String MEME_RELATION_DESC;//与主被保人关系
    /**
     * Age is text; convert it before any numeric test, e.g. "17" becomes 17 for an under-18 check.
     */
    private String AGE;//年龄
    /**
     * Sex and birthday are stored as given, with no code or date format checked.
     */
    private String MEME_SEX;//性别
    private String MEME_BIRTHDAY;//出生日期
    private String CERT_TYPE_CODE;//证件类型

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

    public String getMEME_CERT_ID_NUM() {
        return MEME_CERT_ID_NUM;
    }

    public void setMEME_CERT_ID_NUM(String mEME_CERT_ID_NUM) {
        MEME_CERT_ID_NUM = mEME_CERT_ID_NUM;
    }

    public String getMEME_RELATION_DESC() {
        return MEME_RELATION_DESC;
    }

    public void setMEME_RELATION_DESC(String mEME_RELATION_DESC) {
        MEME_RELATION_DESC = mEME_RELATION_DESC;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String aGE) {
        AGE = aGE;
    }

    public String getMEME_SEX() {
        return MEME_SEX;
    }

    public void setMEME_SEX(String mEME_SEX) {
        MEME_SEX = mEME_SEX;
    }

    public String getMEME_BIRTHDAY() {
        return MEME_BIRTHDAY;
    }

    public void setMEME_BIRTHDAY(String mEME_BIRTHDAY) {
        MEME_BIRTHDAY = mEME_BIRTHDAY;
    }

    public String getCERT_TYPE_CODE() {
        return CERT_TYPE_CODE;
    }

    public void setCERT_TYPE_CODE(String cERT_TYPE_CODE) {
        CERT_TYPE_CODE = cERT_TYPE_CODE;
    }
}
