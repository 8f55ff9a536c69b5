/*
 * Static cross-screen flags, plus a check that the splash has stored at least one config row.
 */
package com.normezo.mydreamap;

/**
 * Process-wide flags shared between screens.
 */
public class AppFlags {

    public static boolean gameInterClosed;

    /**
     * True once the ad config has been loaded into Dream_SplashScreen.adConfigs.
     */
    public static boolean adsEnabled() {
        return !Dream_SplashScreen.adConfigs.isEmpty();
    }
}
