package com.elrotix.fooddeliveryboy.model.withdrawrequestapiresponse;

/**
 * Server response to a withdraw request; payload is the withdrawal it recorded.
 */
public class WithdrawRequestApiReponse {

    private String status;
    private String message;
    private DataWithDrawHistoryApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataWithDrawHistoryApiResponse getPayload() {
        return payload;
    }
}
