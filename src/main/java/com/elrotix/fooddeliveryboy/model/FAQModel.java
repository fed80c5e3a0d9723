package com.elrotix.fooddeliveryboy.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own FAQ entries. The FAQ screens show each entry's title; FAQDetailFragment hands the
 * title on to FAQWebViewFragment as the page to load.
 */
public class FAQModel {

    private String mTitle;

    public FAQModel(String title) {
        mTitle = title;
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * Builds a new list on every call, so callers may change it freely.
     */
    public static List<FAQModel> getList() {
        List<FAQModel> faqModelList = new ArrayList<>();
        faqModelList.add(new FAQModel("Getting started"));
        faqModelList.add(new FAQModel("Orders and deliveries"));
        faqModelList.add(new FAQModel("Earnings and payments"));
        faqModelList.add(new FAQModel("Account and settings"));
        return faqModelList;
    }
}
