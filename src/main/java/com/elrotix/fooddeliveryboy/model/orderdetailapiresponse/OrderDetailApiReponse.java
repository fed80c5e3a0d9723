/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload object leaves getPayload null, so check it before reading the order.
 */
package com.elrotix.fooddeliveryboy.model.orderdetailapiresponse;

/**
 * Server response: status and message, payload.
 */
public class OrderDetailApiReponse {

    private String status;
    private String message;
    private Payload_OrderDetailApiReponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_OrderDetailApiReponse getPayload() {
        return payload;
    }
}
