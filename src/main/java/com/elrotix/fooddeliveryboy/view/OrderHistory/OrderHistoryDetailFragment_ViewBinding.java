/*
 * Connects an OrderHistoryDetailFragment to the views of its inflated layout. The constructor
 * looks up each id under source and stores that view in the matching field of the fragment, and
 * unbind() later sets every one of those fields back to null. findRequiredViewAsType throws an
 * exception naming the quoted field when an id is absent or its view has another type, so the
 * layout and these fields must change together. The binding holds the fragment in target between
 * the two calls, and unbind() may run only once.
 */
package com.elrotix.fooddeliveryboy.view.OrderHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class OrderHistoryDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can reach the fragment; it is null once unbinding is done, which is
     * how a repeated unbind() is detected.
     */
    private OrderHistoryDetailFragment target;

    /**
     * source must contain every id looked up below, because each lookup searches under it by id
     * and the first missing one throws.
     */
    public OrderHistoryDetailFragment_ViewBinding(OrderHistoryDetailFragment target, View source) {
        this.target = target;

        // The quoted string is used only in the exception text, naming the field a missing or
        // mistyped view was meant for. Only this image uses an id with the fHistoryDetail_ prefix;
        // every text view below is looked up by an fOrderDetail_ id.
        target.ivOrderImage = Utils.findRequiredViewAsType(source, R.id.fHistoryDetail_ivOrderImage, "field 'ivOrderImage'", ImageView.class);
        target.tvRestauarntName = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtName, "field 'tvRestauarntName'", TextView.class);
        target.tvOrderDateTime = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtDateTime, "field 'tvOrderDateTime'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtStatus, "field 'tvOrderStatus'", TextView.class);
        // tvOrderId takes fOrderDetail_txtId, while fOrderDetail_txtOrderId further down is a
        // separate field with its own view, so changing one id does not affect the other.
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtId, "field 'tvOrderId'", TextView.class);
        target.tvRestaurantAddress = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtAddress, "field 'tvRestaurantAddress'", TextView.class);
        target.tvRestaurantDistance = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtDistance, "field 'tvRestaurantDistance'", TextView.class);
        target.tvRestaurantContactNumber = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtContact, "field 'tvRestaurantContactNumber'", TextView.class);
        target.tvCustomer_Name_addressLBL = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtCustomer_Name_address, "field 'tvCustomer_Name_addressLBL'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtCustomerName, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
        target.tvCustomerDistanceLBL = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtCoustomerDistanceLable, "field 'tvCustomerDistanceLBL'", TextView.class);
        target.tvCustomerDistance = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtCoustomerDistance, "field 'tvCustomerDistance'", TextView.class);
        target.tvCustomerContactLBL = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtCustomerContactLable, "field 'tvCustomerContactLBL'", TextView.class);
        target.tvCustomerContact = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtCustomerContactNumber, "field 'tvCustomerContact'", TextView.class);
        target.fOrderDetail_txtOrderId = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtOrderId, "field 'fOrderDetail_txtOrderId'", TextView.class);
        target.fOrderDetail_txtDistanceLable = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtDistanceLable, "field 'fOrderDetail_txtDistanceLable'", TextView.class);
        target.fOrderDetail_txtStatusLable = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtStatusLable, "field 'fOrderDetail_txtStatusLable'", TextView.class);
        target.fOrderDetail_txtIdLable = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtIdLable, "field 'fOrderDetail_txtIdLable'", TextView.class);
        target.fOrderDetail_txtAddressLable = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtAddressLable, "field 'fOrderDetail_txtAddressLable'", TextView.class);
        target.fOrderDetail_txtContactLable = Utils.findRequiredViewAsType(source, R.id.fOrderDetail_txtContactLable, "field 'fOrderDetail_txtContactLable'", TextView.class);
        // The lookup checks this view against LinearLayout, so declaring that id on a different
        // container class in the layout makes binding throw.
        target.llCustomerContactNumber = Utils.findRequiredViewAsType(source, R.id.llCustomerContactNumber, "field 'llCustomerContactNumber'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderHistoryDetailFragment target = this.target;
        // A second unbind() finds target already null and throws, so the owner must call it once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as used, so any repeated call fails
        // at the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment keeps no view of the
        // torn-down layout, and any code reading these fields after unbind() sees null.
        target.ivOrderImage = null;
        target.tvRestauarntName = null;
        target.tvOrderDateTime = null;
        target.tvOrderPrice = null;
        target.tvOrderStatus = null;
        target.tvOrderId = null;
        target.tvRestaurantAddress = null;
        target.tvRestaurantDistance = null;
        target.tvRestaurantContactNumber = null;
        target.tvCustomer_Name_addressLBL = null;
        target.tvCustomerName = null;
        target.tvCustomerAddress = null;
        target.tvCustomerDistanceLBL = null;
        target.tvCustomerDistance = null;
        target.tvCustomerContactLBL = null;
        target.tvCustomerContact = null;
        target.fOrderDetail_txtOrderId = null;
        target.fOrderDetail_txtDistanceLable = null;
        target.fOrderDetail_txtStatusLable = null;
        target.fOrderDetail_txtIdLable = null;
        target.fOrderDetail_txtAddressLable = null;
        target.fOrderDetail_txtContactLable = null;
        target.llCustomerContactNumber = null;
    }
}
