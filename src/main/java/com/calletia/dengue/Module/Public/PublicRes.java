/*
 * One item of the public request's list, with a header, a video and image links.
 */
package com.calletia.dengue.Module.Public;

import java.util.ArrayList;

public class PublicRes {
    private String header;
    private String video;
    /**
     * Starts as an empty list, so getImage returns a list rather than null when unset.
     */
    private ArrayList<ImageLink> image = new ArrayList<>();

    public String getVideo() {
        return video;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<ImageLink> getImage() {
        return image;
    }
}
