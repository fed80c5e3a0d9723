/*
 * Receives one order object through Gson; a missing deliveryBoyEarning reads as 0.0, since the
 * field is a primitive double.
 */
package com.elrotix.fooddeliveryboy.model.earningloghistoryresponse;

/**
 * One order's earning.
 */
public class DatumOrderEarningLog {

    private String orderId;
    private double deliveryBoyEarning;

    public String getOrderId() {
        return orderId;
    }

    public double getDeliveryBoyEarning() {
        return deliveryBoyEarning;
    }
}
