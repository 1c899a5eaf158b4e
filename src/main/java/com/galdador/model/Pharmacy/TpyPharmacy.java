/*
 * Describes one pharmacy that accepts direct pay, with name, address and phone kept as plain
 * strings behind getters and setters.
 */
package com.galdador.model.Pharmacy;

import java.io.Serializable;

/**
 * 支持药房直付的药房
 */
public class TpyPharmacy implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String PHARMACY_NAME;//药房名称
    private String ADDRESS;//地址
    private String PHONE;//电话

    public String getPHARMACY_NAME() {
        return PHARMACY_NAME;
    }

    public void setPHARMACY_NAME(String pHARMACY_NAME) {
        PHARMACY_NAME = pHARMACY_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String aDDRESS) {
        ADDRESS = aDDRESS;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String pHONE) {
        PHONE = pHONE;
    }
}
