package com.elrotix.fooddeliveryboy.utilis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored data in two SharedPreferences files: the user store (user id, login flag, log
 * ids, availability, cached general data...) and the label store (the labels of the chosen
 * language and its LANGUAGE_CODE). clear() empties the user store only, so the labels survive a
 * logout.
 */
public class AppPrefrence {

    private static final String USER_PREFS = "FoodDeliveryBoyUser";
    private static final String LABEL_PREFS = "FoodDeliveryBoyLabels";
    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";

    private final SharedPreferences userPrefs;
    private final SharedPreferences labelPrefs;

    private AppPrefrence(Context context) {
        userPrefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        labelPrefs = context.getSharedPreferences(LABEL_PREFS, Context.MODE_PRIVATE);
    }

    public static AppPrefrence getInstance(Context c) {
        return new AppPrefrence(c);
    }

    /**
     * The stored value, or "" when the key was never stored.
     */
    public String getString(String key) {
        return userPrefs.getString(key, "");
    }

    public void putString(String key, String value) {
        userPrefs.edit().putString(key, value).apply();
    }

    /**
     * The stored label, or null when the key is absent.
     */
    public String getLanguageString(String key) {
        return labelPrefs.getString(key, null);
    }

    public void putLanguageString(String key, String value) {
        labelPrefs.edit().putString(key, value).apply();
    }

    public String getUserId() {
        return getString("USER_ID");
    }

    /**
     * Clears the user's stored data. The labels and the language code are kept.
     */
    public void clear() {
        userPrefs.edit().clear().apply();
    }

    /**
     * The stored device token, "" when none. There is no push service here, so nothing stores
     * one unless it is put under "DEVICE_TOKEN".
     */
    public static String getDeviceToken(Context c) {
        return c.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).getString(DEVICE_TOKEN, "");
    }
}
