/*
 * Connects an EarningDailyAdapter.ViewHolder to its row layout. The constructor looks up each view
 * by id in source and stores it in the holder's fields, and unbind later clears those fields.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class EarningDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarningDailyAdapter.ViewHolder target;

  @UiThread
  public EarningDailyAdapter$ViewHolder_ViewBinding(EarningDailyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.viewTransDevider = Utils.findRequiredView(source, R.id.viewTransDevider, "field 'viewTransDevider'");
  }

  @Override
  public void unbind() {
    EarningDailyAdapter.ViewHolder target = this.target;
    // A second unbind call is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.viewTransDevider = null;
  }
}
