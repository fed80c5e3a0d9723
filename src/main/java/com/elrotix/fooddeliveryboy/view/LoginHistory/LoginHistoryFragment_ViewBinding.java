/*
 * Connects the login history screen's fields to views found by id in source, and routes taps on
 * the two spinner layouts to the fragment's onClick. Each lookup throws if the id is missing or
 * the view has the wrong type, and the quoted field name appears in the message. unbind nulls
 * every field and removes both click listeners. It can run only once; a second call throws.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.widgets.NDSpinner;

public class LoginHistoryFragment_ViewBinding implements Unbinder {
  private LoginHistoryFragment target;

  /**
   * The two clickable layouts are kept so unbind can clear their listeners after the fragment's
   * fields are nulled.
   */
  private View rlSpMonthView;

  private View rlSpYearView;

  public LoginHistoryFragment_ViewBinding(final LoginHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerLoginHostory = Utils.findRequiredViewAsType(source, R.id.recyclerLoginHostory, "field 'recyclerLoginHostory'", ShimmerRecyclerView.class);
    target.tvNoLoginHistory = Utils.findRequiredViewAsType(source, R.id.tvNoLoginHistory, "field 'tvNoLoginHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSpMonth, "field 'rlSpMonth' and method 'onClick'");
    target.rlSpMonth = Utils.castView(view, R.id.rlSpMonth, "field 'rlSpMonth'", RelativeLayout.class);
    rlSpMonthView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap opens the spinner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSpYear, "field 'rlSpYear' and method 'onClick'");
    target.rlSpYear = Utils.castView(view, R.id.rlSpYear, "field 'rlSpYear'", RelativeLayout.class);
    rlSpYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spMonth = Utils.findRequiredViewAsType(source, R.id.spMonth, "field 'spMonth'", NDSpinner.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.spYear, "field 'spYear'", NDSpinner.class);
    target.tvSpMonth = Utils.findRequiredViewAsType(source, R.id.tvSpMonth, "field 'tvSpMonth'", TextView.class);
    target.tvSpYear = Utils.findRequiredViewAsType(source, R.id.tvSpYear, "field 'tvSpYear'", TextView.class);
    target.imgSpMonth = Utils.findRequiredViewAsType(source, R.id.imgSpMonth, "field 'imgSpMonth'", ImageView.class);
    target.imgSpYear = Utils.findRequiredViewAsType(source, R.id.imgSpYear, "field 'imgSpYear'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginHistoryFragment target = this.target;
    // The target also serves as the bound flag: once it is nulled, a second unbind throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLoginHostory = null;
    target.tvNoLoginHistory = null;
    target.rlSpMonth = null;
    target.rlSpYear = null;
    target.spMonth = null;
    target.spYear = null;
    target.tvSpMonth = null;
    target.tvSpYear = null;
    target.imgSpMonth = null;
    target.imgSpYear = null;

    // Removing the listeners drops their references to the fragment.
    rlSpMonthView.setOnClickListener(null);
    rlSpMonthView = null;
    rlSpYearView.setOnClickListener(null);
    rlSpYearView = null;
  }
}
