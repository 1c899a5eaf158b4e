/*
 * Configures one report-form field: which control it matches, its label, and whether it is shown
 * and required.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 报案字段配置
 */
public class TFieldConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String FIELD_NAME;//字段名（即界面控件id名）
    private String FIELD_DISP_NAME;//字段显示名
    /**
     * The flags are "Y"/"N" strings, so testing with "Y".equals(...) treats null as no.
     */
    private String IS_SHOW;//是否显示（Y/N）
    private String IS_REQUIRED;//是否必填（Y/N）

    public String getFIELD_NAME() {
        return FIELD_NAME;
    }

    public void setFIELD_NAME(String fIELD_NAME) {
        FIELD_NAME = fIELD_NAME;
    }

    public String getFIELD_DISP_NAME() {
        return FIELD_DISP_NAME;
    }

    public void setFIELD_DISP_NAME(String fIELD_DISP_NAME) {
        FIELD_DISP_NAME = fIELD_DISP_NAME;
    }

    public String getIS_SHOW() {
        return IS_SHOW;
    }

    public void setIS_SHOW(String iS_SHOW) {
        IS_SHOW = iS_SHOW;
    }

    public String getIS_REQUIRED() {
        return IS_REQUIRED;
    }

    public void setIS_REQUIRED(String iS_REQUIRED) {
        IS_REQUIRED = iS_REQUIRED;
    }
}
