/*
 * Static fields shared by the whole process: the two config server addresses, plus ids and flags
 * copied from the first config row. Nothing here loads, checks or resets them, so values persist
 * until overwritten.
 */
package com.normezo.mydreamap;

/**
 * Process-wide ad settings, filled from row 0 of the remote config.
 */
public class AppConfig {

    /**
     * The two config servers; a run or a test may point them elsewhere before they are asked.
     */
    public static String splashConfigUrl = "https://adconfig.example/adservice/appnewinfo/app.php";
    public static String appConfigUrl = "https://ads.example/adservice/appnewinfo/appinfo.php";

    public static String admobInterId;
    public static String admobBannerId;
    public static String admobNativeId;
    public static String admobOpenAdId;
    public static String startAppId;
    public static String oneSignalId;
    public static String privacyPolicyUrl;
    /**
     * True after a successful config load.
     */
    public static boolean dataLoaded;
    // The AdMob splash interstitial is switched on.
    public static boolean admobInterEnabled = true;
}
