/*
 * Starts selection mode on a long press of a saved-location row. It shows the share bar and marks
 * the row. It reads the row's id from its list_id text and loads that location into the activity's
 * latitude, longitude and locationName. It then points the delete, map, share and back buttons at
 * new listeners that hold this object.
 */
package com.mivotix.mylocation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mivotix.mylocation.model.SavedLocation;

class SelectionLongClickListener implements AdapterView.OnItemLongClickListener {
	
	
	
	final SavedLocationsActivity activity;

	SelectionLongClickListener(SavedLocationsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A long press while selectionMode is already 1 changes nothing, but still returns true
		// and so consumes the event.
		if(activity.selectionMode != 1){
			activity.shareBar.setVisibility(View.VISIBLE);
			activity.selectionMode = 1;
			for(int i=0; i<parent.getChildCount(); i++){
				view.setBackgroundResource(R.drawable.location_shape_selected);
			}
			TextView myText = view.findViewById(R.id.list_id);
			String thisId = myText.getText().toString().trim();
			// Throws NumberFormatException if the trimmed text is not a whole number, for example
			// an empty label.
			int thisIdInt = Integer.parseInt(thisId);
			activity.listView.getAdapter().getItem(thisIdInt).toString();
			
			SavedLocation myLocation = activity.database.loadLocation(thisIdInt);
			activity.latitude = myLocation.getLatitude();
			activity.longitude = myLocation.getLongitude();
			// Concatenating with an empty string turns a null comment into the text "null".
			activity.locationName = ""+myLocation.getComment();
			
			activity.deleteButton.setOnClickListener(new DeleteClickListener(this,thisId));
			activity.mapButton.setOnClickListener(new ShowMapClickListener(this));
			activity.shareButton.setOnClickListener(new ShareClickListener(this));
			activity.backButton.setOnClickListener(new ClearSelectionListener(this));
		}
		return true;
	}

}
