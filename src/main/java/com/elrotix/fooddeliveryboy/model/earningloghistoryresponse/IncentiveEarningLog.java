package com.elrotix.fooddeliveryboy.model.earningloghistoryresponse;

import java.util.List;

/**
 * One day's incentives: the date ("yyyy-MM-dd"), its total and its entries.
 */
public class IncentiveEarningLog {

    private String date;
    private double earning;
    private List<DatumIncentiveEarningLog> data;

    public String getDate() {
        return date;
    }

    public double getEarning() {
        return earning;
    }

    public List<DatumIncentiveEarningLog> getData() {
        return data;
    }
}
