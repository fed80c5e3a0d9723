/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload object leaves getPayload null, so the balance cannot be read then.
 */
package com.elrotix.fooddeliveryboy.model.getbalanceapiresponse;

/**
 * Server response: status and message, payload.
 */
public class GetWithdrawBalanceApiResponse {

    private String status;
    private String message;
    private Payload_GetWithdrawBalanceApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_GetWithdrawBalanceApiResponse getPayload() {
        return payload;
    }
}
