package com.elrotix.fooddeliveryboy.model.orderstatuschangeapiresponse;

/**
 * Server response: status and message.
 */
public class OrderStatusChangedApiReponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
