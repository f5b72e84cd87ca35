/*
 * Settings button of GpsTracker.showGpsDialog: it closes the dialog, then opens the system
 * location source settings through the tracker's context so the user can turn on a provider.
 */
package com.mivotix.mylocation;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class GpsSettingsListener implements android.content.DialogInterface.OnClickListener {


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The tracker's context is the activity that built it, so the settings screen opens on top
        // of that activity's task.
        tracker.context.startActivity(intent);
    }

    final GpsTracker tracker;

    GpsSettingsListener(GpsTracker tracker) {
        this.tracker=tracker;
    }
}
