package com.elrotix.fooddeliveryboy.model.orderdeliveredapiresponse;

import com.elrotix.fooddeliveryboy.model.StatusMessageResponse;

/**
 * Server response: status and message.
 */
public class OrderDeliveredApiResponse extends StatusMessageResponse {
}
