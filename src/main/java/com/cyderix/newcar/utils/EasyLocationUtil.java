/*
 * One-shot location through Android's LocationManager: start asks the network provider (or GPS
 * when only that is on) for one fix, turns it into city, province and address with the Geocoder,
 * and reports to the listener on the main thread. No provider, no permission or no fix within
 * LOCATION_TIMEOUT_MS reports onLocationFailed.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class EasyLocationUtil {

    /**
     * A fix must arrive within this delay after the request, or mTimeout cancels the request and
     * reports failure.
     */
    private static final long LOCATION_TIMEOUT_MS = 15 * 1000;

    /**
     * Created on the first getInstance call. Later calls return the same object and ignore the
     * context they pass.
     */
    private static EasyLocationUtil instance;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnEasyLocationListener mListener;
    /**
     * Set only after requestSingleUpdate succeeds and cleared by onStop, so removeUpdates runs
     * only for a listener that is actually registered.
     */
    private boolean mRequesting = false;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stopping first cancels the pending timeout, so one request never reports both
            // success and failure.
            onStop();
            resolve(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            // Removing the request here means a fix arriving after the timeout is not also
            // reported.
            onStop();
            notifyFailed();
        }
    };

    private EasyLocationUtil(Context context) {
        // The application context is kept, so the long-lived singleton holds no activity.
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized EasyLocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new EasyLocationUtil(context);
        }
        return instance;
    }

    /**
     * Only one listener is held, and a new one replaces the old. Callbacks go to whatever listener
     * is set when they fire, or nowhere if none is set.
     */
    public void setOnThirdPartyLocationListener(OnEasyLocationListener listener) {
        mListener = listener;
    }

    public void removeOnThirdPartyLocationListener() {
        mListener = null;
    }

    public void start() {
        // Cancels any earlier request and timeout, so a second start restarts the wait rather than
        // running two requests.
        onStop();
        String provider = null;
        // The network provider wins when both are on. With only GPS enabled, GPS is used.
        if (mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        // With no enabled provider, failure is reported at once on the caller's thread, not posted
        // to the main thread.
        if (provider == null) {
            notifyFailed();
            return;
        }
        try {
            // The fix is delivered on the main looper, the same thread the timeout runs on.
            mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
            mRequesting = true;
            mMainHandler.postDelayed(mTimeout, LOCATION_TIMEOUT_MS);
        } catch (SecurityException e) {
            notifyFailed();
        }
    }

    /**
     * Stops a pending request; a fix that arrives later is not reported.
     */
    public void onStop() {
        mMainHandler.removeCallbacks(mTimeout);
        if (mRequesting) {
            mRequesting = false;
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /**
     * The Geocoder may go to the network, so it runs off the main thread.
     */
    private void resolve(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The address stays null if the Geocoder finds nothing or throws IOException.
                // Success is still reported with coordinates and null city, province and address.
                Address address = null;
                try {
                    List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        address = addresses.get(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A final copy, so the posted runnable can read the result.
                final Address found = address;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read on the main thread when the result is delivered, so
                        // one removed meanwhile gets nothing.
                        if (mListener != null) {
                            mListener.onLocationSuccess(location.getLatitude(), location.getLongitude(),
                                    found == null ? null : found.getLocality(),
                                    found == null ? null : found.getAdminArea(),
                                    found == null ? null : found.getAddressLine(0));
                        }
                    }
                });
            }
        }).start();
    }

    private void notifyFailed() {
        if (mListener != null) {
            mListener.onLocationFailed();
        }
    }

    /**
     * Both callbacks arrive on the main thread, except a no-provider failure. The city, province
     * and address in onLocationSuccess may be null.
     */
    public interface OnEasyLocationListener {
        void onLocationSuccess(double latitude, double longitude, String city, String province, String address);

        void onLocationFailed();
    }
}
