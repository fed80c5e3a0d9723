/*
 * Each method loads one SFProText weight from the assets fonts folder with
 * Typeface.createFromAsset and returns it; nothing is cached in this class, so every call asks for
 * the asset again.
 */
package com.elrotix.fooddeliveryboy.utilis;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The SF Pro Text typefaces from the app's assets (fonts/).
 */
public class SetFontTypeFace {

    public static Typeface setSFProTextRegular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/SFProText-Regular.ttf");
    }

    public static Typeface setSFProTextMedium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/SFProText-Medium.ttf");
    }

    public static Typeface setSFProTextBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/SFProText-Bold.ttf");
    }
}
