/*
 * Wires the views of the order detail layout into an OrderDetailFragment's fields and sends its
 * confirm and reject taps to the fragment's OnClick method. The constructor looks up every view
 * under the given root and stores it on the target, and it keeps the two clickable views in its
 * own fields. unbind later clears the target's fields and those two listeners. It may run only
 * once.
 */
package com.elrotix.fooddeliveryboy.view.NewOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, so a null here means the bindings are already cleared.
   */
  private OrderDetailFragment target;

  /**
   * Kept so that unbind can remove this view's listener after the target's btnConfirmOrder has
   * been nulled.
   */
  private View btnConfirmOrderView;

  /**
   * Kept for the same reason as btnConfirmOrderView, for the reject button.
   */
  private View btnRejectView;

  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if source lacks the id, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.btnConfirmOrder, "field 'btnConfirmOrder' and method 'OnClick'");
    target.btnConfirmOrder = Utils.castView(view, R.id.btnConfirmOrder, "field 'btnConfirmOrder'", TextView.class);
    btnConfirmOrderView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the first, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same OnClick with the tapped view, so the fragment tells confirm
        // from reject by that view's id.
        target.OnClick(clicked);
      }
    });
    // findRequiredViewAsType also checks the view's class, which is TextView for every field
    // except llPerKmEarning, a LinearLayout.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvRestaurantLBL = Utils.findRequiredViewAsType(source, R.id.tvRestaurantLBL, "field 'tvRestaurantLBL'", TextView.class);
    target.tvCustomerLBL = Utils.findRequiredViewAsType(source, R.id.tvCustomerLBL, "field 'tvCustomerLBL'", TextView.class);
    target.tvEarningLBL = Utils.findRequiredViewAsType(source, R.id.tvEarningLBL, "field 'tvEarningLBL'", TextView.class);
    target.tvBillTotalLBL = Utils.findRequiredViewAsType(source, R.id.tvBillTotalLBL, "field 'tvBillTotalLBL'", TextView.class);
    target.tvDeliveryChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvDeliveryChargeLBL, "field 'tvDeliveryChargeLBL'", TextView.class);
    target.tvDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharge, "field 'tvDeliveryCharge'", TextView.class);
    target.tvWatingChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvWatingChargeLBL, "field 'tvWatingChargeLBL'", TextView.class);
    target.tvWatingCharge = Utils.findRequiredViewAsType(source, R.id.tvWatingCharge, "field 'tvWatingCharge'", TextView.class);
    target.tvMileChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvMileChargeLBL, "field 'tvMileChargeLBL'", TextView.class);
    target.tvMileCharge = Utils.findRequiredViewAsType(source, R.id.tvMileCharge, "field 'tvMileCharge'", TextView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
    target.tvRestaurantAdd = Utils.findRequiredViewAsType(source, R.id.tvRestaurantAdd, "field 'tvRestaurantAdd'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAdd = Utils.findRequiredViewAsType(source, R.id.tvCustomerAdd, "field 'tvCustomerAdd'", TextView.class);
    target.tvSetLocOnMap = Utils.findRequiredViewAsType(source, R.id.tvSetLocOnMap, "field 'tvSetLocOnMap'", TextView.class);
    target.tvBillTotal = Utils.findRequiredViewAsType(source, R.id.tvBillTotal, "field 'tvBillTotal'", TextView.class);
    target.llPerKmEarning = Utils.findRequiredViewAsType(source, R.id.llPerKmEarning, "field 'llPerKmEarning'", LinearLayout.class);
    target.tvSpecialInstruction = Utils.findRequiredViewAsType(source, R.id.tvSpecialInstruction, "field 'tvSpecialInstruction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'OnClick'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // Copying the field to a local first makes a second unbind fail at once instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds views from the layout that is being torn down.
    target.btnConfirmOrder = null;
    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.tvRestaurantLBL = null;
    target.tvCustomerLBL = null;
    target.tvEarningLBL = null;
    target.tvBillTotalLBL = null;
    target.tvDeliveryChargeLBL = null;
    target.tvDeliveryCharge = null;
    target.tvWatingChargeLBL = null;
    target.tvWatingCharge = null;
    target.tvMileChargeLBL = null;
    target.tvMileCharge = null;
    target.tvRestaurantName = null;
    target.tvRestaurantAdd = null;
    target.tvCustomerName = null;
    target.tvCustomerAdd = null;
    target.tvSetLocOnMap = null;
    target.tvBillTotal = null;
    target.llPerKmEarning = null;
    target.tvSpecialInstruction = null;
    target.btnReject = null;

    // The listeners are removed through the saved views because the target's button fields are
    // already null at this point.
    btnConfirmOrderView.setOnClickListener(null);
    btnConfirmOrderView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}
