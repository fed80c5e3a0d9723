/*
 * Connects the cash-out screen's fields to its layout. The constructor finds each bound view by id
 * in the inflated source, checks it against the field's type and stores it. For the month and year
 * rows it also installs click listeners that call onViewClicked. unbind reverses all of this by
 * nulling every field and detaching those two listeners, and it can run only once per binding.
 */
package com.elrotix.fooddeliveryboy.view.CashOut;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.widgets.NDSpinner;

public class CashOutHistoryFragment_ViewBinding implements Unbinder {
  private CashOutHistoryFragment target;

  /**
   * Kept only so that unbind can remove the month row's click listener after the fragment's field
   * has been cleared.
   */
  private View rlSpMonthView;

  private View rlSpYearView;

  @UiThread
  public CashOutHistoryFragment_ViewBinding(final CashOutHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCreditBalanceLBL = Utils.findRequiredViewAsType(source, R.id.tvCreditBalanceLBL, "field 'tvCreditBalanceLBL'", TextView.class);
    target.tvCreditBalance = Utils.findRequiredViewAsType(source, R.id.tvCreditBalance, "field 'tvCreditBalance'", TextView.class);
    target.spMonth = Utils.findRequiredViewAsType(source, R.id.spMonth, "field 'spMonth'", NDSpinner.class);
    target.tvSpMonth = Utils.findRequiredViewAsType(source, R.id.tvSpMonth, "field 'tvSpMonth'", TextView.class);
    target.imgSpMonth = Utils.findRequiredViewAsType(source, R.id.imgSpMonth, "field 'imgSpMonth'", ImageView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // handler; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlSpMonth, "field 'rlSpMonth' and method 'onViewClicked'");
    target.rlSpMonth = Utils.castView(view, R.id.rlSpMonth, "field 'rlSpMonth'", RelativeLayout.class);
    rlSpMonthView = view;
    // The debouncing listener filters out rapid repeat taps before it passes the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.spYear = Utils.findRequiredViewAsType(source, R.id.spYear, "field 'spYear'", NDSpinner.class);
    target.tvSpYear = Utils.findRequiredViewAsType(source, R.id.tvSpYear, "field 'tvSpYear'", TextView.class);
    target.imgSpYear = Utils.findRequiredViewAsType(source, R.id.imgSpYear, "field 'imgSpYear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlSpYear, "field 'rlSpYear' and method 'onViewClicked'");
    target.rlSpYear = Utils.castView(view, R.id.rlSpYear, "field 'rlSpYear'", RelativeLayout.class);
    rlSpYearView = view;
    // Same wiring as the month row. Both rows share onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvCashout = Utils.findRequiredViewAsType(source, R.id.rvCashout, "field 'rvCashout'", ShimmerRecyclerView.class);
    target.tvNoCreditBalance = Utils.findRequiredViewAsType(source, R.id.tvNoCreditBalance, "field 'tvNoCreditBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutHistoryFragment target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditBalanceLBL = null;
    target.tvCreditBalance = null;
    target.spMonth = null;
    target.tvSpMonth = null;
    target.imgSpMonth = null;
    target.rlSpMonth = null;
    target.spYear = null;
    target.tvSpYear = null;
    target.imgSpYear = null;
    target.rlSpYear = null;
    target.rvCashout = null;
    target.tvNoCreditBalance = null;

    // The listeners are detached through the kept views because the fragment's rlSpMonth and
    // rlSpYear fields are already null at this point.
    rlSpMonthView.setOnClickListener(null);
    rlSpMonthView = null;
    rlSpYearView.setOnClickListener(null);
    rlSpYearView = null;
  }
}
