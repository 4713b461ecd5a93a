/*
 * Callback contract that hands a chosen LocationList feature to its implementer.
 */
package com.calletia.dengue.Interface;

import com.calletia.dengue.Module.LocationRes.LocationList;

public interface LocationClick {

    void clickLoc(LocationList locationList);

    void clickSearch(LocationList locationList);

}
