/*
 * Shows the completed order's record after delivery. onViewCreated binds the views with
 * ButterKnife, sets the toolbar and labels, and loads the order. setOrderDetailResponse fills the
 * order id, restaurant, customer location, order date, the four stage times reformatted from the
 * server's date strings, both distances and the earnings rows. Nothing is sent to the server from
 * this screen; its only action pops the whole back stack.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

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
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

/**
 * The delivered order's summary: restaurant, customer location, date, the time of each stage,
 * both distances, the trip's charges and the bill total. "Go to home" returns to live tasks with
 * the order screens cleared from the back stack.
 */
public class OrderSummaryFragment extends OrderStageFragment {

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

    Unbinder unbinder;

    public OrderSummaryFragment() {
    }

    public OrderSummaryFragment(String orderId) {
        super(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before setLabel and the detail call write into the views; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setHeader("LBL_ORDER_SUMMARY");
        setLabel();
        callOrderDetailApi();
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

    /**
     * Only the go-to-home id is handled; other ids do nothing.
     */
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

    /**
     * A stage's "yyyy-MM-dd HH:mm a" time as the clock time alone, such as "02:30 PM".
     */
    private String time(String dateTime) {
        // Whatever changeDateFormat returns is turned into a string, so a null result would show
        // as "null".
        return "" + GlobalMethods.changeDateFormat(dateTime, "yyyy-MM-dd HH:mm a", "hh:mm a");
    }

    @Override
    protected void setOrderDetailResponse(Payload_OrderDetailApiReponse response) {
        // The id is shown alone here because tvOrderIDLBL carries its label, unlike the other
        // screens, which prefix the label.
        tvOrderID.setText("" + response.getOrderId());
        tvRestaurant.setText("" + response.getRestaurantName());
        tvCustomerLocation.setText("" + response.getCustomerAddress());
        // The order date is read with the same input pattern as the stage times but keeps only
        // day, month and year.
        tvDate.setText("" + GlobalMethods.changeDateFormat(response.getOrderDate(), "yyyy-MM-dd HH:mm a", "dd/MM/yyyy"));
        // Every stage time goes through time(), so all four share one input pattern and the
        // 12-hour output.
        tvAccpetedTime.setText(time(response.getAcceptedTime()));
        tvPickUpTime.setText(time(response.getPickedUpTime()));
        tvArrivedTime.setText(time(response.getArrivedTime()));
        tvDeliveredTime.setText(time(response.getDeliveredTime()));
        // Both distances go through distance(): two decimals plus the km label.
        tvRestaurantDistance.setText(distance(response.getRestaurantDistance()));
        tvCustomerDistance.setText(distance(response.getCustomerDistance()));
        tvDeliveryCharge.setText(amount(response.getDeliveryCharge()));
        tvWatingCharge.setText(amount(response.getWaitingCharge()));
        // As on the new-order screen, the per-km row is hidden for orders without a per-km charge.
        showPerKmCharge(llPerKmEarning, tvMileCharge, response);
        tvBillTotal.setText(amount(response.getBillTotal()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the superclass has torn down the view.
        unbinder.unbind();
    }
}
