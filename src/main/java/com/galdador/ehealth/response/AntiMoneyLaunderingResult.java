/*
 * One form field from AppApi.getSavedAntiMoneyLaunderingConfig, pairing its config with the value
 * already saved for the report key. A list of these, kept in the order received, describes the
 * whole form.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 反洗钱资料（配置与已填值）
 */
public class AntiMoneyLaunderingResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private AntiMoneyLaunderingConfig config;//字段配置
    private String value;//已填值

    public AntiMoneyLaunderingConfig getConfig() {
        return config;
    }

    public void setConfig(AntiMoneyLaunderingConfig config) {
        this.config = config;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
