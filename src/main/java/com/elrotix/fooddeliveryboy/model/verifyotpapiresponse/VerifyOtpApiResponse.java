package com.elrotix.fooddeliveryboy.model.verifyotpapiresponse;

import com.elrotix.fooddeliveryboy.model.StatusMessageResponse;

/**
 * Server response: status and message.
 */
public class VerifyOtpApiResponse extends StatusMessageResponse {
}
