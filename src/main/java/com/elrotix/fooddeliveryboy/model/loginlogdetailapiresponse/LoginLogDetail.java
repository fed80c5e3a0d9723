/*
 * Receives the JSON body through Gson, which fills the fields by key name; a body without a
 * payload key leaves getPayload null rather than an empty list of days.
 */
package com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse;

import java.util.List;

/**
 * Server response: status and message, payload.
 */
public class LoginLogDetail {

    private String status;
    private String message;
    private List<PayloadLoginLogDetail> payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PayloadLoginLogDetail> getPayload() {
        return payload;
    }
}
