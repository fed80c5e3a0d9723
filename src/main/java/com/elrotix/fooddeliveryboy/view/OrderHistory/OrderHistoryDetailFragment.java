/*
 * Shows the details of one past order whose id arrives in the fragment arguments under ORDERID.
 * Once the view exists, it binds the annotated fields and sets the back arrow and translated
 * labels. It then fetches the order on a background thread and fills the fields on the main
 * thread. A progress dialog opens when the request subscribes and closes when a reply or error
 * arrives. The subscription joins the shared disposables, which onDestroy clears.
 */
package com.elrotix.fooddeliveryboy.view.OrderHistory;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.pastorderdetailapiresponse.PastOrderDetailApiResponse;
import com.elrotix.fooddeliveryboy.model.pastorderdetailapiresponse.Payload_PastOrderDetailApiResponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.Response;

public class OrderHistoryDetailFragment extends BaseFragment {

    private View mRootView;
    /**
     * Stays empty when the arguments carry no usable id, and in that case no request is made.
     */
    String orderId = "";
    /**
     * These fields are bound in onViewCreated and are null until then, so setLabel and the
     * response handler must run after binding.
     */
    @BindView(R.id.fOrderDetail_txtOrderId)
    TextView fOrderDetail_txtOrderId;
    @BindView(R.id.fOrderDetail_txtName)
    TextView tvRestauarntName;
    @BindView(R.id.fOrderDetail_txtPrice)
    TextView tvOrderPrice;
    @BindView(R.id.fHistoryDetail_ivOrderImage)
    ImageView ivOrderImage;
    @BindView(R.id.fOrderDetail_txtDateTime)
    TextView tvOrderDateTime;
    @BindView(R.id.fOrderDetail_txtStatus)
    TextView tvOrderStatus;
    @BindView(R.id.fOrderDetail_txtStatusLable)
    TextView fOrderDetail_txtStatusLable;

    @BindView(R.id.fOrderDetail_txtId)
    TextView tvOrderId;
    @BindView(R.id.fOrderDetail_txtIdLable)
    TextView fOrderDetail_txtIdLable;

    @BindView(R.id.fOrderDetail_txtAddress)
    TextView tvRestaurantAddress;
    @BindView(R.id.fOrderDetail_txtAddressLable)
    TextView fOrderDetail_txtAddressLable;

    @BindView(R.id.fOrderDetail_txtDistance)
    TextView tvRestaurantDistance;
    @BindView(R.id.fOrderDetail_txtDistanceLable)
    TextView fOrderDetail_txtDistanceLable;

    @BindView(R.id.fOrderDetail_txtContact)
    TextView tvRestaurantContactNumber;
    @BindView(R.id.fOrderDetail_txtContactLable)
    TextView fOrderDetail_txtContactLable;

    @BindView(R.id.fOrderDetail_txtCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.fOrderDetail_txtCustomer_Name_address)
    TextView tvCustomer_Name_addressLBL;

    @BindView(R.id.fOrderDetail_txtCustomerAddress)
    TextView tvCustomerAddress;

    @BindView(R.id.fOrderDetail_txtCoustomerDistance)
    TextView tvCustomerDistance;
    @BindView(R.id.fOrderDetail_txtCoustomerDistanceLable)
    TextView tvCustomerDistanceLBL;

    @BindView(R.id.fOrderDetail_txtCustomerContactNumber)
    TextView tvCustomerContact;
    @BindView(R.id.fOrderDetail_txtCustomerContactLable)
    TextView tvCustomerContactLBL;


    @BindView(R.id.llCustomerContactNumber)
    LinearLayout llCustomerContactNumber;

    private CustomProgressBar progressBar = new CustomProgressBar();

    /**
     * Read from the stored language strings in onViewCreated and passed with every detail request.
     */
    private String languagecode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_order_history_detail, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setHeader and setLabel, which write to the bound views.
        ButterKnife.bind(this, view);
        languagecode = "" + appPrefrence.getLanguageString("LANGUAGE_CODE");

        setHeader();
        setLabel();
        Bundle bundle = getArguments();
        // The id is assigned inside the condition only when the key exists. A missing bundle or
        // key leaves it empty, and a null or empty stored value also skips the request.
        if (bundle != null && bundle.containsKey("ORDERID") && !TextUtils.isEmpty(orderId = bundle.getString("ORDERID"))) {
            // The id from the arguments appears at once, before the server replies.
            tvOrderId.setText("" + orderId);
            callOrderDetailApi(orderId, languagecode);
        }
    }

    private void setLabel() {
        // Prefixing an empty string makes a missing translation display as the text null.
        fOrderDetail_txtStatusLable.setText("" + appPrefrence.getLanguageString("LBL_ORDER_STATUS"));
        fOrderDetail_txtIdLable.setText("" + appPrefrence.getLanguageString("LBL_ORDER_ID"));
        fOrderDetail_txtAddressLable.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT_ADDRESS"));
        fOrderDetail_txtDistanceLable.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT_DISTANCE"));
        fOrderDetail_txtContactLable.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT_CONTACT_NUMBER"));
    }

    public void setHeader() {
        // Turns the host activity's toolbar button into a back arrow that leaves this screen
        // through the activity's back handling.
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });

    }

    public void callOrderDetailApi(String orderId, String languagecode) {
        // When offline, the user sees a dialog and no request is built or sent.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
            return;
        }

        // A new Retrofit service is created on each call.
        ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
        Observable<Response<PastOrderDetailApiResponse>> detailObservable = service.callPastOrderDetailApi(orderId, languagecode);

        // The request runs on the io scheduler, and its results arrive on the main thread, where
        // the views can be changed.
        detailObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PastOrderDetailApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription first lets onDestroy cancel a request that
                        // is still in flight.
                        disposables.add(d);
                        CustomProgressBar.show(mActivity, "");
                    }

                    @Override
                    public void onNext(Response<PastOrderDetailApiResponse> response) {
                        CustomProgressBar.getDialog().dismiss();
                        // Details appear only when the HTTP code is 200, the body's own status
                        // string is 200 and the payload is present. A 200 reply that fails either
                        // body check leaves only the labels and the argument id on screen.
                        if (response.code() == 200) {

                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && response.body().getPayload() != null) {
                                setOrderDetailResponse(response.body().getPayload());
                            }
                        } else {
                            try {
                                // For any other HTTP code, the raw error body goes to the shared
                                // error dialog. If reading it throws, the generic connection
                                // message is shown instead.
                                if (response.errorBody() != null) {
                                    Log.e("ExceptionHERE", "Exce");
                                    GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            } catch (Exception e) {
                                Log.e("ExceptionHERE", "ExceptionHERE==>" + e.getLocalizedMessage());
                                e.printStackTrace();
                                GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are logged and the user is told.
                        Log.e("ExceptionHERE", "ExceptionHERE==>" + e.getLocalizedMessage());
                        CustomProgressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));

                    }

                    @Override
                    public void onComplete() {
                        CustomProgressBar.getDialog().dismiss();
                    }
                });
    }

    private void setOrderDetailResponse(Payload_PastOrderDetailApiResponse response) {
        GlobalMethods.loadImage(mActivity,response.getRestaurantPhoto(), ivOrderImage, R.drawable.placeholder, R.drawable.placeholder);
        tvRestauarntName.setText("" + response.getRestaurantName());
        fOrderDetail_txtOrderId.setText("" + response.getOrderId());
        // Reorders the date to day/month/year; the server's 24-hour time shows on the 12-hour
        // clock with AM/PM.
        tvOrderDateTime.setText("" + GlobalMethods.changeDateFormat(response.getPlaceOrderTime(),"yyyy-MM-dd HH:mm a","dd/MM/yyyy hh:mm a"));
        // As in the history list, Locale.US gives two decimals with a dot, so an earning of 7
        // shows as 7.00 followed by the currency.
        tvOrderPrice.setText(String.format(Locale.US, "%.2f", response.getDeliveryBoyEarning()) + " " + response.getCurrency());
        // Only the exact status delivered gets the delivered label, and every other status reads
        // as rejected.
        if (response.getStatus().equals("delivered")) {
            tvOrderStatus.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));
        } else {
            tvOrderStatus.setText("" + appPrefrence.getLanguageString("LBL_REJECTED"));
        }
        tvRestaurantAddress.setText("" + response.getRestaurantAddress());
        tvRestaurantDistance.setText("" + response.getRestaurantDistance());
        // The country code and the number are joined by a single space.
        tvRestaurantContactNumber.setText(response.getRestaurantMobileCountryCode() + " " + response.getRestaurantMobile());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's call only; other screens keep theirs.
        disposables.clear();
    }
}
