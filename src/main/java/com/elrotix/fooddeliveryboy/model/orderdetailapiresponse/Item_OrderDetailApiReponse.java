/*
 * Receives one element of the items array through Gson; a missing quantity or price reads as 0, a
 * missing itemName as null.
 */
package com.elrotix.fooddeliveryboy.model.orderdetailapiresponse;

/**
 * One line of the order's bill.
 */
public class Item_OrderDetailApiReponse {

    private String itemName;
    private int quantity;
    private double price;

    public String getItemName() {
        return itemName;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
