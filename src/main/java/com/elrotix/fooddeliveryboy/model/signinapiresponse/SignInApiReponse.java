/*
 * Sign-in response envelope: status and message as strings plus the nested payload, each null when
 * never filled in.
 */
package com.elrotix.fooddeliveryboy.model.signinapiresponse;

/**
 * Server response: status and message, payload.
 */
public class SignInApiReponse {

    private String status;
    private String message;
    private Payload_SignInApiReponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_SignInApiReponse getPayload() {
        return payload;
    }
}
