/*
 * Holds a geometry type string and a coordinate array preset to three zeros.
 */
package com.calletia.dengue.Module.LocationRes;

public class Geometry {
    String type;
    double[] coordinates=new double[3];

    public String getType() {
        return type;
    }

    public double[] getCoordinates() {
        return coordinates;
    }

}
