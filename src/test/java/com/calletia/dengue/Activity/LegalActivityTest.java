/*
 * Opens LegalActivity with value 3 against the Backend rule's mock server and waits for its three
 * rows. One test checks every shown text and which rows embed a video. The other rebinds one row
 * through several items to check that binding resets each part of a row.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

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
public class LegalActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Waiting for three children makes sure every item is laid out before its views are read.
     */
    private static RecyclerView openList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalActivity.class).putExtra("value", "3");
        LegalActivity activity = Robolectric.buildActivity(LegalActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void listsEveryItemAndEmbedsItsVideo() throws Exception {
        RecyclerView list = openList();

        assertEquals(Arrays.asList("Mosquito-borne diseases act",
                "Owners and occupiers must keep their premises free of places where mosquitoes breed.",
                "Health officers may enter premises to inspect them and order breeding places removed.",
                "Penalties", "Not removing a breeding place after notice is an offence punished by a fine.",
                "Notices", "A notice names the breeding places to clear and the days given to do it."), shownTexts(list));
        WebView video = list.getChildAt(0).findViewById(R.id.mWebView);
        // The first item's embed address must appear in the HTML that the WebView was last given.
        assertTrue(shadowOf(video).getLastLoadData().data.contains("https://www.youtube.com/embed/dengue-law-1"));
        // The second item has no video, so its whole video area is hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.video_layout).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowShowsEveryPartOfItsNewItem() throws Exception {
        RecyclerView list = openList();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Binding items 1 and 2 first hides and changes parts of the row, so ending on item 0
        // requires each of those parts to be set back.
        for (int position : new int[]{1, 2, 0}) {
            list.getAdapter().bindViewHolder(row, position);
        }

        assertEquals(Arrays.asList("Mosquito-borne diseases act",
                "Owners and occupiers must keep their premises free of places where mosquitoes breed.",
                "Health officers may enter premises to inspect them and order breeding places removed."), shownTexts(row.itemView));
        // Item 1 hid this area, so it must be shown again for item 0.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.video_layout).getVisibility());
    }
}
