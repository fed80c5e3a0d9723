/*
 * Receives one incentive object through Gson; a missing amount reads as 0.0, not null, since the
 * field is a primitive double.
 */
package com.elrotix.fooddeliveryboy.model.earningloghistoryresponse;

/**
 * One incentive entry.
 */
public class DatumIncentiveEarningLog {

    private String incentiveHistoryId;
    private double amount;

    public String getIncentiveHistoryId() {
        return incentiveHistoryId;
    }

    public double getAmount() {
        return amount;
    }
}
