/*
 * Connects the fragment's annotated view fields to the views in its layout, and releases them
 * again. The constructor finds each id under the source view and casts it to the field's type;
 * ButterKnife.bind in onViewCreated creates it. unbind clears the fields and may run only once.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.R;

public class EarningHistoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as released.
   */
  private EarningHistoryDetailFragment target;

  public EarningHistoryDetailFragment_ViewBinding(EarningHistoryDetailFragment target,
      View source) {
    this.target = target;

    // Fails if the id is missing or has another type, and the message names the field.
    target.recyclerEarningDetailList = Utils.findRequiredViewAsType(source, R.id.recyclerEarningDetailList, "field 'recyclerEarningDetailList'", ShimmerRecyclerView.class);
    target.rvEarningType = Utils.findRequiredViewAsType(source, R.id.rvEarningType, "field 'rvEarningType'", RecyclerView.class);
    target.tvWeekRange = Utils.findRequiredViewAsType(source, R.id.tvWeekRange, "field 'tvWeekRange'", TextView.class);
    target.tvNoEarningLogHistory = Utils.findRequiredViewAsType(source, R.id.tvNoEarningLogHistory, "field 'tvNoEarningLogHistory'", TextView.class);
    target.tvTotalEarning = Utils.findRequiredViewAsType(source, R.id.tvTotalEarning, "field 'tvTotalEarning'", TextView.class);
    target.tvWeekEarnings = Utils.findRequiredViewAsType(source, R.id.tvWeekEarnings, "field 'tvWeekEarnings'", TextView.class);
  }

  @Override
  public void unbind() {
    EarningHistoryDetailFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerEarningDetailList = null;
    target.rvEarningType = null;
    target.tvWeekRange = null;
    target.tvNoEarningLogHistory = null;
    target.tvTotalEarning = null;
    target.tvWeekEarnings = null;
  }
}
