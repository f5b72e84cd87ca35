/*
 * Saves the location shown by LocationActivity to the database once, with the comment typed by the
 * user. The first click stores a SavedLocation, shows the saved label, stops further editing and
 * hides the keyboard; later clicks see the activity's saved flag and do nothing.
 */
package com.mivotix.mylocation;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivotix.mylocation.database.LocationDbHelper;
import com.mivotix.mylocation.model.SavedLocation;

class SaveLocationListener implements View.OnClickListener {
    final double latitude;
    final double longitude;
    final double altitude;
    final LocationActivity activity;

    SaveLocationListener(LocationActivity activity, double latitude, double longitude, double altitude) {
        this.activity=activity;
        this.latitude=latitude;
        this.longitude=longitude;
        this.altitude=altitude;
    }

    @Override
    public void onClick(View v) {
        // Guards against inserting the same location twice from repeated clicks.
        if(!activity.saved){
            activity.comment=activity.commentInput.getText().toString();
            // An empty comment is stored as Unknown location, so list rows never show a blank
            // name.
            if(activity.comment.length()==0)activity.comment="Unknown location";
            SavedLocation location=new SavedLocation(latitude,longitude,altitude,activity.comment);
            // The row is written before saved is set, so the flag is set only once the insert call
            // has returned.
            new LocationDbHelper(activity.getApplicationContext()).insert(location);

            activity.saved=true;
            activity.savedView.setVisibility(View.VISIBLE);

            // Input type TYPE_NULL keeps the keyboard from opening again, so the stored comment
            // and the field stay in step.
            activity.commentInput.setInputType(InputType.TYPE_NULL);

            // hide soft keyboard
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);

        }
    }
}
