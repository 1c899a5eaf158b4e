/*
 * A group customer with its key, its name and the policy number it holds.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 团体客户
 */
public class TGroupInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String GPGP_KY;//团体客户号
    private String GPGP_NAME;//团体名称
    /**
     * equals is not overridden, so lists of groups compare entries by identity.
     */
    private String PLPL_ID;//保单号

    public String getGPGP_KY() {
        return GPGP_KY;
    }

    public void setGPGP_KY(String gPGP_KY) {
        GPGP_KY = gPGP_KY;
    }

    public String getGPGP_NAME() {
        return GPGP_NAME;
    }

    public void setGPGP_NAME(String gPGP_NAME) {
        GPGP_NAME = gPGP_NAME;
    }

    public String getPLPL_ID() {
        return PLPL_ID;
    }

    public void setPLPL_ID(String pLPL_ID) {
        PLPL_ID = pLPL_ID;
    }

    /** 选择框中显示团体名称 */
    @Override
    public String toString() {
        // Returns null when no name has been set.
        return GPGP_NAME;
    }
}
