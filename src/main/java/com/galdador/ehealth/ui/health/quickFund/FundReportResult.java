package com.galdador.ehealth.ui.health.quickFund;

import java.io.Serializable;

public class FundReportResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String insuredName;
    private String insuredCertId;

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredCertId() {
        return insuredCertId;
    }

    public void setInsuredCertId(String insuredCertId) {
        this.insuredCertId = insuredCertId;
    }
}
