/*
 * Serializable line item of a DrugOrder: product name, unit price, quantity and line total.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 订单明细
 */
public class OrderDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tradeName;//商品名
    private double unitPrice;//单价
    private int amount;//数量
    /**
     * Stored on its own, not computed; for example unitPrice 12.5 with amount 2 leaves totalAmt at
     * 0.0 until setTotalAmt(25.0) is called.
     */
    private double totalAmt;//金额

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }
}
