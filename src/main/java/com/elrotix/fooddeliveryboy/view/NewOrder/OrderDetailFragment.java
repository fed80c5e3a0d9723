package com.elrotix.fooddeliveryboy.view.NewOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.PickUpOrderFragment;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A new order offered to the driver: restaurant, customer, what the trip earns and the bill.
 * Confirm accepts it and opens the trip to the restaurant; reject gives it back and returns to
 * live tasks.
 */
public class OrderDetailFragment extends BaseFragment {

    TextView btnConfirmOrder;
    TextView tvOrderId;
    TextView tvOrderStatus;
    TextView tvRestaurantLBL;
    TextView tvCustomerLBL;
    TextView tvEarningLBL;
    TextView tvBillTotalLBL;
    TextView tvDeliveryChargeLBL;
    TextView tvDeliveryCharge;
    TextView tvWatingChargeLBL;
    TextView tvWatingCharge;
    TextView tvMileChargeLBL;
    TextView tvMileCharge;
    TextView tvRestaurantName;
    TextView tvRestaurantAdd;
    TextView tvCustomerName;
    TextView tvCustomerAdd;
    TextView tvSetLocOnMap;
    TextView tvBillTotal;
    LinearLayout llPerKmEarning;
    TextView tvSpecialInstruction;
    TextView btnReject;

    String orderId = "";
    Unbinder unbinder;

    public OrderDetailFragment() {
    }

    public OrderDetailFragment(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setHeader();
        setLabel();
        callOrderDetailApi(orderId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"), appPrefrence.getUserId_2());
    }

    public void setHeader() {
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_NEW_ORDER"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
    }

    private void setLabel() {
        tvRestaurantLBL.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT"));
        tvCustomerLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER"));
        tvEarningLBL.setText("" + appPrefrence.getLanguageString("LBL_EARNING"));
        tvDeliveryChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_CHARGE"));
        tvWatingChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_WAITING_CHARGE"));
        tvMileChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_PER_KM_CHARGE"));
        tvBillTotalLBL.setText("" + appPrefrence.getLanguageString("LBL_BILL_TOTAL"));
        btnConfirmOrder.setText("" + appPrefrence.getLanguageString("LBL_CONFIRM_ORDER"));
        btnReject.setText("" + appPrefrence.getLanguageString("LBL_REJECT"));
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirmOrder:
                callOrderAcceptApi(orderId, appPrefrence.getUserId_2());
                break;
            case R.id.btnReject:
                callOrderRejectApi(orderId, appPrefrence.getUserId_2());
                break;
        }
    }

    private String amount(double value) {
        return String.format(Locale.US, "%.2f", value) + " " + appPrefrence.getString("USER_CURRENCYID");
    }

    private void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        tvOrderId.setText(appPrefrence.getLanguageString("LBL_ORDER_ID") + " : " + response.getOrderId());
        if (response.getStatus().equals("new")) {
            tvOrderStatus.setText("" + appPrefrence.getLanguageString("LBL_NEW_ORDER"));
        } else {
            tvOrderStatus.setText("" + appPrefrence.getLanguageString("LBL_ACCEPTED"));
        }
        tvRestaurantName.setText("" + response.getRestaurantName());
        tvRestaurantAdd.setText("" + response.getRestaurantAddress());
        tvCustomerName.setText("" + response.getCustomerName());
        tvCustomerAdd.setText("" + response.getCustomerAddress());
        // The point the customer marked on the map is described by the landmark.
        tvSetLocOnMap.setText("" + response.getCustomerLandmark());
        tvDeliveryCharge.setText(amount(response.getDeliveryCharge()));
        tvWatingCharge.setText(amount(response.getWaitingCharge()));
        // The per-km row is shown only for orders that pay it.
        if (response.isPerKmChargeApplicable()) {
            llPerKmEarning.setVisibility(View.VISIBLE);
            tvMileCharge.setText(amount(response.getPerKmCharge()));
        } else {
            llPerKmEarning.setVisibility(View.GONE);
        }
        tvBillTotal.setText(amount(response.getBillTotal()));
        if (TextUtils.isEmpty(response.getSpecialInstruction())) {
            tvSpecialInstruction.setVisibility(View.GONE);
        } else {
            tvSpecialInstruction.setVisibility(View.VISIBLE);
            tvSpecialInstruction.setText(appPrefrence.getLanguageString("LBL_SPECIAL_INSTRUCTION") + " : " + response.getSpecialInstruction());
        }
    }

    public void callOrderDetailApi(String orderId, String languageCode, String deliveryBoyId) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callOrderDetailApi(orderId, languageCode, deliveryBoyId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderDetailApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            CustomProgressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<OrderDetailApiReponse> response) {
                            CustomProgressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && response.body().getPayload() != null) {
                                    setOrderDetailResponse(response.body().getPayload());
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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

    private void callOrderAcceptApi(final String orderId, String deliveryBoyId) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callOrderAcceptApi(orderId, deliveryBoyId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            CustomProgressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            CustomProgressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    mActivity.setFragment(new PickUpOrderFragment(orderId), true);
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("callOrderAcceptApi", "onError: " + e.getLocalizedMessage());
                            CustomProgressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            CustomProgressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    private void callOrderRejectApi(String orderId, String deliveryBoyId) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callOrderRejectApi(orderId, deliveryBoyId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            CustomProgressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            CustomProgressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // The rejected order is no longer the driver's. Popping the
                                    // whole back stack returns to the live tasks screen this one
                                    // was opened from, which reloads its list on resume. A new
                                    // LiveTasksFragment is not put on top: the popped one would
                                    // resume, attach its Firebase listeners and be destroyed with
                                    // them still attached.
                                    mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("callOrderRejectApi", "onError: " + e.getLocalizedMessage());
                            CustomProgressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            CustomProgressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
