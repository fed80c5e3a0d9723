/*
 * Base class of the order-stage screens. A subclass is built with the order id and calls setHeader
 * and callOrderDetailApi from its own onViewCreated. It receives the loaded payload in
 * setOrderDetailResponse. Its button then hands an API observable and a Runnable to callMoveApi,
 * which runs the Runnable only on a successful answer. Both network paths check connectivity
 * first, show a progress dialog while subscribed and show the server's error body for non-200 HTTP
 * answers. The remaining helpers format money, distances, payment type and item lines from app
 * preferences, and open the dialer or a map.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.StatusMessageResponse;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Item_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.Response;

/**
 * A screen of one order's stage, from the new order to its summary: it loads the order's detail
 * for setOrderDetailResponse, and its button moves the order on through callMoveApi.
 */
public abstract class OrderStageFragment extends BaseFragment {

    /**
     * Starts non-null so the constructors without an id still hold a value; the detail call and
     * the subclasses' move calls send it.
     */
    protected String orderId = "";

    public OrderStageFragment() {
    }

    public OrderStageFragment(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Shows the loaded order on the screen.
     */
    protected abstract void setOrderDetailResponse(Payload_OrderDetailApiReponse response);

    /**
     * The toolbar of an order screen: its title and a back arrow.
     */
    protected void setHeader(String titleLabelKey) {
        // The "" + prefix, used throughout these screens, turns a null label from preferences into
        // the text "null" rather than passing null.
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString(titleLabelKey));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        // The back arrow calls the activity's onBackPressed, so it behaves like the system Back
        // key. Each screen that calls setHeader sets this listener again, replacing the previous
        // one.
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
    }

    /**
     * A money amount with two decimals and the user's currency.
     */
    protected String amount(double value) {
        // Locale.US keeps the decimal separator a dot whatever the device language: 7.5 becomes
        // "7.50", then a space and the currency id stored under USER_CURRENCYID.
        return String.format(Locale.US, "%.2f", value) + " " + appPrefrence.getString("USER_CURRENCYID");
    }

    /**
     * A distance with two decimals and the km label.
     */
    protected String distance(double km) {
        // Uses the same two-decimal format as amount, with the km label in place of the currency:
        // 3 becomes "3.00" plus the label.
        return String.format(Locale.US, "%.2f", km) + " " + appPrefrence.getLanguageString("LBL_KM");
    }

    /**
     * Cash orders are paid to the driver; anything else was paid online.
     */
    protected String paymentText(Payload_OrderDetailApiReponse response) {
        // The match is exact and case-sensitive, so only "cash" gives the cash label. A null
        // payment type throws.
        return appPrefrence.getLanguageString("LBL_PAYMENT") + " : " + appPrefrence.getLanguageString(
                response.getPaymentType().equals("cash") ? "LBL_CASH" : "LBL_PAID_ONLINE");
    }

    /**
     * One line per item: quantity, name and line total.
     */
    protected String itemLines(Payload_OrderDetailApiReponse response) {
        StringBuilder items = new StringBuilder();
        // Lines are joined by newlines, with none before the first line or after the last; an
        // empty item list gives an empty string.
        for (Item_OrderDetailApiReponse item : response.getItems()) {
            if (items.length() > 0) {
                items.append("\n");
            }
            // The line total is quantity times unit price: 2 of an item at 4.25 shows "2 x name
            // 8.50" plus the currency.
            items.append(item.getQuantity()).append(" x ").append(item.getItemName())
                    .append("  ").append(amount(item.getQuantity() * item.getPrice()));
        }
        return items.toString();
    }

    /**
     * The special instruction, or the view hidden when the order has none.
     */
    protected void showSpecialInstruction(TextView tvSpecialInstruction, String instruction) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the view. The other branch sets
        // VISIBLE again because an earlier load may have hidden the view.
        if (TextUtils.isEmpty(instruction)) {
            tvSpecialInstruction.setVisibility(View.GONE);
        } else {
            tvSpecialInstruction.setVisibility(View.VISIBLE);
            tvSpecialInstruction.setText(appPrefrence.getLanguageString("LBL_SPECIAL_INSTRUCTION") + " : " + instruction);
        }
    }

    /**
     * The per-km row is shown, with its charge, only for orders that pay it.
     */
    protected void showPerKmCharge(LinearLayout llPerKmEarning, TextView tvMileCharge, Payload_OrderDetailApiReponse response) {
        // Visibility is set in both branches so that a reload can switch the row either way.
        if (response.isPerKmChargeApplicable()) {
            llPerKmEarning.setVisibility(View.VISIBLE);
            tvMileCharge.setText(amount(response.getPerKmCharge()));
        } else {
            llPerKmEarning.setVisibility(View.GONE);
        }
    }

    protected void dial(String countryCode, String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in; nothing is called until the user
        // confirms.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + countryCode + mobile)));
    }

    /**
     * Opens a map on the point, searching for its address.
     */
    protected void directions(double latitude, double longitude, String address) {
        // The address is URI-encoded for the q parameter, so spaces and commas reach the map app
        // intact.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(address))));
    }

    protected ApiService apiService() {
        // Called once per request; each call asks NetworkManager.createRetrofit for a Retrofit and
        // builds the ApiService from it.
        return NetworkManager.createRetrofit().create(ApiService.class);
    }

    protected String languageCode() {
        return "" + appPrefrence.getLanguageString("LANGUAGE_CODE");
    }

    protected void callOrderDetailApi() {
        // Without connectivity only a dialog is shown and no request is made, so the screen's
        // fields stay empty until the view is created again.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // The request runs on the io scheduler and the observer on the main thread; this
            // matters because onNext writes to views.
            apiService().callOrderDetailApi(orderId, languageCode(), appPrefrence.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderDetailApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress dialog is shown on subscribe and dismissed in onNext,
                            // onError and onComplete. A Retrofit Response observable emits once
                            // and then completes, so dismiss runs twice on success.
                            CustomProgressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<OrderDetailApiReponse> response) {
                            CustomProgressBar.getDialog().dismiss();
                            // HTTP 200 alone is not enough: the body must exist and carry status
                            // "200" (in any case) and a payload. Otherwise nothing is shown and
                            // the fields stay as they were.
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && response.body().getPayload() != null) {
                                    setOrderDetailResponse(response.body().getPayload());
                                }
                            } else {
                                showErrorBody(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures are only logged; the user sees the dialog close
                            // with no message.
                            Log.e("callOrderDetailApi", "onError: " + e.getLocalizedMessage());
                            CustomProgressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            CustomProgressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Sends one of the calls that move the order to its next stage (accept, reject, arrived,
     * picked up, delivered) and runs onSuccess when the server answers with status "200";
     * otherwise shows the server's message. logTag names the call in the error log.
     */
    protected <T extends StatusMessageResponse> void callMoveApi(final String logTag, Observable<Response<T>> call, final Runnable onSuccess) {
        // This is the same connectivity check as in the detail call; with no network, onSuccess
        // never runs.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<T>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            CustomProgressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<T> response) {
                            CustomProgressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                // T is bounded by StatusMessageResponse so that getStatus can be
                                // called on any move call's body; the comparison ignores case.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // onSuccess runs on the main thread, so it can replace
                                    // fragments directly.
                                    onSuccess.run();
                                }
                            } else {
                                showErrorBody(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // logTag is used only here, to tell the move calls apart in the log.
                            Log.e(logTag, "onError: " + e.getLocalizedMessage());
                            CustomProgressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            CustomProgressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * A non-200 answer: shows the message of its error body.
     */
    private void showErrorBody(Response<?> response) {
        try {
            if (response.errorBody() != null) {
                // string() reads the whole error body, which is passed to
                // GlobalMethods.errorResponseMsg to show its message.
                String json = response.errorBody().string();
                GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If reading or showing the error body throws, the generic no-internet message is
            // shown instead.
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        }
    }
}
