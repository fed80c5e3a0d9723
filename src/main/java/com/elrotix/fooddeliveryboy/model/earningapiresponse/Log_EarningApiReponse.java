package com.elrotix.fooddeliveryboy.model.earningapiresponse;

/**
 * One earning week: title (the "this week" label for the current one), date range text, total and currency,
 * and the week's first and last day, which open its detail.
 */
public class Log_EarningApiReponse {

    private String type;
    private String weeks;
    private double eaning;
    private String currency;
    private String startDate;
    private String endDate;

    public String getType() {
        return type;
    }

    public String getWeeks() {
        return weeks;
    }

    public double getEaning() {
        return eaning;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
