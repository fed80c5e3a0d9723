/*
 * Binds FaqCategoryFragment's views by ID: the constructor finds rv_faq and tv_lbl_no_data in the
 * inflated view and assigns them to the target's fields, and unbind sets them back to null.
 */
package com.elrotix.fooddeliveryboy.view.Help.FAQ;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class FaqCategoryFragment_ViewBinding implements Unbinder {
  private FaqCategoryFragment target;

  public FaqCategoryFragment_ViewBinding(FaqCategoryFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the ID is missing or the view has the wrong type.
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rvFaq'", RecyclerView.class);
    target.tvLblNoData = Utils.findRequiredViewAsType(source, R.id.tv_lbl_no_data, "field 'tvLblNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqCategoryFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaq = null;
    target.tvLblNoData = null;
  }
}
