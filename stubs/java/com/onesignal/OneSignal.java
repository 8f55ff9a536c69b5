// Stand-in for OneSignal (a push service, not rebuilt): keeps what the app hands it.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static LOG_LEVEL logLevel;
    public static Context context;
    public static String appId;

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    /**
     * Drops visualLogLevel, which OneSignal applies to on-screen alerts.
     */
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logLevel = logLevel;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
