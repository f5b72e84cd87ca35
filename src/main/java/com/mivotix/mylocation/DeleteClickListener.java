/*
 * Handles a tap on the delete control by asking for confirmation in an AlertDialog shown on the
 * owner's activity. DELETE hands this request and its locationId to DeleteConfirmListener, which
 * removes the row and reloads the list; CANCEL only closes the dialog.
 */
package com.mivotix.mylocation;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final String locationId;
    final SelectionLongClickListener owner;
    DeleteClickListener(SelectionLongClickListener owner, String locationId) {
        this.owner=owner;
        this.locationId=locationId;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.activity);
        alertDialog.setTitle("Delete this location ?");

        alertDialog.setPositiveButton("DELETE", new DeleteConfirmListener(this));

        // on pressing cancel button
        alertDialog.setNegativeButton("CANCEL", new CancelDeleteListener(this));
        alertDialog.show();
    }
}
