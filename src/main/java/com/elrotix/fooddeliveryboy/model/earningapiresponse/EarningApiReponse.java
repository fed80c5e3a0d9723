/*
 * Receives the JSON body through Gson, which fills the fields by key name; without a payload
 * object getPayload returns null, so check it before reading the weeks.
 */
package com.elrotix.fooddeliveryboy.model.earningapiresponse;

/**
 * Server response: status and message, payload.
 */
public class EarningApiReponse {

    private String status;
    private String message;
    private Payload_EarningApiReponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_EarningApiReponse getPayload() {
        return payload;
    }
}
