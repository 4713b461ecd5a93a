/*
 * Response body of the new_legal request, with a header plus a list of Legal entries.
 */
package com.calletia.dengue.Module.Legal;

import java.util.ArrayList;

public class ResLegal {
    String header;
    /**
     * Starts as an empty list, so the getter returns a list rather than null when nothing fills
     * it.
     */
    ArrayList<Legal> legal = new ArrayList<>();

    public ArrayList<Legal> getLegal() {
        return legal;
    }

    public String getHeader() {
        return header;
    }
}
