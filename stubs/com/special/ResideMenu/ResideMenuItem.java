// Stand-in for com.special.ResideMenu.ResideMenuItem of the ResideMenu side-menu library (not
// served by any registry). A small in-process replacement, not the vendor's code: one entry of
// the ResideMenu stand-in, a text row (no icon). Its OnClickListener runs after the menu it was
// added to closes.
package com.special.ResideMenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ResideMenuItem extends TextView {

    private ResideMenu resideMenu;

    public ResideMenuItem(Context context, String title) {
        super(context);
        int horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        int vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(0xFF404852);
        setText(title);
        setClickable(true);
    }

    void setResideMenu(ResideMenu resideMenu) {
        this.resideMenu = resideMenu;
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resideMenu != null) {
                    resideMenu.closeMenu();
                }
                listener.onClick(v);
            }
        });
    }
}
