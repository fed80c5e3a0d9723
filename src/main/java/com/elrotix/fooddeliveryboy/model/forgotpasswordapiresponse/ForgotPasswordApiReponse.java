package com.elrotix.fooddeliveryboy.model.forgotpasswordapiresponse;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class ForgotPasswordApiReponse {
}
