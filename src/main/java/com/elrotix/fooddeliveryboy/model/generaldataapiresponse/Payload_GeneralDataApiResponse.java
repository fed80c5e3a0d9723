/*
 * Receives the payload object through Gson, which keeps each value as the server's text because
 * every field is a String; deliveryFee and the percentages must be parsed before any arithmetic.
 */
package com.elrotix.fooddeliveryboy.model.generaldataapiresponse;

/**
 * General data the app caches as text: currency, delivery fee and tax percentages.
 */
public class Payload_GeneralDataApiResponse {

    private String currency;
    private String deliveryFee;
    private String gstPercentage;
    private String qstPercentage;
    /**
     * Named after its JSON key vat_percentage, unlike the camel-case keys above; renaming it
     * breaks the mapping.
     */
    private String vat_percentage;

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getGstPercentage() {
        return gstPercentage;
    }

    public String getQstPercentage() {
        return qstPercentage;
    }

    public String getVat_percentage() {
        return vat_percentage;
    }
}
