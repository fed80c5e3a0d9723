/*
 * Binds six views of a LiveTasksFragment layout to the fragment's fields and clears them again.
 * The constructor looks up and casts each view by id in source, so the fields are filled when it
 * returns. unbind sets the same six fields to null and may run only once per binding.
 */
package com.elrotix.fooddeliveryboy.view.NewOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.R;

public class LiveTasksFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private LiveTasksFragment target;

  public LiveTasksFragment_ViewBinding(LiveTasksFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type.
    target.recyclerNewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerNewOrder, "field 'recyclerNewOrder'", ShimmerRecyclerView.class);
    target.txt_start_duty = Utils.findRequiredViewAsType(source, R.id.txt_start_duty, "field 'txt_start_duty'", TextView.class);
    target.txt_start_duty_resquest = Utils.findRequiredViewAsType(source, R.id.txt_start_duty_resquest, "field 'txt_start_duty_resquest'", TextView.class);
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.llOffline, "field 'llOffline'", LinearLayout.class);
    target.txt_you_are_offline = Utils.findRequiredViewAsType(source, R.id.txt_you_are_offline, "field 'txt_you_are_offline'", TextView.class);
    target.txt_you_are_offline_desc = Utils.findRequiredViewAsType(source, R.id.txt_you_are_offline_desc, "field 'txt_you_are_offline_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    // From here on, the fragment reads null from each of these six fields.
    target.recyclerNewOrder = null;
    target.txt_start_duty = null;
    target.txt_start_duty_resquest = null;
    target.llOffline = null;
    target.txt_you_are_offline = null;
    target.txt_you_are_offline_desc = null;
  }
}
