/*
 * Fetches every location from the API, waits for a last-known device position and marks only the
 * locations inside a small box around it. getDetails hands each reply's feature list to
 * createLayout, which first checks that a location provider is on and then reads the position
 * after a delay, starting another delayed round on each failure. The attempts field is shared
 * state: refresh resets it, each failed round raises it, and a successful read pushes it past the
 * limit. The search and back buttons hand control to the host activity, which must implement
 * ClickSearch.
 */
package com.calletia.dengue.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calletia.dengue.Interface.ClickSearch;
import com.calletia.dengue.Module.LocationRes.LocationList;
import com.calletia.dengue.Module.LocationRes.LocationRes;
import com.calletia.dengue.R;
import com.calletia.dengue.Retrofit.ApiUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map that fetches all locations and marks only those near the device's last fix, from GPS or
 * else the network. The fetch runs on create and on every refresh.
 */
public class MapViewFragment extends Fragment {

    View rootView;
    ClickSearch clickSearch;
    Typeface bold, regular, semiBold;
    AVLoadingIndicatorView avLoadingIndicatorView;
    FloatingActionButton refresh;
    private GoogleMap googleMap;
    private MapView map;
    /**
     * Counts failed position reads for the current fetch. More than 10 stops the polling, and a
     * successful read sets it to 20.
     */
    int attempts = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-SemiBold.ttf");
        avLoadingIndicatorView = rootView.findViewById(R.id.avi);

        TextView header = rootView.findViewById(R.id.header);
        header.setTypeface(semiBold);
        refresh = rootView.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fetch is queued before attempts is reset, but its reply arrives later on the
                // main thread, so polling still starts from zero.
                getDetails();
                attempts = 0;
                avLoadingIndicatorView.show();
            }
        });
        ImageView search = rootView.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSearch.search();
            }
        });
        ImageView back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSearch.back();
            }
        });
        map = rootView.findViewById(R.id.mapView);
        map.onCreate(savedInstanceState);
        map.onResume();
        // googleMap stays null until this callback runs. A position read that comes first throws
        // on the null map and is counted as a failed attempt.
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(8.027715, 80.647099)));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(8f));
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
            }
        });
        // The first fetch runs alongside map loading, so the map may or may not be ready when the
        // list arrives.
        getDetails();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity a = (Activity) context;
        try {
            clickSearch = (ClickSearch) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement ClickSearch");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        map.onDestroy();
        super.onDestroyView();
    }

    public void getDetails() {
        // Each call queues a separate request, so two quick refreshes lead to two replies and two
        // rounds of polling that share the attempts counter.
        ApiUtils.getApiInterface().getLocationList().enqueue(new Callback<LocationRes>() {
            @Override
            public void onResponse(@NonNull Call<LocationRes> call, @NonNull Response<LocationRes> response) {
                // A missing body is handled the same way as a network failure: a toast and the
                // indicator hidden, with nothing drawn. A reply after the fragment has left is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.body() == null) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                    avLoadingIndicatorView.hide();
                } else {
                    createLayout(response.body().getFeatures());
                }
            }

            @Override
            public void onFailure(Call<LocationRes> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                avLoadingIndicatorView.hide();
            }
        });
    }

    private void createLayout(List<LocationList> list) {
        try {
            // This outer catch swallows every failure here.
            final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;

            // Each provider check has its own catch, so a failure reading one leaves its flag
            // false without stopping the other check.
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            // With neither provider on, no position can be read, so the user is offered the
            // location settings instead of polling. "No" only closes the dialog, and nothing is
            // marked until the next refresh.
            if (!gps_enabled && !network_enabled) {
                avLoadingIndicatorView.hide();
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.gps_not_found_title)
                        .setMessage(R.string.gps_not_found_message)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                // Opens the system location settings; nothing here runs the fetch
                                // again when the user comes back.
                                getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            } else
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay can outlast the fragment, so the run stops before getActivity
                        // is used if the fragment has been detached.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            // Without either location permission the round ends with the indicator
                            // hidden and no markers, and it is not counted as an attempt.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                avLoadingIndicatorView.hide();
                                return;
                            }
                            // Reads the GPS provider's last fix, or else the network's. A null
                            // result makes getLongitude throw, and the catch below turns that into
                            // another attempt.
                            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location == null) {
                                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            }
                            double myLon = location.getLongitude();
                            double myLat = location.getLatitude();
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(myLat, myLon)));
                            googleMap.animateCamera(CameraUpdateFactory.zoomTo(12f));
                            avLoadingIndicatorView.hide();
                            // Setting the counter past the limit means an exception later in the
                            // marker loop ends with the toast instead of another round.
                            attempts = 20;
                            // mark only the locations within 0.08 degrees of the user
                            for (int i = 0; i < list.size(); i++) {
                                LocationList feature = list.get(i);
                                double lon = feature.getGeometry().getCoordinates()[0];
                                double lat = feature.getGeometry().getCoordinates()[1];
                                // The strict comparisons form a square box of 0.08 degrees each
                                // way, not a circle. For a fix at latitude 10.00, longitude 20.00,
                                // a location at 10.05, 20.07 is kept, but one at 10.05, 20.08 lies
                                // exactly on the edge and is dropped.
                                if (myLon + 0.08 > lon && lon > myLon - 0.08 && myLat + 0.08 > lat && lat > myLat - 0.08) {
                                    showLocation(feature);
                                }
                            }
                        } catch (Exception ex) {
                            // Traced from zero: failures 1 to 10 raise the counter to 10, and each
                            // calls createLayout again, which checks the providers again and posts
                            // another delayed read. Failure 11 makes the counter 11, above 10, so
                            // polling stops with the toast.
                            attempts++;
                            if (attempts > 10) {
                                Toast.makeText(getActivity(), "Can't find your Location", Toast.LENGTH_LONG).show();
                                avLoadingIndicatorView.hide();
                            } else {
                                createLayout(list);
                            }
                        }
                    }
                }, 2000);
        } catch (Exception e) {
        }
    }

    /**
     * Adds a titled marker at the feature's position, with longitude at index 0 and latitude at
     * index 1, without moving the camera. It is skipped while the map is not ready.
     */
    public void showLocation(LocationList feature) {
        if (googleMap != null) {
            LatLng latLng = new LatLng(feature.getGeometry().getCoordinates()[1], feature.getGeometry().getCoordinates()[0]);
            googleMap.addMarker(new MarkerOptions().position(latLng).title(feature.getProperties().getName()));
        }
    }

    /**
     * Like showLocation, but it also centres the camera on the marker at zoom 13, closer than the
     * zoom 12 used for the device position.
     */
    public void clickLocation(LocationList feature) {
        if (googleMap != null) {
            LatLng latLng = new LatLng(feature.getGeometry().getCoordinates()[1], feature.getGeometry().getCoordinates()[0]);
            googleMap.addMarker(new MarkerOptions().position(latLng).title(feature.getProperties().getName()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(13f));
        }
    }

}
