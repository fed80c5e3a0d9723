/*
 * Tests the driver's location service. Started the way the dashboard starts it, the service runs
 * in the foreground with a notification on the "DeliveryBoy" channel. Each fix passed to
 * onLocationChanged writes deliveryboy/<driver id> in the Firebase tree (latitude, longitude,
 * bearing, status and the GeoFire fields l and g) and sends a local broadcast carrying the
 * coordinates as strings. Each test signs in first. After each fix, idle() runs the main looper
 * before firebaseValue reads the tree. The last test follows the dashboard from the location
 * permission request to starting the service, and starting it again after the service is
 * destroyed.
 */
package com.elrotix.fooddeliveryboy.locationService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrotix.fooddeliveryboy.AppTestCase;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.core.GeoHash;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Google Play services cannot connect on this host, so the fixes are handed to onLocationChanged
 * as the fused provider would hand them.
 */
public class LocationMonitoringServiceTest extends AppTestCase {

    @Test
    public void runsInTheForegroundAndEachFixWritesTheDriversNodeWithItsOwnGeohash() {
        signIn("7", "online");
        // The receiver is registered before the service starts, so a broadcast from every fix is
        // captured.
        List<Intent> sent = listen(LocationMonitoringService.ACTION_LOCATION_BROADCAST);
        LocationMonitoringService service = start();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("DeliveryBoy", notification.getChannelId());
        // The channel must exist in NotificationManager itself, not only be named in the
        // notification.
        assertNotNull(context().getSystemService(NotificationManager.class).getNotificationChannel("DeliveryBoy"));

        service.onLocationChanged(fix(22.5725, 88.3639, 10.5f));
        idle();
        Map<?, ?> node = (Map<?, ?>) firebaseValue("deliveryboy/7");
        assertEquals(22.5725, ((Number) node.get("latitude")).doubleValue(), 0);
        assertEquals(88.3639, ((Number) node.get("longitude")).doubleValue(), 0);
        // l is the [latitude, longitude] list and g is the geohash of that same point, as GeoFire
        // lays out a location.
        assertEquals(Arrays.asList(22.5725, 88.3639), node.get("l"));
        assertEquals(new GeoHash(new GeoLocation(22.5725, 88.3639)).getGeoHashString(), node.get("g"));

        // A second fix at another point must replace every field written by the first, including l
        // and g.
        service.onLocationChanged(fix(22.6051, 88.4002, 45.5f));
        idle();
        node = (Map<?, ?>) firebaseValue("deliveryboy/7");
        assertEquals(22.6051, ((Number) node.get("latitude")).doubleValue(), 0);
        assertEquals(88.4002, ((Number) node.get("longitude")).doubleValue(), 0);
        assertEquals(45.5, ((Number) node.get("bearing")).doubleValue(), 0);
        assertEquals("online", node.get("status"));
        assertEquals(Arrays.asList(22.6051, 88.4002), node.get("l"));
        assertEquals(new GeoHash(new GeoLocation(22.6051, 88.4002)).getGeoHashString(), node.get("g"));

        // One broadcast per fix. The extras are Strings, so 22.6051 arrives as "22.6051".
        assertEquals(2, sent.size());
        assertEquals("22.6051", sent.get(1).getStringExtra(LocationMonitoringService.EXTRA_LATITUDE));
        assertEquals("88.4002", sent.get(1).getStringExtra(LocationMonitoringService.EXTRA_LONGITUDE));
    }

    @Test
    public void onAndroid8ItselfTheForegroundNotificationHasItsChannel() {
        // SDK_INT is saved and restored in finally, so later tests do not run at the faked API
        // level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            // Only create runs here, so the foreground notification and its channel must come from
            // onCreate.
            LocationMonitoringService service = Robolectric.buildService(LocationMonitoringService.class).create().get();
            assertEquals("DeliveryBoy", shadowOf(service).getLastForegroundNotification().getChannelId());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void statusIsOnlineOnlyWhenTheStoredAvailabilityIsExactlyOnlineAndNothingGoesOutWithoutADriverId() {
        signIn("7", "online");
        LocationMonitoringService service = start();
        service.onLocationChanged(fix(22.5725, 88.3639, 10.5f));

        // Only the exact value "online" is reported as online. "offline", "Online" (different
        // case) and "" all become "offline".
        assertEquals("online", statusAfterFix(service));
        appPrefrence.putString("USER_AVAILABILITYSTATUS", "offline");
        assertEquals("offline", statusAfterFix(service));
        appPrefrence.putString("USER_AVAILABILITYSTATUS", "Online");
        assertEquals("offline", statusAfterFix(service));
        appPrefrence.putString("USER_AVAILABILITYSTATUS", "");
        assertEquals("offline", statusAfterFix(service));

        // Clearing preferences removes USER_ID, and clearing the tree means any write would show
        // up under deliveryboy.
        appPrefrence.clear();
        FirebaseDatabase.getInstance().getReference().removeValue();
        List<Intent> sent = listen(LocationMonitoringService.ACTION_LOCATION_BROADCAST);
        service.onLocationChanged(fix(22.5800, 88.3800, 90.5f));
        idle();
        // A null at deliveryboy means nothing was written anywhere, not only under 7.
        assertNull(firebaseValue("deliveryboy"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void dashboardAsksForLocationThenStartsTheServiceAndStartsItAgainWhenTheServiceIsDestroyed() {
        signIn("7", "online");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        ShadowApplication application = shadowOf((Application) context());
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Before the permission is granted, the dashboard must not start the service.
        assertNull(application.getNextStartedService());

        // The grant is recorded first so that a later permission check succeeds, then the result
        // is delivered as the system would deliver it.
        application.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LocationMonitoringService.class.getName(),
                application.getNextStartedService().getComponent().getClassName());
        // Exactly one start follows the grant.
        assertNull(application.getNextStartedService());

        // Destroying this separate instance must lead its onDestroy path to start the service
        // again.
        Robolectric.buildService(LocationMonitoringService.class).create().startCommand(0, 0).destroy();
        idle();

        Intent restarted = application.getNextStartedService();
        assertNotNull(restarted);
        assertEquals(LocationMonitoringService.class.getName(), restarted.getComponent().getClassName());

        // once granted, a new dashboard starts the service without asking
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // With the permission already granted, a new dashboard starts the service without asking
        // again.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(LocationMonitoringService.class.getName(),
                application.getNextStartedService().getComponent().getClassName());
    }

    /** Started the way the dashboard's startService starts it. */
    private LocationMonitoringService start() {
        // Runs onCreate and then onStartCommand with flags 0 and startId 0.
        return Robolectric.buildService(LocationMonitoringService.class).create().startCommand(0, 0).get();
    }

    /**
     * Uses a fixed point and reads back only status. The node must exist, or the cast map is null
     * and get throws.
     */
    private String statusAfterFix(LocationMonitoringService service) {
        service.onLocationChanged(fix(22.5751, 88.3702, 45.5f));
        idle();
        return (String) ((Map<?, ?>) firebaseValue("deliveryboy/7")).get("status");
    }

    private static Location fix(double latitude, double longitude, float bearing) {
        // The provider is named "fused", and the bearing is set so that the location reports
        // having one.
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setBearing(bearing);
        return location;
    }

    private List<Intent> listen(String action) {
        final List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }
}
