/*
 * Receives one element of the payload array through Gson; orderAmount reads as 0.0 if its key is
 * missing, and the texts read null.
 */
package com.elrotix.fooddeliveryboy.model.orderlistingapiresponse;

/**
 * One live order as its row shows it.
 */
public class Payload_OrderListApiReponse {

    private String orderId;
    private String restaurantName;
    private String restaurantAddress;
    private String customerAddress;
    private double orderAmount;
    /**
     * Kept as the server's text; nothing here parses it, so any formatting falls to the reader.
     */
    private String createdAt;

    public String getOrderId() {
        return orderId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
