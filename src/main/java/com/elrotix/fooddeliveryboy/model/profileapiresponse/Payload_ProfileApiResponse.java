package com.elrotix.fooddeliveryboy.model.profileapiresponse;

/**
 * The delivery boy's profile: availability ("online" / "offline") and notification status ("yes" / "no").
 */
public class Payload_ProfileApiResponse {

    private String availability_status;
    private String is_notification_status;

    public String getAvailability_status() {
        return availability_status;
    }

    public String getIs_notification_status() {
        return is_notification_status;
    }
}
