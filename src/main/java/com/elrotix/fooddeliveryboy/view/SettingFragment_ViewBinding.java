/*
 * Binds SettingFragment's two switches from its inflated view, casts them to SwitchCompat, and
 * sends clicks on either one to onViewClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package com.elrotix.fooddeliveryboy.view;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View switchAppNotificationsView;

  private View switchLocationTrackingView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a renamed
    // id breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.switchAppNotifications, "field 'switchAppNotifications' and method 'onViewClicked'");
    target.switchAppNotifications = Utils.castView(view, R.id.switchAppNotifications, "field 'switchAppNotifications'", SwitchCompat.class);
    switchAppNotificationsView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap gives one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchLocationTracking, "field 'switchLocationTracking' and method 'onViewClicked'");
    target.switchLocationTracking = Utils.castView(view, R.id.switchLocationTracking, "field 'switchLocationTracking'", SwitchCompat.class);
    switchLocationTrackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAppNotifications = null;
    target.switchLocationTracking = null;

    // Clearing the listeners stops the views from holding a reference back to the fragment.
    switchAppNotificationsView.setOnClickListener(null);
    switchAppNotificationsView = null;
    switchLocationTrackingView.setOnClickListener(null);
    switchLocationTrackingView = null;
  }
}
