/*
 * Wraps a single fact string, and Content holds a list of these.
 */
package com.calletia.dengue.Module.Response;

public class Fact {
    private  String text;

    public String getText() {
        return text;
    }
}
