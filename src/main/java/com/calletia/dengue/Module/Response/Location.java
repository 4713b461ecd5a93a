/*
 * Holds two doubles, lat and log, and both are zero until set.
 */
package com.calletia.dengue.Module.Response;

public class Location {
    private double lat;
    private double log;

    public double getLat() {
        return lat;
    }

    public double getLog() {
        return log;
    }
}
