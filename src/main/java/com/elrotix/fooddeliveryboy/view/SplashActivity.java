/*
 * Shows the splash layout for one second, then opens the dashboard when the stored IS_LOGIN flag
 * is "true", or language selection otherwise. finishAffinity closes this activity and those below
 * it in the task, so Back does not return to the splash.
 */
package com.elrotix.fooddeliveryboy.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elrotix.fooddeliveryboy.BaseActivity;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.view.LanguageSelection.LanguageSelectionActivity;

public class SplashActivity extends BaseActivity {
    Animation animRotation;
    ImageView imgCircleLogo;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initiliase();
    }

    private void initiliase() {
        imgCircleLogo = findViewById(R.id.imgCircleLogo);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String is_login = appPrefrence.getString("IS_LOGIN");
                // Only the exact lowercase string "true" counts as logged in; any other value
                // leads to language selection.
                if (is_login.equals("true")) {
                    Intent iDashboardActivity = new Intent(SplashActivity.this, DashboardActivity.class);
                    startActivity(iDashboardActivity);
                    finishAffinity();
                } else {
                    startActivity(new Intent(SplashActivity.this, LanguageSelectionActivity.class));
                    finishAffinity();
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Back within the second: the next screen is not opened.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Makes the same choice as the delayed runnable, but at once when called.
     */
    private void manageNavigation() {
        String is_login = appPrefrence.getString("IS_LOGIN");
        if (is_login.equals("true")) {
            startActivity(new Intent(this, DashboardActivity.class));
            finishAffinity();
        } else {
            startActivity(new Intent(this, LanguageSelectionActivity.class));
            finishAffinity();
        }
    }
}
