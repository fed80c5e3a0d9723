/*
 * Connects LoginHistoryDetailFragment to its layout's list, week range text and no-details text,
 * and clears those fields again. The constructor finds each view by id and casts it, and throws if
 * a view is missing or of another type. unbind nulls the three fields and fails if called a second
 * time.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.R;

public class LoginHistoryDetailFragment_ViewBinding implements Unbinder {
  private LoginHistoryDetailFragment target;

  @UiThread
  public LoginHistoryDetailFragment_ViewBinding(LoginHistoryDetailFragment target, View source) {
    this.target = target;

    // rvLoginDetail must be a ShimmerRecyclerView in the layout, since the fragment shows and
    // hides its shimmer.
    target.rvLoginDetail = Utils.findRequiredViewAsType(source, R.id.rvLoginDetail, "field 'rvLoginDetail'", ShimmerRecyclerView.class);
    target.tvWeekRange = Utils.findRequiredViewAsType(source, R.id.tvWeekRange, "field 'tvWeekRange'", TextView.class);
    target.tvNoLogiDetails = Utils.findRequiredViewAsType(source, R.id.tvNoLogiDetails, "field 'tvNoLogiDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginHistoryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLoginDetail = null;
    target.tvWeekRange = null;
    target.tvNoLogiDetails = null;
  }
}
