/*
 * Connects an EarningHistoryDetailAdapter.ViewHolder to its day layout. The constructor resolves
 * the date and amount texts, the nested list, the expandable card and the divider by id from
 * source, and unbind drops those references.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class EarningHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarningHistoryDetailAdapter.ViewHolder target;

  @UiThread
  public EarningHistoryDetailAdapter$ViewHolder_ViewBinding(
      EarningHistoryDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWeekDaty = Utils.findRequiredViewAsType(source, R.id.tvWeekDaty, "field 'tvWeekDaty'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    // The nested RecyclerView is bound here, before the holder's own constructor installs its
    // adapter on it.
    target.recyclerDailyEarning = Utils.findRequiredViewAsType(source, R.id.recyclerDailyEarning, "field 'recyclerDailyEarning'", RecyclerView.class);
    target.cardDailyEarning = Utils.findRequiredViewAsType(source, R.id.cardDailyEarning, "field 'cardDailyEarning'", CardView.class);
    target.viewDateDevider = Utils.findRequiredView(source, R.id.viewDateDevider, "field 'viewDateDevider'");
  }

  @Override
  public void unbind() {
    EarningHistoryDetailAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekDaty = null;
    target.tvOrderAmount = null;
    target.recyclerDailyEarning = null;
    target.cardDailyEarning = null;
    target.viewDateDevider = null;
  }
}
