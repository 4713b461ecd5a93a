/*
 * One video entry with a header and a video URL string.
 */
package com.calletia.dengue.Module.VideoResponse;

public class Videos {
    private String header;
    private String vedio_url;

    public String getHeader() {
        return header;
    }
    public String getVedio_url() {
        return vedio_url;
    }
}
