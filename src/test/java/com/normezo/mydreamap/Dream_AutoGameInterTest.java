/*
 * Exercises the game card screen with the config loaded through the splash. The card image loads,
 * and a tap opens the chosen play URL in a Chrome custom tab. Mode off or a missing network opens
 * nothing, and close or back set AppFlags.gameInterClosed and finish the screen.
 */
package com.normezo.mydreamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The game card screen.
@RunWith(RobolectricTestRunner.class)
public class Dream_AutoGameInterTest {

    // Loads the config as the app does, through the splash, against the stand-in's shipped rows.
    @Before
    public void loadConfig() throws Exception {
        TestDevice.serveFolder(TestDevice.DATA);
        TestDevice.grantStorage();
        Robolectric.buildActivity(Dream_SplashScreen.class).setup();
        assertTrue(TestDevice.waitFor(() -> TestDevice.started() != null, 5000));
        // Clears the splash's start-screen intent so that getNextStartedActivity sees only what
        // the card starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private Intent tapTheCard(Dream_AutoGameInter game) {
        game.findViewById(R.id.iv_main).performClick();
        // Returns null when the tap started no activity.
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void showsAGameImageOpensTheGameInChromeAndCloses() throws Exception {
        Dream_AutoGameInter game = Robolectric.buildActivity(Dream_AutoGameInter.class).setup().get();
        ImageView image = game.findViewById(R.id.iv_main);
        // The image arrives asynchronously, so the test polls up to 10 seconds for a drawable.
        assertTrue(TestDevice.waitFor(() -> image.getDrawable() != null, 10000));

        Intent chrome = tapTheCard(game);
        assertEquals(Intent.ACTION_VIEW, chrome.getAction());
        assertEquals("com.android.chrome", chrome.getPackage());
        assertEquals("https://gamezop.example/play", chrome.getDataString());
        // These extras mark a custom tab intent rather than a plain view: a session, instant apps
        // enabled, and the toolbar in colorPrimary.
        assertTrue(chrome.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(chrome.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
        assertEquals(game.getResources().getColor(R.color.colorPrimary),
                chrome.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));

        // The close control must set the same static flag and finish, just as back does.
        game.findViewById(R.id.iv_close).performClick();
        assertTrue(AppFlags.gameInterClosed);
        assertTrue(game.isFinishing());
    }

    @Test
    public void theGameModeChoosesTheUrlAndOffOpensNothing() {
        Dream_AutoGameInter game = Robolectric.buildActivity(Dream_AutoGameInter.class).setup().get();
        // Changes the shared row in place; each tap reads the current gameMode, so no reload is
        // needed between cases.
        AdConfig row = Dream_SplashScreen.adConfigs.get(0);
        row.gameMode = "qureka";
        assertEquals("https://qureka.example/play", tapTheCard(game).getDataString());
        row.gameMode = "three";
        assertEquals("https://three.example/play", tapTheCard(game).getDataString());
        row.gameMode = "off";
        assertNull(tapTheCard(game));
    }

    @Test
    public void withNoNetworkATapOnlyAsksForInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection to the screen, so the tap only shows a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Dream_AutoGameInter game = Robolectric.buildActivity(Dream_AutoGameInter.class).setup().get();
        assertNull(tapTheCard(game));
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backSetsTheClosedFlagAndFinishes() {
        Dream_AutoGameInter game = Robolectric.buildActivity(Dream_AutoGameInter.class).setup().get();
        // Checks that the static flag starts false, so the later assertion proves that back set
        // it.
        assertFalse(AppFlags.gameInterClosed);
        game.onBackPressed();
        assertTrue(AppFlags.gameInterClosed);
        assertTrue(game.isFinishing());
    }
}
