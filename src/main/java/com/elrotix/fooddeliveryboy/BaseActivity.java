package com.elrotix.fooddeliveryboy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;

/**
 * Base of the app's activities: gives each one the stored preferences as appPrefrence.
 */
public class BaseActivity extends AppCompatActivity {

    public AppPrefrence appPrefrence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefrence = AppPrefrence.getInstance(this);
    }
}
