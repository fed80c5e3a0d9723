package com.elrotix.fooddeliveryboy.model;

/**
 * One earning type shown as a tab on the earning detail screen: its key (e.g. "OrderEarning"),
 * label, currency, amount as display text (e.g. "12.50") and whether it is the selected tab.
 */
public class EarningTypeModel {

    private String type;
    private String title;
    private String currency;
    private String amount;
    private boolean selected;

    public EarningTypeModel(String type, String title, String currency, String amount, boolean selected) {
        this.type = type;
        this.title = title;
        this.currency = currency;
        this.amount = amount;
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
