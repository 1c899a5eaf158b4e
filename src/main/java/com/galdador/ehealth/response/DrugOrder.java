/*
 * Serializable record of one pharmacy order: identifiers, store and site names, deal time, total
 * amount and a list of OrderDetail lines, each field kept exactly as set.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;
import java.util.List;

/**
 * 药店订单
 */
public class DrugOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;//订单号
    private String storeName;//药店名称
    private String storeSiteName;//门店名称
    /**
     * Kept as a raw string; nothing here parses or checks its format.
     */
    private String orderDealTime;//交易时间
    /**
     * Set independently of orderDetails; nothing here sums the detail totals into it.
     */
    private double orderAmt;//订单金额
    /**
     * Null until set; the list must be a serializable implementation for the order to serialize.
     */
    private List<OrderDetail> orderDetails;//订单明细

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreSiteName() {
        return storeSiteName;
    }

    public void setStoreSiteName(String storeSiteName) {
        this.storeSiteName = storeSiteName;
    }

    public String getOrderDealTime() {
        return orderDealTime;
    }

    public void setOrderDealTime(String orderDealTime) {
        this.orderDealTime = orderDealTime;
    }

    public double getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(double orderAmt) {
        this.orderAmt = orderAmt;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }
}
