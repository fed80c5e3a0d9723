package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.verifyotpapiresponse.VerifyOtpApiResponse;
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
 * The trip to the customer of a picked-up order: the customer, a call button and directions.
 * "Arrived at destination" tells the server and opens the hand-over screen.
 */
public class DeliverOrderFragment extends BaseFragment {

    TextView tvCustomerDetailsLBL, tvCustomerName, tvCustomerAddress, tvLandmarkLBL, tvLandmark, tvCUSDistanceLBL, tvCUSDistance, tvDirectionsLBL, btnArrivedAtDestination;
    ImageView imgCallCustomer;
    LinearLayout llDirectionCust;
    String orderId = "";
    /**
     * The loaded order; the call and directions clicks read it and do nothing before it has
     * arrived.
     */
    Payload_OrderDetailApiReponse orderDetail;

    public DeliverOrderFragment() {
    }

    public DeliverOrderFragment(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deliver_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCustomerDetailsLBL = view.findViewById(R.id.tvCustomerDetailsLBL);
        tvCustomerName = view.findViewById(R.id.tvCustomerName);
        tvCustomerAddress = view.findViewById(R.id.tvCustomerAddress);
        tvLandmarkLBL = view.findViewById(R.id.tvLandmarkLBL);
        tvLandmark = view.findViewById(R.id.tvLandmark);
        tvCUSDistanceLBL = view.findViewById(R.id.tvCUSDistanceLBL);
        tvCUSDistance = view.findViewById(R.id.tvCUSDistance);
        tvDirectionsLBL = view.findViewById(R.id.tvDirectionsLBL);
        btnArrivedAtDestination = view.findViewById(R.id.btnArrivedAtDestination);
        imgCallCustomer = view.findViewById(R.id.imgCallCustomer);
        llDirectionCust = view.findViewById(R.id.llDirectionCust);

        imgCallCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetail.getCustomerMobileCountryCode() + orderDetail.getCustomerMobile()));
                    startActivity(intent);
                }
            }
        });
        llDirectionCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + orderDetail.getCustomerLatitude() + "," + orderDetail.getCustomerLongitude()
                            + "?q=" + Uri.encode(orderDetail.getCustomerAddress())));
                    startActivity(mapIntent);
                }
            }
        });
        btnArrivedAtDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOrderArrivedDestinationApi(orderId);
            }
        });
        setHeader();
        setLabel();
        callOrderDetailApi(orderId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"), appPrefrence.getUserId_2());
    }

    public void setHeader() {
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_DELIVER_ORDER"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
    }

    private void setLabel() {
        tvCustomerDetailsLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_DETAILS"));
        tvLandmarkLBL.setText("" + appPrefrence.getLanguageString("LBL_LANDMARK"));
        tvCUSDistanceLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_DISTANCE"));
        tvDirectionsLBL.setText("" + appPrefrence.getLanguageString("LBL_DIRECTIONS"));
        btnArrivedAtDestination.setText("" + appPrefrence.getLanguageString("LBL_ARRIVED_AT_DESTINATION"));
    }

    private void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        orderDetail = response;
        tvCustomerName.setText("" + response.getCustomerName());
        tvCustomerAddress.setText("" + response.getCustomerAddress());
        tvLandmark.setText("" + response.getCustomerLandmark());
        tvCUSDistance.setText(String.format(Locale.US, "%.2f", response.getCustomerDistance()) + " " + appPrefrence.getLanguageString("LBL_KM"));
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

    private void callOrderArrivedDestinationApi(final String orderId) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callOrderArrivedDestinationApi(orderId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"))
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
                                    mActivity.setFragment(new DeliverOrderDetailFragment(orderId), true);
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
                            Log.e("callOrderArrivedDest", "onError: " + e.getLocalizedMessage());
                            CustomProgressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            CustomProgressBar.getDialog().dismiss();
                        }
                    });
        }
    }
}
