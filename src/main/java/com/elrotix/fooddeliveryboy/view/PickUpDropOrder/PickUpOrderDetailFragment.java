/*
 * Shows the order to collect at the restaurant. onViewCreated finds the views, wires the Picked up
 * button, sets the toolbar and labels, then loads the order. The loaded order fills the
 * restaurant, the items with their line totals and the bill total. The pickup is reported through
 * callMoveApi; only a status "200" answer opens DeliverOrderFragment for the same orderId, and
 * otherwise the driver stays here.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;

/**
 * At the restaurant: the order to collect (restaurant, items, bill total). "Picked up" tells the
 * server and opens the trip to the customer.
 */
public class PickUpOrderDetailFragment extends OrderStageFragment {

    TextView tvOrderId, tvRestaurantName, tvRestaurantAdd, tvOrderItemsLBL, tvOrderItems, tvBillTotalLBL, tvBillTotal, btnPickedUp;

    public PickUpOrderDetailFragment() {
    }

    public PickUpOrderDetailFragment(String orderId) {
        super(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick_up_order_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvOrderId = view.findViewById(R.id.tvOrderId);
        tvRestaurantName = view.findViewById(R.id.tvRestaurantName);
        tvRestaurantAdd = view.findViewById(R.id.tvRestaurantAdd);
        tvOrderItemsLBL = view.findViewById(R.id.tvOrderItemsLBL);
        tvOrderItems = view.findViewById(R.id.tvOrderItems);
        tvBillTotalLBL = view.findViewById(R.id.tvBillTotalLBL);
        tvBillTotal = view.findViewById(R.id.tvBillTotal);
        btnPickedUp = view.findViewById(R.id.btnPickedUp);
        // The listener is set before the load, so the pickup can be reported even if the detail
        // call has not answered yet.
        btnPickedUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOrderPickUpApi();
            }
        });
        setHeader("LBL_PICK_UP_ORDER");
        setLabel();
        callOrderDetailApi();
    }

    private void setLabel() {
        tvOrderItemsLBL.setText("" + appPrefrence.getLanguageString("LBL_ORDER_ITEMS"));
        tvBillTotalLBL.setText("" + appPrefrence.getLanguageString("LBL_BILL_TOTAL"));
        btnPickedUp.setText("" + appPrefrence.getLanguageString("LBL_PICKED_UP"));
    }

    @Override
    protected void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        tvOrderId.setText(appPrefrence.getLanguageString("LBL_ORDER_ID") + " : " + response.getOrderId());
        tvRestaurantName.setText("" + response.getRestaurantName());
        tvRestaurantAdd.setText("" + response.getRestaurantAddress());
        // itemLines puts one item per line; an order with no items leaves this view empty.
        tvOrderItems.setText(itemLines(response));
        tvBillTotal.setText(amount(response.getBillTotal()));
    }

    private void callOrderPickUpApi() {
        // Only the order id and language code are sent; the driver's id is not part of this call.
        callMoveApi("callOrderPickUpApi", apiService().callOrderPickUpApi(orderId, languageCode()), new Runnable() {
            @Override
            public void run() {
                mActivity.setFragment(new DeliverOrderFragment(orderId), true);
            }
        });
    }
}
