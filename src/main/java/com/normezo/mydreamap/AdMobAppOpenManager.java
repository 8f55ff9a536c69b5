/*
 * Shows a full-screen app open ad each time the whole app returns to the foreground, and keeps one
 * ad loaded for that. The constructor registers the object for per-activity callbacks, which track
 * the activity the ad is shown over. It also registers for process-wide lifecycle events, whose
 * ON_START runs showAdIfAvailable. That method either shows the cached ad or, if none is usable,
 * calls loadAd. Dismissing a shown ad clears the cache and calls loadAd again, so the ad is
 * replaced after each use. Loading happens only when ads are enabled and the first fetched
 * config's appOpenMode is "openapp".
 */
package com.normezo.mydreamap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Loads app open ads and shows them when the app comes to the foreground.
 */
public class AdMobAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every instance. It becomes true only once the ad has actually
     * appeared and false again on dismissal, and it stops showAdIfAvailable from starting a second
     * show while one is on screen.
     */
    private static boolean isShowingAd = false;
    /**
     * The cached ad, null until onAdLoaded delivers one and null again after it is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds when the cached ad loaded, 0 before the first load; isLoadedWithin
     * measures the ad's age against it.
     */
    private long loadTime = 0;

    private Dream_MyApplication application;
    /**
     * The activity an ad is shown over; it is updated on start and resume of any activity and
     * cleared when any activity is destroyed.
     */
    private Activity currentActivity;

    /**
     * Constructor.
     */
    public AdMobAppOpenManager(Dream_MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle means onStart fires when the app as a whole comes to the
        // foreground, not on every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "onStart");
        // Each foreground entry either shows the cached ad or, failing that, starts a load for the
        // next entry.
        showAdIfAvailable();
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load an ad if an unused one is still available.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built on each call; its onAdLoaded stores the ad and stamps loadTime,
        // which is what later makes isAdAvailable true.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves appOpenAd null, so the next showAdIfAvailable call
                        // tries to load again.
                        Log.e("TAG", "onAdFailedToLoad: ===>"+loadAdError.getMessage() );
                    }

                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        AdMobAppOpenManager.this.appOpenAd = ad;
                        AdMobAppOpenManager.this.loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = buildAdRequest();
        // Nothing is requested when ads are disabled; of the appOpenMode values tested, only
        // "openapp" issues a load, and the value comes from the first entry of the fetched config
        // list.
        if (AppFlags.adsEnabled()){
            if (Dream_SplashScreen.adConfigs.get(0).appOpenMode.equals("openapp")){
                // Requests a portrait ad using the id copied into AppConfig.admobOpenAdId; the
                // result arrives later in loadCallback, not in this call.
                AppOpenAd.load(
                        application,
                        AppConfig.admobOpenAdId,
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        loadCallback);
            }
            else if (Dream_SplashScreen.adConfigs.get(0).appOpenMode.equals("admob"))
            {

            } else if (Dream_SplashScreen.adConfigs.get(0).appOpenMode.equals("fb"))
            {

            }
            else if (Dream_SplashScreen.adConfigs.get(0).appOpenMode.equals("off"))
            {

            }
            else if (Dream_SplashScreen.adConfigs.get(0).appOpenMode.equals("start"))
            {

            }

        }

    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean isLoadedWithin(long numHours) {
        // Example: with numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms; an ad loaded 3
        // hours ago (10,800,000 ms) passes, one loaded 5 hours ago fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
/**
 * An ad counts as available only while it is cached and younger than four hours, so a stale ad is
 * neither shown nor blocks loadAd from fetching a new one.
 */
public boolean isAdAvailable() {
        return appOpenAd != null && isLoadedWithin(4);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            // This callback ties display to state: showing sets isShowingAd, and dismissal clears
            // both the flag and the cache, then reloads.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AdMobAppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Reloading right after dismissal lets a fresh ad be ready by the next
                            // foreground entry.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Only logs; appOpenAd and isShowingAd keep their values.
                            Log.e("AppOpenManager", adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // The callback is attached before show so the showed and dismissed events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Either an ad is already on screen or none is usable; loadAd returns early if a
            // usable ad is cached.
            loadAd();
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e("TAG", "onActivityStarted:11====> "+currentActivity );
        // Set on start and again on resume so the most recently visible activity is the one an ad
        // is shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e("TAG", "onActivityStarted:22====> "+currentActivity );
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one other than currentActivity, until the
        // next start or resume sets it again.
        currentActivity = null;
    }
}
