/*
 * Serializable status pair of a numeric result code and a description, carried inside
 * CommonResponse and ResultResponse.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 返回结果
 */
public class HttpResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int field starts at 0, so a new instance reports the success code until setResultCode is
     * called.
     */
    private int resultCode;//结果代码，0为成功
    private String resultDesc;//结果描述

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
