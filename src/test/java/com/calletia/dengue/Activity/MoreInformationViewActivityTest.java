/*
 * Checks that the more-information screen shows its text string and that the first child of the
 * header's parent closes the screen when clicked.
 */
package com.calletia.dengue.Activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.calletia.dengue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoreInformationViewActivityTest {

    @Test
    public void showsItsTextAndGoesBack() {
        MoreInformationViewActivity activity = Robolectric.buildActivity(MoreInformationViewActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.text);
        assertEquals(activity.getString(R.string.more_info_text), text.getText().toString());
        assertTrue(text.isShown());

        ((ViewGroup) activity.findViewById(R.id.header).getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
