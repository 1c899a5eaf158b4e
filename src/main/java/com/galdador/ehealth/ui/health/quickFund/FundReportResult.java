/*
 * Serializable holder for one quick-claim calculation row: insured person, duty, invoice amount,
 * deductible, ratio and payout, all kept as strings. Lists of it are passed between screens as
 * intent extras, and FundResultAdapter renders each row as text.
 */
package com.galdador.ehealth.ui.health.quickFund;

import java.io.Serializable;

public class FundReportResult implements Serializable {

    /**
     * A fixed serial version keeps serialized extras readable while the class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String insuredName;
    private String insuredCertId;
    private String dutyName;
    /**
     * Amounts are strings as delivered, so this class does no arithmetic or formatting on them.
     */
    private String invoiceAmount;
    private String deductible;
    private String ratio;
    private String pay;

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

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getDeductible() {
        return deductible;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
