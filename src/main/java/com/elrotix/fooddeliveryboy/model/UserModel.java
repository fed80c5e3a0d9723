package com.elrotix.fooddeliveryboy.model;

/**
 * The userdata/<id> node in Firebase: the delivery boy's availability ("online" / "offline").
 * Firebase maps the node through the no-argument constructor and the setter.
 */
public class UserModel {

    private String availability_status;

    public UserModel() {
    }

    public String getAvailability_status() {
        return availability_status;
    }

    public void setAvailability_status(String availability_status) {
        this.availability_status = availability_status;
    }
}
