/*
 * Negative button of the delete confirmation dialog built in DeleteClickListener; it only cancels
 * the dialog, so the row and the selection mode stay as they were.
 */
package com.mivotix.mylocation;

import android.content.DialogInterface;

// Listener for delete request cancel
class CancelDeleteListener implements android.content.DialogInterface.OnClickListener {


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final DeleteClickListener deleteRequest;

    CancelDeleteListener(DeleteClickListener deleteRequest) {
        this.deleteRequest=deleteRequest;
    }
}
