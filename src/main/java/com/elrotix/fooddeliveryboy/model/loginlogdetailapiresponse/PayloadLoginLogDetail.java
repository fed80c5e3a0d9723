package com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse;

import java.util.List;

/**
 * One day's online sessions: the date ("yyyy-MM-dd"), their total in minutes and the sessions.
 */
public class PayloadLoginLogDetail {

    private String date;
    private int sum;
    private List<DatumLoginLogDetail> data;

    public String getDate() {
        return date;
    }

    public int getSum() {
        return sum;
    }

    public List<DatumLoginLogDetail> getData() {
        return data;
    }
}
