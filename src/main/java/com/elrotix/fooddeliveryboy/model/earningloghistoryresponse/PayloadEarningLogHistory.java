/*
 * Receives the payload object through Gson, which fills the fields by key name; the doubles read
 * 0.0 when their keys are absent, and the texts and list read null.
 */
package com.elrotix.fooddeliveryboy.model.earningloghistoryresponse;

import java.util.List;

/**
 * Earnings between two dates: totals, currency and the order earnings by day.
 */
public class PayloadEarningLogHistory {

    private double totalEarning;
    private double orderEarning;
    private String currency;
    /**
     * Days in the order of the JSON array, which Gson keeps in the list; null if the key is
     * missing.
     */
    private List<OrderEarningLog> orderEarningLog;

    public double getTotalEarning() {
        return totalEarning;
    }

    public double getOrderEarning() {
        return orderEarning;
    }

    public String getCurrency() {
        return currency;
    }

    public List<OrderEarningLog> getOrderEarningLog() {
        return orderEarningLog;
    }
}
