package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Item_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

import java.util.Locale;

/**
 * The trip to the restaurant of an accepted order: restaurant and customer, distances, payment,
 * call buttons, directions to the restaurant, the earning in a bottom sheet and the bill.
 * "Arrived at restaurant" tells the server and opens the pick-up screen.
 */
public class PickUpOrderFragment extends OrderStageFragment {

    ImageView imgCallRestaurant;
    LinearLayout llRestaurantBillCheck;
    LinearLayout llNewOrderLayout;
    LinearLayout llResDetailTop;
    LinearLayout llCustomerDetail;
    LinearLayout llOrderBottom;
    LinearLayout llArrivedLayout;
    LinearLayout llDirectionRes;
    LinearLayout llDirectionCust;
    ImageView imgvBottomSheetOpen;
    ImageView imgcallCustomer;
    TextView tvCustomerDetailsLBL;
    TextView tvPaymentRes;
    TextView tvRestaurantName;
    TextView tvRestaurantAdd;
    TextView tvDistance;
    TextView tvDistanceLBL;
    TextView tvCustomerName;
    TextView tvCustomerAddress;
    TextView tvLandmark;
    TextView tvCUSDistanceLBL;
    TextView tvCUSDistance;
    TextView tvCollectFromCustomerLBL;
    TextView tvCollectFromCustomer;
    View viewResDetailTop;
    TextView btnArrivedAtRestaurant;
    TextView tvSpecialInstruction;
    TextView tvDirectionsLBL;
    TextView tvLandmarkLBL;
    TextView tvEarningLBL;
    TextView tvDeliveryChargeLBL;
    TextView tvDeliveryCharge;
    TextView tvBillTotalLBL;
    TextView tvBillTotal;
    View bottomSheet;
    CoordinatorLayout cordinate_bottomsheetLayout;

    Unbinder unbinder;
    /**
     * The loaded order; the call, directions and bill clicks read it and do nothing before it
     * has arrived.
     */
    Payload_OrderDetailApiReponse orderDetail;

    public PickUpOrderFragment() {
    }

    public PickUpOrderFragment(String orderId) {
        super(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick_up_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setHeader("LBL_PICK_UP_ORDER");
        setLabel();
        callOrderDetailApi();
    }

    private void setLabel() {
        tvDirectionsLBL.setText("" + appPrefrence.getLanguageString("LBL_DIRECTIONS"));
        tvDistanceLBL.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT_DISTANCE"));
        tvCustomerDetailsLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_DETAILS"));
        tvLandmarkLBL.setText("" + appPrefrence.getLanguageString("LBL_LANDMARK"));
        tvCUSDistanceLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_DISTANCE"));
        tvCollectFromCustomerLBL.setText("" + appPrefrence.getLanguageString("LBL_COLLECT_FROM_CUSTOMER"));
        tvEarningLBL.setText("" + appPrefrence.getLanguageString("LBL_EARNING"));
        tvDeliveryChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_CHARGE"));
        tvBillTotalLBL.setText("" + appPrefrence.getLanguageString("LBL_BILL_TOTAL"));
        btnArrivedAtRestaurant.setText("" + appPrefrence.getLanguageString("LBL_ARRIVED_AT_RESTAURANT"));
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgCallRestaurant:
                if (orderDetail != null) {
                    dial(orderDetail.getRestaurantMobileCountryCode(), orderDetail.getRestaurantMobile());
                }
                break;
            case R.id.imgcallCustomer:
                if (orderDetail != null) {
                    dial(orderDetail.getCustomerMobileCountryCode(), orderDetail.getCustomerMobile());
                }
                break;
            case R.id.llDirectionRes:
                if (orderDetail != null) {
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + orderDetail.getRestaurantLatitude() + "," + orderDetail.getRestaurantLongitude()
                            + "?q=" + Uri.encode(orderDetail.getRestaurantAddress())));
                    startActivity(mapIntent);
                }
                break;
            case R.id.imgvBottomSheetOpen:
                // The sheet with the earning and the bill total opens and closes on the same icon.
                if (bottomSheet.getVisibility() == View.VISIBLE) {
                    bottomSheet.setVisibility(View.GONE);
                } else {
                    bottomSheet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llRestaurantBillCheck:
                if (orderDetail != null) {
                    GlobalMethods.Dialog(mActivity, billText(orderDetail), "" + appPrefrence.getLanguageString("LBL_OK"));
                }
                break;
            case R.id.btnArrivedAtRestaurant:
                callOrderArrivedAtRestauarntApi();
                break;
        }
    }

    private void dial(String countryCode, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + countryCode + mobile));
        startActivity(intent);
    }

    /**
     * One line per item (quantity, name, line total), then the bill total.
     */
    private String billText(Payload_OrderDetailApiReponse response) {
        StringBuilder bill = new StringBuilder();
        for (Item_OrderDetailApiReponse item : response.getItems()) {
            bill.append(item.getQuantity()).append(" x ").append(item.getItemName())
                    .append("  ").append(amount(item.getQuantity() * item.getPrice())).append("\n");
        }
        bill.append(appPrefrence.getLanguageString("LBL_BILL_TOTAL")).append(" : ").append(amount(response.getBillTotal()));
        return bill.toString();
    }

    @Override
    protected void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        orderDetail = response;
        tvRestaurantName.setText("" + response.getRestaurantName());
        tvRestaurantAdd.setText("" + response.getRestaurantAddress());
        tvDistance.setText(String.format(Locale.US, "%.2f", response.getRestaurantDistance()) + " " + appPrefrence.getLanguageString("LBL_KM"));
        tvCustomerName.setText("" + response.getCustomerName());
        tvCustomerAddress.setText("" + response.getCustomerAddress());
        tvLandmark.setText("" + response.getCustomerLandmark());
        tvCUSDistance.setText(String.format(Locale.US, "%.2f", response.getCustomerDistance()) + " " + appPrefrence.getLanguageString("LBL_KM"));
        // Cash orders are paid to the driver; anything else was paid online.
        if (response.getPaymentType().equals("cash")) {
            tvPaymentRes.setText(appPrefrence.getLanguageString("LBL_PAYMENT") + " : " + appPrefrence.getLanguageString("LBL_CASH"));
        } else {
            tvPaymentRes.setText(appPrefrence.getLanguageString("LBL_PAYMENT") + " : " + appPrefrence.getLanguageString("LBL_PAID_ONLINE"));
        }
        tvCollectFromCustomer.setText(amount(response.getAmountToCollect()));
        tvDeliveryCharge.setText(amount(response.getDeliveryCharge()));
        tvBillTotal.setText(amount(response.getBillTotal()));
        if (TextUtils.isEmpty(response.getSpecialInstruction())) {
            tvSpecialInstruction.setVisibility(View.GONE);
        } else {
            tvSpecialInstruction.setVisibility(View.VISIBLE);
            tvSpecialInstruction.setText(appPrefrence.getLanguageString("LBL_SPECIAL_INSTRUCTION") + " : " + response.getSpecialInstruction());
        }
    }

    private void callOrderArrivedAtRestauarntApi() {
        callMoveApi("callOrderArrived", apiService().callOrderArrivedAtRestauarntApi(orderId, languageCode()), new Runnable() {
            @Override
            public void run() {
                mActivity.setFragment(new PickUpOrderDetailFragment(orderId), true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
