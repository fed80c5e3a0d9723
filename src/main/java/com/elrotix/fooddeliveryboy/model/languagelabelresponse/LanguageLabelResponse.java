package com.elrotix.fooddeliveryboy.model.languagelabelresponse;

import java.util.Map;

/**
 * Server response whose payload maps each label key ("LBL_...", "MSG_...") to its text.
 */
public class LanguageLabelResponse {

    private String status;
    private String message;
    private Map<String, String> payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getPayload() {
        return payload;
    }
}
