/*
 * A policy number with its start and end dates, all kept as text.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 保单信息
 */
public class TPolicyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String PLPL_ID;//保单号
    /**
     * The dates are strings with no enforced format, so parse them to dates before comparing or
     * testing coverage.
     */
    private String PSPS_START_DT;//生效日期
    private String PSPS_END_DT;//失效日期

    public String getPLPL_ID() {
        return PLPL_ID;
    }

    public void setPLPL_ID(String pLPL_ID) {
        PLPL_ID = pLPL_ID;
    }

    public String getPSPS_START_DT() {
        return PSPS_START_DT;
    }

    public void setPSPS_START_DT(String pSPS_START_DT) {
        PSPS_START_DT = pSPS_START_DT;
    }

    public String getPSPS_END_DT() {
        return PSPS_END_DT;
    }

    public void setPSPS_END_DT(String pSPS_END_DT) {
        PSPS_END_DT = pSPS_END_DT;
    }
}
