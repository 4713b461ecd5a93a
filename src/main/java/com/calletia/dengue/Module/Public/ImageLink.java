/*
 * One image entry of a public response, holding a link and a video string.
 */
package com.calletia.dengue.Module.Public;

public class ImageLink {
    private String link;
    private String video;

    public String getLink() {
        return link;
    }

    public String getVideo() {
        return video;
    }
}
