package com.mivotix.mylocation;

import android.view.View;

/**
 * Map control of the selection bar; it calls openInMaps on the owner's activity, with the
 * coordinates and name that activity currently holds.
 */
class ShowMapClickListener implements View.OnClickListener {
    final SelectionLongClickListener owner;

    ShowMapClickListener(SelectionLongClickListener owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openInMaps();
    }
}
