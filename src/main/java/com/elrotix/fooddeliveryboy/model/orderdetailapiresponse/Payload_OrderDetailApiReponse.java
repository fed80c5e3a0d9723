/*
 * Receives the payload object through Gson, which fills every field by key name, so each field
 * name must match its JSON key exactly. Numbers read 0 and texts and the list read null when a key
 * is missing. The class has getters only, so nothing here changes the order after parsing.
 */
package com.elrotix.fooddeliveryboy.model.orderdetailapiresponse;

import java.util.List;

/**
 * One order as the new-order, pickup/deliver and summary screens show it. Distances in km, times as
 * "yyyy-MM-dd HH:mm a" text (empty until reached).
 */
public class Payload_OrderDetailApiReponse {

    private String orderId;
    private String status;
    private String restaurantName;
    private String restaurantAddress;
    /**
     * Country code and number come as two separate texts, so a caller joins them to form the full
     * number.
     */
    private String restaurantMobileCountryCode;
    private String restaurantMobile;
    /**
     * A missing coordinate reads as 0.0, which is also a real point on the map, so an absent
     * position cannot be told apart from one at zero.
     */
    private double restaurantLatitude;
    private double restaurantLongitude;
    private String customerName;
    private String customerAddress;
    private String customerLandmark;
    private String customerMobileCountryCode;
    private String customerMobile;
    private double customerLatitude;
    private double customerLongitude;
    private double restaurantDistance;
    private double customerDistance;
    private double deliveryCharge;
    private double waitingCharge;
    /**
     * Read together with the flag below; a missing flag reads as false and a missing charge as
     * 0.0.
     */
    private double perKmCharge;
    private boolean perKmChargeApplicable;
    private double billTotal;
    /**
     * Plain text, not an enum, so whatever value the server sends is kept as it is.
     */
    private String paymentType;
    /**
     * A number separate from billTotal; nothing here ties the two together.
     */
    private double amountToCollect;
    private String specialInstruction;
    /**
     * Test these four times for empty as well as null: empty marks a stage not yet reached, while
     * null means the key was missing from the body.
     */
    private String acceptedTime;
    private String pickedUpTime;
    private String arrivedTime;
    private String deliveredTime;
    private String orderDate;
    /**
     * Bill lines in the order of the JSON array; null if the body has no items key.
     */
    private List<Item_OrderDetailApiReponse> items;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getRestaurantMobileCountryCode() {
        return restaurantMobileCountryCode;
    }

    public String getRestaurantMobile() {
        return restaurantMobile;
    }

    public double getRestaurantLatitude() {
        return restaurantLatitude;
    }

    public double getRestaurantLongitude() {
        return restaurantLongitude;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerLandmark() {
        return customerLandmark;
    }

    public String getCustomerMobileCountryCode() {
        return customerMobileCountryCode;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public double getCustomerLatitude() {
        return customerLatitude;
    }

    public double getCustomerLongitude() {
        return customerLongitude;
    }

    public double getRestaurantDistance() {
        return restaurantDistance;
    }

    public double getCustomerDistance() {
        return customerDistance;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getWaitingCharge() {
        return waitingCharge;
    }

    public double getPerKmCharge() {
        return perKmCharge;
    }

    public boolean isPerKmChargeApplicable() {
        return perKmChargeApplicable;
    }

    public double getBillTotal() {
        return billTotal;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public double getAmountToCollect() {
        return amountToCollect;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public String getAcceptedTime() {
        return acceptedTime;
    }

    public String getPickedUpTime() {
        return pickedUpTime;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public List<Item_OrderDetailApiReponse> getItems() {
        return items;
    }
}
