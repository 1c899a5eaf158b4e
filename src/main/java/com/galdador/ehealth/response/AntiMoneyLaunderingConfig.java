/*
 * Serializable description of one field on the anti-money-laundering form, as sent by the server.
 * It says how the field is drawn, how it is labelled and which column it maps to. It also says
 * whether the field is editable or required, and which public code type lists its choices.
 * AntiMoneyLaunderingResult pairs it with a value already entered.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 反洗钱资料字段配置
 */
public class AntiMoneyLaunderingConfig implements Serializable {

    /**
     * Pinned so serialized copies remain readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These are plain strings, not enums, so an unlisted control type from the server still parses
     * and is left for the form to handle.
     */
    private String TAG_CODE;//控件类型（TITLE/TIPS/TEXT/CODE/SEARCHCODE/DATE/CERTENDDT）
    private String FIELD_DISP_NAME;//字段显示名
    private String SQL_COLUMN_NAME;//字段列名
    private String IS_ENABLED;//是否可编辑（Y/N）
    private String IS_REQUIRED;//是否必填（Y/N）
    private String SYSV_TYPE;//公共代码类型

    public String getTAG_CODE() {
        return TAG_CODE;
    }

    public void setTAG_CODE(String tAG_CODE) {
        TAG_CODE = tAG_CODE;
    }

    public String getFIELD_DISP_NAME() {
        return FIELD_DISP_NAME;
    }

    public void setFIELD_DISP_NAME(String fIELD_DISP_NAME) {
        FIELD_DISP_NAME = fIELD_DISP_NAME;
    }

    public String getSQL_COLUMN_NAME() {
        return SQL_COLUMN_NAME;
    }

    public void setSQL_COLUMN_NAME(String sQL_COLUMN_NAME) {
        SQL_COLUMN_NAME = sQL_COLUMN_NAME;
    }

    public String getIS_ENABLED() {
        return IS_ENABLED;
    }

    public void setIS_ENABLED(String iS_ENABLED) {
        IS_ENABLED = iS_ENABLED;
    }

    public String getIS_REQUIRED() {
        return IS_REQUIRED;
    }

    public void setIS_REQUIRED(String iS_REQUIRED) {
        IS_REQUIRED = iS_REQUIRED;
    }

    public String getSYSV_TYPE() {
        return SYSV_TYPE;
    }

    public void setSYSV_TYPE(String sYSV_TYPE) {
        SYSV_TYPE = sYSV_TYPE;
    }
}
