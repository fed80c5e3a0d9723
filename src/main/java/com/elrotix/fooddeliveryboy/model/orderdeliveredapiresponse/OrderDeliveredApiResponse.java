package com.elrotix.fooddeliveryboy.model.orderdeliveredapiresponse;

/**
 * Server response: status and message.
 */
public class OrderDeliveredApiResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
