/*
 * Receives the payload object through Gson, which fills the fields by key name; the class has
 * getters only.
 */
package com.elrotix.fooddeliveryboy.model.pastorderdetailapiresponse;

/**
 * One past order's detail.
 */
public class Payload_PastOrderDetailApiResponse {

    private String orderId;
    private String status;
    private String restaurantName;
    private String restaurantPhoto;
    private String restaurantAddress;
    /**
     * Text here, unlike the numeric distance of the live order detail, so it is shown as sent and
     * must be parsed before any sum.
     */
    private String restaurantDistance;
    private String restaurantMobileCountryCode;
    private String restaurantMobile;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String placeOrderTime;
    /**
     * A number with its currency held apart as text, so showing it means formatting the number and
     * joining the two.
     */
    private double deliveryBoyEarning;
    private String currency;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantPhoto() {
        return restaurantPhoto;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getRestaurantDistance() {
        return restaurantDistance;
    }

    public String getRestaurantMobileCountryCode() {
        return restaurantMobileCountryCode;
    }

    public String getRestaurantMobile() {
        return restaurantMobile;
    }

    public String getPlaceOrderTime() {
        return placeOrderTime;
    }

    public double getDeliveryBoyEarning() {
        return deliveryBoyEarning;
    }

    public String getCurrency() {
        return currency;
    }
}
