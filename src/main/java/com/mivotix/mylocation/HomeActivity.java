/*
 * Main screen: a toolbar with a navigation drawer, a banner ad, and four buttons that read the
 * location, go home, open a maps app or list saved places. onCreate builds a GpsTracker at once,
 * then asks for location and storage permissions through PermissionHelper, whose result comes back
 * through onRequestPermissionsResult. A GPS tap runs showLocation, which replaces the tracker and,
 * given a fix, starts LocationActivity with the coordinates as extras; otherwise it shows an error
 * dialog or the settings dialog. The gpsTracker field is shared by onCreate, showLocation and
 * onStop, and onCreate sets it before either of the others can run.
 */
package com.mivotix.mylocation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    Button gpsButton;
    ImageButton homeButton;
    ImageButton mapButton;
    ImageButton saveButton;
    /**
     * Replaced on each showLocation call; onStop stops whichever instance is current.
     */
    GpsTracker gpsTracker;

    /**
     * Holds the request code and callback between the request in onCreate and
     * onRequestPermissionsResult.
     */
    private PermissionHelper permissionHelper;


    private void openFacebook() {
        Uri webpage = Uri.parse("https://www.facebook.com/exampleapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    void goHome(){}

    /**
     * Must run after setContentView, since findViewById searches the inflated layout; each
     * listener gets this activity and calls back into one of its methods.
     */
    private void bindViews(){
        gpsButton=findViewById(R.id.gps);
        homeButton=findViewById(R.id.home);
        mapButton=findViewById(R.id.map);
        saveButton=findViewById(R.id.save);
        gpsButton.setOnClickListener(new GpsButtonListener(this));
        homeButton.setOnClickListener(new HomeButtonListener(this));
        mapButton.setOnClickListener(new MapButtonListener(this));
        saveButton.setOnClickListener(new SavedButtonListener(this));

    }

    /**
     * Tries the maps app by package first; if it is not installed, the same geo URI goes to any
     * app that handles it, and a toast shows when none does.
     */
    void openMaps(){
        // Search for map application. geo:0,0 names no place, so the maps app opens its own view.
        Uri mapUri = Uri.parse("geo:0,0");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            // A new intent without setPackage lets the system choose among all apps that handle
            // geo URIs.
            try {
                mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
                startActivity(mapIntent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(this, "Please install google map", Toast.LENGTH_LONG).show();
            }
        }


    }

    void openSavedLocations(){
        startActivity(new Intent(this, SavedLocationsActivity.class));
    }

    // app rating
    private void rateApp() {
        // The store app URI is tried first; if no app handles it, startActivity throws and the
        // catch opens the web page URI instead.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse("market://details?id=com.example.placefinder"));
            startActivity(rateIntent);
        } catch (Exception e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.placefinder"));
            startActivity(rateIntent);
        }
    }

    // app share

    private void shareApp(){
        // ACTION_SEND with type text/plain lets the user pick any app that accepts shared text;
        // the store page link is the text.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.placefinder");
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }


    void showLocation(){
        // A new tracker is built on each tap, so provider state and the last known fix are read
        // again. The one it replaces stops its updates first, so onStop stops the only one left.
        gpsTracker.stopLocationUpdates();
        // The constructor reads the provider state and the last known fix at once, so the checks
        // below see this tap's values.
        gpsTracker = new GpsTracker(this);


        // Three outcomes: no provider on opens the settings dialog; a provider on but no fix shows
        // the permission error; a fix starts LocationActivity.
        if (gpsTracker.isLocationAvailable() ) {
            if (gpsTracker.lastLocation!=null){
                double latitude = gpsTracker.getLatitude();
                double longitude = gpsTracker.getLongitude();
                // An altitude of exactly 0.0 counts as missing: without GPS the toast says GPS is
                // off, with GPS it says no signal; in both cases the location screen still opens.
                double altitude = gpsTracker.getAltitude();
                // if location received navigate to location activity
                if( !gpsTracker.gpsEnabled && altitude==0.0 ) Toast.makeText(getApplicationContext(),"GPS is not enabled. Altitude can not be obtained with out GPS",Toast.LENGTH_LONG).show();
                else if(gpsTracker.gpsEnabled && altitude==0.0 ) Toast.makeText(getApplicationContext(),"GPS could not receive signals, Altitude can't be obtained",Toast.LENGTH_LONG).show();

                Intent locationIntent = new Intent(this,LocationActivity.class);
                // The keys lati, longi and alti must match the ones LocationActivity reads back.
                locationIntent.putExtra("lati",latitude);
                locationIntent.putExtra("longi",longitude);
                locationIntent.putExtra("alti",altitude);
                startActivity(locationIntent);
            }else{
                // Reached when a provider is on but no fix was cached, or when the lookup threw,
                // for example without location permission.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                // set title
                alertDialogBuilder.setTitle("GPS Error !");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Please enable location permissions for this app in device settings!")
                        .setPositiveButton("OK", new DismissDialogListener(this));

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

            }

        } else {
            // GPS or network is not enabled
            // Ask user to enable GPS/network in settings
            gpsTracker.showGpsDialog();

        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id matched by none of the branches below does nothing but close the drawer.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            goHome();
        }  else if (id == R.id.nav_map) {
            openMaps();

        } else if (id == R.id.nav_places) {
            openSavedLocations();

        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_rate) {
            rateApp();

        }
        else if (id ==R.id.nav_like){
            openFacebook();
        }
        else if (id ==R.id.nav_about){
            // Id 0 is the only case onCreateDialog builds, the about dialog; the activity creates
            // it on the first call and shows the same dialog on later calls.
            showDialog(0);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes after every choice, and returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does the activity's own
        // back handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Initializing Ads
        MobileAds.initialize(this, new AdInitListener(this));
        // The banner request is sent right after initialize, without waiting for AdInitListener.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // bind views

        bindViews();
        // get user location



        gpsTracker = new GpsTracker(this);
        // This check runs before the permission request below; hasLocation false means neither
        // provider is enabled, so the settings dialog opens at launch.
        if(!gpsTracker.hasLocation){
            gpsTracker.showGpsDialog();
        }

        // runtime permissions

        permissionHelper=new PermissionHelper();
        // Code 123 is stored by the helper and matched again in handleResult; only permissions not
        // yet granted are requested.
        permissionHelper.request(
                this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                123,
                new PermissionCallbackAdapter(this));

        // Navigation view
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer, and syncState draws the
        // icon for the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer choices are handled in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);



    }

    /**
     * Only id 0 is built: the about layout in an AlertDialog whose OK button has no listener, so
     * pressing it just dismisses the dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog ;
        LayoutInflater factory = LayoutInflater.from(this);


        switch(id) {
            case 0:
                // Inflated with no parent because the dialog supplies its own container.
                final View dialogLayout = factory.inflate(R.layout.about, null);
                dialog = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)

                        .setView(dialogLayout)
                        .setPositiveButton("OK", null )
                        .create();
                break;
            default:
                dialog = null;
        }

        return dialog;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; any other item goes to the default
            // handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can match the request code and run its callback; other
        // codes are ignored there.
        permissionHelper.handleResult(requestCode,grantResults);

    }

    @Override
    protected void onStop() {
        // Removes the current tracker's update registration whenever the screen leaves view; the
        // next GPS tap builds a new tracker.
        gpsTracker.stopLocationUpdates();
        super.onStop();
    }
}
