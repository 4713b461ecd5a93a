/*
 * Shows one location, passed in as JSON under the "object" argument, as a titled marker on an
 * embedded map. onCreateView parses that argument and starts the MapView; once the map is ready it
 * is centred on fixed coordinates, and then clickLocation jumps to the location and hides the
 * loading indicator. The host activity must implement ClickSearch, checked in onAttach, so that
 * the back button can hand control to it, and the fragment's lifecycle calls are passed on to the
 * MapView.
 */
package com.calletia.dengue.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calletia.dengue.Interface.ClickSearch;
import com.calletia.dengue.Module.LocationRes.LocationList;
import com.calletia.dengue.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

public class LocationViewFragment extends Fragment {

    View rootView;
    Typeface bold, regular, semiBold;
    AVLoadingIndicatorView avLoadingIndicatorView;
    ClickSearch clickSearch;
    LocationList locationList;
    private GoogleMap googleMap;
    private MapView map;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_location_view, container, false);
        bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-SemiBold.ttf");
        avLoadingIndicatorView = rootView.findViewById(R.id.avi);
        // Requires an argument bundle whose "object" string holds a LocationList as JSON.
        locationList = new Gson().fromJson(getArguments().getString("object"), LocationList.class);
        ImageView back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSearch.back();
            }
        });
        map = rootView.findViewById(R.id.mapView);
        // A MapView draws nothing until onCreate and onResume are forwarded to it, and the saved
        // state goes with onCreate so the map can restore itself.
        map.onCreate(savedInstanceState);
        map.onResume();
        // The map arrives asynchronously, so googleMap stays null until this callback runs.
        // clickLocation is called from inside the callback, so its null check passes here.
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                // moveCamera jumps to the starting centre at once and the animation changes only
                // the zoom, so the view opens at zoom 8 before clickLocation moves it.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(8.027715, 80.647099)));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(8f));
                clickLocation(locationList);
                // The device's own position is shown only with fine or coarse location granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ClickSearch fails here at attach time, with a message
        // naming the host, rather than on the first click of back.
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

    /**
     * Reads longitude at index 0 and latitude at index 1; for example, {10.5, 3.25} puts the
     * marker at latitude 3.25, longitude 10.5. It then centres there at zoom 13. While the map is
     * not ready it does nothing, and the indicator stays visible.
     */
    public void clickLocation(LocationList feature) {
        if (googleMap != null) {
            LatLng latLng = new LatLng(feature.getGeometry().getCoordinates()[1], feature.getGeometry().getCoordinates()[0]);
            googleMap.addMarker(new MarkerOptions().position(latLng).title(feature.getProperties().getName()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(13f));
            avLoadingIndicatorView.hide();
        }
    }

}
