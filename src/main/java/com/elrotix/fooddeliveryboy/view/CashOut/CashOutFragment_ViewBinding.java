/*
 * Connects CashOutFragment's @BindView fields and its @OnClick handler to the views of the
 * inflated layout, and undoes that on unbind. The constructor looks up each view in source by id,
 * casts it to the field's type and assigns it straight into the fragment. The two clickable views
 * get listeners that forward to onViewClicked. unbind nulls those fields and removes the
 * listeners, and a second unbind throws.
 */
package com.elrotix.fooddeliveryboy.view.CashOut;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class CashOutFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to detect a repeat call.
     */
    private CashOutFragment target;

    /**
     * Kept only so unbind can detach the click listener from the same view object.
     */
    private View tvCashoutHistoryLBLView;
    private View btnSubmitView;

    public CashOutFragment_ViewBinding(final CashOutFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tvRemainingAmountLBL = Utils.findRequiredViewAsType(source, R.id.tvRemainingAmountLBL, "field 'tvRemainingAmountLBL'", TextView.class);
        target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tvRemainingAmount, "field 'tvRemainingAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCashoutHistoryLBL, "field 'tvCashoutHistoryLBL' and method 'onViewClicked'");
        target.tvCashoutHistoryLBL = Utils.castView(view, R.id.tvCashoutHistoryLBL, "field 'tvCashoutHistoryLBL'", TextView.class);
        tvCashoutHistoryLBLView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTransferRequestLBL = Utils.findRequiredViewAsType(source, R.id.tvTransferRequestLBL, "field 'tvTransferRequestLBL'", TextView.class);
        target.tvTransferRequestDES = Utils.findRequiredViewAsType(source, R.id.tvTransferRequestDES, "field 'tvTransferRequestDES'", TextView.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        target.tvNoteDES = Utils.findRequiredViewAsType(source, R.id.tvNoteDES, "field 'tvNoteDES'", TextView.class);
        target.tvNoteDESCurrency = Utils.findRequiredViewAsType(source, R.id.tvNoteDESCurrency, "field 'tvNoteDESCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CashOutFragment target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRemainingAmountLBL = null;
        target.tvRemainingAmount = null;
        target.tvCashoutHistoryLBL = null;
        target.tvTransferRequestLBL = null;
        target.tvTransferRequestDES = null;
        target.edtAmount = null;
        target.tvNoteDES = null;
        target.tvNoteDESCurrency = null;
        target.btnSubmit = null;

        // Removing the listeners drops their reference to the fragment, captured through target.
        tvCashoutHistoryLBLView.setOnClickListener(null);
        tvCashoutHistoryLBLView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
