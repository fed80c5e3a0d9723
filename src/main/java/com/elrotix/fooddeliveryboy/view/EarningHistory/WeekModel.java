/*
 * Holds one week's earnings summary: an id, a week label, a title, a work status, the earnings as
 * text, and the list of DateModel days. Getters and setters read and replace the fields directly,
 * without checks or copies.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import java.util.ArrayList;

public class WeekModel {

    /**
     * The empty default list is replaced by the constructor argument, and a null argument is
     * stored as given.
     */
    ArrayList<DateModel> aldates = new ArrayList<>();
    String week;
    String weekTitle;
    String weekEarning;
    String weekWorkStatus;
    int weekId;

    /**
     * The parameters come in a different order from the fields: weekWorkStatus comes before
     * weekEarning. Both are Strings, so a call that swaps them still compiles.
     */
    public WeekModel(int weekId,String week, String weekTitle, String weekWorkStatus,String weekEarning, ArrayList<DateModel> aldates) {
        this.weekId = weekId;
        this.week = week;
        this.weekTitle = weekTitle;
        this.weekWorkStatus = weekWorkStatus;
        this.weekEarning = weekEarning;
        this.aldates = aldates;
    }

    public int getWeekId() {
        return weekId;
    }

    public void setWeekId(int weekId) {
        this.weekId = weekId;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeekTitle() {
        return weekTitle;
    }

    public void setWeekTitle(String weekTitle) {
        this.weekTitle = weekTitle;
    }

    public String getWeekWorkStatus() {
        return weekWorkStatus;
    }

    public void setWeekWorkStatus(String weekWorkStatus) {
        this.weekWorkStatus = weekWorkStatus;
    }

    public String getWeekEarning() {
        return weekEarning;
    }

    public void setWeekEarning(String weekEarning) {
        this.weekEarning = weekEarning;
    }

    /**
     * This returns the stored list itself, so callers that change it change this model.
     */
    public ArrayList<DateModel> getAldates() {
        return aldates;
    }

    public void setAldates(ArrayList<DateModel> aldates) {
        this.aldates = aldates;
    }
}
