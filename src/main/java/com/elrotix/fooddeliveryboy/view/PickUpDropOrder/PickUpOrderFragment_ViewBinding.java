/*
 * Binds the views of a pick-up order screen onto fields of a PickUpOrderFragment and releases them
 * again. The constructor finds each view by id under the given root and assigns it to the
 * fragment. Six of them get a debouncing click listener that forwards to the fragment's single
 * OnClick method, which must tell them apart by the clicked view: the call-restaurant and
 * call-customer icons, the bill-check and restaurant-direction rows, the bottom-sheet opener and
 * the arrived-at-restaurant button. Each clickable view is also kept in a private field so unbind
 * can detach its listener, and unbind nulls every fragment field and may run only once.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class PickUpOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already released.
   */
  private PickUpOrderFragment target;

  /**
   * This field and the five View fields below mirror the clickable fragment fields, letting unbind
   * remove listeners after the fragment fields are nulled.
   */
  private View imgCallRestaurantView;

  private View llRestaurantBillCheckView;

  private View llDirectionResView;

  private View imgvBottomSheetOpenView;

  private View imgcallCustomerView;

  private View btnArrivedAtRestaurantView;

  /**
   * Lookups run in order, and each throws if its id is missing from source or the view is not of
   * the requested class. The description string names the field and, for clickable views, the
   * OnClick method in that error message.
   */
  public PickUpOrderFragment_ViewBinding(final PickUpOrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgCallRestaurant, "field 'imgCallRestaurant' and method 'OnClick'");
    target.imgCallRestaurant = Utils.castView(view, R.id.imgCallRestaurant, "field 'imgCallRestaurant'", ImageView.class);
    imgCallRestaurantView = view;
    // All six listeners share one debouncing state. After one fires, clicks on any debounced view
    // are ignored until the main thread processes its next message, so tapping two of these
    // controls at once invokes OnClick only for the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Clickable views take two steps, a plain lookup and then a cast, because the untyped view is
    // also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.llRestaurantBillCheck, "field 'llRestaurantBillCheck' and method 'OnClick'");
    target.llRestaurantBillCheck = Utils.castView(view, R.id.llRestaurantBillCheck, "field 'llRestaurantBillCheck'", LinearLayout.class);
    llRestaurantBillCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.llNewOrderLayout = Utils.findRequiredViewAsType(source, R.id.llNewOrderLayout, "field 'llNewOrderLayout'", LinearLayout.class);
    target.llResDetailTop = Utils.findRequiredViewAsType(source, R.id.llResDetailTop, "field 'llResDetailTop'", LinearLayout.class);
    target.llCustomerDetail = Utils.findRequiredViewAsType(source, R.id.llCustomerDetail, "field 'llCustomerDetail'", LinearLayout.class);
    target.llOrderBottom = Utils.findRequiredViewAsType(source, R.id.llOrderBottom, "field 'llOrderBottom'", LinearLayout.class);
    target.llArrivedLayout = Utils.findRequiredViewAsType(source, R.id.llArrivedLayout, "field 'llArrivedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDirectionRes, "field 'llDirectionRes' and method 'OnClick'");
    target.llDirectionRes = Utils.castView(view, R.id.llDirectionRes, "field 'llDirectionRes'", LinearLayout.class);
    llDirectionResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Unlike llDirectionRes, this direction row gets no listener here, so any click handling for
    // it has to be set up by the fragment itself.
    target.llDirectionCust = Utils.findRequiredViewAsType(source, R.id.llDirectionCust, "field 'llDirectionCust'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgvBottomSheetOpen, "field 'imgvBottomSheetOpen' and method 'OnClick'");
    target.imgvBottomSheetOpen = Utils.castView(view, R.id.imgvBottomSheetOpen, "field 'imgvBottomSheetOpen'", ImageView.class);
    imgvBottomSheetOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcallCustomer, "field 'imgcallCustomer' and method 'OnClick'");
    target.imgcallCustomer = Utils.castView(view, R.id.imgcallCustomer, "field 'imgcallCustomer'", ImageView.class);
    imgcallCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvCustomerDetailsLBL = Utils.findRequiredViewAsType(source, R.id.tvCustomerDetailsLBL, "field 'tvCustomerDetailsLBL'", TextView.class);
    target.tvPaymentRes = Utils.findRequiredViewAsType(source, R.id.tvPaymentRes, "field 'tvPaymentRes'", TextView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
    target.tvRestaurantAdd = Utils.findRequiredViewAsType(source, R.id.tvRestaurantAdd, "field 'tvRestaurantAdd'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDistanceLBL = Utils.findRequiredViewAsType(source, R.id.tvDistanceLBL, "field 'tvDistanceLBL'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
    target.tvLandmark = Utils.findRequiredViewAsType(source, R.id.tvLandmark, "field 'tvLandmark'", TextView.class);
    target.tvCUSDistanceLBL = Utils.findRequiredViewAsType(source, R.id.tvCUSDistanceLBL, "field 'tvCUSDistanceLBL'", TextView.class);
    target.tvCUSDistance = Utils.findRequiredViewAsType(source, R.id.tvCUSDistance, "field 'tvCUSDistance'", TextView.class);
    target.tvCollectFromCustomerLBL = Utils.findRequiredViewAsType(source, R.id.tvCollectFromCustomerLBL, "field 'tvCollectFromCustomerLBL'", TextView.class);
    target.tvCollectFromCustomer = Utils.findRequiredViewAsType(source, R.id.tvCollectFromCustomer, "field 'tvCollectFromCustomer'", TextView.class);
    // Bound as a plain View with no class check, so any element type under this id is accepted.
    target.viewResDetailTop = Utils.findRequiredView(source, R.id.viewResDetailTop, "field 'viewResDetailTop'");
    view = Utils.findRequiredView(source, R.id.btnArrivedAtRestaurant, "field 'btnArrivedAtRestaurant' and method 'OnClick'");
    target.btnArrivedAtRestaurant = Utils.castView(view, R.id.btnArrivedAtRestaurant, "field 'btnArrivedAtRestaurant'", TextView.class);
    btnArrivedAtRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvSpecialInstruction = Utils.findRequiredViewAsType(source, R.id.tvSpecialInstruction, "field 'tvSpecialInstruction'", TextView.class);
    target.tvDirectionsLBL = Utils.findRequiredViewAsType(source, R.id.tvDirectionsLBL, "field 'tvDirectionsLBL'", TextView.class);
    target.tvLandmarkLBL = Utils.findRequiredViewAsType(source, R.id.tvLandmarkLBL, "field 'tvLandmarkLBL'", TextView.class);
    target.tvEarningLBL = Utils.findRequiredViewAsType(source, R.id.tvEarningLBL, "field 'tvEarningLBL'", TextView.class);
    target.tvDeliveryChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvDeliveryChargeLBL, "field 'tvDeliveryChargeLBL'", TextView.class);
    target.tvDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCharge, "field 'tvDeliveryCharge'", TextView.class);
    target.tvBillTotalLBL = Utils.findRequiredViewAsType(source, R.id.tvBillTotalLBL, "field 'tvBillTotalLBL'", TextView.class);
    target.tvBillTotal = Utils.findRequiredViewAsType(source, R.id.tvBillTotal, "field 'tvBillTotal'", TextView.class);
    // The layout id is bottom_sheets while the field is bottomSheet, so renaming either side needs
    // this lookup changed to match. Like viewResDetailTop it is bound as a plain View with no type
    // check.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheets, "field 'bottomSheet'");
    // The cast succeeds only if the layout element is an AndroidX CoordinatorLayout or a subclass
    // of it.
    target.cordinate_bottomsheetLayout = Utils.findRequiredViewAsType(source, R.id.cordinate_bottomsheetLayout, "field 'cordinate_bottomsheetLayout'", CoordinatorLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call nulls target before
   * doing anything else.
   */
  @Override
  public void unbind() {
    PickUpOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a torn-down layout.
    target.imgCallRestaurant = null;
    target.llRestaurantBillCheck = null;
    target.llNewOrderLayout = null;
    target.llResDetailTop = null;
    target.llCustomerDetail = null;
    target.llOrderBottom = null;
    target.llArrivedLayout = null;
    target.llDirectionRes = null;
    target.llDirectionCust = null;
    target.imgvBottomSheetOpen = null;
    target.imgcallCustomer = null;
    target.tvCustomerDetailsLBL = null;
    target.tvPaymentRes = null;
    target.tvRestaurantName = null;
    target.tvRestaurantAdd = null;
    target.tvDistance = null;
    target.tvDistanceLBL = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.tvLandmark = null;
    target.tvCUSDistanceLBL = null;
    target.tvCUSDistance = null;
    target.tvCollectFromCustomerLBL = null;
    target.tvCollectFromCustomer = null;
    target.viewResDetailTop = null;
    target.btnArrivedAtRestaurant = null;
    target.tvSpecialInstruction = null;
    target.tvDirectionsLBL = null;
    target.tvLandmarkLBL = null;
    target.tvEarningLBL = null;
    target.tvDeliveryChargeLBL = null;
    target.tvDeliveryCharge = null;
    target.tvBillTotalLBL = null;
    target.tvBillTotal = null;
    target.bottomSheet = null;
    target.cordinate_bottomsheetLayout = null;

    // Each listener is cleared through its saved View reference, since the fragment fields were
    // just nulled. This also drops each listener's captured reference to the fragment.
    imgCallRestaurantView.setOnClickListener(null);
    imgCallRestaurantView = null;
    llRestaurantBillCheckView.setOnClickListener(null);
    llRestaurantBillCheckView = null;
    llDirectionResView.setOnClickListener(null);
    llDirectionResView = null;
    imgvBottomSheetOpenView.setOnClickListener(null);
    imgvBottomSheetOpenView = null;
    imgcallCustomerView.setOnClickListener(null);
    imgcallCustomerView = null;
    btnArrivedAtRestaurantView.setOnClickListener(null);
    btnArrivedAtRestaurantView = null;
  }
}
