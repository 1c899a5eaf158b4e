/*
 * Wraps the outcome of activating pharmacy direct pay in a single HttpResult.
 */
package com.galdador.model;

import com.galdador.ehealth.response.HttpResult;
import java.io.Serializable;

/**
 * 药房直付激活结果
 */
public class PharmacyRegisterResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null when never set, so check it before reading the outcome.
     */
    private HttpResult result;

    public HttpResult getResult() {
        return result;
    }

    public void setResult(HttpResult result) {
        this.result = result;
    }
}
