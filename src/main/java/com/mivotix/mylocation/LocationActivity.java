/*
 * Shows the latitude, longitude and altitude that HomeActivity.showLocation passed as the extras
 * lati, longi and alti, and lets the user save them with a comment. The save button is served by
 * SaveLocationListener, which reads commentInput and writes back into comment, saved and
 * savedView, so those fields are shared with it. A banner and an interstitial ad are loaded on
 * create; the interstitial shows on back only if it has finished loading.
 */
package com.mivotix.mylocation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LocationActivity extends Activity {
    TextView latitudeView;
    TextView longitudeView;
    TextView altitudeView;
    TextView savedView;

    EditText commentInput;
    Button saveButton;
    String comment;
    /**
     * Set true by SaveLocationListener after the first insert; it blocks a second save of the same
     * location.
     */
    boolean saved=false;

    InterstitialAd interstitialAd;

   private void showInterstitialAd() {
        // An interstitial still loading is skipped, so back never waits for an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        // Ads

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The same request object is used for the banner here and for the interstitial below.
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        // Getting data from intent
        Bundle data = getIntent().getExtras();

        // A missing key reads as 0 instead of failing.
        double latitude = data.getDouble("lati",0);
        double longitude = data.getDouble("longi",0);
        double altitude= data.getDouble("alti",0);

        // reference to corresponding textViews
        latitudeView= findViewById(R.id.latitude);
        longitudeView=findViewById(R.id.longitude);
        altitudeView=findViewById(R.id.altitude);
        savedView=findViewById(R.id.saved);


        saveButton=findViewById(R.id.save);
        commentInput=findViewById(R.id.comment);


        //set location details to corresponding textViews
        latitudeView.setText("Latitude: "+latitude);
        longitudeView.setText("Longitude : "+longitude);
        altitudeView.setText("Altitude: "+altitude);
        // Setting click listener to save button

        saveButton.setOnClickListener(new SaveLocationListener(this,latitude,longitude,altitude));



    }
}
