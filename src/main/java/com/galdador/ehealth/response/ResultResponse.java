/*
 * Serializable reply carrying only an HttpResult status with no payload, the counterpart of
 * CommonResponse without a model.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 只有结果的返回
 */
public class ResultResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private HttpResult result;

    public HttpResult getResult() {
        return result;
    }

    public void setResult(HttpResult result) {
        this.result = result;
    }
}
