/*
 * Drives the AdMob app-open manager through the process lifecycle after loading the config through
 * the splash. It then watches the manager's availability, its appOpenAd field and its
 * AppOpenManager log lines. The process lifecycle is shared across tests, so cleanup detaches the
 * manager after each one.
 */
package com.normezo.mydreamap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

// The app-open ad when the app comes to the foreground.
@RunWith(RobolectricTestRunner.class)
public class AdMobAppOpenManagerTest {

    /**
     * ProcessLifecycleOwner is a single object for the process, so this registry and its observers
     * outlive one test's Application.
     */
    private final LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();

    // The manager that Dream_MyApplication created and registered.
    private static AdMobAppOpenManager manager() {
        // Reads the Application's private callback list by reflection, since there is no getter,
        // and returns the first AdMobAppOpenManager found.
        List<Application.ActivityLifecycleCallbacks> callbacks =
                ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            if (callback instanceof AdMobAppOpenManager) {
                return (AdMobAppOpenManager) callback;
            }
        }
        throw new AssertionError("no AdMobAppOpenManager registered");
    }

    /**
     * Stops and then starts, because a registry already in STARTED ignores another ON_START and
     * tells no observer; the stop turns the start into a real transition.
     */
    private void foreground() {
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    private static void loadConfigThroughTheSplash(String... keysAndValues) throws Exception {
        TestDevice.serve(keysAndValues);
        TestDevice.grantStorage();
        Robolectric.buildActivity(Dream_SplashScreen.class).setup();
        // The start screen opening is the sign that the splash has finished and the config is
        // loaded.
        assertTrue(TestDevice.waitFor(() -> TestDevice.started() != null, 5000));
    }

    private static List<String> said() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @After
    public void leaveTheProcessInTheBackground() {
        // Detaches this test's manager so later foreground events reach only the next test's
        // manager, and leaves the shared lifecycle stopped.
        process.removeObserver(manager());
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Test
    public void anAdLoadedOnForegroundIsShownOnTheNextAndReplacedOnceDismissed() throws Exception {
        loadConfigThroughTheSplash("splashmode", "off");
        AdMobAppOpenManager manager = manager();
        foreground();
        assertTrue(TestDevice.waitFor(manager::isAdAvailable, 3000));
        Object first = ReflectionHelpers.getField(manager, "appOpenAd");

        ShadowLog.clear();
        // The second foreground should show the loaded ad, after which the ad is consumed and a
        // different one is loaded in its place.
        foreground();
        assertTrue(said().contains("Will show ad."));
        assertTrue(TestDevice.waitFor(() -> !manager.isAdAvailable(), 3000));
        assertTrue(TestDevice.waitFor(manager::isAdAvailable, 3000));
        assertNotSame(first, ReflectionHelpers.getField(manager, "appOpenAd"));
    }

    @Test
    public void beforeAnyConfigOrInAnotherModeTheForegroundLoadsNothing() throws Exception {
        TestDevice.serveFolder(TestDevice.DATA);
        AdMobAppOpenManager manager = manager();
        foreground();
        // With no splash run the config is empty and nothing loads; serving app_openappmode as
        // admob afterwards also loads nothing.
        assertFalse(TestDevice.waitFor(manager::isAdAvailable, 1500));

        loadConfigThroughTheSplash("app_openappmode", "admob");
        foreground();
        assertFalse(TestDevice.waitFor(manager::isAdAvailable, 1500));
    }

    @Test
    public void anAdLoadedFourHoursAgoIsNotShownButLoadedAgain() throws Exception {
        loadConfigThroughTheSplash("splashmode", "off");
        AdMobAppOpenManager manager = manager();
        foreground();
        assertTrue(TestDevice.waitFor(manager::isAdAvailable, 3000));
        // 4 × 3,600,000 ms is 14,400,000 ms, or four hours, which is old enough that the manager
        // logs that it cannot show the ad and loads another.
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - 4 * 3600000L);

        ShadowLog.clear();
        foreground();
        assertTrue(said().contains("Can not show ad."));
        assertFalse(said().contains("Will show ad."));
        assertTrue(TestDevice.waitFor(manager::isAdAvailable, 3000));
    }
}
