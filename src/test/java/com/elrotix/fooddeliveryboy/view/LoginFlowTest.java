/*
 * Checks the app's entry path in Robolectric: where the splash screen leads, how language
 * selection stores its labels, and sign-in with right, wrong and empty credentials. Each step
 * builds the next activity from the Intent the previous one started, so the flow is chained by
 * hand. splashNextScreen lets the splash's posted work run before reading what it started, and
 * signInWith fills both fields, taps sign in and idles so the response is handled before the
 * started Intent is read.
 */
package com.elrotix.fooddeliveryboy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.AppTestCase;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.view.LanguageSelection.LanguageSelectionActivity;
import com.elrotix.fooddeliveryboy.view.Login.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Start, language selection and sign-in, against the server stand-in (driver 1 of seed.json:
 * PIN 1234, password driver1).
 */
public class LoginFlowTest extends AppTestCase {

    private Intent splashNextScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the main looper's clock one second ahead, so work the splash posts with up
        // to that delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null if the splash started nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    private Intent signInWith(SignInActivity activity, String pin, String password) {
        ((EditText) activity.findViewById(R.id.edtPin)).setText(pin);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        activity.findViewById(R.id.tvSignIn).performClick();
        idle();
        // Null here means sign-in did not leave the screen, as the refused cases assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the message view of the app's dialog layout; a dialog without txt_dialog_msg would
        // fail here with a NullPointerException.
        return ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString();
    }

    @Test
    public void newInstallGoesThroughLanguageAndSignInToDashboard() {
        Intent next = splashNextScreen();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());

        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
        idle();
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        // Position 1 of the language list is French, and the row's item view is itself the
        // TextView.
        TextView french = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Français", french.getText().toString());
        french.performClick();
        idle();
        // Choosing a language stores its code and its translated labels, such as LBL_LIVE_TASKS in
        // French.
        assertEquals("fr", appPrefrence.getLanguageString("LANGUAGE_CODE"));
        assertEquals("Tâches en cours", appPrefrence.getLanguageString("LBL_LIVE_TASKS"));
        next = shadowOf(languages).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        next = signInWith(signIn, "1234", "driver1");
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps only NEW_TASK and CLEAR_TASK, so the dashboard must start a fresh task
        // with the sign-in screen cleared, while other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Sign-in stores the driver id, the login flag, the login log id and the availability.
        assertEquals("1", appPrefrence.getUserId());
        assertEquals("true", appPrefrence.getString("IS_LOGIN"));
        assertEquals("1", appPrefrence.getString("USER_LOGINLOGID"));
        assertEquals("offline", appPrefrence.getString("USER_AVAILABILITYSTATUS"));
    }

    @Test
    public void storedLoginGoesFromSplashToDashboard() {
        // With a login stored, the splash skips language selection and sign-in.
        signIn("1", "offline");
        Intent next = splashNextScreen();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServersMessage() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Intent next = signInWith(signIn, "1234", "wrong");
        assertNull(next);
        assertEquals("The PIN or password is wrong.", latestDialogMessage());
        // No login flag was stored after the refused attempt.
        assertEquals("", appPrefrence.getString("IS_LOGIN"));
    }

    @Test
    public void emptyPinIsRefused() {
        // Stores the label the empty-PIN message is read from, since this test picks no language.
        appPrefrence.putLanguageString("MSG_PLEASE_ENTER_PIN", "Please enter your PIN.");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The password is right, so a request would sign in (or show the server's message).
        Intent next = signInWith(signIn, "", "driver1");
        // No Intent means no request signed in, although the password alone would have been
        // accepted.
        assertNull(next);
        assertEquals("Please enter your PIN.", latestDialogMessage());
        assertEquals("", appPrefrence.getString("IS_LOGIN"));
    }
}
