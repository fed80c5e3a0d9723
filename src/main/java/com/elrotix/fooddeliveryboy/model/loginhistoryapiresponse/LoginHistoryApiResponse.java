/*
 * Receives the JSON body through Gson, which fills the fields by key name; without a payload
 * object getPayload returns null, so check it before reading the periods.
 */
package com.elrotix.fooddeliveryboy.model.loginhistoryapiresponse;

/**
 * Server response: status and message, payload.
 */
public class LoginHistoryApiResponse {

    private String status;
    private String message;
    private Payload_LoginHistoryApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_LoginHistoryApiResponse getPayload() {
        return payload;
    }
}
