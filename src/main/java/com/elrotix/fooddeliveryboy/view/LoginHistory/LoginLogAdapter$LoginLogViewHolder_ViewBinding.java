/*
 * Fills a LoginLogViewHolder's two text views and its divider from a row view, throwing if an id
 * is missing or a text view has the wrong type; unbind nulls the three fields once, and a second
 * call throws IllegalStateException.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class LoginLogAdapter$LoginLogViewHolder_ViewBinding implements Unbinder {
  private LoginLogAdapter.LoginLogViewHolder target;

  public LoginLogAdapter$LoginLogViewHolder_ViewBinding(LoginLogAdapter.LoginLogViewHolder target,
      View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    // The divider is fetched as a plain View, so no type check applies to it.
    target.viewTransDevider = Utils.findRequiredView(source, R.id.viewTransDevider, "field 'viewTransDevider'");
  }

  @Override
  public void unbind() {
    LoginLogAdapter.LoginLogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.viewTransDevider = null;
  }
}
