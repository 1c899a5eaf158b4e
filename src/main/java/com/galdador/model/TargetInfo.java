/*
 * A serializable record for one targeted-drug entry. It holds the indication, drug and product
 * names, and a store's province, address, phone, price and remark, all as plain Strings with no
 * validation.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 靶向药信息
 */
public class TargetInfo implements Serializable {

    /**
     * Fixed at 1L, so stored entries survive field additions.
     */
    private static final long serialVersionUID = 1L;

    private String ILLNESS;//适应症
    private String DRUG_NAME;//药品名称
    private String PRODUCT_NAME;//商品名
    private String PROVINCE;//省份
    private String DRUG_STORE;//药店
    /**
     * The price is text, so values are never parsed, compared numerically or rounded here.
     */
    private String PRICE;//价格
    private String DRUG_ADDRESS;//药店地址
    private String DRUG_TEL;//药店电话
    private String REMARK;//备注

    public String getILLNESS() {
        return ILLNESS;
    }

    public void setILLNESS(String iLLNESS) {
        ILLNESS = iLLNESS;
    }

    public String getDRUG_NAME() {
        return DRUG_NAME;
    }

    public void setDRUG_NAME(String dRUG_NAME) {
        DRUG_NAME = dRUG_NAME;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String pRODUCT_NAME) {
        PRODUCT_NAME = pRODUCT_NAME;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String pROVINCE) {
        PROVINCE = pROVINCE;
    }

    public String getDRUG_STORE() {
        return DRUG_STORE;
    }

    public void setDRUG_STORE(String dRUG_STORE) {
        DRUG_STORE = dRUG_STORE;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String pRICE) {
        PRICE = pRICE;
    }

    public String getDRUG_ADDRESS() {
        return DRUG_ADDRESS;
    }

    public void setDRUG_ADDRESS(String dRUG_ADDRESS) {
        DRUG_ADDRESS = dRUG_ADDRESS;
    }

    public String getDRUG_TEL() {
        return DRUG_TEL;
    }

    public void setDRUG_TEL(String dRUG_TEL) {
        DRUG_TEL = dRUG_TEL;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String rEMARK) {
        REMARK = rEMARK;
    }
}
