/*
 * Binds FAQDetailFragment's views by ID: the constructor finds rv_faqdetail and tv_lbl_no_data in
 * the inflated view and assigns them to the target's fields, and unbind sets both fields back to
 * null.
 */
package com.elrotix.fooddeliveryboy.view.Help.FAQ;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class FAQDetailFragment_ViewBinding implements Unbinder {
  private FAQDetailFragment target;

  public FAQDetailFragment_ViewBinding(FAQDetailFragment target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has the wrong type, and the quoted field name
    // appears in that error.
    target.rvFaqDetail = Utils.findRequiredViewAsType(source, R.id.rv_faqdetail, "field 'rvFaqDetail'", RecyclerView.class);
    target.tvLblNoData = Utils.findRequiredViewAsType(source, R.id.tv_lbl_no_data, "field 'tvLblNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FAQDetailFragment target = this.target;
    // A second unbind call fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaqDetail = null;
    target.tvLblNoData = null;
  }
}
