/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload key leaves getPayload null rather than an empty list of orders.
 */
package com.elrotix.fooddeliveryboy.model.orderlistingapiresponse;

import java.util.List;

/**
 * Server response: status and message, payload.
 */
public class OrderListApiReponse {

    private String status;
    private String message;
    private List<Payload_OrderListApiReponse> payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Payload_OrderListApiReponse> getPayload() {
        return payload;
    }
}
