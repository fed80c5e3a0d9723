package com.elrotix.fooddeliveryboy.model.supportapiresponse;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class SupportApiReponse {
}
