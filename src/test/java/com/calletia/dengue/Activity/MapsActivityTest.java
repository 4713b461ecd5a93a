/*
 * Drives MapsActivity in Robolectric with a shadow LocationManager and the Backend rule's mock
 * server, and reads markers and the camera from the GoogleMap of whichever fragment is shown. The
 * tests cover marking the locations near a fix, refreshing, the network fallback, the settings
 * dialog, the no-fix toast, the search and location overlays with the back stack, and leaving the
 * screen while replies or fix attempts are still pending.
 */
package com.calletia.dengue.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calletia.dengue.Backend;
import com.calletia.dengue.Fragment.LocationViewFragment;
import com.calletia.dengue.Fragment.MapViewFragment;
import com.calletia.dengue.Fragment.SearchFragment;
import com.calletia.dengue.Module.LocationRes.LocationList;
import com.calletia.dengue.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static android.os.Looper.getMainLooper;
import static com.calletia.dengue.Backend.shownTexts;
import static com.calletia.dengue.Backend.waitFor;
import static com.calletia.dengue.Backend.waitForReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Rule
    public final Backend backend = new Backend();
    private final MockWebServer server = backend.server;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        // Every test starts with fine location granted; the permission test revokes it itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Both providers are switched together, so locationOn alone decides whether the screen sees
     * location as available.
     */
    private MapsActivity open(boolean locationOn) {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        return Robolectric.buildActivity(MapsActivity.class).setup().get();
    }

    /**
     * getMapAsync delivers the map through a callback, so the looper is idled to run it. The
     * one-element array lets the anonymous callback store the result.
     */
    private static GoogleMap mapOf(View view) {
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) view.findViewById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        shadowOf(getMainLooper()).idle();
        return map[0];
    }

    private static Set<String> titles(GoogleMap map) {
        Set<String> titles = new HashSet<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    @Test
    public void marksOnlyTheLocationsNearTheFixAndRefreshFetchesAgain() throws Exception {
        // The fix is simulated before the activity opens, so it is already available when the
        // screen asks.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(6.95);
        fix.setLongitude(79.87);
        shadowOf(locationManager).simulateLocation(fix);
        MapsActivity activity = open(true);
        final GoogleMap map = mapOf(activity.findViewById(R.id.container));
        waitFor(() -> map.getMarkers().size() == 2);

        // Colombo South lies 0.083 degrees south of the fix, just outside the box.
        assertEquals(new HashSet<>(Arrays.asList("National Hospital Colombo", "Lady Ridgeway Hospital")), titles(map));
        assertEquals(6.95, map.getCameraTarget().latitude, 1e-9);
        assertEquals(79.87, map.getCameraTarget().longitude, 1e-9);
        assertEquals(12f, map.getZoom(), 0f);

        activity.findViewById(R.id.refresh).performClick();
        // Refresh adds the second fetch's two markers to the first two. A request count of 2 shows
        // that it made exactly one more call.
        waitFor(() -> map.getMarkers().size() == 4);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void withGpsOffTheNetworkFixIsUsed() throws Exception {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(6.95);
        fix.setLongitude(79.87);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);
        // Only the network provider is left on, so markers can appear only if the screen falls
        // back to that provider's fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        final GoogleMap map = mapOf(Robolectric.buildActivity(MapsActivity.class).setup().get().findViewById(R.id.container));
        waitFor(() -> map.getMarkers().size() == 2);
    }

    @Test
    public void offersTheSettingsWhenLocationIsOffAndGivesUpWithoutAFix() throws Exception {
        // With both providers off, the screen is expected to offer the location settings through a
        // dialog titled gps_not_found_title.
        open(false);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gps_not_found_title), shadowOf(dialog).getTitle());

        // The providers are on but no fix is simulated, so the screen gives up with a toast and
        // hides the avi view.
        MapsActivity activity = open(true);
        waitFor(() -> "Can't find your Location".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void searchFiltersOpensALocationAndDoneReturnsToTheMap() throws Exception {
        final MapsActivity activity = open(true);
        // Opening search is a fragment transaction that commit runs later, so idling the looper
        // applies it before the fragment is looked up.
        activity.findViewById(R.id.search).performClick();
        shadowOf(getMainLooper()).idle();
        final Fragment search = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(search instanceof SearchFragment);
        final RecyclerView list = search.getView().findViewById(R.id.listview);
        // Six locations come from the mock server before any text is typed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);

        ((EditText) search.getView().findViewById(R.id.search)).setText("TEACHING");
        // Upper-case input still matches three names. The child count is awaited separately
        // because layout follows the data change.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("Colombo South Teaching Hospital", "Kalubowila", "Peradeniya Teaching Hospital", "Peradeniya",
                "Karapitiya Teaching Hospital", "Galle"), shownTexts(list));

        // The second child is the Peradeniya row, and clicking it lays a LocationViewFragment over
        // the search.
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment location = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(location instanceof LocationViewFragment);
        GoogleMap map = mapOf(location.getView());
        assertEquals(Arrays.asList("Peradeniya Teaching Hospital"), Arrays.asList(titles(map).toArray()));
        // 7.2690 is the second coordinate of that location, the same as in the permission test's
        // JSON.
        assertEquals(7.2690, map.getMarkers().get(0).getPosition().latitude, 1e-9);

        // Back pops only the location entry, so the hidden search fragment is shown again.
        location.getView().findViewById(R.id.back).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(search.isVisible());
        search.getView().findViewById(R.id.done).performClick();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof MapViewFragment && shown.isVisible());

        // With the back stack empty, pressing back on the map finishes the activity.
        shown.getView().findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLocationIsShownWithoutTheLocationPermission() throws Exception {
        // The permission is revoked before opening, so the location screen must work without it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapsActivity activity = open(true);
        // The JSON carries only coordinates and a name, which is all the single marker needs.
        activity.clickLoc(new Gson().fromJson("{\"geometry\": {\"coordinates\": [80.5960, 7.2690]}, \"properties\": {\"Name\": \"Peradeniya\"}}", LocationList.class));
        shadowOf(getMainLooper()).idle();
        View location = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();

        assertEquals(Collections.singleton("Peradeniya"), titles(mapOf(location)));
        assertEquals(View.GONE, location.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void leavingTheSearchAndTheMapBeforeAFailedReplyIsSafe() throws Exception {
        // The dispatcher holds every request on this latch until the activity is gone, then
        // answers each one with 404.
        final CountDownLatch left = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                left.await();
                return new MockResponse().setResponseCode(404);
            }
        });
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup();
        controller.get().findViewById(R.id.search).performClick();
        shadowOf(getMainLooper()).idle();
        controller.get().getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.done).performClick();
        // The activity is destroyed while the map's and the search's requests are still waiting.
        controller.pause().stop().destroy();
        // Two requests must have reached the server before the latch opens, so both failures
        // arrive after destruction.
        waitFor(() -> server.getRequestCount() == 2);

        left.countDown();
        waitForReplies();
    }

    @Test
    public void leavingTheMapBeforeItsLastAttemptForAFixIsSafe() throws Exception {
        // GPS is on but no fix is simulated, so the screen keeps trying to get one.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup();
        waitForReplies();
        // Advancing the looper clock 21 seconds runs the delayed attempts posted so far, leaving
        // the last one, which the test name refers to, still pending.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(21000));
        controller.pause().stop().destroy();
        // Two more seconds let that pending attempt run against the destroyed activity, and
        // nothing may throw.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
    }
}
