/*
 * Receives the JSON body through Gson, which fills the fields by key name; when the body has no
 * payload object, getPayload returns null and no totals can be read.
 */
package com.elrotix.fooddeliveryboy.model.earningloghistoryresponse;

/**
 * Server response: status and message, payload.
 */
public class EarningLogHistoryResponse {

    private String status;
    private String message;
    private PayloadEarningLogHistory payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PayloadEarningLogHistory getPayload() {
        return payload;
    }
}
