package com.elrotix.fooddeliveryboy.view.HomeScreen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrotix.fooddeliveryboy.BaseActivity;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.locationService.LocationMonitoringService;
import com.elrotix.fooddeliveryboy.view.CashOut.CashOutFragment;
import com.elrotix.fooddeliveryboy.view.EarningHistory.EarningHistoryFragment;
import com.elrotix.fooddeliveryboy.view.Help.FAQ.FaqCategoryFragment;
import com.elrotix.fooddeliveryboy.view.LoginHistory.LoginHistoryFragment;
import com.elrotix.fooddeliveryboy.view.NewOrder.LiveTasksFragment;
import com.elrotix.fooddeliveryboy.view.OrderHistory.OrderHistoryFragment;
import com.elrotix.fooddeliveryboy.view.SettingFragment;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

/**
 * The signed-in home: a toolbar the screens set up for themselves (title, left and right icons,
 * the on/off badge), a side menu with one entry per screen, and frameContainer where the screens
 * are shown through setFragment. It starts the location service (once fine location is granted,
 * asking for it first where it is not) and starts it again whenever the service reports its
 * destruction with the "restartservice" broadcast.
 */
public class DashboardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True while the dashboard exists; LiveTasksFragment also sets it when the driver goes online.
     */
    public static boolean isrunning = false;

    private static final int REQUEST_LOCATION_PERMISSION = 1;

    public Toolbar toolbarHome;
    public LinearLayout llToolbar;
    public ImageView imgvToolbarLeft, imgvToolbarRight;
    public TextView tv_toolbar_title, tvOnOffBtn;
    public ResideMenu resideMenu;
    public ResideMenuItem itemLiveTasks, itemOrderHistory, itemEarningHistory, itemLoginHistory,
            itemWithdraw, itemSettings, itemHelp;

    /**
     * LocationMonitoringService broadcasts "restartservice" from onDestroy; the service is started
     * again.
     */
    private final BroadcastReceiver restartServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startLocationService();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        isrunning = true;
        initiliase();
        setUpMenu();
        setFragment(new LiveTasksFragment(), false);

        LocalBroadcastManager.getInstance(this).registerReceiver(restartServiceReceiver, new IntentFilter("restartservice"));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationService();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationService();
        }
    }

    private void initiliase() {
        toolbarHome = findViewById(R.id.toolbarHome);
        llToolbar = findViewById(R.id.llToolbar);
        imgvToolbarLeft = findViewById(R.id.imgvToolbarLeft);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tvOnOffBtn = findViewById(R.id.tvOnOffBtn);
        imgvToolbarRight = findViewById(R.id.imgvToolbarRight);
    }

    /**
     * The menu is attached after setContentView, which would otherwise remove it from the content
     * view. Each screen's toolbar menu icon (set up by the screen) opens it.
     */
    private void setUpMenu() {
        resideMenu = new ResideMenu(this);
        resideMenu.attachToActivity(this);

        itemLiveTasks = new ResideMenuItem(this, "" + appPrefrence.getLanguageString("LBL_LIVE_TASKS"));
        itemOrderHistory = new ResideMenuItem(this, "" + appPrefrence.getLanguageString("LBL_ORDER_HISTORY"));
        itemEarningHistory = new ResideMenuItem(this, "" + appPrefrence.getLanguageString("LBL_EARNING_HISTORY"));
        itemLoginHistory = new ResideMenuItem(this, "" + appPrefrence.getLanguageString("LBL_LOGIN_HISTORY"));
        itemWithdraw = new ResideMenuItem(this, "" + appPrefrence.getLanguageString("LBL_WITHDRAW"));
        itemSettings = new ResideMenuItem(this, "" + appPrefrence.getLanguageString("LBL_SETTINGS"));
        itemHelp = new ResideMenuItem(this, "" + appPrefrence.getLanguageString("LBL_HELP"));

        ResideMenuItem[] items = {itemLiveTasks, itemOrderHistory, itemEarningHistory, itemLoginHistory,
                itemWithdraw, itemSettings, itemHelp};
        for (ResideMenuItem item : items) {
            item.setOnClickListener(this);
            resideMenu.addMenuItem(item, ResideMenu.DIRECTION_LEFT);
        }
    }

    /**
     * The menu closes itself before this runs. The menu's screens replace the current one without
     * a back-stack entry; the FAQ, whose toolbar shows a back arrow, is added to the back stack.
     */
    @Override
    public void onClick(View view) {
        if (view == itemLiveTasks) {
            setFragment(new LiveTasksFragment(), false);
        } else if (view == itemOrderHistory) {
            setFragment(new OrderHistoryFragment(), false);
        } else if (view == itemEarningHistory) {
            setFragment(new EarningHistoryFragment(), false);
        } else if (view == itemLoginHistory) {
            setFragment(new LoginHistoryFragment(), false);
        } else if (view == itemWithdraw) {
            setFragment(new CashOutFragment(), false);
        } else if (view == itemSettings) {
            setFragment(new SettingFragment(), false);
        } else if (view == itemHelp) {
            setFragment(new FaqCategoryFragment(), true);
        }
    }

    /**
     * Replaces the screen in frameContainer with fragment; with addToBackStack, Back returns to
     * the screen it replaced.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private void startLocationService() {
        startService(new Intent(DashboardActivity.this, LocationMonitoringService.class));
    }

    /**
     * Back closes the side menu first when it is open.
     */
    @Override
    public void onBackPressed() {
        if (resideMenu.isOpened()) {
            resideMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restartServiceReceiver);
        isrunning = false;
        super.onDestroy();
    }
}
