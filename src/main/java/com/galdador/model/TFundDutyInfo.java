/*
 * One fast-claim duty, with its deductible, payout ratio and limit.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 闪赔责任
 */
public class TFundDutyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String DUTY_NAME;//责任名称
    /**
     * Deductible, ratio and limit are all strings; parse them before any calculation, and note
     * that nothing here fixes the ratio's scale.
     */
    private String DEDUCTIBLE;//免赔额
    private String RATIO;//赔付比例
    private String LIMIT_AMT;//限额

    public String getDUTY_NAME() {
        return DUTY_NAME;
    }

    public void setDUTY_NAME(String dUTY_NAME) {
        DUTY_NAME = dUTY_NAME;
    }

    public String getDEDUCTIBLE() {
        return DEDUCTIBLE;
    }

    public void setDEDUCTIBLE(String dEDUCTIBLE) {
        DEDUCTIBLE = dEDUCTIBLE;
    }

    public String getRATIO() {
        return RATIO;
    }

    public void setRATIO(String rATIO) {
        RATIO = rATIO;
    }

    public String getLIMIT_AMT() {
        return LIMIT_AMT;
    }

    public void setLIMIT_AMT(String lIMIT_AMT) {
        LIMIT_AMT = lIMIT_AMT;
    }
}
