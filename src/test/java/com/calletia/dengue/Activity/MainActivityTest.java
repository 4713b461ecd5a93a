/*
 * Clicks each tile of MainActivity and checks which activity it starts and the string extra it
 * passes.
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
public class MainActivityTest {

    @Test
    public void eachTileOpensItsScreenWithItsExtra() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row lists the view id, the expected activity, the extra's key and its value. The
        // details, mosquito and symptoms tiles share one activity and differ only in the value.
        Object[][] tiles = {
                {R.id.details, DetailsViewOneActivity.class, "value", "0"},
                {R.id.mosquito, DetailsViewOneActivity.class, "value", "1"},
                {R.id.symptoms, DetailsViewOneActivity.class, "value", "2"},
                {R.id.legal, LegalActivity.class, "value", "3"},
                {R.id.learning, VideoViewActivity.class, "value", "4"},
                {R.id.hospital, MapsActivity.class, "value", "main"},
                {R.id.circle, PublicDetailsActivity.class, "id", "2"},
        };
        // The click goes to the parent of the looked-up view, which is where the tile's listener
        // is expected.
        for (Object[] tile : tiles) {
            ((View) activity.findViewById((Integer) tile[0]).getParent()).performClick();
            // getNextStartedActivity removes the intent it returns, so each row checks the intent
            // that its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            assertEquals(tile[3], intent.getStringExtra((String) tile[2]));
        }
    }
}
