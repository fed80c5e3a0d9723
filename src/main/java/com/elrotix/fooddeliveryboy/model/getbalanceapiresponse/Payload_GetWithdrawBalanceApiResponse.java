/*
 * Receives the payload object through Gson; a missing cashout_balance reads as 0.0, the same as a
 * real zero balance.
 */
package com.elrotix.fooddeliveryboy.model.getbalanceapiresponse;

/**
 * The withdrawable balance and its currency.
 */
public class Payload_GetWithdrawBalanceApiResponse {

    private double cashout_balance;
    private String currency;

    public double getCashout_balance() {
        return cashout_balance;
    }

    public String getCurrency() {
        return currency;
    }
}
