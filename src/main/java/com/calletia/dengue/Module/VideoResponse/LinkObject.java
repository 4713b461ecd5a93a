/*
 * Response of both video requests, with an id, a header, a key and a list of Videos.
 */
package com.calletia.dengue.Module.VideoResponse;

import java.util.ArrayList;

public class LinkObject {
    private int id;
    private String header;
    private int key;
    private ArrayList<Videos> object;

    public String getHeader() {
        return header;
    }

    public int getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    /**
     * Reads the field named object, which has no initializer and so stays null until filled.
     */
    public ArrayList<Videos> getVideos() {
        return object;
    }
}
