/*
 * Plain holder for one calendar day's earnings: the day, month and year as numbers, a display
 * string, and two parallel string lists filled by the constructor. The hmEarning map starts empty
 * and changes only through setHmEarning. Each getter hands back the stored list or map itself
 * rather than a copy, so a caller's edits show up in this object.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import java.util.ArrayList;
import java.util.HashMap;

public class DateModel {


    int id;
    String mDate;
    int date;
    int month;
    int year;
    /**
     * The constructor never touches this map, so it stays empty until setHmEarning is called.
     */
    HashMap<String,String> hmEarning = new HashMap<>();

    ArrayList<String> alDate= new ArrayList<>();
    ArrayList<String> alEarning= new ArrayList<>();

    /**
     * The lists passed in replace the field defaults and are kept by reference, not copied.
     */
    public DateModel(int id, int date, int month, int year, String mDate, ArrayList<String> alDate, ArrayList<String> alEarning) {
        this.id = id;
        this.mDate = mDate;
        this.date = date;
        this.month = month;
        this.year = year;
        this.alDate = alDate;
        this.alEarning = alEarning;
    }

    public ArrayList<String> getAlDate() {
        return alDate;
    }

    public void setAlDate(ArrayList<String> alDate) {
        this.alDate = alDate;
    }

    public ArrayList<String> getAlEarning() {
        return alEarning;
    }

    public void setAlEarning(ArrayList<String> alEarning) {
        this.alEarning = alEarning;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDate() {
        return date;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public HashMap<String, String> getHmEarning() {
        return hmEarning;
    }

    public void setHmEarning(HashMap<String, String> hmEarning) {
        this.hmEarning = hmEarning;
    }
}
