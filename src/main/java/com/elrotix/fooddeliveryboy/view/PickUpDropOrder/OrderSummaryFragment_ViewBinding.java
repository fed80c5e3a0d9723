/*
 * Binds the views of an order summary layout onto fields of an OrderSummaryFragment, then releases
 * them again. The constructor finds every view by id under the given root view and stores each one
 * on the fragment. Clicks on the go-home button are passed to the fragment's OnClick method
 * through a debouncing listener. The unbind method reverses this by clearing every fragment field
 * and detaching the listener, and it may be called only once per binding.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class OrderSummaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderSummaryFragment target;

  /**
   * Kept apart from the fragment's own button field so unbind can still reach the button to detach
   * its listener after that field has been nulled.
   */
  private View btnGoToHomeView;

  /**
   * Each lookup requires the id to exist under source and the view to have the requested class,
   * otherwise the library throws with the quoted description text in its message. Nothing is bound
   * lazily, so every field is filled before the constructor returns.
   */
  public OrderSummaryFragment_ViewBinding(final OrderSummaryFragment target, View source) {
    this.target = target;

    View view;
    // A plain lookup comes before the cast because the same view object serves both as the typed
    // fragment field and as the click target kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnGoToHome, "field 'btnGoToHome' and method 'OnClick'");
    target.btnGoToHome = Utils.castView(view, R.id.btnGoToHome, "field 'btnGoToHome'", TextView.class);
    btnGoToHomeView = view;
    // After one debounced click fires, clicks on any debounced view are ignored until the main
    // thread handles its next message, so a quick double tap calls OnClick once. The anonymous
    // listener captures the final target, so the view keeps the fragment reachable while bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvOrderIDLBL = Utils.findRequiredViewAsType(source, R.id.tvOrderIDLBL, "field 'tvOrderIDLBL'", TextView.class);
    target.tvOrderID = Utils.findRequiredViewAsType(source, R.id.tvOrderID, "field 'tvOrderID'", TextView.class);
    target.tvRestaurantLBL = Utils.findRequiredViewAsType(source, R.id.tvRestaurantLBL, "field 'tvRestaurantLBL'", TextView.class);
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tvRestaurant, "field 'tvRestaurant'", TextView.class);
    target.tvCustomerLocationLBL = Utils.findRequiredViewAsType(source, R.id.tvCustomerLocationLBL, "field 'tvCustomerLocationLBL'", TextView.class);
    target.tvCustomerLocation = Utils.findRequiredViewAsType(source, R.id.tvCustomerLocation, "field 'tvCustomerLocation'", TextView.class);
    target.tvTripEarningsLBL = Utils.findRequiredViewAsType(source, R.id.tvTripEarningsLBL, "field 'tvTripEarningsLBL'", TextView.class);
    target.tvDeliveryChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvDeliveryChargeLBL, "field 'tvDeliveryChargeLBL'", TextView.class);
    target.tvDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharge, "field 'tvDeliveryCharge'", TextView.class);
    target.tvWatingChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvWatingChargeLBL, "field 'tvWatingChargeLBL'", TextView.class);
    target.tvWatingCharge = Utils.findRequiredViewAsType(source, R.id.tvWatingCharge, "field 'tvWatingCharge'", TextView.class);
    target.tvMileChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvMileChargeLBL, "field 'tvMileChargeLBL'", TextView.class);
    target.tvMileCharge = Utils.findRequiredViewAsType(source, R.id.tvMileCharge, "field 'tvMileCharge'", TextView.class);
    target.tvBillTotalLBL = Utils.findRequiredViewAsType(source, R.id.tvBillTotalLBL, "field 'tvBillTotalLBL'", TextView.class);
    target.tvBillTotal = Utils.findRequiredViewAsType(source, R.id.tvBillTotal, "field 'tvBillTotal'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRestaurantDistance = Utils.findRequiredViewAsType(source, R.id.tvRestaurantDistance, "field 'tvRestaurantDistance'", TextView.class);
    target.tvRestaurantDistanceLBL = Utils.findRequiredViewAsType(source, R.id.tvRestaurantDistanceLBL, "field 'tvRestaurantDistanceLBL'", TextView.class);
    target.tvCustomerDistanceLBL = Utils.findRequiredViewAsType(source, R.id.tvCustomerDistanceLBL, "field 'tvCustomerDistanceLBL'", TextView.class);
    target.tvCustomerDistance = Utils.findRequiredViewAsType(source, R.id.tvCustomerDistance, "field 'tvCustomerDistance'", TextView.class);
    target.tvAccpetedTime = Utils.findRequiredViewAsType(source, R.id.tvAccpetedTime, "field 'tvAccpetedTime'", TextView.class);
    target.tvPickUpTime = Utils.findRequiredViewAsType(source, R.id.tvPickUpTime, "field 'tvPickUpTime'", TextView.class);
    target.tvArrivedTime = Utils.findRequiredViewAsType(source, R.id.tvArrivedTime, "field 'tvArrivedTime'", TextView.class);
    target.tvDeliveredTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveredTime, "field 'tvDeliveredTime'", TextView.class);
    target.tvAcceptedLBL = Utils.findRequiredViewAsType(source, R.id.tvAcceptedLBL, "field 'tvAcceptedLBL'", TextView.class);
    target.tvPickUPLBL = Utils.findRequiredViewAsType(source, R.id.tvPickUPLBL, "field 'tvPickUPLBL'", TextView.class);
    target.tvArrivedLBL = Utils.findRequiredViewAsType(source, R.id.tvArrivedLBL, "field 'tvArrivedLBL'", TextView.class);
    target.tvDeliveredLBL = Utils.findRequiredViewAsType(source, R.id.tvDeliveredLBL, "field 'tvDeliveredLBL'", TextView.class);
    target.tvOrderDetailsLBL = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsLBL, "field 'tvOrderDetailsLBL'", TextView.class);
    // The only non-text view bound here; asking for LinearLayout means a layout that changes this
    // element's type fails when binding rather than later.
    target.llPerKmEarning = Utils.findRequiredViewAsType(source, R.id.llPerKmEarning, "field 'llPerKmEarning'", LinearLayout.class);
  }

  /**
   * Meant to run once when the fragment's views are torn down; a second call throws
   * IllegalStateException because target was cleared by the first.
   */
  @Override
  public void unbind() {
    OrderSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call fails at the null check above.
    this.target = null;

    target.btnGoToHome = null;
    target.tvOrderIDLBL = null;
    target.tvOrderID = null;
    target.tvRestaurantLBL = null;
    target.tvRestaurant = null;
    target.tvCustomerLocationLBL = null;
    target.tvCustomerLocation = null;
    target.tvTripEarningsLBL = null;
    target.tvDeliveryChargeLBL = null;
    target.tvDeliveryCharge = null;
    target.tvWatingChargeLBL = null;
    target.tvWatingCharge = null;
    target.tvMileChargeLBL = null;
    target.tvMileCharge = null;
    target.tvBillTotalLBL = null;
    target.tvBillTotal = null;
    target.tvDate = null;
    target.tvRestaurantDistance = null;
    target.tvRestaurantDistanceLBL = null;
    target.tvCustomerDistanceLBL = null;
    target.tvCustomerDistance = null;
    target.tvAccpetedTime = null;
    target.tvPickUpTime = null;
    target.tvArrivedTime = null;
    target.tvDeliveredTime = null;
    target.tvAcceptedLBL = null;
    target.tvPickUPLBL = null;
    target.tvArrivedLBL = null;
    target.tvDeliveredLBL = null;
    target.tvOrderDetailsLBL = null;
    target.llPerKmEarning = null;

    // Removing the listener drops the view's reference to the fragment that the anonymous listener
    // captured.
    btnGoToHomeView.setOnClickListener(null);
    btnGoToHomeView = null;
  }
}
