package com.elrotix.fooddeliveryboy.model.orderstatuschangeapiresponse;

import com.elrotix.fooddeliveryboy.model.StatusMessageResponse;

/**
 * Server response: status and message.
 */
public class OrderStatusChangedApiReponse extends StatusMessageResponse {
}
