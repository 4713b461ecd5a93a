/*
 * Image reference with a link and a header, held by Object.
 */
package com.calletia.dengue.Module.Response;

public class Image {
    private String link;
    private String header;

    public String getHeader() {
        return header;
    }

    public String getLink() {
        return link;
    }
}
