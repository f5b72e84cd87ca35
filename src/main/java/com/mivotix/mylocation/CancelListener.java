/*
 * Cancel button of GpsTracker.showGpsDialog; it only dismisses the dialog, so no settings screen
 * opens.
 */
package com.mivotix.mylocation;

import android.content.DialogInterface;

class CancelListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final GpsTracker tracker;

    CancelListener(GpsTracker tracker) {
        this.tracker=tracker;
    }
}
