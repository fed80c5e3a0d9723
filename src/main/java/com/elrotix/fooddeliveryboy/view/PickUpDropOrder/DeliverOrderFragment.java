/*
 * Shows the trip from the restaurant to the customer. onViewCreated finds the views, wires the
 * call, directions and arrival clicks, sets the labels and loads the order. setOrderDetailResponse
 * stores the payload in orderDetail and fills the customer's name, address, landmark and distance.
 * The call and directions handlers read that stored payload, so they do nothing until a load
 * succeeds. Arrival is reported through callMoveApi, and only a status "200" answer opens
 * DeliverOrderDetailFragment for the same order.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;

/**
 * The trip to the customer of a picked-up order: the customer, a call button and directions.
 * "Arrived at destination" tells the server and opens the hand-over screen.
 */
public class DeliverOrderFragment extends OrderStageFragment {

    TextView tvCustomerDetailsLBL, tvCustomerName, tvCustomerAddress, tvLandmarkLBL, tvLandmark, tvCUSDistanceLBL, tvCUSDistance, tvDirectionsLBL, btnArrivedAtDestination;
    ImageView imgCallCustomer;
    LinearLayout llDirectionCust;
    /**
     * The loaded order; the call and directions clicks read it and do nothing before it has
     * arrived.
     */
    Payload_OrderDetailApiReponse orderDetail;

    public DeliverOrderFragment() {
    }

    public DeliverOrderFragment(String orderId) {
        super(orderId);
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
                // Before the detail call answers, or when it fails, orderDetail is still null and
                // the tap is ignored.
                if (orderDetail != null) {
                    // The country code and number are joined with nothing between them: "+1" and
                    // "5550100" open the dialer with "tel:+15550100".
                    dial(orderDetail.getCustomerMobileCountryCode(), orderDetail.getCustomerMobile());
                }
            }
        });
        llDirectionCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    // The customer's stored coordinates give the map point, and their address
                    // gives the search text.
                    directions(orderDetail.getCustomerLatitude(), orderDetail.getCustomerLongitude(), orderDetail.getCustomerAddress());
                }
            }
        });
        btnArrivedAtDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOrderArrivedDestinationApi();
            }
        });
        setHeader("LBL_DELIVER_ORDER");
        setLabel();
        callOrderDetailApi();
    }

    private void setLabel() {
        tvCustomerDetailsLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_DETAILS"));
        tvLandmarkLBL.setText("" + appPrefrence.getLanguageString("LBL_LANDMARK"));
        tvCUSDistanceLBL.setText("" + appPrefrence.getLanguageString("LBL_CUSTOMER_DISTANCE"));
        tvDirectionsLBL.setText("" + appPrefrence.getLanguageString("LBL_DIRECTIONS"));
        btnArrivedAtDestination.setText("" + appPrefrence.getLanguageString("LBL_ARRIVED_AT_DESTINATION"));
    }

    @Override
    protected void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        // Stored before the views are filled so the click handlers can read the phone and
        // coordinates later; each load replaces it.
        orderDetail = response;
        tvCustomerName.setText("" + response.getCustomerName());
        tvCustomerAddress.setText("" + response.getCustomerAddress());
        tvLandmark.setText("" + response.getCustomerLandmark());
        // distance gives two decimals and the km label, so 1.5 shows as "1.50" followed by that
        // label.
        tvCUSDistance.setText(distance(response.getCustomerDistance()));
    }

    private void callOrderArrivedDestinationApi() {
        // On a status "200" answer, the hand-over screen for the same orderId replaces this one;
        // otherwise the driver stays here.
        callMoveApi("callOrderArrivedDest", apiService().callOrderArrivedDestinationApi(orderId, languageCode()), new Runnable() {
            @Override
            public void run() {
                mActivity.setFragment(new DeliverOrderDetailFragment(orderId), true);
            }
        });
    }
}
