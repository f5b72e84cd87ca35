/*
 * Binds each row of the saved locations cursor to a single_row_item view showing comment,
 * latitude, longitude, altitude and the row id. SavedLocationsActivity hands the cursor in and
 * later reads it back with getCursor to close it on delete and in onDestroy. Columns are taken by
 * position, so the query must return id, latitude, longitude, altitude and comment as columns 0 to
 * 4.
 */
package com.mivotix.mylocation;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class LocationCursorAdapter extends CursorAdapter {

    /**
     * CursorAdapter needs the cursor to have a column named _id to supply row ids to the list.
     */
    public LocationCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);

    }

    /**
     * Inflated against the parent with attachToRoot false, so the ListView's layout params apply
     * and the ListView adds the view itself.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflate a list item view using the layout specified in single_row_item.xml
        return LayoutInflater.from(parent.getContext()).inflate(
                R.layout.single_row_item, parent, false);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Find views within list item layout
        TextView commentTextView = view.findViewById(R.id.list_comment);
        TextView latitudeTextView = view.findViewById(R.id.list_latitude);
        TextView longitudeTextView = view.findViewById(R.id.list_longitude);
        TextView altitudeTextView = view.findViewById(R.id.list_altitude);
        TextView idView=view.findViewById(R.id.list_id);


        // Extract properties from cursor
        String comment = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
        // Each lookup maps a position to its name and back; with unique names this gives the same
        // position, so column 1's name maps back to 1.
        double latitude = cursor.getDouble(cursor.getColumnIndex(cursor.getColumnName(1)));
        double longitude = cursor.getDouble(cursor.getColumnIndex(cursor.getColumnName(2)));
        double altitude=cursor.getDouble(cursor.getColumnIndex(cursor.getColumnName(3)));
        int id=cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(0)));

        // Populate fields with extracted properties
        commentTextView.setText(""+comment);
        latitudeTextView.setText("Latitude: "+latitude);
        longitudeTextView.setText("Longitude: "+longitude);
        altitudeTextView.setText("Altitude: "+altitude);
        // The id goes into a TextView so SavedLocationsActivity.onItemClick can parse it back; the
        // string concatenation turns the int into text, because setText with an int would be taken
        // as a resource id.
        idView.setText(""+id);

    }
}
