package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.os.Bundle;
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
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The delivered order's summary: restaurant, customer location, date, the time of each stage,
 * both distances, the trip's charges and the bill total. "Go to home" returns to live tasks with
 * the order screens cleared from the back stack.
 */
public class OrderSummaryFragment extends BaseFragment {

    TextView btnGoToHome;
    TextView tvOrderIDLBL;
    TextView tvOrderID;
    TextView tvRestaurantLBL;
    TextView tvRestaurant;
    TextView tvCustomerLocationLBL;
    TextView tvCustomerLocation;
    TextView tvTripEarningsLBL;
    TextView tvDeliveryChargeLBL;
    TextView tvDeliveryCharge;
    TextView tvWatingChargeLBL;
    TextView tvWatingCharge;
    TextView tvMileChargeLBL;
    TextView tvMileCharge;
    TextView tvBillTotalLBL;
    TextView tvBillTotal;
    TextView tvDate;
    TextView tvRestaurantDistance;
    TextView tvRestaurantDistanceLBL;
    TextView tvCustomerDistanceLBL;
    TextView tvCustomerDistance;
    TextView tvAccpetedTime;
    TextView tvPickUpTime;
    TextView tvArrivedTime;
    TextView tvDeliveredTime;
    TextView tvAcceptedLBL;
    TextView tvPickUPLBL;
    TextView tvArrivedLBL;
    TextView tvDeliveredLBL;
    TextView tvOrderDetailsLBL;
    LinearLayout llPerKmEarning;

    String orderId = "";
    Unbinder unbinder;

    public OrderSummaryFragment() {
    }

    public OrderSummaryFragment(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_summary, container, false);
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
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_ORDER_SUMMARY"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
    }

    private void setLabel() {
        tvOrderDetailsLBL.setText("" + appPrefrence.getLanguageString("LBL_ORDER_DETAILS"));
        tvOrderIDLBL.setText("" + appPrefrence.getLanguageString("LBL_ORDER_ID"));
        tvRestaurantLBL.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT"));
        tvCustomerLocationLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_LOCATION"));
        tvAcceptedLBL.setText("" + appPrefrence.getLanguageString("LBL_ACCEPTED"));
        tvPickUPLBL.setText("" + appPrefrence.getLanguageString("LBL_PICKED_UP"));
        tvArrivedLBL.setText("" + appPrefrence.getLanguageString("LBL_ARRIVED"));
        tvDeliveredLBL.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));
        tvRestaurantDistanceLBL.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT_DISTANCE"));
        tvCustomerDistanceLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_DISTANCE"));
        tvTripEarningsLBL.setText("" + appPrefrence.getLanguageString("LBL_TRIP_EARNINGS"));
        tvDeliveryChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_CHARGE"));
        tvWatingChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_WAITING_CHARGE"));
        tvMileChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_PER_KM_CHARGE"));
        tvBillTotalLBL.setText("" + appPrefrence.getLanguageString("LBL_BILL_TOTAL"));
        btnGoToHome.setText("" + appPrefrence.getLanguageString("LBL_GO_TO_HOME"));
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnGoToHome:
                // The finished order's screens are all dropped, so Back cannot return to them, and
                // the live tasks screen the order was opened from shows again (reloading its list
                // on resume). A new LiveTasksFragment is not put on top: the popped one would
                // resume, attach its Firebase listeners and be destroyed with them still attached.
                mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
        }
    }

    private String amount(double value) {
        return String.format(Locale.US, "%.2f", value) + " " + appPrefrence.getString("USER_CURRENCYID");
    }

    /**
     * A stage's "yyyy-MM-dd HH:mm a" time as the clock time alone, such as "02:30 PM".
     */
    private String time(String dateTime) {
        return "" + GlobalMethods.changeDateFormat(dateTime, "yyyy-MM-dd HH:mm a", "hh:mm a");
    }

    private void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        tvOrderID.setText("" + response.getOrderId());
        tvRestaurant.setText("" + response.getRestaurantName());
        tvCustomerLocation.setText("" + response.getCustomerAddress());
        tvDate.setText("" + GlobalMethods.changeDateFormat(response.getOrderDate(), "yyyy-MM-dd HH:mm a", "dd/MM/yyyy"));
        tvAccpetedTime.setText(time(response.getAcceptedTime()));
        tvPickUpTime.setText(time(response.getPickedUpTime()));
        tvArrivedTime.setText(time(response.getArrivedTime()));
        tvDeliveredTime.setText(time(response.getDeliveredTime()));
        tvRestaurantDistance.setText(String.format(Locale.US, "%.2f", response.getRestaurantDistance()) + " " + appPrefrence.getLanguageString("LBL_KM"));
        tvCustomerDistance.setText(String.format(Locale.US, "%.2f", response.getCustomerDistance()) + " " + appPrefrence.getLanguageString("LBL_KM"));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
