/*
 * Binds the four views of OrderHistoryFragment's layout into its fields and routes clicks on the
 * change-date text to the fragment's OnClick; unbind() nulls the fields, detaches that listener
 * and may run only once.
 */
package com.elrotix.fooddeliveryboy.view.OrderHistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
    private OrderHistoryFragment target;

    /**
     * Kept so unbind() can remove the click listener set below, which refers to the fragment.
     */
    private View txtChangeDateView;

    public OrderHistoryFragment_ViewBinding(final OrderHistoryFragment target, View source) {
        this.target = target;

        target.mTxtNoOfOrder = Utils.findRequiredViewAsType(source, R.id.fOrderHistory_txtNoOfOrder, "field 'mTxtNoOfOrder'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fOrderHistory_txtChangeDate, "field 'mTxtChangeDate' and method 'OnClick'");
        target.mTxtChangeDate = Utils.castView(view, R.id.fOrderHistory_txtChangeDate, "field 'mTxtChangeDate'", TextView.class);
        txtChangeDateView = view;
        // DebouncingOnClickListener drops taps that come in quick succession, and it passes the
        // others through doClick, so OnClick receives the tapped view and checks its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mTxtNoOrder = Utils.findRequiredViewAsType(source, R.id.fOrderHistory_txtNoOrder, "field 'mTxtNoOrder'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fMenuItem_rv, "field 'mRecyclerView'", ShimmerRecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtNoOfOrder = null;
        target.mTxtChangeDate = null;
        target.mTxtNoOrder = null;
        target.mRecyclerView = null;

        // Detaching the listener removes the view's last path back to the fragment through this
        // binding.
        txtChangeDateView.setOnClickListener(null);
        txtChangeDateView = null;
    }
}
