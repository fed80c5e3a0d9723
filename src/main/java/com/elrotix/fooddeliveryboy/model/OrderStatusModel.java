/*
 * Holds a single boolean status, false until setStatus is called.
 */
package com.elrotix.fooddeliveryboy.model;

public class OrderStatusModel {

    boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
