/*
 * Binds the views of one day row to LoginHistoryDetailAdapter.ViewHolder and clears them again.
 * The constructor finds the date text, the total text, the nested list, its card and the divider
 * by id. unbind nulls them and works once only.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class LoginHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoginHistoryDetailAdapter.ViewHolder target;

  @UiThread
  public LoginHistoryDetailAdapter$ViewHolder_ViewBinding(LoginHistoryDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row; the first four also throw when the
    // view has another type.
    target.tvWeekDaty = Utils.findRequiredViewAsType(source, R.id.tvWeekDaty, "field 'tvWeekDaty'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.recyclerDailyEarning = Utils.findRequiredViewAsType(source, R.id.recyclerDailyEarning, "field 'recyclerDailyEarning'", RecyclerView.class);
    target.cardDailyEarning = Utils.findRequiredViewAsType(source, R.id.cardDailyEarning, "field 'cardDailyEarning'", CardView.class);
    // The divider is looked up as a plain View, so any view type fits.
    target.viewDateDevider = Utils.findRequiredView(source, R.id.viewDateDevider, "field 'viewDateDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginHistoryDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekDaty = null;
    target.tvOrderAmount = null;
    target.recyclerDailyEarning = null;
    target.cardDailyEarning = null;
    target.viewDateDevider = null;
  }
}
