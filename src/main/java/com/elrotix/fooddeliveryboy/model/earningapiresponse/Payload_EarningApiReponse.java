package com.elrotix.fooddeliveryboy.model.earningapiresponse;

import java.util.List;

/**
 * The earning weeks of one month.
 */
public class Payload_EarningApiReponse {

    private List<Log_EarningApiReponse> logs;

    public List<Log_EarningApiReponse> getLogs() {
        return logs;
    }
}
