package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.orderdeliveredapiresponse.OrderDeliveredApiResponse;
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
 * At the customer: the payment and the amount to collect. "Delivered" tells the server and opens
 * the order summary.
 */
public class DeliverOrderDetailFragment extends BaseFragment {

    TextView tvOrderId, tvCustomerName, tvPayment, tvCollectFromCustomerLBL, tvCollectFromCustomer, btnDelivered;
    String orderId = "";

    public DeliverOrderDetailFragment() {
    }

    public DeliverOrderDetailFragment(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deliver_order_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvOrderId = view.findViewById(R.id.tvOrderId);
        tvCustomerName = view.findViewById(R.id.tvCustomerName);
        tvPayment = view.findViewById(R.id.tvPayment);
        tvCollectFromCustomerLBL = view.findViewById(R.id.tvCollectFromCustomerLBL);
        tvCollectFromCustomer = view.findViewById(R.id.tvCollectFromCustomer);
        btnDelivered = view.findViewById(R.id.btnDelivered);
        btnDelivered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOrderDeliveredApi(orderId);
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
        tvCollectFromCustomerLBL.setText("" + appPrefrence.getLanguageString("LBL_COLLECT_FROM_CUSTOMER"));
        btnDelivered.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));
    }

    private void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        tvOrderId.setText(appPrefrence.getLanguageString("LBL_ORDER_ID") + " : " + response.getOrderId());
        tvCustomerName.setText("" + response.getCustomerName());
        // Cash orders are paid to the driver; anything else was paid online.
        if (response.getPaymentType().equals("cash")) {
            tvPayment.setText(appPrefrence.getLanguageString("LBL_PAYMENT") + " : " + appPrefrence.getLanguageString("LBL_CASH"));
        } else {
            tvPayment.setText(appPrefrence.getLanguageString("LBL_PAYMENT") + " : " + appPrefrence.getLanguageString("LBL_PAID_ONLINE"));
        }
        tvCollectFromCustomer.setText(String.format(Locale.US, "%.2f", response.getAmountToCollect()) + " " + appPrefrence.getString("USER_CURRENCYID"));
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

    private void callOrderDeliveredApi(final String orderId) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callOrderDeliveredApi(orderId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderDeliveredApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            CustomProgressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<OrderDeliveredApiResponse> response) {
                            CustomProgressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    mActivity.setFragment(new OrderSummaryFragment(orderId), true);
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
                            Log.e("callOrderDeliveredApi", "onError: " + e.getLocalizedMessage());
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
