/*
 * Keeps one map fragment in the container and lays the search and location screens over it through
 * open, each with its own back-stack entry. The fragments call back through ClickSearch and
 * LocationClick. When a search result is chosen, the stack is cleared and the result goes to the
 * map fragment held in mapViewFragment.
 */
package com.calletia.dengue.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.calletia.dengue.Fragment.LocationViewFragment;
import com.calletia.dengue.Fragment.MapViewFragment;
import com.calletia.dengue.Fragment.SearchFragment;
import com.calletia.dengue.Interface.ClickSearch;
import com.calletia.dengue.Interface.LocationClick;
import com.calletia.dengue.Module.LocationRes.LocationList;
import com.calletia.dengue.R;
import com.google.gson.Gson;

/**
 * Hosts the map, search and single location fragments. Search and location are laid over the
 * map, which is only hidden, so its markers stay; back takes off the top one.
 */
public class MapsActivity extends AppCompatActivity implements ClickSearch, LocationClick {

    MapViewFragment mapViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        mapViewFragment = new MapViewFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, mapViewFragment).commit();
    }

    private void open(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        // findFragmentById returns the fragment added last, so the screen now on top is hidden
        // rather than replaced, and it reappears when back pops this entry.
        manager.beginTransaction().hide(manager.findFragmentById(R.id.container))
                .add(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void map() {
        // Pops every entry, the first one included, before returning, so the map is showing by the
        // time clickSearch marks the location.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void search() {
        open(new SearchFragment());
    }

    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    public void clickLoc(LocationList locationList) {
        Bundle bundle = new Bundle();
        // The location reaches the new fragment as Gson JSON under the key object.
        bundle.putString("object", new Gson().toJson(locationList));
        LocationViewFragment fragment = new LocationViewFragment();
        fragment.setArguments(bundle);
        open(fragment);
    }

    @Override
    public void clickSearch(LocationList locationList) {
        map();
        mapViewFragment.clickLocation(locationList);
    }
}
