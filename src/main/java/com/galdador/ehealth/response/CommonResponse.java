/*
 * Generic serializable envelope that pairs an HttpResult status with a payload of type T; both
 * stay null until their setters run.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 业务返回：结果与数据
 */
public class CommonResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private HttpResult result;//返回结果
    /**
     * Serializing this envelope fails unless the object held here is itself serializable.
     */
    private T model;//返回数据

    public HttpResult getResult() {
        return result;
    }

    public void setResult(HttpResult result) {
        this.result = result;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
