// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): an ad unit id loads, an empty one fails;
// show opens the ad and a user closes it. Every answer comes later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    adListener.onAdFailedToLoad(1);
                } else {
                    adListener.onAdLoaded();
                }
            }
        }, 500);
    }

    /**
     * Opens, then closes 500 ms later, even with nothing loaded; the SDK shows only a loaded ad
     * and closes it when the user does.
     */
    public void show() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adListener.onAdClosed();
            }
        }, 500);
    }
}
