/*
 * Clicks each tile of MainPublicActivity and checks the activity started and its string extra. It
 * then checks that the web tile opens an external view intent.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.view.View;

import com.calletia.dengue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPublicActivityTest {

    @Test
    public void eachTileOpensItsScreenWithItsExtra() {
        MainPublicActivity activity = Robolectric.buildActivity(MainPublicActivity.class).setup().get();
        // A null value means the started intent carries no string under value, since
        // getStringExtra returns null for a missing key.
        Object[][] tiles = {
                {R.id.vector, PublicDetailsActivity.class, "id", "0"},
                {R.id.breeding, PublicDetailsActivity.class, "id", "1"},
                {R.id.circle, PublicDetailsActivity.class, "id", "2"},
                {R.id.symptoms, PublicDetailsActivity.class, "id", "3"},
                {R.id.hospital, MapsActivity.class, "value", "main"},
                {R.id.more_info, MoreInformationViewActivity.class, "value", null},
                {R.id.control_unit_text, PublicVideoActivity.class, "value", null},
        };
        for (Object[] tile : tiles) {
            ((View) activity.findViewById((Integer) tile[0]).getParent()).performClick();
            // Each click's intent is taken off the shadow's queue, so rows cannot see each other's
            // intents.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            assertEquals(tile[3], intent.getStringExtra((String) tile[2]));
        }

        ((View) activity.findViewById(R.id.web_text).getParent()).performClick();
        // The web tile starts ACTION_VIEW with the exact address asserted below, rather than an
        // activity of this app.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.epid.gov.lk/web/index.php?option=com_content&view=article"
                + "&id=171%3Adengue-update&catid=51%3Amessage-for-public&Itemid=487&lang=en%E3%80%80", web.getDataString());
    }
}
