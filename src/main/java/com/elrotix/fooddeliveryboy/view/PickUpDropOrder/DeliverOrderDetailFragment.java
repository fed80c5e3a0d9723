/*
 * Shows the hand-over at the customer. onViewCreated finds the views, wires the Delivered button
 * and loads the order through OrderStageFragment. The loaded payload fills the customer's name,
 * how the order was paid and the amount to collect. The delivered call goes through callMoveApi,
 * and only a status "200" answer opens OrderSummaryFragment for the same orderId.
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
 * At the customer: the payment and the amount to collect. "Delivered" tells the server and opens
 * the order summary.
 */
public class DeliverOrderDetailFragment extends OrderStageFragment {

    TextView tvOrderId, tvCustomerName, tvPayment, tvCollectFromCustomerLBL, tvCollectFromCustomer, btnDelivered;

    public DeliverOrderDetailFragment() {
    }

    public DeliverOrderDetailFragment(String orderId) {
        super(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deliver_order_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up before setLabel and callOrderDetailApi, because both write into
        // them.
        tvOrderId = view.findViewById(R.id.tvOrderId);
        tvCustomerName = view.findViewById(R.id.tvCustomerName);
        tvPayment = view.findViewById(R.id.tvPayment);
        tvCollectFromCustomerLBL = view.findViewById(R.id.tvCollectFromCustomerLBL);
        tvCollectFromCustomer = view.findViewById(R.id.tvCollectFromCustomer);
        btnDelivered = view.findViewById(R.id.btnDelivered);
        btnDelivered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOrderDeliveredApi();
            }
        });
        setHeader("LBL_DELIVER_ORDER");
        setLabel();
        callOrderDetailApi();
    }

    private void setLabel() {
        tvCollectFromCustomerLBL.setText("" + appPrefrence.getLanguageString("LBL_COLLECT_FROM_CUSTOMER"));
        btnDelivered.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));
    }

    @Override
    protected void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        tvOrderId.setText(appPrefrence.getLanguageString("LBL_ORDER_ID") + " : " + response.getOrderId());
        tvCustomerName.setText("" + response.getCustomerName());
        // paymentText picks between the cash and paid-online labels from the order's payment type.
        tvPayment.setText(paymentText(response));
        // For example, an amount to collect of 12 shows as "12.00" followed by the currency id.
        tvCollectFromCustomer.setText(amount(response.getAmountToCollect()));
    }

    private void callOrderDeliveredApi() {
        // A non-200 HTTP answer shows its error body. An HTTP 200 answer with any other status
        // does nothing, so the driver stays on this screen.
        callMoveApi("callOrderDeliveredApi", apiService().callOrderDeliveredApi(orderId, languageCode()), new Runnable() {
            @Override
            public void run() {
                mActivity.setFragment(new OrderSummaryFragment(orderId), true);
            }
        });
    }
}
