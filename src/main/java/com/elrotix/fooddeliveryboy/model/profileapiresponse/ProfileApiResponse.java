/*
 * Receives the JSON body through Gson, which fills the fields by key name; without a payload
 * object getPayload returns null, so check it before reading the statuses.
 */
package com.elrotix.fooddeliveryboy.model.profileapiresponse;

/**
 * Server response: status and message, payload.
 */
public class ProfileApiResponse {

    private String status;
    private String message;
    private Payload_ProfileApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_ProfileApiResponse getPayload() {
        return payload;
    }
}
