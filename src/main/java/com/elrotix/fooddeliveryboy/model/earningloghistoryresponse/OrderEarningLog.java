package com.elrotix.fooddeliveryboy.model.earningloghistoryresponse;

import java.util.List;

/**
 * One day's order earnings: the date ("yyyy-MM-dd"), its total and its orders. clicked marks the open day.
 */
public class OrderEarningLog {

    private String date;
    private double earning;
    private List<DatumOrderEarningLog> data;
    private boolean clicked;

    public String getDate() {
        return date;
    }

    public double getEarning() {
        return earning;
    }

    public List<DatumOrderEarningLog> getData() {
        return data;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
