package com.elrotix.fooddeliveryboy.model.changenotificationapiresponse;

import com.elrotix.fooddeliveryboy.model.StatusMessageResponse;

/**
 * Server response: status and message.
 */
public class ChangeNotificationApiResponse extends StatusMessageResponse {
}
