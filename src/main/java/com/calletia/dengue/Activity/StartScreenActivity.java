/*
 * Entry screen that offers two paths. Tapping the public layout opens MainPublicActivity, and
 * tapping the staff layout opens MainActivity. While the screen is being created, it asks for fine
 * location permission if that is not yet granted. It then checks whether the GPS or network
 * location provider is on, and when neither is, it shows a dialog that can open the system
 * location settings.
 */
package com.calletia.dengue.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.calletia.dengue.R;

public class StartScreenActivity extends AppCompatActivity {
    /**
     * Request code sent with the permission request, so the result callback can tell which request
     * it answers.
     */
    private int LOCATION = 23;
    Typeface semiBold;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);

        // Font loaded from the app's assets and applied to the two option labels.
        semiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf");

        ((TextView) findViewById(R.id.pub)).setTypeface(semiBold);
        ((TextView) findViewById(R.id.health)).setTypeface(semiBold);

        findViewById(R.id.public_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                moveToPublic();
            }
        });
        findViewById(R.id.staff_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                moveToStaff();
            }
        });
        // requestPermissions returns at once, so the provider check below runs without waiting for
        // the user's answer to the prompt.
        checkPermissionForLocation();

        // Get LocationManager object
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Create Boolean using GPS_PROVIDER for fine location
        boolean gpsEnabled = false;

        // Create boolean using NETWORK_PROVIDER for coarse location
        boolean network_enabled = false;

        // Check to see if GPS and/or Network are enabled
        try {
            // Any exception from isProviderEnabled leaves the flag false, so that provider counts
            // as off.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception ignored) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        catch (Exception ignored) {
        }

        // Display AlertDialog if neither provider is enabled
        if (!gpsEnabled && !network_enabled)
        {
            // Reached only when both providers report off or both checks threw. "Yes" opens the
            // system location settings, while "No" has no listener and just dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.gps_not_found_title)
                    .setMessage(R.string.gps_not_found_message)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            StartScreenActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton("No",null)
                    .show();
        }
    }

    /**
     * Prompts only when the permission is missing, so a user who granted it earlier sees no
     * request.
     */
    private void checkPermissionForLocation() {
        if (!isReadLocationAllowed()) {
            requestLocationPermission();
        }
    }

    private void requestLocationPermission(){
        ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION);
        // Asks for fine location alone; the answer arrives asynchronously under request code
        // LOCATION.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION);
    }

    /**
     * True only when fine location is granted; coarse location alone counts as not granted.
     */
    private boolean isReadLocationAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This screen is not finished, so pressing back from either destination returns here.
     */
    private void moveToStaff() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void moveToPublic() {
        Intent intent = new Intent(this, MainPublicActivity.class);
        startActivity(intent);
    }
}
