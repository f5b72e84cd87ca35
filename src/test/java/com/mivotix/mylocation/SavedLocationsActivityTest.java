/*
 * Tests the saved-places list over two rows inserted before each activity start. It covers row
 * contents, tapping a row to open it in maps, and long-press selection with its bar (map, share,
 * back, delete). It also checks how back ends selection before finishing. Rows are reached as the
 * ListView's child views, and clicks are simulated with the adapter's item ids.
 */
package com.mivotix.mylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivotix.mylocation.database.LocationDbHelper;
import com.mivotix.mylocation.model.SavedLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedLocationsActivityTest {
    private SavedLocationsActivity activity;

    /**
     * In a fresh database these rows get ids 1 and 2, in this order. The looper is then idled so
     * the list has laid out its child rows before tests read them.
     */
    @Before
    public void saveTwoPlaces() {
        LocationDbHelper database = new LocationDbHelper(RuntimeEnvironment.getApplication());
        database.insert(new SavedLocation(12.5, 77.25, 900.0, "Home"));
        database.insert(new SavedLocation(-3.0, 4.0, 0.0, "Big tree"));
        activity = Robolectric.setupActivity(SavedLocationsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // A child index equals the list position only while the first row is at the top, which
        // holds with two rows.
        return activity.listView.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tap(int position) {
        // Passes the row's view, position and adapter id, as a real click would, to the list's
        // item click listener.
        activity.listView.performItemClick(row(position), position, activity.adapter.getItemId(position));
    }

    private void longPress(int position) {
        ListView list = activity.listView;
        // Calls the long-click listener directly, with the same arguments a long press would pass.
        list.getOnItemLongClickListener().onItemLongClick(list, row(position), position, activity.adapter.getItemId(position));
    }

    /**
     * Rows follow insertion order, and the id text of the second row is 2.
     */
    @Test
    public void listsEverySavedPlace() {
        assertEquals(2, activity.listView.getChildCount());
        View second = row(1);
        assertEquals("Big tree", text(second, R.id.list_comment));
        assertEquals("Latitude: -3.0", text(second, R.id.list_latitude));
        assertEquals("Longitude: 4.0", text(second, R.id.list_longitude));
        assertEquals("Altitude: 0.0", text(second, R.id.list_altitude));
        assertEquals("2", text(second, R.id.list_id));
        assertEquals("Home", text(row(0), R.id.list_comment));
    }

    /**
     * A tap opens a geo URI addressed to the maps package. The URI is centred on the place and
     * queries its coordinates, labelled with the comment, at zoom 16. Once unresolvable starts
     * throw and no maps app is installed, a toast shows instead.
     */
    @Test
    public void tapOpensThePlaceInMaps() {
        tap(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        assertEquals(Uri.parse("geo:12.5,77.25?q=12.5%2C77.25(Home)&z=16"), intent.getData());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please install google map", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A long press selects the row: the share bar shows, the row takes the highlight colour, and
     * taps then start nothing. The bar's map and share buttons act on the selected place, Big
     * tree. The bar's back button ends selection, so taps open maps again. System back first ends
     * selection, and only a second back finishes.
     */
    @Test
    public void longPressSelectsAPlaceForTheBar() {
        longPress(1);
        assertEquals(View.VISIBLE, activity.shareBar.getVisibility());
        assertEquals(0xFFBBDEFB, ((GradientDrawable) row(1).getBackground()).getColor().getDefaultColor());
        tap(0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.mapButton.performClick();
        assertEquals(Uri.parse("geo:-3.0,4.0?q=-3.0%2C4.0(Big%20tree)&z=16"),
                shadowOf(activity).getNextStartedActivity().getData());
        activity.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is a maps query on the coordinates, followed by a comma, a space and the
        // comment.
        assertEquals("http://maps.google.com/maps?q=-3.0,4.0, Big tree", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.shareBar.getVisibility());
        tap(0);
        assertEquals("geo", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        longPress(0);
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.shareBar.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Delete asks first. The negative button keeps both places. The positive button removes the
     * selected place, ends selection and leaves only Big tree in the list.
     */
    @Test
    public void deleteAsksThenRemovesThePlace() {
        longPress(0);
        activity.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this location ?", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, activity.adapter.getCount());

        activity.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted dialog dismissal and any other queued work before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.shareBar.getVisibility());
        assertEquals(1, activity.listView.getChildCount());
        assertEquals("Big tree", text(row(0), R.id.list_comment));
    }
}
