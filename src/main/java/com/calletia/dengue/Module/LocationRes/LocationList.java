/*
 * Location record filled by Gson; type is stored, but only geometry and properties have getters.
 */
package com.calletia.dengue.Module.LocationRes;

public class LocationList {
    String type;
    Geometry geometry;
    Property properties;

    public Geometry getGeometry() {
        return geometry;
    }

    public Property getProperties() {
        return properties;
    }
}
