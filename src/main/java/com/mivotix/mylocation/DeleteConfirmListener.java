package com.mivotix.mylocation;

import android.content.DialogInterface;
import android.view.View;

// Listener for delete request confirm
class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {


    /**
     * Leaves selection mode, deletes the row, then rebinds the list. The fresh query must follow
     * the delete for the row to disappear.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SavedLocationsActivity activity = deleteRequest.owner.activity;
        activity.selectionMode=0;
        activity.shareBar.setVisibility(View.INVISIBLE);
        dialog.cancel();
        deleteRequest.owner.activity.database.deleteById(deleteRequest.locationId);
        // The previous adapter's cursor is closed, then a new adapter takes a fresh query.
        activity.adapter.getCursor().close();
        activity.adapter=new LocationCursorAdapter(activity, activity.database.queryAll());
        activity.listView.setAdapter(activity.adapter);


    }

    final DeleteClickListener deleteRequest;

    DeleteConfirmListener(DeleteClickListener deleteRequest) {
        this.deleteRequest=deleteRequest;
    }
}
