/*
 * Robolectric tests for the settings and FAQ screens that the dashboard's side-menu items open.
 * Before each test, driver 1 is signed in offline, location permission is granted, and the
 * dashboard is built. The notification switch is checked through the server by reopening settings,
 * which loads the profile again. The location switch is checked only in appPrefrence and Firebase.
 * A TestScheduler holds requests so that one test can change screens while a profile request is
 * still pending, and the FAQ test follows the path from categories to entries to the web view and
 * back.
 */
package com.elrotix.fooddeliveryboy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.AppTestCase;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.FAQModel;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.view.Login.SignInActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.schedulers.TestScheduler;

/** Settings and FAQ. */
public class SettingsAndFaqTest extends AppTestCase {

    /** Driver 1 of the stand-in's seed: notifications "yes", offline. */
    private static final String DRIVER = "1";

    /**
     * Built in openDashboard before each test.
     */
    private DashboardActivity activity;

    @Before
    public void openDashboard() {
        signIn(DRIVER, "offline");
        // granted already, so the dashboard starts no permission request of its own
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
    }

    @Test
    public void notificationSwitchChangesThroughTheServer() {
        // Opening settings loads the profile, which sets the switch.
        openSettings();
        assertTrue("the profile says yes", notifications().isChecked());

        click(notifications());
        assertFalse(notifications().isChecked());
        assertEquals("no", appPrefrence.getString("APPNOTIFICATIONSTATUS"));
        // Reopening reloads the profile, so the switch now shows what the server stored, not only
        // the local tap.
        openSettings();
        assertFalse("the server keeps no", notifications().isChecked());

        click(notifications());
        assertTrue(notifications().isChecked());
        assertEquals("yes", appPrefrence.getString("APPNOTIFICATIONSTATUS"));
        openSettings();
        assertTrue("the server keeps yes", notifications().isChecked());
    }

    @Test
    public void locationSwitchIsStoredOnly() {
        openSettings();
        assertFalse(location().isChecked());

        click(location());
        assertTrue(location().isChecked());
        // The switch writes "On" or "Off" into USER_AVAILABILITYSTATUS, the key the dashboard
        // fills with "online" or "offline"; the Firebase value keeps "offline".
        assertEquals("On", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
        assertEquals("the server's availability is untouched", "offline", firebaseValue("userdata/" + DRIVER + "/availability_status"));

        click(location());
        assertFalse(location().isChecked());
        assertEquals("Off", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
    }

    @Test
    public void settingsLeftForTheFaqAndBackAgainStillFollowTheServer() {
        // the profile is on its way when the FAQ opens over the settings
        TestScheduler requests = holdRequests();
        // Requests queued on the TestScheduler do not complete until triggerActions is called, so
        // this profile request is still pending when the FAQ opens.
        openSettings();
        activity.itemHelp.performClick();
        idle();
        // Releases the pending profile response after settings has been left; the title check
        // shows that the screen is still the FAQ.
        requests.triggerActions();
        idle();
        assertEquals("FAQ", activity.tv_toolbar_title.getText().toString());

        // back on the settings: the profile loads again, and availability follows Firebase
        activity.imgvToolbarLeft.performClick();
        idle();
        // Releases the profile request sent on returning to settings.
        requests.triggerActions();
        idle();
        assertTrue("the profile says yes", notifications().isChecked());
        // The settings screen listens on the driver's availability again, so this write reaches
        // the stored status.
        FirebaseDatabase.getInstance().getReference("userdata/" + DRIVER + "/availability_status").setValue("online");
        idle();
        assertEquals("online", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
    }

    @Test
    public void logoutDialogCancelKeepsLoginAndLogoutSignsOut() {
        openSettings();
        // online, so the server's logout (which takes the driver offline) shows in Firebase
        FirebaseDatabase.getInstance().getReference("userdata/" + DRIVER + "/availability_status").setValue("online");
        idle();
        assertEquals(View.VISIBLE, activity.imgvToolbarRight.getVisibility());

        activity.imgvToolbarRight.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling must leave the login data in place, start no activity and keep the dashboard
        // open.
        assertEquals("Are you sure you want to logout?", dialogText(dialog, R.id.txt_dialog_msg2));
        dialog.findViewById(R.id.txt_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("true", appPrefrence.getString("IS_LOGIN"));
        assertEquals(DRIVER, appPrefrence.getUserId());
        // null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.imgvToolbarRight.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Logout", dialogText(dialog, R.id.txt_btn1));
        // Confirms logout; the request goes to the server, and idle() runs its response.
        dialog.findViewById(R.id.txt_btn1).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // shown, and the data cleared, only on the server's 200
        assertEquals("Logout successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", appPrefrence.getString("IS_LOGIN"));
        assertEquals("", appPrefrence.getUserId());
        // The server's logout took the driver offline, as seen in Firebase.
        assertEquals("offline", firebaseValue("userdata/" + DRIVER + "/availability_status"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Moving to SignInActivity also finishes the dashboard.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faqCategoryEntriesAndWebView() {
        // The expected titles come from the same list the FAQ screen shows.
        List<FAQModel> faq = FAQModel.getList();
        activity.itemHelp.performClick();
        idle();
        assertEquals("FAQ", activity.tv_toolbar_title.getText().toString());
        RecyclerView categories = activity.findViewById(R.id.rv_faq);
        assertEquals(faq.size(), categories.getAdapter().getItemCount());
        for (int i = 0; i < faq.size(); i++) {
            assertEquals(faq.get(i).getmTitle(), rowTitle(categories, i));
        }

        String category = faq.get(1).getmTitle();
        row(categories, 1).performClick();
        idle();
        assertEquals(category, activity.tv_toolbar_title.getText().toString());
        RecyclerView entries = activity.findViewById(R.id.rv_faqdetail);
        // The entries list shows as many rows as the category list, from the same FAQModel list.
        assertEquals(faq.size(), entries.getAdapter().getItemCount());
        assertEquals(faq.get(2).getmTitle(), rowTitle(entries, 2));

        row(entries, 2).performClick();
        idle();
        assertEquals("FAQ", activity.tv_toolbar_title.getText().toString());
        WebView web = activity.findViewById(R.id.webview_faq);
        assertEquals("the web view loads what it is handed: the entry's title",
                faq.get(2).getmTitle(), shadowOf(web).getLastLoadedUrl());

        // The first back press returns to the category, the second to the FAQ list, and the title
        // follows each step.
        activity.imgvToolbarLeft.performClick();
        idle();
        assertEquals(category, activity.tv_toolbar_title.getText().toString());
        activity.imgvToolbarLeft.performClick();
        idle();
        assertEquals("FAQ", activity.tv_toolbar_title.getText().toString());
        assertEquals(faq.get(0).getmTitle(), rowTitle(activity.findViewById(R.id.rv_faq), 0));
    }

    // ---- helpers ----

    /** Opens Settings from the side menu (again, when it is open: the profile loads anew). */
    private void openSettings() {
        // Tapping the item while settings is already open loads the profile again.
        activity.itemSettings.performClick();
        idle();
    }

    private SwitchCompat notifications() {
        return activity.findViewById(R.id.switchAppNotifications);
    }

    private SwitchCompat location() {
        return activity.findViewById(R.id.switchLocationTracking);
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is released there). */
    private void click(View view) {
        view.performClick();
        idle();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private View row(RecyclerView list, int position) {
        // Scrolling and idling lets the row be laid out and bound; otherwise
        // findViewHolderForAdapterPosition may return null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowTitle(RecyclerView list, int position) {
        // Each row's title is in tv_privacy_policy_title, in both the category list and the
        // entries list.
        return ((TextView) row(list, position).findViewById(R.id.tv_privacy_policy_title)).getText().toString();
    }
}
