package com.elrotix.fooddeliveryboy.model.setavilabiltystatusapiresponse;

/**
 * Result of setting the availability status: the id of the availability log the status opened.
 */
public class Payload_AvailabiltyStatusApiResponse {

    private String availability_log_id;

    public String getAvailability_log_id() {
        return availability_log_id;
    }
}
