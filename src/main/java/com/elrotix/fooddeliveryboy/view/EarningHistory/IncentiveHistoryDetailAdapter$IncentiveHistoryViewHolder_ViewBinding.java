/*
 * Fills the five view fields of an IncentiveHistoryDetailAdapter holder from its inflated date
 * row, and nulls them in unbind. The holder's constructor uses tvOrderAmount and
 * recyclerDailyEarning right after binding, so these lookups must complete first. Unbind works
 * once only; a second call throws because target has already been cleared.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class IncentiveHistoryDetailAdapter$IncentiveHistoryViewHolder_ViewBinding implements Unbinder {
  private IncentiveHistoryDetailAdapter.IncentiveHistoryViewHolder target;

  @UiThread
  public IncentiveHistoryDetailAdapter$IncentiveHistoryViewHolder_ViewBinding(
      IncentiveHistoryDetailAdapter.IncentiveHistoryViewHolder target, View source) {
    this.target = target;

    target.tvWeekDaty = Utils.findRequiredViewAsType(source, R.id.tvWeekDaty, "field 'tvWeekDaty'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    // The type checks here mean a layout whose recyclerDailyEarning is not a RecyclerView, or
    // whose cardDailyEarning is not a CardView, fails at bind time instead of at first use.
    target.recyclerDailyEarning = Utils.findRequiredViewAsType(source, R.id.recyclerDailyEarning, "field 'recyclerDailyEarning'", RecyclerView.class);
    target.cardDailyEarning = Utils.findRequiredViewAsType(source, R.id.cardDailyEarning, "field 'cardDailyEarning'", CardView.class);
    target.viewDateDevider = Utils.findRequiredView(source, R.id.viewDateDevider, "field 'viewDateDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IncentiveHistoryDetailAdapter.IncentiveHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind hit the IllegalStateException above.
    this.target = null;

    target.tvWeekDaty = null;
    target.tvOrderAmount = null;
    target.recyclerDailyEarning = null;
    target.cardDailyEarning = null;
    target.viewDateDevider = null;
  }
}
