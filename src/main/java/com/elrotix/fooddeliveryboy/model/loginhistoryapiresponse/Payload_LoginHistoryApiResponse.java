package com.elrotix.fooddeliveryboy.model.loginhistoryapiresponse;

import java.util.List;

/**
 * The login-history periods of one month.
 */
public class Payload_LoginHistoryApiResponse {

    private List<Log_LoginHistoryApiResponse> logs;

    public List<Log_LoginHistoryApiResponse> getLogs() {
        return logs;
    }
}
