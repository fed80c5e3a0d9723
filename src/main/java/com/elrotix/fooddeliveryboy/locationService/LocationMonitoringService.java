package com.elrotix.fooddeliveryboy.locationService;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.core.GeoHash;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.LocationModel;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Service that handles all the location monitoring
 * Lets the Activity know about what it is doing through a LocalBroadcast
 * Handles the connection to Google Play Services
 */
public class LocationMonitoringService extends Service implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Both actions resolve to the same string, the class name plus "LocationBroadcast", so a
     * receiver filtering on one also receives the other.
     */
    public static final String ACTION_LOCATION_BROADCAST = LocationMonitoringService.class.getName() + "LocationBroadcast";
    public static final String ACTION_SERVICES_BROADCAST = LocationMonitoringService.class.getName() + "LocationBroadcast";

    public static final String EXTRA_LATITUDE = "extra_latitude";
    public static final String EXTRA_LONGITUDE = "extra_longitude";
    GoogleApiClient mLocationClient;
    LocationRequest mLocationRequest = new LocationRequest();
    private static final String TAG = LocationMonitoringService.class.getSimpleName();
    String mDRIVER = "deliveryboy";
    AppPrefrence appPrefrence;
    GeoHash geoHash;
    HashMap<String, Object> updates = new HashMap<>();


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        appPrefrence = AppPrefrence.getInstance(this);
        Log.e(TAG, "onCreate: ");

        // O and later releases get the channel-backed notification under id 2, which they require.
        // Older releases start with a bare Notification under id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createForeground();

        } else {
            startForeground(1, new Notification());
        }


    }

    public void createForeground() {


        // Below O the id stays empty. NotificationCompat ignores the channel on those releases.
        String channelId = "";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(notificationManager);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setOngoing(false)
                .setSmallIcon(R.drawable.ic_logo_deliveryboy)

                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setCategory(Notification.CATEGORY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            notificationBuilder.setColor(getApplicationContext().getResources().getColor(R.color.white));
        }

        // This id differs from the one used in onCreate's other branch, so the two paths post
        // separate notifications.
        startForeground(2, notificationBuilder.build());


    }

    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "DeliveryBoy";
        String channelName = "DeliveryBoy";
        // The registered importance is IMPORTANCE_NONE, because the constructor's IMPORTANCE_HIGH
        // is overwritten before createNotificationChannel. Once a channel exists, Android keeps
        // its importance, so later changes here do not reach installed apps.
        NotificationChannel notificationChannel = new
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }


    /**
     * Every start command lets go of the client an earlier one built, then builds and connects a
     * fresh client and reuses the shared request.
     * Requested rates: a fix about every 10 s, none faster than every 1 s, and only after at least
     * 1 m of movement. With START_STICKY the restart may pass a null intent, which this method
     * never reads.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: ");
        if (mLocationClient != null) {
            mLocationClient.disconnect();
        }
        // Create a new Google API Client with these connection callbacks;
        // this service runs in the background and has no GUI
        mLocationClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();

        //Set the parameters of the location request
        mLocationRequest.setInterval(10 * 1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(1);

        mLocationClient.connect();

        //If the service is killed, the system restarts it
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("LocationMonitor", "LocationMonitoringService onDestroy: ");
        // setAction replaces the constructor's action, so the broadcast goes out as
        // "restartservice" rather than ACTION_SERVICES_BROADCAST.
        if (mLocationClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
        mLocationClient.disconnect();
        Intent restartServiceIntent = new Intent(ACTION_SERVICES_BROADCAST);
        restartServiceIntent.setAction("restartservice");
        LocalBroadcastManager.getInstance(this).sendBroadcast(restartServiceIntent);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested only if fine or coarse location is granted. If both are missing,
        // this returns without retrying, and no fixes arrive until the client connects again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "== Error On onConnected() Permission not granted");
            //Permission not granted by user so cancel the further execution.

            return;
        }

        if (mLocationClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);
        }

        Log.d(TAG, "Connected to Google API");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "Connection suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e("onLocationChanged", "Location changed Latitude==" + location.getLatitude() + " Longitude==" + location.getLongitude());
        if (location != null) {
            // The preference is re-read on every fix, so a driver id saved after the service
            // started is picked up.
            appPrefrence = AppPrefrence.getInstance(this);
            Log.e("driverid", "afterdriverid==" + appPrefrence.getUserId());
            // Nothing is sent until a driver id is known
            if (!TextUtils.isEmpty(appPrefrence.getUserId())) {
                initGeoFire(location);
                sendMessageToUI(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }

        }
    }

    /**
     * Coordinates travel as strings, so receivers must parse them back to doubles.
     */
    private void sendMessageToUI(String lat, String lng) {
        Log.d(TAG, "Sending info...");

        Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
        intent.putExtra(EXTRA_LATITUDE, lat);
        intent.putExtra(EXTRA_LONGITUDE, lng);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Failed to connect to Google API");

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    DatabaseReference.CompletionListener completionListener;

    /**
     * Writes the driver's node at deliveryboy/<driver id> from one fix. Status is "online" only
     * when the preference equals exactly "online". An empty or any other value gives "offline".
     */
    private void initGeoFire(final Location location) {
        FirebaseApp.initializeApp(this);
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference(mDRIVER);
        LocationModel model;

        if (!TextUtils.isEmpty(appPrefrence.getString("USER_AVAILABILITYSTATUS"))) {
            if (appPrefrence.getString("USER_AVAILABILITYSTATUS").equals("online")) {
                model = new LocationModel(appPrefrence.getUserId(), location.getLatitude(), location.getLongitude(), location.getBearing(), "online");

            } else {
                model = new LocationModel(appPrefrence.getUserId(), location.getLatitude(), location.getLongitude(), location.getBearing(), "offline");
            }
        } else {
            model = new LocationModel(appPrefrence.getUserId(), location.getLatitude(), location.getLongitude(), location.getBearing(), "offline");
        }


        GeoLocation geolocation = new GeoLocation(location.getLatitude(), location.getLongitude());

        // The geohash "g" and "l" are rewritten from every fix. The map is a field reused across
        // fixes, so every key set once stays in it.
        geoHash = new GeoHash(geolocation);
        updates.put("g", geoHash.getGeoHashString());

        updates.put("latitude", model.getLatitude());
        updates.put("longitude", model.getLongitude());
        updates.put("bearing", model.getBearing());
        updates.put("status", model.getStatus());
        updates.put("l", Arrays.asList(location.getLatitude(), location.getLongitude()));

        // Every fix, the first included, writes the whole map with setValue, which replaces the
        // driver's node.
        if (completionListener == null) {
            completionListener = new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {

                    ref.child(appPrefrence.getUserId()).setValue(updates, geoHash.getGeoHashString(), completionListener);
                    Log.e(TAG, "onComplete: " + databaseError.getMessage());
                }
            };
        }
        ref.child(appPrefrence.getUserId()).setValue(updates);

        Log.e("TRACKINGJSION", "TRACKINGJSION==>" + new Gson().toJsonTree(updates).getAsJsonObject().toString());
    }


}
