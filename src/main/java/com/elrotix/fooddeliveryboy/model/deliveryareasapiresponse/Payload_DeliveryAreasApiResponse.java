package com.elrotix.fooddeliveryboy.model.deliveryareasapiresponse;

/**
 * One delivery area of the delivery boy.
 */
public class Payload_DeliveryAreasApiResponse {

    private String name;

    public String getName() {
        return name;
    }
}
