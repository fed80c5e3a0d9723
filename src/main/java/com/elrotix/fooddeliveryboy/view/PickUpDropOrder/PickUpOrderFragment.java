/*
 * Shows one accepted order on the trip to its restaurant. onViewCreated binds the views, writes
 * the localized labels and asks for the order's details; setOrderDetailResponse stores the answer
 * in orderDetail and fills the texts. OnClick routes taps by view id. The calls, directions and
 * bill read orderDetail, while the arrival button posts to the server with orderId alone and hands
 * callMoveApi a step that opens PickUpOrderDetailFragment. unbinder links the bound views to this
 * view's lifetime and is released in onDestroyView.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.os.Bundle;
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
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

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

    /**
     * Set in onViewCreated and read in onDestroyView, so it is null until the view has been
     * created.
     */
    Unbinder unbinder;
    /**
     * The loaded order; the call, directions and bill clicks read it and do nothing before it
     * has arrived.
     */
    Payload_OrderDetailApiReponse orderDetail;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; this one
     * passes no order id to the base.
     */
    public PickUpOrderFragment() {
    }

    /**
     * The id goes to the base and comes back as orderId, which the arrival call and the next
     * screen both use.
     */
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
        // Binding must come before setLabel and the detail request, because both write into the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        setHeader("LBL_PICK_UP_ORDER");
        setLabel();
        callOrderDetailApi();
    }

    /**
     * The "" + prefix turns whatever getLanguageString returns into a String, so a missing label
     * shows as the text "null".
     */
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

    /**
     * Ids not listed in the switch do nothing. The arrival case is the only one not guarded by
     * orderDetail, because it needs only orderId.
     */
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
                    directions(orderDetail.getRestaurantLatitude(), orderDetail.getRestaurantLongitude(), orderDetail.getRestaurantAddress());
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
            // Shows the bill text in a dialog whose single button is labelled with LBL_OK.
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

    /**
     * One line per item, then the bill total.
     */
    private String billText(Payload_OrderDetailApiReponse response) {
        // With item lines "A\nB" the result is "A\nB\n" + label + " : " + amount. With no items
        // the newline is dropped and only the total line remains.
        String items = itemLines(response);
        return (items.isEmpty() ? "" : items + "\n") + appPrefrence.getLanguageString("LBL_BILL_TOTAL") + " : " + amount(response.getBillTotal());
    }

    @Override
    protected void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        // Stored before the views are filled so that the click cases above can act as soon as the
        // details are shown.
        orderDetail = response;
        tvRestaurantName.setText("" + response.getRestaurantName());
        tvRestaurantAdd.setText("" + response.getRestaurantAddress());
        tvDistance.setText(distance(response.getRestaurantDistance()));
        tvCustomerName.setText("" + response.getCustomerName());
        tvCustomerAddress.setText("" + response.getCustomerAddress());
        tvLandmark.setText("" + response.getCustomerLandmark());
        tvCUSDistance.setText(distance(response.getCustomerDistance()));
        tvPaymentRes.setText(paymentText(response));
        tvCollectFromCustomer.setText(amount(response.getAmountToCollect()));
        tvDeliveryCharge.setText(amount(response.getDeliveryCharge()));
        tvBillTotal.setText(amount(response.getBillTotal()));
        showSpecialInstruction(tvSpecialInstruction, response.getSpecialInstruction());
    }

    private void callOrderArrivedAtRestauarntApi() {
        // "callOrderArrived" and the Runnable go to the base's callMoveApi. The Runnable replaces
        // this screen with PickUpOrderDetailFragment for the same order.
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
        // Unbinding after super releases the view references this fragment kept from
        // ButterKnife.bind.
        unbinder.unbind();
    }
}
