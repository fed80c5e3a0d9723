/*
 * Binds the six views of one login history week row to the fields of
 * LoginHistoryAdapter.ViewHolder and clears them again. The constructor looks each view up by id
 * in the row and casts it, and unbind nulls the same fields. The holder's fields can only be read
 * after binding, and unbind works once only.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class LoginHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoginHistoryAdapter.ViewHolder target;

  @UiThread
  public LoginHistoryAdapter$ViewHolder_ViewBinding(LoginHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // type, so the layout must contain all six ids.
    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekTitle, "field 'tvWeekTitle'", TextView.class);
    target.tvWeekEarnings = Utils.findRequiredViewAsType(source, R.id.tvWeekEarnings, "field 'tvWeekEarnings'", TextView.class);
    target.tvWeekRange = Utils.findRequiredViewAsType(source, R.id.tvWeekRange, "field 'tvWeekRange'", TextView.class);
    target.btnWeekInProgress = Utils.findRequiredViewAsType(source, R.id.btnWeekInProgress, "field 'btnWeekInProgress'", Button.class);
    target.llWeekView = Utils.findRequiredViewAsType(source, R.id.llWeekView, "field 'llWeekView'", LinearLayout.class);
    target.cardWeekView = Utils.findRequiredViewAsType(source, R.id.cardWeekView, "field 'cardWeekView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginHistoryAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekTitle = null;
    target.tvWeekEarnings = null;
    target.tvWeekRange = null;
    target.btnWeekInProgress = null;
    target.llWeekView = null;
    target.cardWeekView = null;
  }
}
