/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.calletia.dengue.Module.LocationRes;

public class Coordinates {
}
