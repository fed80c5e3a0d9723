package com.elrotix.fooddeliveryboy.model.getaccesstokenresponse;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class GetAceessTokenResponse {
}
