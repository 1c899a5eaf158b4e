/*
 * Generic serializable reply from the pharmacy side, holding a success flag, a code, a message and
 * a payload of type T.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 药店接口返回
 */
public class DrugStoreBaseResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored apart from code; nothing here keeps the flag and the code in agreement.
     */
    private boolean success;//是否成功
    private String code;//返回代码，0000为成功
    private String msg;//返回信息
    /**
     * Null until set, whatever the flag says.
     */
    private T data;//返回数据

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
