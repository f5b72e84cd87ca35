/*
 * OK button of the location error dialog in HomeActivity.showLocation; pressing it only cancels
 * that dialog.
 */
package com.mivotix.mylocation;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog,int id) {
       dialog.cancel();
    }
    final HomeActivity activity;

    DismissDialogListener(HomeActivity activity) {
        this.activity=activity;
    }
}
