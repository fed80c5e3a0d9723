/*
 * Robolectric tests that drive DashboardActivity's live-tasks screen by combining three sources:
 * the sign-in state kept in appPrefrence, requests to the seeded server made through
 * NetworkManager and ApiService, and direct writes to the Firebase database. Each test first calls
 * signIn with a driver id and a stored availability. It may then set that driver online on the
 * server, and only then builds the activity with startDashboard, because the dashboard reads both
 * while it starts. The view helpers always search inside whichever fragment currently fills
 * frameContainer, so every lookup follows screen changes. idle() runs after each click or database
 * write so that queued responses, listener callbacks and fragment transactions finish before the
 * assertions.
 */
package com.elrotix.fooddeliveryboy.view.NewOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.AppTestCase;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.DeliverOrderDetailFragment;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.DeliverOrderFragment;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.PickUpOrderDetailFragment;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.PickUpOrderFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Live tasks on the dashboard against the server stand-in (seed.json: driver 1 has the live
 * orders 1001 to 1005, one at each stage from "new" to "arrived_at_destination", listed oldest
 * first, which is 1005; driver 2 has none; both start offline) and the Firebase stand-in.
 */
public class LiveTasksTest extends AppTestCase {

    /**
     * ARGB fills compared with the on/off badge's GradientDrawable: GREEN is expected while the
     * driver is online and GREY_BLUE while offline.
     */
    private static final int GREEN = 0xFF2E9E4F, GREY_BLUE = 0xFF607D8B;

    /**
     * Set only by startDashboard; every helper reads through it, so each test must call
     * startDashboard before using them.
     */
    private DashboardActivity activity;

    // ---- 1. offline panel and the start-duty dialog ----

    @Test
    public void offlineDriverSeesThePanelAndNoSaysNo() {
        signIn("1", "offline");
        startDashboard();
        // The offline panel and the order list are shown one at a time: the panel is visible and
        // the list is gone.
        assertEquals(View.VISIBLE, view(R.id.llOffline).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerNewOrder).getVisibility());

        // Start Duty opens a confirmation dialog because the stored status is "offline";
        // getLatestDialog returns the dialog Robolectric recorded most recently.
        view(R.id.txt_start_duty).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to start duty?", text(dialog.findViewById(R.id.tvDialogDescription)));
        dialog.findViewById(R.id.tvNo).performClick();
        // Lets the dismissal queued by No run before the dialog's state is checked.
        idle();

        assertFalse(dialog.isShowing());
        // Answering No leaves the stored availability exactly as signIn wrote it.
        assertEquals("offline", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
        assertEquals(View.VISIBLE, view(R.id.llOffline).getVisibility());
    }

    @Test
    public void startDutyOpensTheDialogOnlyWhenTheStoredStatusIsExactlyOffline() {
        signIn("1", "offline");
        startDashboard();
        // Captured before the tap, so it may be a dialog from startup or null; only its identity
        // matters.
        Dialog before = ShadowDialog.getLatestDialog();
        // Differs from "offline" only in case, so a check that compares case-sensitively treats
        // the driver as not offline.
        appPrefrence.putString("USER_AVAILABILITYSTATUS", "Offline");

        view(R.id.txt_start_duty).performClick();

        // Identity comparison: the same object before and after the tap means no new dialog was
        // shown.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void yesTakesTheDriverOnlineAndListsTheLiveOrders() {
        signIn("1", "offline");
        startDashboard();

        view(R.id.txt_start_duty).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle();

        assertEquals("online", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
        // The log id returned when going online must be stored, and must not be the text "null"
        // that a missing value turns into when converted to a string.
        assertFalse(appPrefrence.getString("AVAILABILTYLOGID").isEmpty());
        assertFalse("null".equals(appPrefrence.getString("AVAILABILTYLOGID")));
        assertEquals(View.GONE, view(R.id.llOffline).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.recyclerNewOrder).getVisibility());
        // Five rows, one for each live order the seed gives driver 1.
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("On", activity.tvOnOffBtn.getText().toString());
        assertEquals(GREEN, badgeColour());
    }

    @Test
    public void aRefusedStartDutyOrNoConnectionPutsThePanelBackWithItsMessage() throws Exception {
        // No driver 99 on the server: setting its status is answered 404.
        signIn("99", "offline");
        // The server answers 404 here, so the dashboard has to fall back to the offline panel and
        // show the message from the response body.
        startDashboard();

        view(R.id.txt_start_duty).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle();

        assertEquals(View.VISIBLE, view(R.id.llOffline).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerNewOrder).getVisibility());
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("No delivery boy with id 99.", text(message.findViewById(R.id.txt_dialog_msg)));
        assertEquals("offline", appPrefrence.getString("USER_AVAILABILITYSTATUS"));

        // a server that answers 200 with a refusal in the body
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Context "/" matches every path, so any request the app sends gets the same answer.
        refusing.createContext("/", exchange -> {
            // The HTTP status is 200, but the body's own status field is "401", so only code that
            // reads the body can tell that this is a refusal.
            byte[] body = "{\"status\":\"401\",\"message\":\"Not allowed.\"}".getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent with the headers, and close() ends the exchange so the
            // client sees a complete response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        // Later createRetrofit calls go to this local server. Port 0 at creation let the system
        // choose a free port, which is read back through getAddress.
        NetworkManager.setBaseUrl("http://127.0.0.1:" + refusing.getAddress().getPort() + "/api/");
        view(R.id.txt_start_duty).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle();
        // Stopped only after idle(), by which point the request and its response have already been
        // handled.
        refusing.stop(0);

        assertEquals(View.VISIBLE, view(R.id.llOffline).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerNewOrder).getVisibility());
        // After the refusal the list must no longer hold the shimmer adapter, so the loading
        // placeholder has been replaced.
        assertFalse(list().getAdapter() == ((ShimmerRecyclerView) list()).getShimmerAdapter());

        // without a connection nothing is sent, and the panel with its Start Duty button stays
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network info the app sees no connection, and the tap must not send any
        // request.
        view(R.id.txt_start_duty).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle();

        assertEquals(View.VISIBLE, view(R.id.llOffline).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.txt_start_duty).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerNewOrder).getVisibility());
        // The connection check answers with a local message instead of a server one.
        assertEquals("Please turn on the internet.", text(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)));
    }

    // ---- 2. the live order list ----

    @Test
    public void anOnlineDriverSeesTheirLiveOrders() {
        signIn("1", "online");
        // Needed as well as the stored "online": theProfileSetsTheBadge shows that the server's
        // profile overrides the stored status when the dashboard starts.
        goOnlineOnServer("1");
        startDashboard();

        assertEquals(View.VISIBLE, view(R.id.recyclerNewOrder).getVisibility());
        assertEquals(View.GONE, view(R.id.txt_start_duty_resquest).getVisibility());
        assertEquals(5, list().getAdapter().getItemCount());
        // Row 0 holds order 1005, because the list runs from oldest to newest.
        View first = row(0);
        assertEquals("Order ID 1005", text(first.findViewById(R.id.tvOrderId)));
        assertEquals("Sushi Corner", text(first.findViewById(R.id.tvRestaurantName)));
        assertEquals("35 E 18th St, New York, NY 10003", text(first.findViewById(R.id.tvRestaurantAddress)));
        assertEquals("401 E 34th St, Apt 5B, New York, NY 10016", text(first.findViewById(R.id.tvCustomerAddress)));
        // The amount is shown with two decimals followed by the currency id cached from the
        // general data.
        assertEquals("26.50 USD", text(first.findViewById(R.id.tvOrderAmount)));
        // Row 4 holds order 1001, which confirms the order 1005 down to 1001.
        assertEquals("Order ID 1001", text(row(4).findViewById(R.id.tvOrderId)));
    }

    @Test
    public void anOnlineDriverWithNoOrdersSeesTheWaitingText() {
        signIn("2", "online");
        goOnlineOnServer("2");
        startDashboard();

        // With no orders the list is hidden and txt_start_duty_resquest shows the waiting text
        // instead.
        assertEquals(View.GONE, view(R.id.recyclerNewOrder).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.txt_start_duty_resquest).getVisibility());
        assertEquals("You are online. New orders will appear here.", text(view(R.id.txt_start_duty_resquest)));
    }

    // ---- 3. the Firebase listeners ----

    @Test
    public void aChangeOfTheDriversOrdersReloadsTheList() {
        signIn("1", "online");
        goOnlineOnServer("1");
        startDashboard();
        assertEquals(5, list().getAdapter().getItemCount());

        // The server drops the rejected order 1001 from deliveryBoyOrder/1.
        NetworkManager.createRetrofit().create(ApiService.class).callOrderRejectApi("1001", "1", "en").blockingFirst();
        // blockingFirst has already waited for the server's reply; idle() then delivers the
        // resulting Firebase change to the dashboard's listener, which reloads the list from 5
        // rows to 4.
        idle();

        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void theAvailabilityInUserdataSwitchesThePanelAndTheBadge() {
        signIn("1", "online");
        goOnlineOnServer("1");
        startDashboard();

        // Writes the same node the dashboard listens on; the listener updates the stored status,
        // the panel and the badge.
        FirebaseDatabase.getInstance().getReference("userdata/1/availability_status").setValue("offline");
        idle();
        assertEquals("offline", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
        assertEquals(View.VISIBLE, view(R.id.llOffline).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerNewOrder).getVisibility());
        assertEquals("Off", activity.tvOnOffBtn.getText().toString());
        assertEquals(GREY_BLUE, badgeColour());

        FirebaseDatabase.getInstance().getReference("userdata/1/availability_status").setValue("online");
        idle();
        assertEquals(View.GONE, view(R.id.llOffline).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.recyclerNewOrder).getVisibility());
        assertEquals("On", activity.tvOnOffBtn.getText().toString());
        assertEquals(GREEN, badgeColour());

        // once the screen is left for another, its listeners go with it
        activity.itemWithdraw.performClick();
        // itemWithdraw replaces the live-tasks screen; idle() completes the transaction, so its
        // listeners are detached before the next write.
        idle();
        FirebaseDatabase.getInstance().getReference("userdata/1/availability_status").setValue("offline");
        idle();
        // The badge keeps "On" after the "offline" write, which shows that no listener reacted.
        assertEquals("On", activity.tvOnOffBtn.getText().toString());
    }

    // ---- 4. general data and the profile ----

    @Test
    public void theGeneralDataIsCached() {
        signIn("1", "offline");
        // The general data is fetched and cached at dashboard start even while the driver is
        // offline.
        startDashboard();

        // Compared as exact strings, so formatting such as the trailing zero in "4.50" or the
        // three decimals in "9.975" must come through unchanged.
        assertEquals("USD", appPrefrence.getString("USER_CURRENCYID"));
        assertEquals("4.50", appPrefrence.getString("USER_DELIVERYFEE"));
        assertEquals("5", appPrefrence.getString("GSTPERCENTAGE"));
        assertEquals("9.975", appPrefrence.getString("QSTPERCENTAGE"));
        assertEquals("0", appPrefrence.getString("VATPERCENTAGE"));
    }

    @Test
    public void theProfileSetsTheBadge() {
        // Stored "online", but the server's profile says offline: the profile wins.
        signIn("1", "online");
        // No goOnlineOnServer call, so the server still holds this driver's seeded offline status.
        startDashboard();

        assertEquals(View.VISIBLE, activity.tvOnOffBtn.getVisibility());
        assertEquals("Off", activity.tvOnOffBtn.getText().toString());
        assertEquals(GREY_BLUE, badgeColour());
        assertEquals("offline", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
    }

    // ---- 5. a tap opens the order's stage ----

    @Test
    public void aTapOpensTheScreenForTheOrdersFlags() {
        signIn("1", "online");
        goOnlineOnServer("1");
        startDashboard();

        // Each assertOpens call rewrites orderFood/1005 and taps row 0. With every flag false, the
        // tap opens the new-order detail.
        assertOpens(flags(), OrderDetailFragment.class);
        // Accepted alone opens the trip to the restaurant.
        assertOpens(flags("is_delivery_boy_accepted"), PickUpOrderFragment.class);
        assertOpens(flags("is_delivery_boy_accepted", "is_delivery_boy_arrived_at_restaurant"), PickUpOrderDetailFragment.class);
        // arrived at the restaurant and not picked up: whatever the accepted flag says
        assertOpens(flags("is_delivery_boy_arrived_at_restaurant"), PickUpOrderDetailFragment.class);
        // Arrived at the restaurant and not picked up still opens the restaurant detail, even when
        // the destination flag is set.
        assertOpens(flags("is_delivery_boy_arrived_at_restaurant", "is_delivery_boy_arrived_at_destination"), PickUpOrderDetailFragment.class);
        // Picked up together with accepted and arrived at the restaurant opens the trip to the
        // customer.
        assertOpens(flags("is_delivery_boy_accepted", "is_delivery_boy_arrived_at_restaurant", "is_delivery_boy_pickedup"), DeliverOrderFragment.class);
        // neither accepted nor at the restaurant: the new-order screen, whatever comes later
        assertOpens(flags("is_delivery_boy_pickedup"), OrderDetailFragment.class);
        // All four flags up to arrived at destination open the delivery detail.
        assertOpens(flags("is_delivery_boy_accepted", "is_delivery_boy_arrived_at_restaurant", "is_delivery_boy_pickedup",
                "is_delivery_boy_arrived_at_destination"), DeliverOrderDetailFragment.class);
        // Same screen without the accepted flag, so accepted is not needed once the order has
        // reached the destination.
        assertOpens(flags("is_delivery_boy_arrived_at_restaurant", "is_delivery_boy_pickedup",
                "is_delivery_boy_arrived_at_destination"), DeliverOrderDetailFragment.class);
        // no orderFood node: the tap opens nothing
        assertOpens(null, LiveTasksFragment.class);
    }

    // ---- 6. order areas ----

    @Test
    public void theMapIconOpensTheDriversDeliveryAreasAndBackReturns() {
        signIn("1", "offline");
        startDashboard();

        // The toolbar's right icon on live tasks opens the delivery areas.
        activity.imgvToolbarRight.performClick();
        idle();

        assertTrue(shown() instanceof OrderAreasFragment);
        assertEquals("Delivery Areas", activity.tv_toolbar_title.getText().toString());
        RecyclerView areas = (RecyclerView) view(R.id.rvOrderAreas);
        assertEquals(3, areas.getAdapter().getItemCount());
        // Lays the list out first; otherwise findViewHolderForAdapterPosition has no bound holders
        // to return.
        layOut(areas);
        assertEquals("Chelsea", text(areas.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("Flatiron", text(areas.findViewHolderForAdapterPosition(1).itemView));
        assertEquals("Gramercy Park", text(areas.findViewHolderForAdapterPosition(2).itemView));
        assertEquals(View.GONE, view(R.id.tvNoOrderAreas).getVisibility());

        // The toolbar's left icon goes back from the areas screen to live tasks.
        activity.imgvToolbarLeft.performClick();
        idle();
        assertTrue(shown() instanceof LiveTasksFragment);
    }

    @Test
    public void aDriverWithoutDeliveryAreasSeesTheMessage() {
        // seed.json: driver 3 has no delivery areas.
        signIn("3", "offline");
        startDashboard();

        activity.imgvToolbarRight.performClick();
        idle();

        // With no areas, the message is shown and the list is hidden, the reverse of the previous
        // test.
        assertEquals(View.VISIBLE, view(R.id.tvNoOrderAreas).getVisibility());
        assertEquals("No delivery areas available.", text(view(R.id.tvNoOrderAreas)));
        assertEquals(View.GONE, view(R.id.rvOrderAreas).getVisibility());
    }

    // ---- helpers ----

    private void startDashboard() {
        // setup() runs the activity through create, start and resume; idle() then lets the
        // dashboard's startup requests and listener callbacks finish.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
    }

    private void goOnlineOnServer(String driverId) {
        // blockingFirst waits for the server's reply, so the status is already set before the
        // dashboard starts.
        NetworkManager.createRetrofit().create(ApiService.class).callSetOnlineStatusApi(driverId, "online", "en").blockingFirst();
    }

    /** Writes orderFood/1005 (the first row), taps that row, checks the screen, and goes back. */
    private void assertOpens(Map<String, Object> orderFlags, Class<? extends Fragment> expected) {
        // Precondition for every call: the previous call must have returned to live tasks, which
        // the back press below ensures.
        assertTrue(shown() instanceof LiveTasksFragment);
        // setValue replaces the whole node. A null map deletes the node, and in that case the tap
        // opens nothing.
        FirebaseDatabase.getInstance().getReference("orderFood/1005").setValue(orderFlags);
        idle();
        row(0).performClick();
        idle();
        // The message includes the flag map, so a failure shows which case went wrong.
        assertEquals("flags " + orderFlags, expected, shown().getClass());
        // The back press is skipped when live tasks was expected, because no screen was opened on
        // top of it.
        if (expected != LiveTasksFragment.class) {
            activity.onBackPressed();
            idle();
        }
    }

    /**
     * Sets all five stage flags to false and then turns the named ones to true. For example,
     * flags("is_delivery_boy_pickedup") gives false, false, true, false, false, plus
     * delivery_boy_id "1".
     */
    private static Map<String, Object> flags(String... set) {
        // LinkedHashMap keeps insertion order, so the failure message in assertOpens always lists
        // the flags in the same order.
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String name : new String[]{"is_delivery_boy_accepted", "is_delivery_boy_arrived_at_restaurant",
                "is_delivery_boy_pickedup", "is_delivery_boy_arrived_at_destination", "is_delivery_boy_delivered"}) {
            flags.put(name, false);
        }
        for (String name : set) {
            flags.put(name, true);
        }
        // Ties the node to the signed-in driver 1.
        flags.put("delivery_boy_id", "1");
        return flags;
    }

    private Fragment shown() {
        // Returns null when no fragment is in frameContainer; the view helpers depend on a screen
        // being shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private View view(int id) {
        // Searches only the current fragment's view tree, so an id that belongs to another screen
        // is not found.
        View v = shown().getView().findViewById(id);
        // Fails with an assertion when the id is missing, instead of a later NullPointerException.
        assertNotNull(v);
        return v;
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recyclerNewOrder);
    }

    private View row(int position) {
        RecyclerView list = list();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so layout
        // must run first.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int badgeColour() {
        // The badge background is expected to be a GradientDrawable; its ColorStateList's default
        // colour is compared with GREEN or GREY_BLUE.
        return ((GradientDrawable) activity.tvOnOffBtn.getBackground()).getColor().getDefaultColor();
    }

    private static String text(View v) {
        // The cast fails for any view that is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
