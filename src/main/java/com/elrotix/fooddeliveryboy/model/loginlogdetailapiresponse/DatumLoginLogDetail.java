package com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse;

/**
 * One online session: online and offline times as display text and its length in minutes.
 */
public class DatumLoginLogDetail {

    private String formattedOnlineTime;
    private String formattedOfflineTime;
    private Double diffTime;

    public String getFormattedOnlineTime() {
        return formattedOnlineTime;
    }

    public String getFormattedOfflineTime() {
        return formattedOfflineTime;
    }

    public Double getDiffTime() {
        return diffTime;
    }
}
