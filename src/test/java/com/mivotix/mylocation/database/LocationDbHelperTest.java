/*
 * Runs one sequence over LocationDbHelper. Two inserts get ids 1 and 2, and deleting 1 leaves
 * Lake. The next insert gets id 3, so ids are not reused here. A location loaded by id prints id
 * 0, and deleting an id that no row has changes nothing.
 */
package com.mivotix.mylocation.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.mivotix.mylocation.model.SavedLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationDbHelperTest {
    @Test
    public void insertLoadAndDelete() {
        LocationDbHelper database = new LocationDbHelper(RuntimeEnvironment.getApplication());
        database.insert(new SavedLocation(1.5, 2.5, 3.5, "Gate"));
        database.insert(new SavedLocation(4.0, 5.0, 6.0, "Lake"));
        database.deleteById("1");
        database.insert(new SavedLocation(7.0, 8.0, 9.0, "Hill"));

        SavedLocation lake = database.loadLocation(2);
        assertEquals("[id=0,latitude=4.0,longitude=5.0,altitude=6.0,comment=Lake]", lake.toString());
        Cursor all = database.queryAll();
        assertEquals(2, all.getCount());
        all.moveToLast();
        // Column 0 holds the row id and column 4 the comment.
        assertEquals(3, all.getInt(0));
        assertEquals("Hill", all.getString(4));
        database.deleteById("9");
        assertEquals(2, database.queryAll().getCount());
    }
}
