// Stand-in for com.special.ResideMenu.ResideMenu of the ResideMenu side-menu library (not served
// by any registry). A small in-process replacement, not the vendor's code: instead of scaling the
// activity aside, it lays a dimmed backdrop over the activity's content with a panel on the left
// listing the menu items (the app uses only the left side). Tapping the backdrop or an item closes
// it; an item's click also runs its OnClickListener. Only the members the app calls.
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;

    private final LinearLayout items;
    private boolean opened;

    public ResideMenu(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        ScrollView panel = new ScrollView(context);
        panel.setBackgroundColor(Color.WHITE);
        // Taps on the panel itself must not reach the backdrop and close the menu.
        panel.setClickable(true);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setPadding(0, dp(24), 0, dp(24));
        panel.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(panel, new LayoutParams(dp(260), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.TOP));
        setVisibility(GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Adds the (closed) menu over the activity's content view. Call after setContentView.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds the item to the panel; the app adds every item with DIRECTION_LEFT.
     */
    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        menuItem.setResideMenu(this);
        items.addView(menuItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the panel; the app opens it with DIRECTION_LEFT (0).
     */
    public void openMenu(int direction) {
        bringToFront();
        setVisibility(VISIBLE);
        opened = true;
    }

    public void closeMenu() {
        setVisibility(GONE);
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }
}
