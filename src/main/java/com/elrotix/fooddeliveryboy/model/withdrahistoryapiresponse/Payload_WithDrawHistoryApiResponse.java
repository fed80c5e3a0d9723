/*
 * Withdraw-history payload: a double balance, a currency string and a list of withdrawal entries
 * whose type comes from the withdraw-request package.
 */
package com.elrotix.fooddeliveryboy.model.withdrahistoryapiresponse;

import com.elrotix.fooddeliveryboy.model.withdrawrequestapiresponse.DataWithDrawHistoryApiResponse;

import java.util.List;

/**
 * One month's withdrawals with the current balance and currency.
 */
public class Payload_WithDrawHistoryApiResponse {

    /**
     * A double, so it reads 0.0 rather than null when never set.
     */
    private double cashout_balance;
    private String currency;
    private List<DataWithDrawHistoryApiResponse> data;

    public double getCashout_balance() {
        return cashout_balance;
    }

    public String getCurrency() {
        return currency;
    }

    public List<DataWithDrawHistoryApiResponse> getData() {
        return data;
    }
}
