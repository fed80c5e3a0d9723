/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload key leaves getPayload null rather than an empty history.
 */
package com.elrotix.fooddeliveryboy.model.pastorderhistoryapiresponse;

import java.util.List;

/**
 * Server response: status and message, payload.
 */
public class PastOrderHistory {

    private String status;
    private String message;
    private List<Payload_PastOrderHistory> payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Payload_PastOrderHistory> getPayload() {
        return payload;
    }
}
