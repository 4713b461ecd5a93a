/*
 * Checks both video screens against the Backend rule's mock server. The staff screen, opened with
 * value "4", shows a header and two titles, and each row's WebView loads one embed. The public
 * screen puts its header in the title bar and lists four texts. shownTexts collects visible
 * TextViews depth-first, so the expected lists follow layout order.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.calletia.dengue.Backend;
import com.calletia.dengue.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.calletia.dengue.Backend.shownTexts;
import static com.calletia.dengue.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void staffVideosShowTheirHeadersWithOneEmbedEach() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class).putExtra("value", "4");
        VideoViewActivity activity = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.listview);
        // Waiting on the count rather than on the contents lets the next assertion report the
        // exact texts if they differ.
        waitFor(() -> shownTexts(list).size() == 3);

        assertEquals(Arrays.asList("Learning videos", "Managing dengue fever", "Fluid management in the critical phase"), shownTexts(list));
        // The videos sit in a nested RecyclerView inside the outer list's first row, found under
        // the same listview id.
        RecyclerView videos = list.getChildAt(0).findViewById(R.id.listview);
        for (int i = 0; i < 2; i++) {
            WebView video = videos.getChildAt(i).findViewById(R.id.mWebView);
            // i starts at 0, so row 0 must load /embed/dengue-care-1 and row 1
            // /embed/dengue-care-2, as passed to the WebView's loadData.
            assertTrue(shadowOf(video).getLastLoadData().data.contains("/embed/dengue-care-" + (i + 1)));
        }
    }

    @Test
    public void publicVideosPutTheirHeaderInTheTitleBar() throws Exception {
        final PublicVideoActivity activity = Robolectric.buildActivity(PublicVideoActivity.class).setup().get();
        final TextView header = activity.findViewById(R.id.header);
        // The title bar and the list can fill at different times, so each is awaited on its own.
        waitFor(() -> header.getText().toString().equals("Control unit videos"));

        RecyclerView list = activity.findViewById(R.id.listview);
        waitFor(() -> shownTexts(list).size() == 4);
        // The header text appears again as the list's first entry, so four texts are the header
        // plus three titles.
        assertEquals(Arrays.asList("Control unit videos", "Clean your surroundings", "Protect yourself from bites",
                "Know the warning signs"), shownTexts(list));
    }
}
