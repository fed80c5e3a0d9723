package com.elrotix.fooddeliveryboy.model.verifyotpapiresponse;

/**
 * Server response: status and message.
 */
public class VerifyOtpApiResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
