/*
 * Receives one element of the payload array through Gson; the snake_case field names are the JSON
 * keys themselves, so renaming a field breaks the mapping.
 */
package com.elrotix.fooddeliveryboy.model.pastorderhistoryapiresponse;

/**
 * One past order in the history list.
 */
public class Payload_PastOrderHistory {

    private String orderId;
    private String restaurant_name;
    /**
     * Spelled as it stands because the name must match the key the server sends.
     */
    private String restarurant_photo;
    private double delivery_boy_earning;
    private String currency;
    private String created_at;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public String getRestarurant_photo() {
        return restarurant_photo;
    }

    public double getDelivery_boy_earning() {
        return delivery_boy_earning;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }
}
