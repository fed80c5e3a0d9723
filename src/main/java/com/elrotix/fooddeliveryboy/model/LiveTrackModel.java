/*
 * Plain data holder for one order's live-tracking state: eight yes/no flags covering the delivery
 * person's and restaurant's progress, plus the assigned delivery person's id. Each field has only
 * a getter and a setter that read or write it directly, with no checks and no links between
 * fields.
 */
package com.elrotix.fooddeliveryboy.model;

public class LiveTrackModel {

    /**
     * These fields are package-private and have no initializer, so each flag reads false on a new
     * object. Nothing enforces an order among them: delivered can be true while pickedup is still
     * false.
     */
    boolean is_delivery_boy_accepted;
    boolean is_delivery_boy_pickedup;
    boolean is_delivery_boy_arrived_at_destination;
    boolean is_delivery_boy_arrived_at_restaurant;
    boolean is_delivery_boy_delivered;
    boolean is_restaurant_cancel;
    boolean is_restaurant_accepted;
    boolean is_restaurant_food_ready;
    /**
     * Stays null until the setter is called. Neither accessor checks for null or empty values.
     */
    String delivery_boy_id;

    public String getDelivery_boy_id() {
        return delivery_boy_id;
    }

    public void setDelivery_boy_id(String delivery_boy_id) {
        this.delivery_boy_id = delivery_boy_id;
    }

    /**
     * Boolean getters add an "is" prefix to the field name, which already starts with is_. So the
     * field is_delivery_boy_arrived_at_destination is read through
     * isIs_delivery_boy_arrived_at_destination.
     */
    public boolean isIs_delivery_boy_arrived_at_destination() {
        return is_delivery_boy_arrived_at_destination;
    }

    public void setIs_delivery_boy_arrived_at_destination(boolean is_delivery_boy_arrived_at_destination) {
        this.is_delivery_boy_arrived_at_destination = is_delivery_boy_arrived_at_destination;
    }

    public boolean isIs_delivery_boy_accepted() {
        return is_delivery_boy_accepted;
    }

    public void setIs_delivery_boy_accepted(boolean is_delivery_boy_accepted) {
        this.is_delivery_boy_accepted = is_delivery_boy_accepted;
    }

    public boolean isIs_delivery_boy_arrived_at_restaurant() {
        return is_delivery_boy_arrived_at_restaurant;
    }

    public void setIs_delivery_boy_arrived_at_restaurant(boolean is_delivery_boy_arrived_at_restaurant) {
        this.is_delivery_boy_arrived_at_restaurant = is_delivery_boy_arrived_at_restaurant;
    }

    public boolean isIs_delivery_boy_delivered() {
        return is_delivery_boy_delivered;
    }

    public void setIs_delivery_boy_delivered(boolean is_delivery_boy_delivered) {
        this.is_delivery_boy_delivered = is_delivery_boy_delivered;
    }

    public boolean isIs_delivery_boy_pickedup() {
        return is_delivery_boy_pickedup;
    }

    public void setIs_delivery_boy_pickedup(boolean is_delivery_boy_pickedup) {
        this.is_delivery_boy_pickedup = is_delivery_boy_pickedup;
    }

    public boolean isIs_restaurant_accepted() {
        return is_restaurant_accepted;
    }

    public void setIs_restaurant_accepted(boolean is_restaurant_accepted) {
        this.is_restaurant_accepted = is_restaurant_accepted;
    }

    public boolean isIs_restaurant_food_ready() {
        return is_restaurant_food_ready;
    }

    public void setIs_restaurant_food_ready(boolean is_restaurant_food_ready) {
        this.is_restaurant_food_ready = is_restaurant_food_ready;
    }

    public boolean isIs_restaurant_cancel() {
        return is_restaurant_cancel;
    }

    public void setIs_restaurant_cancel(boolean is_restaurant_cancel) {
        this.is_restaurant_cancel = is_restaurant_cancel;
    }
}
