/*
 * Wires one withdrawal row's holder to its views. The constructor looks up four TextViews by id in
 * the row and stores them in the holder's fields. unbind sets those fields back to null so the
 * holder no longer keeps the row's views.
 */
package com.elrotix.fooddeliveryboy.view.CashOut;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class CashOutHistoryFragment$CashOutAdapter$CashOutViewHolder_ViewBinding implements Unbinder {
  private CashOutHistoryFragment.CashOutAdapter.CashOutViewHolder target;

  @UiThread
  public CashOutHistoryFragment$CashOutAdapter$CashOutViewHolder_ViewBinding(CashOutHistoryFragment.CashOutAdapter.CashOutViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the row or the view is not a
    // TextView, and the message names the field.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvRestauarntName = Utils.findRequiredViewAsType(source, R.id.tvRestauarntName, "field 'tvRestauarntName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutHistoryFragment.CashOutAdapter.CashOutViewHolder target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvRestauarntName = null;
    target.tvDateTime = null;
    target.tvOrderPrice = null;
  }
}
