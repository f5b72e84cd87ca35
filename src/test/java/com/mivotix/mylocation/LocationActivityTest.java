/*
 * Starts LocationActivity with a fixed location in its extras. It checks the shown texts, that the
 * location and its comment are saved only once through LocationDbHelper, and the fallback comment
 * used when none is typed. Robolectric gives each test a fresh database, so row counts start at
 * zero.
 */
package com.mivotix.mylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.text.InputType;
import android.view.View;

import com.mivotix.mylocation.database.LocationDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    private LocationActivity start() {
        // lati, longi and alti are the keys HomeActivity fills. All three are put as doubles, so
        // they read back through getDoubleExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("lati", 12.5).putExtra("longi", 77.25).putExtra("alti", 900.0);
        return Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
    }

    private static Cursor rows() {
        // A new helper reads the same database that the activity wrote to.
        return new LocationDbHelper(RuntimeEnvironment.getApplication()).queryAll();
    }

    @Test
    public void showsTheLocationAndSavesItOnce() {
        LocationActivity activity = start();
        assertEquals("Latitude: 12.5", activity.latitudeView.getText().toString());
        assertEquals("Longitude : 77.25", activity.longitudeView.getText().toString());
        assertEquals("Altitude: 900.0", activity.altitudeView.getText().toString());
        assertEquals(View.INVISIBLE, activity.savedView.getVisibility());

        activity.commentInput.setText("Home");
        activity.saveButton.performClick();
        // The second press must not insert again. After the save, the saved marker shows and the
        // comment field stops taking input.
        activity.saveButton.performClick();
        Cursor rows = rows();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // Columns 1 to 4 hold latitude, longitude, altitude and comment.
        assertEquals(12.5, rows.getDouble(1), 0);
        assertEquals(77.25, rows.getDouble(2), 0);
        assertEquals(900, rows.getDouble(3), 0);
        assertEquals("Home", rows.getString(4));
        assertEquals(View.VISIBLE, activity.savedView.getVisibility());
        assertEquals(InputType.TYPE_NULL, activity.commentInput.getInputType());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCommentIsSavedAsUnknownLocation() {
        start().saveButton.performClick();
        Cursor rows = rows();
        rows.moveToFirst();
        assertEquals("Unknown location", rows.getString(4));
    }
}
