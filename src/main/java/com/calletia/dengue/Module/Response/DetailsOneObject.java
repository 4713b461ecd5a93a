/*
 * Pairs a header string with an object of any type; both are set once at construction and only
 * read afterwards.
 */
package com.calletia.dengue.Module.Response;

public class DetailsOneObject {
    private String header;
    private Object object;

    public DetailsOneObject(String header, Object object) {
        this.header = header;
        this.object = object;
    }

    public String getHeader() {
        return header;
    }

    public Object getObject() {
        return object;
    }
}
