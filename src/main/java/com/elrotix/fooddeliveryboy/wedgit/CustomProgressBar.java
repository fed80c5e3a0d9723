package com.elrotix.fooddeliveryboy.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small, non-cancelable progress dialog. show opens it (with title beside the spinner when
 * title is not empty) and getDialog returns the one last shown, which callers dismiss. Only one is
 * kept: showing a new one dismisses the previous one if it is still open. Both methods are static
 * and are also called through an instance.
 */
public class CustomProgressBar {

    private static Dialog dialog;

    public static Dialog show(Context context, CharSequence title) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.DKGRAY);
            tvTitle.setPadding(padding, 0, 0, 0);
            layout.addView(tvTitle);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static Dialog getDialog() {
        return dialog;
    }
}
