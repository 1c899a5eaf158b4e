/*
 * Top of an address-lookup reply: a status code, then result, which leads on to a Location.
 */
package com.galdador.model.Position;

import java.io.Serializable;

/**
 * 地址解析结果
 */
public class PositionRoot implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;//状态，0为成功
    /**
     * Read this only when status is 0; otherwise it may never have been set and stay null.
     */
    private Result result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
