package com.elrotix.fooddeliveryboy.model.loginhistoryapiresponse;

/**
 * One login-history period: title, date range text, logged time in minutes and its start and end dates.
 * clicked is the row's selection state on the screen.
 */
public class Log_LoginHistoryApiResponse {

    private String type;
    private String weeks;
    private int hour;
    private String startDate;
    private String endDate;
    private boolean clicked;

    public String getType() {
        return type;
    }

    public String getWeeks() {
        return weeks;
    }

    public int getHour() {
        return hour;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
