package com.elrotix.fooddeliveryboy.model.changenotificationapiresponse;

/**
 * Server response: status and message.
 */
public class ChangeNotificationApiResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
