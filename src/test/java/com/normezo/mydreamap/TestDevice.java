/*
 * serve copies the shipped rows into a fresh temp folder with row 0 edited, then passes that
 * folder to serveFolder. serveFolder stops any running ConfigServer, starts one on the folder,
 * points AppConfig's two config URLs at it and resets the app's static lists and flags. A test
 * calls one of these before it builds an activity, as StartApp does. waitFor then drives the main
 * looper until a condition such as started() != null holds.
 */
package com.normezo.mydreamap;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import adservice.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;

// Plays the device's part for the tests and the start example: the config server stand-in, permissions, the main looper.
final class TestDevice {
    /**
     * A relative path, so it is resolved against the working directory of the test run.
     */
    static final File DATA = new File("stubs/server/data");
    static final String ROWS = "com.normezo.mydreamap.json";
    /**
     * Holds the one live server; serveFolder stops it before starting the next, so repeated calls
     * never leave two running.
     */
    private static ConfigServer server;

    /**
     * Serves the shipped rows with each given key of row 0 set to the value after it (removed when
     * that is null), and points the app's config URLs at them.
     */
    static ConfigServer serve(String... keysAndValues) throws Exception {
        // Each call writes to a new temp folder, so the shipped file under DATA is never changed.
        File data = Files.createTempDirectory("adservice").toFile();
        JSONArray rows = new JSONArray(new String(Files.readAllBytes(new File(DATA, ROWS).toPath()), UTF_8));
        // Pairs are read two at a time. serve("a", "x", "b", null) sets a to "x" in row 0 and
        // removes b. Values always go in as JSON strings, so "1" is stored quoted. An odd number
        // of arguments throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] == null) {
                rows.getJSONObject(0).remove(keysAndValues[i]);
            } else {
                rows.getJSONObject(0).put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        Files.write(new File(data, ROWS).toPath(), rows.toString().getBytes(UTF_8));
        return serveFolder(data);
    }

    /**
     * Serves the rows kept in data and clears what earlier runs left in the app's statics.
     */
    static ConfigServer serveFolder(File data) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ConfigServer(data);
        AppConfig.splashConfigUrl = server.url(ConfigServer.SPLASH_PAGE);
        AppConfig.appConfigUrl = server.url(ConfigServer.APP_PAGE);
        Dream_SplashScreen.adConfigs.clear();
        Dream_MyApplication.cards.clear();
        AppConfig.dataLoaded = false;
        AppConfig.admobOpenAdId = null;
        AppFlags.gameInterClosed = false;
        return server;
    }

    /**
     * Grants both storage permissions on the shadow application, so the app's checks for them pass
     * without a prompt.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Runs the main looper, its clock and real time together until done holds or millis have passed.
     */
    static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // millis is measured in wall time. Each pass advances the paused looper's clock by 20 ms
        // and also sleeps 20 ms. Delayed posts such as the 500 ms ad answers therefore run, and
        // work on other threads, like the HTTP server, gets real time.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Checked once more so that a condition met during the last pass still returns true.
        return done.getAsBoolean();
    }

    /**
     * The name of the activity that the app has asked to start last, or null.
     */
    static String started() {
        // Peeking leaves the intent queued, so repeated calls agree. An intent with no component
        // gives null, the same as no intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
