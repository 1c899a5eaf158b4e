/*
 * One fast-claim invoice: code, number, amount, issue date and check code, all as strings.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 闪赔发票
 */
public class TInvoiceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Codes and numbers stay strings, so leading zeros survive.
     */
    private String INVOICE_CODE;//发票代码
    private String INVOICE_NO;//发票号码
    /**
     * The amount is text; parse it before summing or comparing.
     */
    private String INVOICE_AMT;//发票金额
    private String INVOICE_DATE;//开票日期 yyyyMMdd
    private String CHECK_CODE;//校验码

    public String getINVOICE_CODE() {
        return INVOICE_CODE;
    }

    public void setINVOICE_CODE(String iNVOICE_CODE) {
        INVOICE_CODE = iNVOICE_CODE;
    }

    public String getINVOICE_NO() {
        return INVOICE_NO;
    }

    public void setINVOICE_NO(String iNVOICE_NO) {
        INVOICE_NO = iNVOICE_NO;
    }

    public String getINVOICE_AMT() {
        return INVOICE_AMT;
    }

    public void setINVOICE_AMT(String iNVOICE_AMT) {
        INVOICE_AMT = iNVOICE_AMT;
    }

    public String getINVOICE_DATE() {
        return INVOICE_DATE;
    }

    /**
     * Stored as given; the yyyyMMdd shape is not checked here.
     */
    public void setINVOICE_DATE(String iNVOICE_DATE) {
        INVOICE_DATE = iNVOICE_DATE;
    }

    public String getCHECK_CODE() {
        return CHECK_CODE;
    }

    public void setCHECK_CODE(String cHECK_CODE) {
        CHECK_CODE = cHECK_CODE;
    }
}
