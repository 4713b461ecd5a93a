/*
 * Opens the public details screen for entry "2" against the Backend rule's mock server, then
 * checks the header text, that both image rows hold decoded bitmaps, and which paths were
 * requested. waitFor drives the main looper until each condition holds.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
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
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.MockWebServer;

import static com.calletia.dengue.Backend.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PublicDetailsActivityTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * The same MockWebServer the rule starts in before(), kept so the recorded requests can be
     * read after the run.
     */
    private final MockWebServer server = backend.server;

    @Test
    public void showsTheEntrysHeaderAndDownloadsEachImage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicDetailsActivity.class).putExtra("id", "2");
        PublicDetailsActivity activity = Robolectric.buildActivity(PublicDetailsActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.listview);
        // The list fills only once the reply has been handled on the main looper, so this polls
        // instead of asserting at once.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Life circle", ((TextView) activity.findViewById(R.id.header)).getText().toString());

        final ImageView image = (ImageView) list.getChildAt(0);
        final ImageView second = (ImageView) list.getChildAt(1);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && second.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        Set<String> paths = new HashSet<>();
        // The loop calls takeRequest exactly getRequestCount times, so it never blocks waiting for
        // a further request. The paths go into a set because the order of the page request and the
        // two image downloads is not fixed.
        for (int i = server.getRequestCount(); i > 0; i--) {
            paths.add(server.takeRequest().getPath());
        }
        assertEquals(new HashSet<>(Arrays.asList("/public", "/images/circle.png", "/images/vector.png")), paths);
    }
}
