// Stand-in for Audience Network (an ad service, not rebuilt): hears an interstitial's load and show.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);
}
