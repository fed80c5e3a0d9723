/*
 * Withdraw-history response envelope with status and message strings and the payload; nothing here
 * checks status, so callers test it before using the payload.
 */
package com.elrotix.fooddeliveryboy.model.withdrahistoryapiresponse;

/**
 * Server response: status and message, payload.
 */
public class WithDrawHistoryApiResponse {

    private String status;
    private String message;
    private Payload_WithDrawHistoryApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_WithDrawHistoryApiResponse getPayload() {
        return payload;
    }
}
