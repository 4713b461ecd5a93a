/*
 * Callback contract for map, search and back actions, implemented elsewhere.
 */
package com.calletia.dengue.Interface;

public interface ClickSearch {
    void map();
    void search();
    void back();
}
