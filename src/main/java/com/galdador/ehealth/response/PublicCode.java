/*
 * Serializable holder for one code description string, read and written through a single getter
 * and setter.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 公共代码
 */
public class PublicCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String SYSV_DESC;//代码描述

    public String getSYSV_DESC() {
        return SYSV_DESC;
    }

    public void setSYSV_DESC(String sYSV_DESC) {
        SYSV_DESC = sYSV_DESC;
    }
}
