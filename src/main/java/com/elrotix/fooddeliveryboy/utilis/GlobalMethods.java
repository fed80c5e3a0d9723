package com.elrotix.fooddeliveryboy.utilis;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotix.fooddeliveryboy.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: connectivity check, the common message dialog, server error
 * messages, date reformatting and image loading.
 */
public class GlobalMethods {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The app's common message dialog (layout dialog_common_message): the message in
     * txt_dialog_msg and one button, txt_btn1, labelled ok, that closes it. The second text line
     * and the cancel button of the layout are hidden.
     */
    public static void Dialog(Context context, String message, String ok) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_message);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtMessage = dialog.findViewById(R.id.txt_dialog_msg);
        TextView txtMessage2 = dialog.findViewById(R.id.txt_dialog_msg2);
        TextView txtCancel = dialog.findViewById(R.id.txt_cancel);
        TextView txtOk = dialog.findViewById(R.id.txt_btn1);
        txtMessage.setText(message);
        txtMessage2.setVisibility(View.GONE);
        txtCancel.setVisibility(View.GONE);
        txtOk.setText(ok);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Shows the "message" of a JSON error body such as {"status":"404","message":"..."}. Text that
     * is not such a JSON object is shown as it is.
     */
    public static void errorResponseMsg(Context context, String jsonOrText, String ok) {
        String message;
        try {
            message = new JSONObject(jsonOrText).getString("message");
        } catch (JSONException e) {
            message = jsonOrText;
        }
        Dialog(context, message, ok);
    }

    /**
     * Rewrites date from inputFormat to outputFormat, e.g. ("2024-03-05", "yyyy-MM-dd",
     * "dd/MM/yyyy") gives "05/03/2024". Returns null when date does not parse.
     */
    public static String changeDateFormat(String date, String inputFormat, String outputFormat) {
        try {
            Date parsed = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text of the order-history date button: a "yyyy-MM-dd" day as "dd/MM/yyyy", e.g.
     * "2024-03-05" gives "05/03/2024".
     */
    public static String changeDateForDateFormat(String date) {
        return changeDateFormat(date, "yyyy-MM-dd", "dd/MM/yyyy");
    }

    /**
     * Loads url into imageView through Picasso, with the given placeholder and error images. An
     * empty url shows the placeholder (Picasso refuses an empty path).
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Picasso.get()
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }
}
