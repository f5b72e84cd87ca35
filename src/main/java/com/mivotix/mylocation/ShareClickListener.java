package com.mivotix.mylocation;

import android.view.View;

/**
 * Share control of the selection bar; it calls shareLocation on the owner's activity, with the
 * coordinates and name that activity currently holds.
 */
class ShareClickListener implements View.OnClickListener {
    final SelectionLongClickListener owner;

    ShareClickListener(SelectionLongClickListener owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.shareLocation();
    }
}
