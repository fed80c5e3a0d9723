/*
 * Binds the three row views of an IncentiveDailyAdapter holder by id from the inflated row, and
 * clears them again in unbind. The constructor fills the holder's fields. Unbind can run only
 * once, because a second call finds target already null and throws.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class IncentiveDailyAdapter$IncentiveDailyViewHolder_ViewBinding implements Unbinder {
  private IncentiveDailyAdapter.IncentiveDailyViewHolder target;

  @UiThread
  public IncentiveDailyAdapter$IncentiveDailyViewHolder_ViewBinding(
      IncentiveDailyAdapter.IncentiveDailyViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws with the quoted field name if the layout lacks this id
    // or the view is not a TextView.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    // The divider is bound as a plain View because the adapter only changes its visibility.
    target.viewTransDevider = Utils.findRequiredView(source, R.id.viewTransDevider, "field 'viewTransDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IncentiveDailyAdapter.IncentiveDailyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.viewTransDevider = null;
  }
}
