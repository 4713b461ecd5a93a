/*
 * Checks the splash screen's timing. With the main looper's clock at 1400 ms the screen is still
 * open, and 100 ms later it has started the start screen and is finishing.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensTheStartScreenAfterOneAndAHalfSeconds() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(activity.isFinishing());

        // The two steps bracket the delay: 1400 + 100 = 1500 ms, so only a delay above 1400 ms and
        // no more than 1500 ms passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
