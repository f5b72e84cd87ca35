/*
 * Robolectric tests for the home screen. Before each test they grant location and storage
 * permissions. They then set the shadow LocationManager's providers and last known fixes, start
 * HomeActivity, and press its buttons and drawer items. Finally they read back the toasts, dialogs
 * and intents it produced. Installed viewer apps are faked through the shadow PackageManager. The
 * main looper is idled wherever a toast, a dialog dismissal or a drawer slide is posted rather
 * than run at once. Robolectric gives each test a fresh application, so the grants and provider
 * states set here are all the state a test sees.
 */
package com.mivotix.mylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Package of the maps app. Map intents are expected to name it first and to fall back to any
     * geo viewer.
     */
    private static final String MAPS = "com.google.android.apps.maps";
    private Application app;
    /**
     * Shadow of the system LocationManager. Tests use it to switch providers on or off and to set
     * last known fixes, before or after HomeActivity starts.
     */
    private ShadowLocationManager locations;

    @Before
    public void grantPermissions() {
        app = RuntimeEnvironment.getApplication();
        // With fine location and both storage permissions granted up front, HomeActivity normally
        // has nothing to request at startup. Tests that need a request deny permissions again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locations = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
    }

    private HomeActivity start() {
        // setupActivity runs create, start, resume and visible, so the startup checks, toasts and
        // dialogs have already happened when this returns.
        return Robolectric.setupActivity(HomeActivity.class);
    }

    private static Location fix(String provider, double latitude, double longitude, double altitude) {
        // Only the provider, latitude, longitude and altitude are set. An altitude of 0 is how
        // these tests model a fix without altitude.
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        return location;
    }

    private static void idle() {
        // Moves the main looper's clock one second ahead and runs every task due by then, such as
        // posted toasts and dialog dismissals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the drawer's slide to its end: Robolectric does not draw, so nothing calls computeScroll. */
    private static void settle(DrawerLayout drawer) {
        idle();
        // Between the two idles, computeScroll advances the drawer's scroller. This lets the
        // closing slide reach its end, so isDrawerOpen can turn false.
        drawer.computeScroll();
        idle();
    }

    /**
     * Installs an activity that views URIs of this scheme, as a maps app or a browser does, and lets
     * only installed activities start, so that startActivity throws for the others.
     */
    private ComponentName viewer(String packageName, String scheme) {
        // From here on, startActivity throws ActivityNotFoundException for any intent that no
        // registered activity resolves.
        shadowOf(app).checkActivities(true);
        ComponentName viewer = new ComponentName(packageName, packageName + ".ViewActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        // The filter has ACTION_VIEW, the default category and the scheme, so an implicit view
        // intent for that scheme resolves to this component.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        return viewer;
    }

    /**
     * Seven navigation items are expected: the six that drawerItemsActAndCloseTheDrawer presses,
     * plus about. All four buttons must already have listeners after setup.
     */
    @Test
    public void homeScreenShowsToolbarDrawerAndButtons() {
        HomeActivity activity = start();
        assertEquals("My Location", activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(7, nav.getMenu().size());
        assertNotNull(activity.findViewById(R.id.adView));
        assertTrue(activity.gpsButton.hasOnClickListeners() && activity.mapButton.hasOnClickListeners()
                && activity.homeButton.hasOnClickListeners() && activity.saveButton.hasOnClickListeners());
    }

    /**
     * With both providers off, startup counts GPS as off: a toast appears along with the GPS
     * Setting dialog. The dialog's positive button dismisses it and opens the location source
     * settings. Pressing the GPS button afterwards builds a fresh dialog whose negative button
     * only dismisses.
     */
    @Test
    public void gpsOffShowsSettingsDialog() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        HomeActivity activity = start();
        assertEquals("Please enable GPS to get the location", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS Setting", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An AlertDialog button dismisses through a handler message, so isShowing stays true until
        // the looper runs.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.gpsButton.performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A different object shows that each press builds a new dialog instead of reshowing the
        // old one.
        assertTrue(again != dialog && again.isShowing());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlyUngrantedPermissionsAreRequested() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                List.of(request.requestedPermissions));
    }

    /**
     * With everything granted, startup requests nothing, and the helper is then driven directly.
     * Of the request and the code-7 result, exactly one reports success. An empty grant array and
     * a result with a -1 entry each count as denied, and all zeros counts as success. Together
     * they give success, denied, denied, success.
     */
    @Test
    public void permissionResultsReachTheCallback() {
        HomeActivity activity = start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        List<String> calls = new ArrayList<>();
        PermissionHelper helper = new PermissionHelper();
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            public void onSuccess() { calls.add("success"); }
            public void onDenied() { calls.add("denied"); }
        };
        helper.request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123, callback);
        helper.handleResult(7, new int[]{0});
        helper.handleResult(123, new int[0]);
        helper.handleResult(123, new int[]{0, -1});
        helper.handleResult(123, new int[]{0, 0});
        assertEquals(List.of("success", "denied", "denied", "success"), calls);
    }

    /**
     * GPS and network each hold a fix, and the extras carry the GPS one (12.5, 77.25, 900), so a
     * GPS fix wins. LocationActivity reads the same lati, longi and alti keys.
     */
    @Test
    public void gpsButtonOpensLocationWithTheGpsFix() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 12.5, 77.25, 900));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 1, 2, 3));
        HomeActivity activity = start();
        activity.gpsButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12.5, intent.getDoubleExtra("lati", 0), 0);
        assertEquals(77.25, intent.getDoubleExtra("longi", 0), 0);
        assertEquals(900, intent.getDoubleExtra("alti", 0), 0);
    }

    /**
     * Only the network has a fix, and its altitude is 0. While GPS is enabled, the toast says GPS
     * got no signal; once GPS is disabled, it says GPS is off. Either way the network coordinates
     * are still passed on.
     */
    @Test
    public void networkFixWithoutAltitudeWarns() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 1.5, 2.5, 0));
        HomeActivity activity = start();
        activity.gpsButton.performClick();
        idle();
        assertEquals("GPS could not receive signals, Altitude can't be obtained", ShadowToast.getTextOfLatestToast());
        assertEquals(1.5, shadowOf(activity).getNextStartedActivity().getDoubleExtra("lati", 0), 0);

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.gpsButton.performClick();
        idle();
        assertEquals("GPS is not enabled. Altitude can not be obtained with out GPS", ShadowToast.getTextOfLatestToast());
        assertEquals(2.5, shadowOf(activity).getNextStartedActivity().getDoubleExtra("longi", 0), 0);
    }

    /**
     * No provider has a last known fix, so the GPS button shows the GPS Error dialog instead of
     * starting LocationActivity. Its positive button only dismisses.
     */
    @Test
    public void providerWithoutFixShowsGpsError() {
        HomeActivity activity = start();
        activity.gpsButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS Error !", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Three stages. With the maps app installed, the geo intent is addressed to its package. With
     * only another geo viewer, the intent goes out without a package. With none, nothing starts
     * and a toast asks for the maps app.
     */
    @Test
    public void mapButtonFallsBackToAnyViewerThenToast() {
        HomeActivity activity = start();
        ComponentName maps = viewer(MAPS, "geo");
        activity.mapButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAPS, intent.getPackage());
        assertEquals("geo", intent.getData().getScheme());

        // Removing the maps activity makes the package-bound intent unresolvable, which leads to
        // the package-free attempt.
        shadowOf(app.getPackageManager()).removeActivity(maps);
        ComponentName other = viewer("some.viewer", "geo");
        activity.mapButton.performClick();
        Intent any = shadowOf(activity).getNextStartedActivity();
        assertEquals("geo", any.getData().getScheme());
        assertNull(any.getPackage());

        shadowOf(app.getPackageManager()).removeActivity(other);
        activity.mapButton.performClick();
        // The toast is posted, hence the idle before reading it.
        idle();
        assertEquals("Please install google map", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Before each item, the drawer is opened without animation. The item is pressed, the closing
     * slide is settled, and any started intent is collected. About shows a dialog and is checked
     * separately afterwards.
     */
    @Test
    public void drawerItemsActAndCloseTheDrawer() {
        HomeActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.nav_home, R.id.nav_map, R.id.nav_places, R.id.nav_share, R.id.nav_rate, R.id.nav_like};
        List<Intent> started = new ArrayList<>();
        for (int item : items) {
            drawer.openDrawer(GravityCompat.START, false);
            menu.performIdentifierAction(item, 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) started.add(intent);
        }
        // Home starts nothing, so six presses give five intents: maps, saved places, share text,
        // the market rating page, and the web page for like.
        assertEquals(5, started.size());
        assertEquals(MAPS, started.get(0).getPackage());
        assertEquals(SavedLocationsActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, started.get(2).getAction());
        assertEquals("text/plain", started.get(2).getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.placefinder",
                started.get(2).getStringExtra(Intent.EXTRA_TEXT));
        // checkActivities is still off, so the market URI starts even though no store app is
        // installed.
        assertEquals("market", started.get(3).getData().getScheme());
        assertEquals(Uri.parse("https://www.facebook.com/exampleapp"), started.get(4).getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.placefinder");
        // Now only an https viewer exists and unresolvable starts throw, so rate falls back to the
        // store's web page.
        viewer("some.viewer", "https");
        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        menu.performIdentifierAction(R.id.nav_about, 0);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("My Location", shadowOf(about).getTitle());
        assertEquals(R.mipmap.ic_launcher, shadowOf(about).getIconId());
        assertNotNull(shadowOf(about).getView());
        assertEquals("OK", about.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    }

    /**
     * Back with the drawer open only closes the drawer. A second back, with the drawer closed,
     * finishes the activity.
     */
    @Test
    public void backClosesTheOpenDrawerFirst() {
        HomeActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The toolbar's menu is filled in a posted pass, hence the idle. Selecting settings must
     * report the event as handled.
     */
    @Test
    public void settingsMenuItemIsShownAndConsumed() {
        HomeActivity activity = start();
        idle();
        MenuItem settings = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings);
        assertTrue(settings.isVisible());
        assertTrue(activity.onOptionsItemSelected(settings));
    }

    /**
     * Setup registers gpsTracker for updates. Later GPS presses must not add listeners, and pause
     * followed by stop must remove the only one.
     */
    @Test
    public void stopRemovesLocationUpdates() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(locations.getLocationUpdateListeners().contains(controller.get().gpsTracker));
        controller.get().gpsButton.performClick();
        controller.get().gpsButton.performClick();
        assertEquals(1, locations.getLocationUpdateListeners().size());
        controller.pause().stop();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }
}
