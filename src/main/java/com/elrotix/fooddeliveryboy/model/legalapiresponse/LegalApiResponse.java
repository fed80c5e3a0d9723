package com.elrotix.fooddeliveryboy.model.legalapiresponse;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class LegalApiResponse {
}
