package com.elrotix.fooddeliveryboy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import deliveryserver.DeliveryServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * Runs each test against a fresh server stand-in, with no stored data and an empty Firebase
 * tree. Server calls complete inside the click that makes them, unless a test holds them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected DeliveryServer server;
    protected AppPrefrence appPrefrence;
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Each test is a new app process: the last test's listeners and data go with it.
        Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(FirebaseDatabase.getInstance())).clear();
        FirebaseDatabase.getInstance().getReference().removeValue();
        // Robolectric creates no content provider from the manifest; Picasso needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = DeliveryServer.start(0);
        NetworkManager.setBaseUrl(server.baseUrl());
        appPrefrence = AppPrefrence.getInstance(context());
        appPrefrence.clear();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Stores a signed-in driver the way SignInActivity does, with the server's English labels as
     * language selection stores them.
     */
    protected void signIn(String userId, String availabilityStatus) {
        Map<String, String> labels = NetworkManager.createRetrofit().create(ApiService.class)
                .callLanguageLabelListApi("en", "delivery_boy").blockingFirst().body().getPayload();
        for (Map.Entry<String, String> label : labels.entrySet()) {
            appPrefrence.putLanguageString(label.getKey(), label.getValue());
        }
        appPrefrence.putString("USER_ID", userId);
        appPrefrence.putString("IS_LOGIN", "true");
        appPrefrence.putString("USER_LOGINLOGID", "1");
        appPrefrence.putString("USER_AVAILABILITYSTATUS", availabilityStatus);
        appPrefrence.putLanguageString("LANGUAGE_CODE", "en");
    }

    /**
     * From here on a server call waits until the returned scheduler's triggerActions, and its
     * answer reaches the screen through the main looper (idle), as on a device where the user can
     * act while a call is on its way. An exception that would end the app there is thrown by idle.
     */
    protected TestScheduler holdRequests() {
        TestScheduler requests = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> requests);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        RxJavaPlugins.setErrorHandler(crashes::add);
        return requests;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** The raw value at a path of the Firebase stand-in's tree (null when absent). */
    protected Object firebaseValue(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    /** Lays the list out on a tall screen, so its rows have view holders. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }
}
