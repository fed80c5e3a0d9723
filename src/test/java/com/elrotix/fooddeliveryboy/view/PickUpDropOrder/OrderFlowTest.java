/*
 * Robolectric tests that take one seeded order through each stage of a delivery. Each screen is
 * reached as a driver reaches it: by tapping the order's row on live tasks and then clicking the
 * screen's buttons. The results of each step are read back from orderFood/<id> in Firebase as a
 * LiveTrackModel. Before every test the driver is signed in, set online on the server, and the
 * dashboard is built, so live tasks lists the orders. The view helpers always search inside the
 * fragment currently in frameContainer, and each click is followed by idle() so the request, the
 * Firebase update and the fragment change finish before the assertions.
 */
package com.elrotix.fooddeliveryboy.view.PickUpDropOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.AppTestCase;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.LiveTrackModel;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.view.NewOrder.LiveTasksFragment;
import com.elrotix.fooddeliveryboy.view.NewOrder.OrderDetailFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The delivery flow against the server stand-in (seed.json: driver 1 has the live orders 1001
 * "new", 1002 "accepted", 1003 "arrived_at_restaurant", 1004 "picked_up" and 1005
 * "arrived_at_destination"). Each screen is opened the way a driver opens it, by tapping the
 * order on live tasks, and each move is checked on the server through the Firebase node it
 * keeps (orderFood/<id>).
 */
public class OrderFlowTest extends AppTestCase {

    /**
     * Built in signInOnline before each test and used by every helper.
     */
    private DashboardActivity activity;

    @Before
    public void signInOnline() {
        signIn("1", "online");
        // Must run before the activity is built, because the dashboard takes the availability from
        // the server's profile over the stored one.
        NetworkManager.createRetrofit().create(ApiService.class).callSetOnlineStatusApi("1", "online", "en").blockingFirst();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
    }

    // ---- new order detail ----

    @Test
    public void aNewOrderShowsItsDetailsAndConfirmAcceptsIt() {
        // 1001 is at the "new" stage, so the tap opens OrderDetailFragment.
        openFromLiveTasks("1001");
        assertTrue(shown() instanceof OrderDetailFragment);

        assertEquals("Order ID : 1001", text(R.id.tvOrderId));
        assertEquals("Pizza Palace", text(R.id.tvRestaurantName));
        assertEquals("120 W 23rd St, New York, NY 10011", text(R.id.tvRestaurantAdd));
        assertEquals("John Smith", text(R.id.tvCustomerName));
        assertEquals("401 E 34th St, Apt 5B, New York, NY 10016", text(R.id.tvCustomerAdd));
        // The delivery charge matches the fee cached from the general data.
        assertEquals("4.50 USD", text(R.id.tvDeliveryCharge));
        assertEquals("0.00 USD", text(R.id.tvWatingCharge));
        // 1001 pays 0.80 a km over the 1.82 km from the restaurant to the customer.
        assertEquals(View.VISIBLE, view(R.id.llPerKmEarning).getVisibility());
        // 0.80 × 1.82 = 1.456, shown rounded to two decimals as 1.46.
        assertEquals("1.46 USD", text(R.id.tvMileCharge));
        assertEquals("25.00 USD", text(R.id.tvBillTotal));
        assertEquals("Special Instruction : Please ring the bell twice.", text(R.id.tvSpecialInstruction));

        // Confirming sends the accept request, and the pick-up screen follows.
        click(R.id.btnConfirmOrder);

        assertTrue(shown() instanceof PickUpOrderFragment);
        // Read from Firebase, so this checks that the server recorded the acceptance, not only
        // that the screen changed.
        assertTrue(stage("1001").isIs_delivery_boy_accepted());
    }

    @Test
    public void rejectingANewOrderReturnsToLiveTasksWithoutIt() {
        openFromLiveTasks("1001");

        click(R.id.btnReject);

        assertTrue(shown() instanceof LiveTasksFragment);
        // Rejecting empties the back stack rather than popping one entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        RecyclerView list = (RecyclerView) view(R.id.recyclerNewOrder);
        assertEquals(4, list.getAdapter().getItemCount());
        // rowOf returns -1 when no row's id text ends with the order id.
        assertEquals(-1, rowOf("1001"));
    }

    // ---- to the restaurant ----

    @Test
    public void theTripToTheRestaurantShowsTheOrderCallsDirectsAndArrives() {
        openFromLiveTasks("1002");
        assertTrue(shown() instanceof PickUpOrderFragment);

        assertEquals("Sushi Corner", text(R.id.tvRestaurantName));
        assertEquals("35 E 18th St, New York, NY 10003", text(R.id.tvRestaurantAdd));
        assertEquals("0.37 km", text(R.id.tvDistance));
        assertEquals("Emma Brown", text(R.id.tvCustomerName));
        assertEquals("55 W 11th St, New York, NY 10011", text(R.id.tvCustomerAddress));
        assertEquals("Blue door", text(R.id.tvLandmark));
        assertEquals("0.74 km", text(R.id.tvCUSDistance));
        // paid by card: nothing to collect
        assertEquals("Payment : Paid online", text(R.id.tvPaymentRes));
        // Paid online, so the amount to collect is zero. Compare the cash order 1005, where it
        // equals the bill.
        assertEquals("0.00 USD", text(R.id.tvCollectFromCustomer));
        assertEquals(View.GONE, view(R.id.tvSpecialInstruction).getVisibility());

        click(R.id.imgCallRestaurant);
        Intent call = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+12125550102", call.getData().toString());

        click(R.id.imgcallCustomer);
        // getNextStartedActivity consumes each recorded intent, so every click reads its own
        // intent.
        assertEquals("tel:+12125550202", shadowOf(activity).getNextStartedActivity().getData().toString());

        click(R.id.llDirectionRes);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // A geo URI made of the latitude and longitude, with the address, percent-encoded by
        // Uri.encode, as the query.
        assertEquals("geo:40.7378,-73.9899?q=" + Uri.encode("35 E 18th St, New York, NY 10003"), map.getData().toString());

        assertEquals(View.GONE, view(R.id.bottom_sheets).getVisibility());
        // The same icon both opens and closes the bottom sheet, as the next tap shows.
        click(R.id.imgvBottomSheetOpen);
        assertEquals(View.VISIBLE, view(R.id.bottom_sheets).getVisibility());
        assertEquals("4.50 USD", text(R.id.tvDeliveryCharge));
        // The items add up to 15.00 + 3.00 = 18.00; adding the 4.50 delivery charge gives 22.50.
        assertEquals("22.50 USD", text(R.id.tvBillTotal));
        click(R.id.imgvBottomSheetOpen);
        assertEquals(View.GONE, view(R.id.bottom_sheets).getVisibility());

        click(R.id.llRestaurantBillCheck);
        Dialog bill = ShadowDialog.getLatestDialog();
        assertTrue(bill.isShowing());
        assertEquals("2 x Salmon Maki  15.00 USD\n1 x Miso Soup  3.00 USD\nBill Total : 22.50 USD",
                ((TextView) bill.findViewById(R.id.txt_dialog_msg)).getText().toString());
        // txt_btn1 closes the bill dialog before the next click.
        bill.findViewById(R.id.txt_btn1).performClick();
        idle();

        click(R.id.btnArrivedAtRestaurant);

        // Arriving moves to the restaurant detail, and the server sets the arrived flag.
        assertTrue(shown() instanceof PickUpOrderDetailFragment);
        assertTrue(stage("1002").isIs_delivery_boy_arrived_at_restaurant());
    }

    // ---- at the restaurant ----

    @Test
    public void atTheRestaurantTheOrderToCollectIsShownAndPickedUp() {
        openFromLiveTasks("1003");
        assertTrue(shown() instanceof PickUpOrderDetailFragment);

        assertEquals("Order ID : 1003", text(R.id.tvOrderId));
        assertEquals("Burger Barn", text(R.id.tvRestaurantName));
        assertEquals("2 x Cheeseburger  18.00 USD\n1 x Fries  3.50 USD", text(R.id.tvOrderItems));
        // The items add up to 18.00 + 3.50 = 21.50; adding 4.50 delivery gives 26.50.
        assertEquals("26.50 USD", text(R.id.tvBillTotal));

        click(R.id.btnPickedUp);

        assertTrue(shown() instanceof DeliverOrderFragment);
        assertTrue(stage("1003").isIs_delivery_boy_pickedup());
    }

    @Test
    public void aMoveTheServerRefusesShowsItsMessageAndStays() {
        // 1002 is accepted but not yet at the restaurant: it cannot be picked up.
        activity.setFragment(new PickUpOrderDetailFragment("1002"), true);
        idle();

        click(R.id.btnPickedUp);

        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("Order 1002 cannot be picked up before arriving at the restaurant (it is accepted).",
                ((TextView) message.findViewById(R.id.txt_dialog_msg)).getText().toString());
        // The screen stays, and the flag read back below is still false.
        assertTrue(shown() instanceof PickUpOrderDetailFragment);
        assertFalse(stage("1002").isIs_delivery_boy_pickedup());
    }

    // ---- to the customer ----

    @Test
    public void theTripToTheCustomerCallsDirectsAndArrives() {
        openFromLiveTasks("1004");
        assertTrue(shown() instanceof DeliverOrderFragment);

        assertEquals("Emma Brown", text(R.id.tvCustomerName));
        assertEquals("55 W 11th St, New York, NY 10011", text(R.id.tvCustomerAddress));
        assertEquals("Blue door", text(R.id.tvLandmark));
        // The customer distance is shown in km with two decimals, like the restaurant distances.
        assertEquals("1.04 km", text(R.id.tvCUSDistance));

        click(R.id.imgCallCustomer);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+12125550202", call.getData().toString());

        click(R.id.llDirectionCust);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:40.7346,-73.9976?q=" + Uri.encode("55 W 11th St, New York, NY 10011"), map.getData().toString());

        click(R.id.btnArrivedAtDestination);

        assertTrue(shown() instanceof DeliverOrderDetailFragment);
        // Arriving at the destination opens the delivery detail and sets the flag on the server.
        assertTrue(stage("1004").isIs_delivery_boy_arrived_at_destination());
    }

    // ---- at the customer ----

    @Test
    public void atTheCustomerTheAmountToCollectIsShownAndDeliveredOpensTheSummary() {
        openFromLiveTasks("1005");
        assertTrue(shown() instanceof DeliverOrderDetailFragment);

        assertEquals("John Smith", text(R.id.tvCustomerName));
        assertEquals("Payment : Cash", text(R.id.tvPayment));
        // Paid in cash, so the amount to collect is the whole bill.
        assertEquals("26.50 USD", text(R.id.tvCollectFromCustomer));

        click(R.id.btnDelivered);

        assertTrue(shown() instanceof OrderSummaryFragment);
        assertTrue(stage("1005").isIs_delivery_boy_delivered());
    }

    // ---- summary ----

    @Test
    public void theSummaryShowsTheTripAndGoToHomeReturnsToLiveTasks() {
        openFromLiveTasks("1005");
        click(R.id.btnDelivered);
        assertTrue(shown() instanceof OrderSummaryFragment);

        assertEquals("1005", text(R.id.tvOrderID));
        assertEquals("Sushi Corner", text(R.id.tvRestaurant));
        assertEquals("401 E 34th St, Apt 5B, New York, NY 10016", text(R.id.tvCustomerLocation));
        // The date and times are recorded when the server handles each step, so only their format
        // is checked.
        assertTrue(text(R.id.tvDate).matches("\\d\\d/\\d\\d/\\d{4}"));
        for (int id : new int[]{R.id.tvAccpetedTime, R.id.tvPickUpTime, R.id.tvArrivedTime, R.id.tvDeliveredTime}) {
            assertTrue(text(id), text(id).matches("\\d\\d:\\d\\d [AP]M"));
        }
        assertEquals("0.37 km", text(R.id.tvRestaurantDistance));
        assertEquals("1.61 km", text(R.id.tvCustomerDistance));
        assertEquals("4.50 USD", text(R.id.tvDeliveryCharge));
        assertEquals("0.50 USD", text(R.id.tvWatingCharge));
        assertEquals(View.VISIBLE, view(R.id.llPerKmEarning).getVisibility());
        assertEquals("1.29 USD", text(R.id.tvMileCharge));
        assertEquals("26.50 USD", text(R.id.tvBillTotal));

        // Go To Home clears the back stack; the delivered order 1005 is gone from the list,
        // leaving 4 rows.
        click(R.id.btnGoToHome);

        assertTrue(shown() instanceof LiveTasksFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(4, ((RecyclerView) view(R.id.recyclerNewOrder)).getAdapter().getItemCount());
        assertEquals(-1, rowOf("1005"));
    }

    @Test
    public void theSummaryHidesThePerKmRowForAnOrderThatDoesNotPayIt() {
        // 1004 does not pay per km; moved on to the summary through the server.
        ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
        // blockingFirst keeps the server's moves in order: arrived at destination, then delivered.
        api.callOrderArrivedDestinationApi("1004", "en").blockingFirst();
        api.callOrderDeliveredApi("1004", "en").blockingFirst();
        // The summary is opened directly, since a delivered order no longer appears on live tasks.
        activity.setFragment(new OrderSummaryFragment("1004"), true);
        idle();

        assertEquals(View.GONE, view(R.id.llPerKmEarning).getVisibility());
        assertEquals("18.50 USD", text(R.id.tvBillTotal));
    }

    // ---- helpers ----

    /** Taps the order's row on live tasks, as the driver does. */
    private void openFromLiveTasks(String orderId) {
        // Rows exist only on live tasks, so the tap must start from there.
        assertTrue(shown() instanceof LiveTasksFragment);
        int position = rowOf(orderId);
        assertTrue("no row for " + orderId, position >= 0);
        row(position).performClick();
        idle();
    }

    private int rowOf(String orderId) {
        RecyclerView list = (RecyclerView) view(R.id.recyclerNewOrder);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The leading space means an id only matches as a whole word, so "Order ID 11005"
            // would not match "1005".
            if (((TextView) row(i).findViewById(R.id.tvOrderId)).getText().toString().endsWith(" " + orderId)) {
                return i;
            }
        }
        return -1;
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) view(R.id.recyclerNewOrder);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** orderFood/<id> as the server left it. */
    private LiveTrackModel stage(String orderId) {
        // A one-slot array lets the anonymous listener hand its result back out of the callback.
        final LiveTrackModel[] read = new LiveTrackModel[1];
        // The listener fires once; idle() delivers the snapshot before read[0] is checked.
        FirebaseDatabase.getInstance().getReference("orderFood/" + orderId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Maps the node's fields onto LiveTrackModel, and gives null when the node is
                // missing, which assertNotNull then reports.
                read[0] = snapshot.getValue(LiveTrackModel.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        assertNotNull(read[0]);
        return read[0];
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private View view(int id) {
        // Searches only the current fragment, so it fails after a screen change that did not
        // happen.
        View v = shown().getView().findViewById(id);
        assertNotNull(v);
        return v;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
