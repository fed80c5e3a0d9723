/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload object leaves getPayload null, so check it before reading further.
 */
package com.elrotix.fooddeliveryboy.model.setavilabiltystatusapiresponse;

/**
 * Server response: status and message, payload.
 */
public class AvailabiltyStatusApiResponse {

    private String status;
    private String message;
    private Payload_AvailabiltyStatusApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_AvailabiltyStatusApiResponse getPayload() {
        return payload;
    }
}
