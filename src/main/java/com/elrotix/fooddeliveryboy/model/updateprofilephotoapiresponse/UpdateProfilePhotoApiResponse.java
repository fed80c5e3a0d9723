package com.elrotix.fooddeliveryboy.model.updateprofilephotoapiresponse;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class UpdateProfilePhotoApiResponse {
}
