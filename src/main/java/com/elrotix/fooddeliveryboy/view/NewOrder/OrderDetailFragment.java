/*
 * Shows a new order offered to the driver and lets the driver accept or reject it. onViewCreated
 * binds the views, sets the toolbar and fixed labels, then asks OrderStageFragment to load the
 * order. The loaded payload comes back through setOrderDetailResponse, which fills the restaurant,
 * customer, charge and bill views. Confirm and reject both go through callMoveApi, and nothing
 * moves on unless the server answers with status "200": accepting replaces this screen with the
 * pickup trip, and rejecting empties the back stack. orderId, set by the one-argument constructor,
 * is the key of every call.
 */
package com.elrotix.fooddeliveryboy.view.NewOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.OrderStageFragment;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.PickUpOrderFragment;

/**
 * A new order offered to the driver: restaurant, customer, what the trip earns and the bill.
 * Confirm accepts it and opens the trip to the restaurant; reject gives it back and returns to
 * live tasks.
 */
public class OrderDetailFragment extends OrderStageFragment {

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

    Unbinder unbinder;

    /**
     * The no-argument constructor leaves orderId at the base class's initial value, so the detail
     * and move calls send that value instead of a real order id.
     */
    public OrderDetailFragment() {
    }

    public OrderDetailFragment(String orderId) {
        super(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before setLabel and the detail call, because both write into these
        // views; the Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        setHeader("LBL_NEW_ORDER");
        setLabel();
        // The detail call runs each time the view is created, so returning to this screen reloads
        // the order.
        callOrderDetailApi();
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

    /**
     * Dispatches on the clicked view's id; any other id falls through the switch and does nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirmOrder:
                callOrderAcceptApi();
                break;
            case R.id.btnReject:
                callOrderRejectApi();
                break;
        }
    }

    @Override
    protected void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        tvOrderId.setText(appPrefrence.getLanguageString("LBL_ORDER_ID") + " : " + response.getOrderId());
        // Only the exact, case-sensitive status "new" shows the new-order label; every other
        // status shows the accepted label. A null status throws here.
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
        // amount formats with two decimals, so a delivery charge of 3.5 shows as "3.50" followed
        // by a space and the stored currency id.
        tvDeliveryCharge.setText(amount(response.getDeliveryCharge()));
        tvWatingCharge.setText(amount(response.getWaitingCharge()));
        // When the order does not pay per km, the whole per-km row is hidden rather than showing a
        // zero charge.
        showPerKmCharge(llPerKmEarning, tvMileCharge, response);
        tvBillTotal.setText(amount(response.getBillTotal()));
        // The instruction view is hidden when the instruction is null or empty.
        showSpecialInstruction(tvSpecialInstruction, response.getSpecialInstruction());
    }

    private void callOrderAcceptApi() {
        // Unlike the pickup, arrival and delivery calls, accept and reject also send the user id
        // along with the order id and language code.
        callMoveApi("callOrderAcceptApi", apiService().callOrderAcceptApi(orderId, appPrefrence.getUserId(), languageCode()), new Runnable() {
            @Override
            public void run() {
                // The next stage is given the same orderId, so the trip screen works on this
                // order.
                mActivity.setFragment(new PickUpOrderFragment(orderId), true);
            }
        });
    }

    private void callOrderRejectApi() {
        callMoveApi("callOrderRejectApi", apiService().callOrderRejectApi(orderId, appPrefrence.getUserId(), languageCode()), new Runnable() {
            @Override
            public void run() {
                // The rejected order is no longer the driver's. Popping the whole back stack
                // returns to the live tasks screen this one was opened from, which reloads its
                // list on resume. A new LiveTasksFragment is not put on top: the popped one would
                // resume, attach its Firebase listeners and be destroyed with them still attached.
                mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings with the view; onViewCreated binds again if the view
        // is recreated.
        unbinder.unbind();
    }
}
