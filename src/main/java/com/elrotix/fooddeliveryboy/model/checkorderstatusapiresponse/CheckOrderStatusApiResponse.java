package com.elrotix.fooddeliveryboy.model.checkorderstatusapiresponse;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class CheckOrderStatusApiResponse {
}
