/*
 * Plain holder of a name and a description, exposed through read-only getters.
 */
package com.calletia.dengue.Module.LocationRes;

public class Property {

    String Name;
    String Description;

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }
}
