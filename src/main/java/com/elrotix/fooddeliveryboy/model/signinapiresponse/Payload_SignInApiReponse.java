/*
 * Read-only holder for the sign-in payload's four string values; the class never assigns its
 * fields, so each getter returns null until they are filled in from the response.
 */
package com.elrotix.fooddeliveryboy.model.signinapiresponse;

/**
 * The signed-in delivery boy.
 */
public class Payload_SignInApiReponse {

    private String user_id;
    private String login_log_id;
    private String availability_status;
    private String availability_log_id;

    public String getUser_id() {
        return user_id;
    }

    public String getLogin_log_id() {
        return login_log_id;
    }

    public String getAvailability_status() {
        return availability_status;
    }

    public String getAvailability_log_id() {
        return availability_log_id;
    }
}
