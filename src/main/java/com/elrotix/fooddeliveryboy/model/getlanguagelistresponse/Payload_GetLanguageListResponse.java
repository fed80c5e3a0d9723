package com.elrotix.fooddeliveryboy.model.getlanguagelistresponse;

/**
 * One language the app offers: its name and code.
 */
public class Payload_GetLanguageListResponse {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
