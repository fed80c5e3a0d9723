/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload object leaves getPayload null, so check it before reading the cached values.
 */
package com.elrotix.fooddeliveryboy.model.generaldataapiresponse;

/**
 * Server response: status and message, payload.
 */
public class GeneralDataApiResponse {

    private String status;
    private String message;
    private Payload_GeneralDataApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_GeneralDataApiResponse getPayload() {
        return payload;
    }
}
