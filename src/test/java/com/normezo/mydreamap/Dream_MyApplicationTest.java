/*
 * Checks that the Application instance is published and that its app-open manager hears the
 * process start. Also checks that loadConfig reports success or failure exactly once through its
 * listener. The listener appends to heard, so the exact text shows which callback ran and that it
 * ran only once.
 */
package com.normezo.mydreamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adservice.ConfigServer;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.onesignal.OneSignal;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The app starts, and the Application's own config loader.
@RunWith(RobolectricTestRunner.class)
public class Dream_MyApplicationTest {

    private final StringBuilder heard = new StringBuilder();
    private final Dream_MyApplication.ConfigLoadListener listener = new Dream_MyApplication.ConfigLoadListener() {
        @Override
        public void onConfigLoaded() {
            heard.append("loaded ");
        }

        @Override
        public void onConfigFailed() {
            heard.append("failed ");
        }
    };

    @Test
    public void appStartsAndItsAppOpenManagerHearsTheProcessStart() {
        // ProcessLifecycleOwner dispatches only after its initializer provider has run; without
        // this step the manager never logs onStart.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(Dream_Start_Activity.class).setup();

        assertSame(RuntimeEnvironment.getApplication(), Dream_MyApplication.instance);
        boolean onStart = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            // The or-assignment keeps onStart true once any matching line has been seen.
            onStart |= item.msg.equals("onStart");
        }
        assertTrue(onStart);
    }

    @Test
    public void loadConfigFillsCardsAppConfigAndOneSignal() throws Exception {
        TestDevice.serveFolder(TestDevice.DATA);
        // loadConfig returns at once and calls the listener later, so the test polls heard for up
        // to 10 seconds.
        Dream_MyApplication.instance.loadConfig(listener);

        assertTrue(TestDevice.waitFor(() -> heard.length() > 0, 10000));
        // Passes only with exactly one callback; a second "loaded " or any "failed " would fail
        // this check.
        assertEquals("loaded ", heard.toString());
        assertEquals(1, Dream_MyApplication.cards.size());
        assertEquals("off", Dream_MyApplication.cards.get(0).splashMode);
        assertEquals("ca-app-pub-0000000000000000/openadid", AppConfig.admobOpenAdId);
        assertEquals("https://mydreamap.example/privacy", AppConfig.privacyPolicyUrl);
        assertTrue(AppConfig.dataLoaded);
        assertEquals("onesignal-app-id", OneSignal.appId);
    }

    @Test
    public void loadConfigReportsAMissingKeyABrokenReplyAndAnHttpError() throws Exception {
        // First failure case: the row is served with admob_openadid set to null.
        TestDevice.serve("admob_openadid", null);
        Dream_MyApplication.instance.loadConfig(listener);
        assertTrue(TestDevice.waitFor(() -> heard.length() > 0, 10000));
        assertEquals("failed ", heard.toString());

        // Clears heard so each case checks its own single callback.
        heard.setLength(0);
        File broken = Files.createTempDirectory("adservice").toFile();
        // Second failure case: a reply body that is not JSON.
        Files.write(new File(broken, TestDevice.ROWS).toPath(), "not json".getBytes());
        TestDevice.serveFolder(broken);
        Dream_MyApplication.instance.loadConfig(listener);
        assertTrue(TestDevice.waitFor(() -> heard.length() > 0, 10000));
        assertEquals("failed ", heard.toString());

        heard.setLength(0);
        ConfigServer server = TestDevice.serveFolder(TestDevice.DATA);
        // Third failure case: a path the server does not have, giving an HTTP error.
        AppConfig.appConfigUrl = server.url("/adservice/appnewinfo/missing.php");
        Dream_MyApplication.instance.loadConfig(listener);
        assertTrue(TestDevice.waitFor(() -> heard.length() > 0, 10000));
        assertEquals("failed ", heard.toString());
    }
}
