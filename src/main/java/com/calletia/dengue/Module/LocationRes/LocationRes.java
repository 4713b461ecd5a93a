/*
 * Response of the location request, with a type string and a list of LocationList features.
 */
package com.calletia.dengue.Module.LocationRes;

import java.util.ArrayList;

public class LocationRes {

    String type;
    /**
     * Starts as an empty list rather than null.
     */
    ArrayList<LocationList> features = new ArrayList<>();


    public String getType() {
        return type;
    }

    public ArrayList<LocationList> getFeatures() {
        return features;
    }
}
