// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): an ad unit id loads, an empty one fails;
// show shows the ad and a user dismisses it, or fails while the app is not in the foreground. Every
// answer comes later on the main thread.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback();

    /**
     * Context, request and orientation are ignored and any non-empty id loads; the SDK fetches
     * from its server and can fail with no fill.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                } else {
                    loadCallback.onAdLoaded(new AppOpenAd());
                }
            }
        }, 500);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The app is not in the foreground"));
                }
            });
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
        // Dismissal comes 500 ms later by itself, while in the SDK it waits for the user to close
        // the ad.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        }, 500);
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
