/*
 * Robolectric test of the thank-you activity: pressing back must leave it open, and tapping the ok
 * view must send a broadcast whose action is ACTION_CLOSE and must leave the activity finishing.
 */
package com.normezo.mydreamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The thank-you screen.
@RunWith(RobolectricTestRunner.class)
public class Dream_ThankyouActivityTest {

    @Test
    public void backStaysAndOkBroadcastsCloseAndFinishesTheTask() {
        Dream_ThankyouActivity thanks = Robolectric.buildActivity(Dream_ThankyouActivity.class).setup().get();
        thanks.onBackPressed();
        // isFinishing is checked right after back, so a back handler that calls finish would fail
        // here.
        assertFalse(thanks.isFinishing());

        thanks.findViewById(R.id.ok).performClick();
        // The shadow application records every broadcast sent from the app's contexts, so the last
        // entry is the one the click sent.
        List<Intent> broadcasts = shadowOf(thanks.getApplication()).getBroadcastIntents();
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(thanks.isFinishing());
    }
}
