/*
 * Records one direct-pay pharmacy transaction: its date, the pharmacy's name and the amount, all
 * as strings.
 */
package com.galdador.model.Pharmacy;

import java.io.Serializable;

/**
 * 药房直付交易
 */
public class TpyTrade implements Serializable {

    private static final long serialVersionUID = 1L;

    private String TRADE_DT;//交易日期
    private String PHARMACY_NAME;//药房名称
    private String TRADE_AMT;//交易金额

    /**
     * The date is kept as the source's text, with no format checked here.
     */
    public String getTRADE_DT() {
        return TRADE_DT;
    }

    public void setTRADE_DT(String tRADE_DT) {
        TRADE_DT = tRADE_DT;
    }

    public String getPHARMACY_NAME() {
        return PHARMACY_NAME;
    }

    public void setPHARMACY_NAME(String pHARMACY_NAME) {
        PHARMACY_NAME = pHARMACY_NAME;
    }

    /**
     * The amount is text, so sums or comparisons need it parsed first; an unset value returns
     * null.
     */
    public String getTRADE_AMT() {
        return TRADE_AMT;
    }

    public void setTRADE_AMT(String tRADE_AMT) {
        TRADE_AMT = tRADE_AMT;
    }
}
