/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload object leaves getPayload null, so check it before reading the order.
 */
package com.elrotix.fooddeliveryboy.model.pastorderdetailapiresponse;

/**
 * Server response: status and message, payload.
 */
public class PastOrderDetailApiResponse {

    private String status;
    private String message;
    private Payload_PastOrderDetailApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_PastOrderDetailApiResponse getPayload() {
        return payload;
    }
}
