/*
 * Reads the device's last known position from the platform location manager and keeps it in plain
 * fields for HomeActivity. The constructor runs startLocationUpdates at once, so a new instance
 * already holds the provider state and, if the system has one cached, a fix; the getters only
 * return those stored values. HomeActivity builds a new tracker on each GPS tap and calls
 * stopLocationUpdates on the old one and in onStop to drop the listener registration. When no
 * provider is on, showGpsDialog offers the settings screen through GpsSettingsListener or closes
 * through CancelListener.
 */
package com.mivotix.mylocation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

public class GpsTracker extends Service implements LocationListener  {
    
    /**
     * Used for the system service lookup, toasts, dialogs and starting the settings screen;
     * HomeActivity passes itself, and an AlertDialog needs an activity context to show.
     */
    final Context context;

    boolean gpsEnabled = false;

    boolean networkEnabled = false;

    /**
     * Set true as soon as either provider is enabled, before any fix is read, so true does not
     * mean lastLocation is non-null; HomeActivity checks both.
     */
    boolean hasLocation=false;
    double latitude;
    double longitude;
    double altitude;
    /**
     * Last known fix from GPS, or from the network provider when GPS gave none; null when neither
     * provider has a cached fix or the lookup threw.
     */
    Location lastLocation;

    public GpsTracker(Context context) {
        this.context = context;
        startLocationUpdates();
    }

    public boolean isLocationAvailable(){
        return hasLocation;
    }
    
    public double getAltitude(){
        return altitude;
        
    }

    public double getLatitude(){
        return latitude;
    }

    /**
     * Kept after startLocationUpdates so stopLocationUpdates can remove this listener; null until
     * the first lookup has run.
     */
    protected LocationManager locationManager;

    /**
     * Without the location permission the update request throws a SecurityException, which the
     * catch below absorbs.
     */
    @SuppressLint("MissingPermission")
    public Location startLocationUpdates() {
        

        try {
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // get network provider status
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Example: with both providers off, a toast shows and hasLocation stays false, so
            // HomeActivity opens the settings dialog instead.
            if (!gpsEnabled && !networkEnabled) {
                // no network provider is enabled
                Toast.makeText(context, "Please enable GPS to get the location", Toast.LENGTH_SHORT).show();
            } else {
                this.hasLocation = true;
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {


                    // Updates are requested at most every 3500 ms or every 10 m of movement, with
                    // this object as the listener.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            3500,
                            10, this);
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // getAltitude returns 0.0 when the fix carries no altitude, and
                        // HomeActivity tests for exactly that value in its altitude warnings.
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            altitude = lastLocation.getAltitude();
                            
                        }
                    }
                }

                // Fall back to Network Provider if GPS gave no location
                if (networkEnabled && lastLocation == null) {
                    // Example: with GPS off and network on, the block above is skipped,
                    // lastLocation is still null from construction, and the network fix is read
                    // here.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            3500,
                            10, this);
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            altitude = lastLocation.getAltitude();
                           
                        }
                    }
                }

            }

        } catch (Exception e) {
            // Any failure is only printed, for example a SecurityException without location
            // permission; the fields keep whatever was set before it, and hasLocation may already
            // be true.
            e.printStackTrace();
        }

        // Also returned to callers, though the constructor discards it.
        return lastLocation;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // No binding is offered; HomeActivity creates this class with new and uses it as a plain
        // object.
        return null;
    }

    // Returning CurrentLatLng

    public double getLongitude() {
        return longitude;


    }

    /**
     * Function to show settings alert dialog
     * On pressing Settings button will lauch Settings Options
     */
    public void showGpsDialog() {
        // Needs a context that can host a dialog; both buttons cancel it, and Settings also opens
        // the location source screen.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        alertDialog.setTitle("GPS Setting");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new GpsSettingsListener(this));

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new CancelListener(this));


        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Stop using GPS listener Calling this function will stop using GPS in your
     * app
     */
    public void stopLocationUpdates() {
        if (locationManager != null) {
            // Removes every update registration made with this listener, for both providers.
            locationManager.removeUpdates(GpsTracker.this);
        }
    }


    @Override
    public void onLocationChanged(Location location) {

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
}
