/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload key leaves getPayload null rather than an empty list.
 */
package com.elrotix.fooddeliveryboy.model.deliveryareasapiresponse;

import java.util.List;

/**
 * Server response: status and message, payload.
 */
public class DeliveryAreasApiResponse {

    private String status;
    private String message;
    private List<Payload_DeliveryAreasApiResponse> payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Payload_DeliveryAreasApiResponse> getPayload() {
        return payload;
    }
}
