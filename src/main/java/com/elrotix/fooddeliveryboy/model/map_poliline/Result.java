package com.elrotix.fooddeliveryboy.model.map_poliline;

/**
 * Response of a call no screen reads; Gson ignores the body's fields.
 */
public class Result {
}
