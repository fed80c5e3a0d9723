/*
 * Connects an EarningHistoryAdapter.ViewHolder to its week row layout. The constructor resolves
 * six views by id from source into the holder's fields, and unbind releases them so the holder no
 * longer keeps those views alive.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class EarningHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarningHistoryAdapter.ViewHolder target;

  /**
   * Must run on the main thread. Each lookup throws if its id is missing or the view is not of the
   * requested class, and the quoted text names the field in that error.
   */
  @UiThread
  public EarningHistoryAdapter$ViewHolder_ViewBinding(EarningHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekTitle, "field 'tvWeekTitle'", TextView.class);
    target.tvWeekEarnings = Utils.findRequiredViewAsType(source, R.id.tvWeekEarnings, "field 'tvWeekEarnings'", TextView.class);
    target.tvWeekRange = Utils.findRequiredViewAsType(source, R.id.tvWeekRange, "field 'tvWeekRange'", TextView.class);
    target.btnWeekInProgress = Utils.findRequiredViewAsType(source, R.id.btnWeekInProgress, "field 'btnWeekInProgress'", Button.class);
    target.llWeekView = Utils.findRequiredViewAsType(source, R.id.llWeekView, "field 'llWeekView'", LinearLayout.class);
    target.cardWeekView = Utils.findRequiredViewAsType(source, R.id.cardWeekView, "field 'cardWeekView'", CardView.class);
  }

  @Override
  public void unbind() {
    EarningHistoryAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekTitle = null;
    target.tvWeekEarnings = null;
    target.tvWeekRange = null;
    target.btnWeekInProgress = null;
    target.llWeekView = null;
    target.cardWeekView = null;
  }
}
