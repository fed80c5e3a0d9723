package com.elrotix.fooddeliveryboy.model.withdrawrequestapiresponse;

/**
 * One withdrawal: its id, status ("paid" or another), amount and creation time ("yyyy-MM-dd HH:mm a").
 */
public class DataWithDrawHistoryApiResponse {

    private String withdrawId;
    private String status;
    private double amount;
    private String createdAt;

    public String getWithdrawId() {
        return withdrawId;
    }

    public String getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
