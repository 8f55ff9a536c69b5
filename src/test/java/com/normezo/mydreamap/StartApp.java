/*
 * Launches the splash screen under Robolectric against a local ConfigServer that serves the
 * TestDevice.DATA folder. It then runs the main looper until the app asks to start another
 * activity, and prints that activity and the first config row's three modes. The order matters:
 * serveFolder resets the app's statics and URLs, and the lifecycle provider and permissions must
 * be in place before the splash activity is built.
 */
package com.normezo.mydreamap;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adservice.ConfigServer;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts MyDreamAp as a device does, against the config server stand-in: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = TestDevice.serveFolder(TestDevice.DATA);
        // Registers the process lifecycle provider so ProcessLifecycleOwner follows activity
        // starts; the AppOpenAd class used here reads that state before it shows.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        TestDevice.grantStorage();
        Robolectric.buildActivity(Dream_SplashScreen.class).setup();
        // Polls for up to 15 s. The result of waitFor is not checked, so a timeout just prints
        // "opened: null".
        TestDevice.waitFor(() -> TestDevice.started() != null, 15000);
        System.out.println("opened: " + TestDevice.started());
        if (!Dream_SplashScreen.adConfigs.isEmpty()) {
            AdConfig row = Dream_SplashScreen.adConfigs.get(0);
            System.out.println("splashMode=" + row.splashMode + " appOpenMode=" + row.appOpenMode + " gameMode=" + row.gameMode);
        }
        server.stop();
    }
}
