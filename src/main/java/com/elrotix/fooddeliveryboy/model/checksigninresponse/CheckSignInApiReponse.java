package com.elrotix.fooddeliveryboy.model.checksigninresponse;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class CheckSignInApiReponse {
}
