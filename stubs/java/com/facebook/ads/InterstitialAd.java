// Stand-in for Audience Network (an ad service, not rebuilt): a placement id loads, an empty one fails;
// show, from any thread, displays the ad and a user dismisses it. Every answer comes later on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        adListener = config.adListener;
        final InterstitialAdListener listener = config.adListener;
        if (listener == null) {
            return;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any non-empty id loads here, whereas Audience Network can also fail with no
                // fill.
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(InterstitialAd.this, new AdError());
                } else {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        }, 500);
    }

    /**
     * Returns true and dismisses 500 ms later by itself, even with nothing loaded. Audience
     * Network returns false when nothing is loaded, and otherwise dismisses only when the user
     * closes the ad.
     */
    public boolean show() {
        final InterstitialAdListener listener = adListener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        }, 500);
        return true;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }

    public static class InterstitialLoadAdConfig {
        InterstitialAdListener adListener;
    }
}
