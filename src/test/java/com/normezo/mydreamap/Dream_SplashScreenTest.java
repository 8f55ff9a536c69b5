/*
 * Runs the splash against served config rows and checks, for each splashmode, what the splash
 * shows. In every case the splash must end by opening Dream_Start_Activity, whether through the ad
 * callbacks, on failure or by its timeout. Between launches the pending started-activity list is
 * cleared, so each assertion sees only the newest splash's intent.
 */
package com.normezo.mydreamap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import adservice.ConfigServer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The splash: fetch the ad config and move on.
@RunWith(RobolectricTestRunner.class)
public class Dream_SplashScreenTest {

    private static final String START = Dream_Start_Activity.class.getName();

    private Dream_SplashScreen launch() {
        return Robolectric.buildActivity(Dream_SplashScreen.class).setup().get();
    }

    /**
     * Fails when nothing starts within the wait, and also when something other than the start
     * screen starts.
     */
    private static void assertStartScreenOpensWithin(long millis) throws InterruptedException {
        assertTrue(TestDevice.waitFor(() -> TestDevice.started() != null, millis));
        assertEquals(START, TestDevice.started());
    }

    @Test
    public void offModeFetchesTheConfigAndOpensTheStartScreen() throws Exception {
        TestDevice.serveFolder(TestDevice.DATA);
        TestDevice.grantStorage();
        Dream_SplashScreen splash = launch();

        // Off mode skips ads, so the start screen opens within the 5 second wait and the splash
        // finishes.
        assertStartScreenOpensWithin(5000);
        assertTrue(splash.isFinishing());
        assertEquals(1, Dream_SplashScreen.adConfigs.size());
        assertEquals("off", Dream_SplashScreen.adConfigs.get(0).splashMode);
        assertEquals("ca-app-pub-0000000000000000/openadid", AppConfig.admobOpenAdId);
        assertTrue(AppConfig.dataLoaded);
    }

    @Test
    public void storageIsAskedForAndEitherAnswerIsEnough() throws Exception {
        TestDevice.serveFolder(TestDevice.DATA);
        Dream_SplashScreen denied = launch();
        // A single request with code 1 asks for both storage permissions at once.
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        denied.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With both permissions denied the splash finishes, and the 1 second wait shows it never
        // opens the start screen.
        assertTrue(denied.isFinishing());
        assertFalse(TestDevice.waitFor(() -> TestDevice.started() != null, 1000));

        Dream_SplashScreen granted = launch();
        // Reuses the first request's permission names; one grant out of two is enough for the
        // splash to go on.
        granted.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertStartScreenOpensWithin(5000);
    }

    @Test
    public void admobModeShowsTheOverlayThenTheInterstitialOrFailsOnToTheStartScreen() throws Exception {
        TestDevice.serve("splashmode", "admob");
        TestDevice.grantStorage();
        Dream_SplashScreen splash = launch();
        View overlay = splash.findViewById(R.id.admob_showing);
        assertTrue(TestDevice.waitFor(() -> overlay.getVisibility() == View.VISIBLE, 5000));
        // Nothing has started while the overlay shows. The start screen follows once the
        // interstitial is done or fails, and the overlay is then hidden again.
        assertNull(TestDevice.started());
        assertStartScreenOpensWithin(5000);
        assertEquals(View.GONE, overlay.getVisibility());

        // An empty interstitial id must not stall the splash; it still reaches the start screen.
        TestDevice.serve("splashmode", "admob", "admob_interid", "");
        shadowOf(splash.getApplication()).clearNextStartedActivities();
        launch();
        assertStartScreenOpensWithin(5000);
    }

    @Test
    public void fbModeShowsTheLoadingDialogThenTheInterstitialOrFailsOnToTheStartScreen() throws Exception {
        TestDevice.serve("splashmode", "fb");
        TestDevice.grantStorage();
        Dream_SplashScreen splash = launch();
        assertTrue(TestDevice.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // This wait is 6 seconds rather than 5, and the dialog must be gone once the start screen
        // opens.
        assertStartScreenOpensWithin(6000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(splash.getApplication()).clearNextStartedActivities();
        TestDevice.serve("splashmode", "fb", "fb_splash_inter", "");
        launch();
        assertStartScreenOpensWithin(5000);
    }

    @Test
    public void openappModeShowsTheAppOpenAdOrMovesOnWhenItFailsToLoadOrShow() throws Exception {
        // Starts the process lifecycle so the app-open path can react when the process stops in
        // the last case.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        TestDevice.serve("splashmode", "openapp");
        TestDevice.grantStorage();
        Dream_SplashScreen splash = launch();
        assertStartScreenOpensWithin(5000);

        TestDevice.serve("splashmode", "openapp", "admob_openadid", "");
        shadowOf(splash.getApplication()).clearNextStartedActivities();
        launch();
        assertStartScreenOpensWithin(5000);
        // An empty app-open id makes the load fail once, logged under TAG, and the splash moves on
        // anyway.
        assertEquals(1, failedLoads());

        TestDevice.serve("splashmode", "openapp");
        shadowOf(splash.getApplication()).clearNextStartedActivities();
        launch();
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertStartScreenOpensWithin(5000);
    }

    private static int failedLoads() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            // Only TAG lines that start with onAdFailedToLoad count, so other TAG logs leave the
            // total unchanged.
            count += item.msg.startsWith("onAdFailedToLoad") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void anUnknownModeAFailedReplyOrNoRowsMoveOnOnlyByTheTimeout() throws Exception {
        TestDevice.serve("splashmode", "other");
        TestDevice.grantStorage();
        launch();
        // Nothing opens within 6 seconds, then the start screen opens within the next 3, so the
        // timeout fires between 6 and 9 seconds after launch.
        assertFalse(TestDevice.waitFor(() -> TestDevice.started() != null, 6000));
        assertStartScreenOpensWithin(3000);
        // The unknown mode's row is still stored.
        assertEquals(1, Dream_SplashScreen.adConfigs.size());

        // An empty folder serves no rows file, so the reply fails and no row is stored.
        TestDevice.serveFolder(Files.createTempDirectory("adservice").toFile());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch();
        assertFalse(TestDevice.waitFor(() -> TestDevice.started() != null, 6000));
        assertStartScreenOpensWithin(3000);
        assertTrue(Dream_SplashScreen.adConfigs.isEmpty());

        File noRows = Files.createTempDirectory("adservice").toFile();
        // An empty JSON array parses but yields no rows.
        Files.write(new File(noRows, TestDevice.ROWS).toPath(), "[]".getBytes());
        TestDevice.serveFolder(noRows);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch();
        assertFalse(TestDevice.waitFor(() -> TestDevice.started() != null, 6000));
        assertStartScreenOpensWithin(3000);
    }

    @Test
    public void aReplyThatIsNotJsonAddsAnEmptyRowAndOpensTheStartScreenAtOnce() throws Exception {
        ConfigServer server = TestDevice.serveFolder(TestDevice.DATA);
        // The reply to this path is not JSON. The splash then stores one row whose splashMode is
        // empty and opens the start screen without waiting for the timeout.
        AppConfig.splashConfigUrl = server.url("/adservice/appnewinfo/missing.php");
        TestDevice.grantStorage();
        launch();
        assertStartScreenOpensWithin(5000);
        assertEquals(1, Dream_SplashScreen.adConfigs.size());
        assertEquals("", Dream_SplashScreen.adConfigs.get(0).splashMode);
    }
}
