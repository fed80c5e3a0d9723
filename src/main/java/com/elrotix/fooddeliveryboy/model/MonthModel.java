/*
 * Pairs an English month name with its month number, held as a two-digit, zero-padded string.
 * getList supplies all twelve months in calendar order.
 */
package com.elrotix.fooddeliveryboy.model;

import java.util.ArrayList;
import java.util.List;

public class MonthModel {

    String mMonthName;
    String mMonthNumber;

    /**
     * Stores both strings as given, without validation, so any name and number pair can be built.
     */
    public MonthModel(String monthName, String monthNumber) {
        mMonthName = monthName;
        mMonthNumber = monthNumber;
    }

    public String getmMonthName() {
        return mMonthName;
    }

    public void setmMonthName(String mMonthName) {
        this.mMonthName = mMonthName;
    }

    public String getmMonthNumber() {
        return mMonthNumber;
    }

    public void setmMonthNumber(String mMonthNumber) {
        this.mMonthNumber = mMonthNumber;
    }

    /**
     * Builds a new mutable list on each call, so a caller can change it without affecting later
     * calls. Index i holds month number i+1: index 8 is September with "09".
     */
    public static List<MonthModel> getList() {
        List<MonthModel> monthModelList = new ArrayList<>();
        monthModelList.add(new MonthModel("January","01"));
        monthModelList.add(new MonthModel("February","02"));
        monthModelList.add(new MonthModel("March","03"));
        monthModelList.add(new MonthModel("April","04"));
        monthModelList.add(new MonthModel("May","05"));
        monthModelList.add(new MonthModel("June","06"));
        monthModelList.add(new MonthModel("July","07"));
        monthModelList.add(new MonthModel("August","08"));
        monthModelList.add(new MonthModel("September","09"));
        monthModelList.add(new MonthModel("October","10"));
        monthModelList.add(new MonthModel("November","11"));
        monthModelList.add(new MonthModel("December","12"));
        return monthModelList;
    }


}
