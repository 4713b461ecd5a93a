/*
 * Groups one Image with a list of Text entries, and the class name shadows java.lang.Object
 * throughout this package.
 */
package com.calletia.dengue.Module.Response;

import java.util.ArrayList;

public class Object {
    private Image image;
    private ArrayList<Text> text = new ArrayList<>();

    public Image getImage() {
        return image;
    }

    public ArrayList<Text> getText() {
        return text;
    }
}
