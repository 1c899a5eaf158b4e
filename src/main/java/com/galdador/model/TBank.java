/*
 * A bank known only by its name, held as a plain serializable object.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 银行
 */
public class TBank implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * equals is not overridden, so two banks with the same name are still different objects.
     */
    private String BANK_NAME;//银行名称

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String bANK_NAME) {
        BANK_NAME = bANK_NAME;
    }
}
