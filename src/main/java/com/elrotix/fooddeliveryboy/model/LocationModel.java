/*
 * Holds one location sample as plain values fixed in the constructor; there are no setters, so a
 * new position means a new object.
 */
package com.elrotix.fooddeliveryboy.model;

/**
 * One position fix of a delivery boy, with the status ("online" / "offline") written beside it.
 */
public class LocationModel {

    private String id;
    private double latitude;
    private double longitude;
    private float bearing;
    private String status;

    /**
     * Arguments are stored as given, with no range or null check, so a null status comes back
     * unchanged from getStatus.
     */
    public LocationModel(String id, double latitude, double longitude, float bearing, String status) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.status = status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getBearing() {
        return bearing;
    }

    public String getStatus() {
        return status;
    }
}
