package com.elrotix.fooddeliveryboy.model;

/**
 * Server response: status and message. The responses that carry nothing more extend it, so the
 * order screens can check the status of any of them in one place.
 */
public class StatusMessageResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
