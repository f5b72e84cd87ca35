/*
 * On click, ends selection mode: it sets the activity's selectionMode to 0, resets the list
 * adapter and hides the share bar.
 */
package com.mivotix.mylocation;

import android.view.View;

class ClearSelectionListener implements View.OnClickListener {
	
	
	final SelectionLongClickListener myListener;

	ClearSelectionListener(SelectionLongClickListener longClickListener){
		this.myListener = longClickListener;
	}
		
	@Override
	public void onClick(View arg0) {
		myListener.activity.selectionMode = 0;
		myListener.activity.listView.setAdapter(myListener.activity.adapter);
		myListener.activity.shareBar.setVisibility(View.INVISIBLE);
	}

}
