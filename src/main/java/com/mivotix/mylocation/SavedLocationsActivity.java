/*
 * Lists saved locations from LocationDbHelper through a LocationCursorAdapter; a tap opens the row
 * in a maps app. Long clicks go to SelectionLongClickListener, which holds this activity, and the
 * share, map and delete listeners read and write its fields: selectionMode, shareBar, adapter,
 * listView, and the chosen latitude, longitude and name. openInMaps and shareLocation use whatever
 * those three fields hold at the time. The adapter's cursor and the database are closed in
 * onDestroy, and a delete swaps in a new adapter.
 */
package com.mivotix.mylocation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivotix.mylocation.database.LocationDbHelper;
import com.mivotix.mylocation.model.SavedLocation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SavedLocationsActivity extends Activity implements
        AdapterView.OnItemClickListener {


    ListView listView;
    LocationDbHelper database;

    /**
     * Coordinates and name of the chosen location, set by onItemClick and read by openInMaps and
     * shareLocation.
     */
    double latitude=0;
    double longitude=0;
    String locationName="";
    /**
     * 0 is normal browsing; 1 makes onItemClick ignore taps. DeleteConfirmListener and
     * onBackPressed set it back to 0 and hide the share bar at the same time.
     */
    int selectionMode=0;
    /**
     * Replaced by DeleteConfirmListener after a delete, which closes the old cursor first;
     * onDestroy closes the current one.
     */
    LocationCursorAdapter adapter;
    RelativeLayout shareBar;
    ImageButton mapButton;
    ImageButton deleteButton;
    ImageButton shareButton;
    ImageButton backButton;
    InterstitialAd interstitialAd;

    void openInMaps(){
        String geoUri = "geo:"+latitude+","+longitude;
        // The query label is URI-encoded, so a name such as Home & Work becomes Home%20%26%20Work
        // and cannot split the query; z=16 sets the zoom level.
        Uri uri = Uri.parse(
                geoUri+"?q="+Uri.encode(latitude+","+longitude+"("+locationName+")")+"&z=16");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            // If the maps app is missing, the same URI goes to any app that handles geo URIs, and
            // a toast shows when none does.
            try {
                mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(mapIntent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(this, "Please install google map", Toast.LENGTH_LONG).show();
            }
        }

    }

    void shareLocation()
    {
       // The name follows the coordinates after a comma and a space, as plain text shared through
       // any app that accepts text.
       String locationUrl="http://maps.google.com/maps?q="+latitude+","+longitude+", "+locationName;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,locationUrl);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // In browsing mode back finishes the screen and shows the interstitial if it has loaded;
        // in selection mode it only leaves selection mode.
        if (selectionMode==0){
            super.onBackPressed();
            showInterstitialAd();
        }
        else{
            selectionMode=0;
            shareBar.setVisibility(View.INVISIBLE);
            // Setting the same adapter again rebuilds the rows, so no selected look remains on
            // them.
            listView.setAdapter(adapter);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_locations);

        // load ads

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Load ads into Interstitial Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts now so the ad may be ready by the time back is pressed.
        interstitialAd.loadAd(adRequest);

        shareBar=findViewById(R.id.shareBar);
        deleteButton=findViewById(R.id.delete);
        mapButton=findViewById(R.id.map);
        shareButton=findViewById(R.id.share);
        backButton=findViewById(R.id.back);
        listView=findViewById(R.id.list_location);
        // Database helper opened here and closed in onDestroy; DeleteConfirmListener also deletes
        // and queries through it.
        database=new LocationDbHelper(this);
        // The adapter takes the queryAll cursor. A delete replaces it with a new adapter and a new
        // query; onDestroy closes the last one.
        adapter=new LocationCursorAdapter(this,database.queryAll());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(new SelectionLongClickListener(this));



    }



    @Override
    protected void onDestroy() {
        // The cursor is closed before the database, so no open cursor outlives it.
        adapter.getCursor().close();
        database.close();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(selectionMode!=1){
            TextView locationId=view.findViewById(R.id.list_id);
            // The row's hidden id text, such as 7, is trimmed and parsed to the int 7 for the
            // database lookup.
            int id = Integer.parseInt(locationId.getText().toString().trim());
            SavedLocation location= database.loadLocation(id);

            this.latitude=location.getLatitude();
            this.longitude=location.getLongitude();
            // String concatenation turns a null comment into the text null instead of failing.
            this.locationName=""+location.getComment();

            openInMaps();
        }


    }
}
