/*
 * Holds a pharmacy direct-pay account's remaining cover as text; parse total before doing
 * arithmetic with it.
 */
package com.galdador.model.Pharmacy;

import java.io.Serializable;

/**
 * 药房直付账户
 */
public class TpyAccount implements Serializable {

    private static final long serialVersionUID = 1L;

    private String total;//剩余保额

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
