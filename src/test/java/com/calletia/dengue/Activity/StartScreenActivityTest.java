/*
 * Runs the start screen with the location providers forced on or off. With GPS off, it asks for
 * fine-location permission and shows a dialog whose positive button opens the location settings.
 * With GPS on, no dialog appears, and the two tiles open the public and staff home screens. The
 * helper sets the providers before building the activity, so whatever the screen reads during
 * setup already sees them.
 */
package com.calletia.dengue.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.calletia.dengue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenActivityTest {

    private StartScreenActivity start(boolean gps) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        // Network stays off in both tests, so only the GPS flag differs between them.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        return Robolectric.buildActivity(StartScreenActivity.class).setup().get();
    }

    @Test
    public void asksForLocationAndOffersTheSettingsWhenLocationIsOff() {
        StartScreenActivity activity = start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.gps_not_found_title), shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any work the click posted finish before the started intent
        // is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theTilesOpenTheTwoHomesWithNoDialogWhileGpsIsOn() {
        StartScreenActivity activity = start(true);
        // A null result means no AlertDialog was shown during setup.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(R.id.public_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // staff tile's intent.
        assertEquals(MainPublicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.staff_layout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
