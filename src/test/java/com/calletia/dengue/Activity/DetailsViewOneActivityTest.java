/*
 * Opens DetailsViewOneActivity in Robolectric with a value extra, against the mock server of the
 * Backend rule, and waits for the list to fill. The tests check the list's exact texts, that
 * images still arrive after a garbage collection, and the network toast for both a missing body
 * and a failed call.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calletia.dengue.Backend;
import com.calletia.dengue.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import static com.calletia.dengue.Backend.shownTexts;
import static com.calletia.dengue.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DetailsViewOneActivityTest {

    @Rule
    public final Backend backend = new Backend();
    private final MockWebServer server = backend.server;

    private DetailsViewOneActivity open(String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsViewOneActivity.class).putExtra("value", value);
        return Robolectric.buildActivity(DetailsViewOneActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheChosenEntryAndHidesItsEmptyParts() throws Exception {
        final DetailsViewOneActivity activity = open("1");
        final View list = activity.findViewById(R.id.listview);
        waitFor(() -> shownTexts(list).contains("The mosquito"));

        // Comparing the whole list, rather than checking what it contains, catches any extra or
        // empty text that an unused part of the entry would add.
        List<String> texts = shownTexts(list);
        assertEquals(Arrays.asList("The mosquito", "Aedes aegypti and Aedes albopictus",
                "How it spreads", "The female mosquito takes the virus from an infected person and passes it on at a later bite.",
                "It bites mostly in the early morning and late afternoon.",
                "It lays its eggs in clean water held by tyres, tins, pots and gutters.",
                "Emptying such containers every week breaks its life circle."), texts);
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void itsImagesArriveWhenMemoryIsReclaimedDuringTheDownload() throws Exception {
        // Registers Picasso's provider so that Picasso has a context to start from in this test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        final RecyclerView list = open("2").findViewById(R.id.listview);
        waitFor(() -> shownTexts(list).contains("Warning signs"));
        final View header = list.getChildAt(0).findViewById(R.id.bg_image);
        // One image view sits in the outer row and one in the first row of its nested list, so
        // both levels are checked.
        final View text = ((RecyclerView) list.getChildAt(0).findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.bg_image);

        // Forces a collection while downloads may still be running. Both backgrounds must be set
        // afterwards, so whatever receives an image must stay reachable until the image arrives.
        System.gc();
        waitFor(() -> header.getBackground() != null && text.getBackground() != null);
    }

    @Test
    public void aMissingBodyAndAFailedCallEachGiveTheNetworkToast() throws Exception {
        String message = RuntimeEnvironment.getApplication().getString(R.string.check_network);
        // Sends the screen's calls to a path under the mock server that the test treats as having
        // no body.
        System.setProperty("dengue.base.url", server.url("/missing/").toString());
        final DetailsViewOneActivity notFound = open("0");
        waitFor(() -> notFound.findViewById(R.id.avi).getVisibility() == View.GONE);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(shownTexts(notFound.findViewById(R.id.listview)).contains("What is dengue"));

        // Cleared so that the second assertion can only see a toast from the failed call.
        ShadowToast.reset();
        // With the server shut down, the call cannot connect and fails outright.
        server.shutdown();
        final DetailsViewOneActivity failed = open("0");
        waitFor(() -> failed.findViewById(R.id.avi).getVisibility() == View.GONE);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
