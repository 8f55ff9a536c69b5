/*
 * Shows a full-screen splash, makes sure storage permission is held, then posts the app's package
 * name to a remote endpoint and turns the JSON reply into AdConfig entries in the static adConfigs
 * list and a few static AppConfig fields. The splashmode of entry 0 then picks one of four paths:
 * a Facebook interstitial, an AdMob interstitial, an AdMob app-open ad, or opening
 * Dream_Start_Activity directly, with the ad callbacks opening that screen and finishing this one.
 * A seven-second Timer started together with the fetch opens the start screen if the reply does
 * not arrive in time. Each of the four handled modes cancels that timer before showing anything,
 * and the navigated flag keeps an ad from starting once the timer has already fired. On API levels
 * above 21, the fetch and the timeout start either in onCreate, when permission is already held,
 * or in the permission result.
 */
package com.normezo.mydreamap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose instance fields carry one fetch's parse state and ad objects; only adConfigs and
 * the AppConfig statics outlive it.
 */
public class Dream_SplashScreen extends AppCompatActivity {
    /**
     * Shared across every instance in the process. A parsed row 0 replaces what earlier fetches
     * left; a failed fetch appends its placeholder. All readers use get(0).
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    /**
     * Facebook interstitial for the splash, created in showFacebookInterstitial and set back to
     * null once it is dismissed.
     */
    InterstitialAd interstitialAd;
    /**
     * These mode fields, and the ones on the next two lines, are overwritten for each parsed row
     * and copied at once into that row's AdConfig, so after the loop they hold the last row's
     * values; this class reads them only for that copy.
     */
    String splashMode, appOpenMode, startOneNativeMode, startNowNativeMode, guideBtnBannerMode, tipListBannerMode,detailBannerMode,exitBannerAdMode,guideBtnMode;
    String tipsItemClickMode,exitNoMode,detailBackPressMode,tipsItemBackMode,guideBackMode,startNowBackMode,startOneBannerMode,startNowBannerMode,exitNativeAdMode,guideBtnNativeMode;
    String tipListFirstNativeMode,tipListOtherNativeMode,detailsNativeMode,tatoStartMode,startNowBtnMode,startOneBackMode,exitYesMode;
    /**
     * Fully qualified because the simple name InterstitialAd is imported as the Facebook class.
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Null until scheduleStartTimeout runs, which is why every cancel is guarded by a null check.
     */
    private Timer timeoutTimer;
    /**
     * Overlay from the splash layout, shown for two seconds between the AdMob ad loading and being
     * shown.
     */
    RelativeLayout admobContainer;

    @SuppressLint("MissingPermission")
    private void showAdmobInterstitial() {
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            if (AppConfig.admobInterEnabled == true) {
                admobInterstitial.setAdUnitId(adConfigs.get(0).admobInterId);
                admobInterstitial.loadAd(new AdRequest.Builder().build());
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Both values of checkLocalAd lead to the same navigation to the start
                        // screen.
                        if (adConfigs.get(0).checkLocalAd) {
                            Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                            // NO_ANIMATION skips the transition, and finish removes the splash so
                            // Back from the start screen does not return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        if (adConfigs.get(0).checkLocalAd) {
                            Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        admobContainer.setVisibility(View.VISIBLE);
                        // After 2000 ms the runnable hides the overlay and calls show on the
                        // loaded ad.
                        new Handler().postDelayed(new HideLoadingRunnable(), 2000);
                    }
                    // Hides the loading overlay and shows the loaded interstitial.
                    class HideLoadingRunnable implements Runnable {
                        @Override
                        public void run() {
                            admobContainer.setVisibility(View.GONE);
                            admobInterstitial.show();
                        }
                    }
                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Either permission being granted is enough to go ahead, as in the permission result handler.
     */
    private boolean hasStoragePermission() {
        // Uses the context field, which onCreate assigns before calling this method.
        int write_storage_per = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_storage_per = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return write_storage_per == PackageManager.PERMISSION_GRANTED || read_storage_per == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both fields hold this activity. They are set at the top of onCreate and used by the
     * permission helpers and the fetch.
     */
    private Activity activity;
    private Context context;

    private void requestStoragePermission() {
        // Request code 1 is the one onRequestPermissionsResult checks. The WRITE-then-READ order
        // fixes which grantResults index holds which answer.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    /**
     * One HTTP client per activity instance. responseSuccess keeps the last reply's "success"
     * value, and only 1 leads to parsing.
     */
    AsyncHttpClient apiClient = new AsyncHttpClient();
    int responseSuccess = 0;

    private void fetchAppConfig() {
        // The only request parameter is this app's package name, sent as "packagename".
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", context.getPackageName());
        // JsonHttpResponseHandler hands a parsed JSONObject to onSuccess; the failure overload
        // below receives the raw body as a String.
        apiClient.post(AppConfig.splashConfigUrl, requestParams, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Builds a placeholder so that adConfigs is not left empty after a failure. Its
                // checkLocalAd takes localAdEnabled, which stays false unless a parse in this same
                // instance set it; the bannerCard and checkAppBannerMode values are not set on
                // this path.
                AdConfig adConfig = new AdConfig();
                adConfig.setCheckLocalAd(localAdEnabled);
                adConfig.setGamezopUrl("");
                adConfig.setQurekaUrl("");
                adConfig.setThreeUrl("");
                adConfig.setChkInterGameAd("");
                adConfig.setInterAdDuration("");
                adConfig.setImage1("");
                adConfig.setImage2("");
                adConfig.setImage3("");
                adConfig.setSquareCard1("");
                adConfig.setSquareCard2("");
                adConfig.setSquareCard3("");
                adConfig.setSquareCard4("");
                adConfig.setSquareCard5("");
                adConfig.setSquareCard6("");
                adConfig.setSquareCard7("");
                adConfig.setSquareCard8("");
                adConfig.setSquareCard9("");
                adConfig.setCheckStartNowGameBtnMode("");
                adConfig.setCheckTipListGameBtnMode("");
                adConfig.setCheckDetailGameBtnMode("");
                adConfig.setCheckEvenGameCardMode("");
                adConfig.setCheckThreeGameCardMode("");
                adConfig.setStartOneNativeMode("");
                adConfig.setStartNowNativeMode("");
                adConfig.setGuideBtnNativeMode("");
                adConfig.setTipListFirstNativeMode("");
                adConfig.setTipListOtherNativeMode("");
                adConfig.setDetailsNativeMode("");
                adConfig.setGuideBtnBannerMode("");
                adConfig.setTipListBannerMode("");
                adConfig.setDetailBannerMode("");
                adConfig.setExitBannerAdMode("");
                adConfig.setExitNoMode("");
                adConfig.setDetailBackPressMode("");
                adConfig.setTipsItemBackMode("");
                adConfig.setGuideBackMode("");
                adConfig.setStartNowBackMode("");
                adConfig.setStartOneBannerMode("");
                adConfig.setStartNowBannerMode("");
                adConfig.setExitNativeAdMode("");
                adConfig.setSplashMode("");
                adConfig.setAppOpenMode("");
                adConfig.setTatoStartMode("");
                adConfig.setStartNowBtnMode("");
                adConfig.setGuideBtnMode("");
                adConfig.setTipsItemClickMode("");
                adConfig.setStartOneBackMode("");
                adConfig.setExitYesMode("");
                adConfig.setStartAppId("");
                adConfig.setPrivacyPolicy("");
                adConfig.setAdmobInterId("");
                adConfig.setCheckGuideNameGameBtnMode("");
                adConfig.setCheckOddGameCardMode("");
                adConfig.setAdmobBannerId("");
                adConfig.setAdmobNativeId("");
                adConfig.setAdmobOpenAdId("");
                adConfig.setOneSignalId("");
                adConfig.setFbGuideBtnNativeAd("");
                adConfig.setFbDetailBannerAd("");
                adConfig.setFbExitBannerAd("");
                adConfig.setFbGuideBtnBannerAd("");
                adConfig.setFbTipListBannerAd("");
                adConfig.setFbGuideBtnInter("");
                adConfig.setFbTipsItemClickInter("");
                adConfig.setFbStartOneBannerAd("");
                adConfig.setFbStartNowBannerAd("");
                adConfig.setFbStartOneNativeAd("");
                adConfig.setFbStartNowNativeAd("");
                adConfig.setFbTipListFirstNativeAd("");
                adConfig.setFbTipListOtherNativeAd("");
                adConfig.setFbDetailsNativeAd("");
                adConfig.setFbExitNativeAd("");
                adConfig.setFbSplashInter("");
                adConfig.setFbTatoStartInter("");
                adConfig.setFbStartOneBackInter("");
                adConfig.setFbExitNoInter("");
                adConfig.setFbDetailBackPressInter("");
                adConfig.setFbTipsItemBackInter("");
                adConfig.setFbGuideBackInter("");
                adConfig.setFbStartNowBackInter("");
                adConfig.setFbStartNowBtnInter("");
                adConfig.setFbExitYesInter("");
                adConfigs.add(adConfig);
                // Stops the timeout so it cannot open the start screen a second time after the
                // navigation just below.
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer.purge();
                }
                Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                Log.e("Response : ", responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole reply as text.
                Log.e("Responsestart : ", "" + response.toString());
                try {
                    // Reparses the reply's text into a separate JSONObject before reading it.
                    JSONObject responseObject = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException when "success" is missing, and that is caught
                    // below. Any value other than 1 skips parsing entirely, which leaves the timer
                    // to navigate after seven seconds.
                    responseSuccess = responseObject.getInt("success");
                    if (responseSuccess == 1) {
                        JSONArray jsonArray = responseObject.getJSONArray("data");
                        // Each row becomes one AdConfig. For example, with three rows the list
                        // ends as [row0, row1, row2], AppConfig holds row 0's IDs, and the mode
                        // fields hold row 2's values.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + c);
                            // Updated by each row, so the last row parsed wins. onFailure reuses
                            // this value for its placeholder.
                            localAdEnabled = c.getBoolean("check_localad");
                            // getString throws on any missing key and ends the loop at that row,
                            // keeping the rows already added. For row 0, all reads come before the
                            // clear, so whatever an earlier fetch left in the list stays in place.
                            String gamezop_url = c.getString("gamezop_url");
                            String qureka_url = c.getString("qureka_url");
                            String three_url = c.getString("three_url");
                            String checkstartappid = c.getString("startappid");
                            String checkGuideNameGamebtn = c.getString("check_guidenamegamebtnmode");
                            String checkStartNowGamebtn = c.getString("check_startnowgamebtnmode");
                            String checkTiplistGamebtn = c.getString("check_tiplistgamebtnmode");
                            String checkDetailGamebtn = c.getString("check_detailgamebtnmode");
                            String checkAppBanner = c.getString("check_appbannermode");
                            String checkOddGamecard = c.getString("check_oddgamecardmode");
                            String checkEvenGamecard = c.getString("check_evengamecardmode");
                            String checkThreeGamecard = c.getString("check_threegamecardmode");
                            String check_admobinter = c.getString("admob_interid");
                            String check_admobbaner = c.getString("admob_bannerid");
                            String check_admobnative = c.getString("admob_nativeid");
                            String check_admobappopen = c.getString("admob_openadid");
                            String check_onsignalappid = c.getString("onesignalid");
                            String check_chkinterGamead = c.getString("chkintergamead");
                            String check_interadtime = c.getString("interad_duration");
                            String image1 = c.getString("image1");
                            String image2 = c.getString("image2");
                            String image3 = c.getString("image3");
                            String squareimg1 = c.getString("squarecard_1");
                            String squareimg2 = c.getString("squarecard_2");
                            String squareimg3 = c.getString("squarecard_3");
                            String squareimg4 = c.getString("squarecard_4");
                            String squareimg5 = c.getString("squarecard_5");
                            String squareimg6 = c.getString("squarecard_6");
                            String squareimg7 = c.getString("squarecard_7");
                            String squareimg8 = c.getString("squarecard_8");
                            String squareimg9 = c.getString("squarecard_9");
                            String bannerimg1 = c.getString("bannercard1");
                            String bannerimg2 = c.getString("bannercard2");
                            String bannerimg3 = c.getString("bannercard3");
                            // The mode values are stored in fields rather than locals; the
                            // AdConfig below reads them straight back.
                            startOneNativeMode = c.getString("startonenativemode");
                            String fb_startonenativead = c.getString("fb_startonenativead");
                            startNowNativeMode = c.getString("startnownativemode");
                            String fb_startnownativead = c.getString("fb_startnownativead");
                            guideBtnNativeMode = c.getString("guidebtnnativemode");
                            String fb_guidebtnnativead = c.getString("fb_guidebtnnativead");
                            tipListFirstNativeMode = c.getString("tiplistfirstnativemode");
                            String fb_tiplistfirstnativead = c.getString("fb_tiplistfirstnativead");
                            tipListOtherNativeMode = c.getString("tiplistothernativemode");
                            String fb_tiplistothernativead = c.getString("fb_tiplistothernativead");
                            detailsNativeMode = c.getString("detailsnativemode");
                            String fb_detailsnativead = c.getString("fb_detailsnativead");
                            exitNativeAdMode = c.getString("exitnativeadmode");
                            String fb_exitnativead = c.getString("fb_exitnativead");
                            startOneBannerMode = c.getString("startonebannermode");
                            String fb_startonebannerad = c.getString("fb_startonebannerad");
                            startNowBannerMode = c.getString("startnowbannermode");
                            String fb_startnowbannerad = c.getString("fb_startnowbannerad");
                            guideBtnBannerMode = c.getString("guidebtnbannermode");
                            String fb_guidebtnbannerad = c.getString("fb_guidebtnbannerad");
                            tipListBannerMode = c.getString("tiplistbannermode");
                            String fb_tiplistbannerad = c.getString("fb_tiplistbannerad");
                            detailBannerMode = c.getString("detailbannermode");
                            String fb_detailbannerad = c.getString("fb_detailbannerad");
                            exitBannerAdMode = c.getString("exitbanneradmode");
                            String fb_exitbannerad = c.getString("fb_exitbannerad");
                            appOpenMode = c.getString("app_openappmode");
                            splashMode = c.getString("splashmode");
                            String fb_splash_inter = c.getString("fb_splash_inter");
                            tatoStartMode = c.getString("tatostartmode");
                            String fb_tatostartinter = c.getString("fb_tatostartinter");
                            startNowBtnMode = c.getString("startnowbtnmode");
                            String fb_startnowbtninter = c.getString("fb_startnowbtninter");
                            startOneBackMode = c.getString("startonebackmode");
                            String fb_startonebackinter = c.getString("fb_startonebackinter");
                            guideBtnMode = c.getString("guidebtnmode");
                            String fb_guidebtninter = c.getString("fb_guidebtninter");
                            tipsItemClickMode = c.getString("tipsitemclickmode");
                            String fb_tipsitemclickinter = c.getString("fb_tipsitemclickinter");
                            exitNoMode = c.getString("exitnomode");
                            String fb_exitnointer = c.getString("fb_exitnointer");
                            detailBackPressMode = c.getString("detailbackpressmode");
                            String fb_detailbackpressinter = c.getString("fb_detailbackpressinter");
                            tipsItemBackMode = c.getString("tipsitembackmode");
                            String fb_tipsitembackinter = c.getString("fb_tipsitembackinter");
                            guideBackMode = c.getString("guidebackmode");
                            String fb_guidebackinter = c.getString("fb_guidebackinter");
                            startNowBackMode = c.getString("startnowbackmode");
                            String fb_startnowbackinter = c.getString("fb_startnowbackinter");
                            exitYesMode = c.getString("exityesmode");
                            String fb_exityesinter = c.getString("fb_exityesinter");
                            String privacypolicyurl = c.getString("privacypolicy");
                            // A new AdConfig is filled from this row's values only.
                            AdConfig info = new AdConfig();
                            info.setCheckLocalAd(localAdEnabled);
                            info.setGamezopUrl(gamezop_url);
                            info.setQurekaUrl(qureka_url);
                            info.setThreeUrl(three_url);
                            info.setChkInterGameAd(check_chkinterGamead);
                            info.setInterAdDuration(check_interadtime);
                            info.setImage1(image1);
                            info.setImage2(image2);
                            info.setImage3(image3);
                            info.setSquareCard1(squareimg1);
                            info.setSquareCard2(squareimg2);
                            info.setSquareCard3(squareimg3);
                            info.setSquareCard4(squareimg4);
                            info.setSquareCard5(squareimg5);
                            info.setSquareCard6(squareimg6);
                            info.setSquareCard7(squareimg7);
                            info.setSquareCard8(squareimg8);
                            info.setSquareCard9(squareimg9);
                            // The three bannerCard values are set only on this success path.
                            info.setBannerCard1(bannerimg1);
                            info.setBannerCard2(bannerimg2);
                            info.setBannerCard3(bannerimg3);
                            info.setCheckStartNowGameBtnMode(checkStartNowGamebtn);
                            info.setCheckTipListGameBtnMode(checkTiplistGamebtn);
                            info.setCheckDetailGameBtnMode(checkDetailGamebtn);
                            info.setCheckAppBannerMode(checkAppBanner);
                            info.setCheckEvenGameCardMode(checkEvenGamecard);
                            info.setCheckThreeGameCardMode(checkThreeGamecard);
                            info.setStartOneNativeMode(startOneNativeMode);
                            info.setStartNowNativeMode(startNowNativeMode);
                            info.setGuideBtnNativeMode(guideBtnNativeMode);
                            info.setTipListFirstNativeMode(tipListFirstNativeMode);
                            info.setTipListOtherNativeMode(tipListOtherNativeMode);
                            info.setDetailsNativeMode(detailsNativeMode);
                            info.setGuideBtnBannerMode(guideBtnBannerMode);
                            info.setTipListBannerMode(tipListBannerMode);
                            info.setDetailBannerMode(detailBannerMode);
                            info.setExitBannerAdMode(exitBannerAdMode);
                            info.setExitNoMode(exitNoMode);
                            info.setDetailBackPressMode(detailBackPressMode);
                            info.setTipsItemBackMode(tipsItemBackMode);
                            info.setGuideBackMode(guideBackMode);
                            info.setStartNowBackMode(startNowBackMode);
                            info.setStartOneBannerMode(startOneBannerMode);
                            info.setStartNowBannerMode(startNowBannerMode);
                            info.setExitNativeAdMode(exitNativeAdMode);
                            info.setSplashMode(splashMode);
                            info.setAppOpenMode(appOpenMode);
                            info.setTatoStartMode(tatoStartMode);
                            info.setStartNowBtnMode(startNowBtnMode);
                            info.setGuideBtnMode(guideBtnMode);
                            info.setTipsItemClickMode(tipsItemClickMode);
                            info.setStartOneBackMode(startOneBackMode);
                            info.setExitYesMode(exitYesMode);
                            info.setStartAppId(checkstartappid);
                            info.setPrivacyPolicy(privacypolicyurl);
                            info.setAdmobInterId(check_admobinter);
                            info.setCheckGuideNameGameBtnMode(checkGuideNameGamebtn);
                            info.setCheckOddGameCardMode(checkOddGamecard);
                            info.setAdmobBannerId(check_admobbaner);
                            info.setAdmobNativeId(check_admobnative);
                            info.setAdmobOpenAdId(check_admobappopen);
                            info.setOneSignalId(check_onsignalappid);
                            info.setFbGuideBtnNativeAd(fb_guidebtnnativead);
                            info.setFbDetailBannerAd(fb_detailbannerad);
                            info.setFbExitBannerAd(fb_exitbannerad);
                            info.setFbGuideBtnBannerAd(fb_guidebtnbannerad);
                            info.setFbTipListBannerAd(fb_tiplistbannerad);
                            info.setFbGuideBtnInter(fb_guidebtninter);
                            info.setFbTipsItemClickInter(fb_tipsitemclickinter);
                            info.setFbStartOneBannerAd(fb_startonebannerad);
                            info.setFbStartNowBannerAd(fb_startnowbannerad);
                            info.setFbStartOneNativeAd(fb_startonenativead);
                            info.setFbStartNowNativeAd(fb_startnownativead);
                            info.setFbTipListFirstNativeAd(fb_tiplistfirstnativead);
                            info.setFbTipListOtherNativeAd(fb_tiplistothernativead);
                            info.setFbDetailsNativeAd(fb_detailsnativead);
                            info.setFbExitNativeAd(fb_exitnativead);
                            info.setFbSplashInter(fb_splash_inter);
                            info.setFbTatoStartInter(fb_tatostartinter);
                            info.setFbStartOneBackInter(fb_startonebackinter);
                            info.setFbExitNoInter(fb_exitnointer);
                            info.setFbDetailBackPressInter(fb_detailbackpressinter);
                            info.setFbTipsItemBackInter(fb_tipsitembackinter);
                            info.setFbGuideBackInter(fb_guidebackinter);
                            info.setFbStartNowBackInter(fb_startnowbackinter);
                            info.setFbStartNowBtnInter(fb_startnowbtninter);
                            info.setFbExitYesInter(fb_exityesinter);
                            // Only row 0 publishes its IDs into the AppConfig statics.
                            // loadAppOpenAd later reads AppConfig.admobOpenAdId from there, and
                            // dataLoaded marks that a row was parsed.
                            if (i == 0) {
                                AppConfig.admobInterId = check_admobinter;
                                AppConfig.admobBannerId = check_admobbaner;
                                AppConfig.admobNativeId = check_admobnative;
                                AppConfig.admobOpenAdId = check_admobappopen;
                                AppConfig.startAppId = checkstartappid;
                                AppConfig.privacyPolicyUrl = privacypolicyurl;
                                AppConfig.dataLoaded = true;
                                AppConfig.oneSignalId = check_onsignalappid;
                                // The clear runs only after every key of row 0 has been read
                                // successfully.
                                adConfigs.clear();
                            }
                            // Row 0 has just cleared what an earlier fetch in the same process
                            // left, so it takes position 0.
                            adConfigs.add(info);
                        }
                        // With no entry in adConfigs, get(0) throws into the catch below. Then, or
                        // with a splashMode other than the four checked values, the timer keeps
                        // running, and the timeout navigates after 7 seconds.
                        if (adConfigs.get(0).splashMode.equals("fb")) {
                            // The timer is cancelled before the ad starts, so it cannot pull the
                            // user away while the ad is loading or showing.
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer.purge();
                            }
                            // navigated is true only when the timeout fired before this reply
                            // arrived. In that case the start screen is already open and no ad
                            // starts.
                            if (!navigated) {
                                showFacebookInterstitial();
                            }

                        } else if (adConfigs.get(0).splashMode.equals("admob")) {
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer.purge();
                            }
                            if (!navigated) {
                                showAdmobInterstitial();
                            }

                        } else if (adConfigs.get(0).splashMode.equals("openapp")) {
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer.purge();
                            }
                            if (!navigated) {
                                // The app-open path loads its own ad; its callbacks open the start
                                // screen.
                                prepareAppOpenAd();
                            }
                        } else if (adConfigs.get(0).splashMode.equals("off")) {
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer.purge();
                            }
                            if (!navigated) {
                                // With "off", the start screen opens immediately and no ad is
                                // shown.
                                Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        }

                    }
                } catch (JSONException | IndexOutOfBoundsException e) {
                    // After a parse error, the timer keeps running unless a branch above has
                    // already cancelled it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Adds no work beyond the handler's own finish step.
                super.onFinish();
            }
        });
    }

    /**
     * Defaults to false until a parsed row sets it.
     */
    boolean localAdEnabled;
    /**
     * Set to true only by the timeout task and reset in onCreate and onResume.
     */
    boolean navigated;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dream_activity_splesh);
        // The lookup must follow setContentView, because the view exists only in that layout.
        admobContainer = findViewById(R.id.admob_showing);
        // context must be set before hasStoragePermission runs a few lines below.
        context = this;
        activity = this;
        navigated = false;
        try {
            // Only API 22 and up pass this check. On 21 and below, onCreate starts neither the
            // fetch nor the timeout.
            if (Build.VERSION.SDK_INT > 21) {
                if (hasStoragePermission()) {
                    // The fetch and the seven-second timer start together, and whichever finishes
                    // first decides the path.
                    fetchAppConfig();
                    scheduleStartTimeout();
                } else {
                    // When the user answers, onRequestPermissionsResult starts the fetch and the
                    // timer.
                    requestStoragePermission();

                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1 is the request code used by requestStoragePermission.
        if (requestCode == 1) {
            // grantResults[1] is the READ answer because of the request order. Either one is enough,
            // as in hasStoragePermission; newer Android versions never grant WRITE.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                fetchAppConfig();
                scheduleStartTimeout();
            } else {
                // Denying both closes the splash without fetching a config.
                finish();
            }
        }
    }

    public void showFacebookInterstitial() {
        // The placement ID comes from entry 0 of the shared list.
        interstitialAd = new InterstitialAd(this, adConfigs.get(0).fbSplashInter);
        interstitialAd.loadAd();
        try {
            // The listener is attached through the load config, and this second load call is the
            // one that carries it.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Both checkLocalAd branches open the start screen the same way when the ad
                    // fails.
                    if (adConfigs.get(0).checkLocalAd) {
                        Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A transparent dialog that cannot be cancelled covers the two seconds before
                    // the ad shows.
                    loadingDialog = new Dialog(Dream_SplashScreen.this);
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    loadingDialog.setContentView(R.layout.dream_fb_loadingdialog);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    // Keeps the loading dialog up for two seconds before showing the ad.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog is dismissed after the show call returns, even if
                            // sleeping or showing threw an exception.
                            loadingDialog.dismiss();
                        }
                    });
                    thread.start();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Closing the ad opens the start screen, then the reference is cleared.
                    if (adConfigs.get(0).checkLocalAd) {
                        Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    interstitialAd = null;
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
            }).build());
        } catch (Exception e) {
            // Logs a fixed message when building or loading the ad throws.
            Log.d("Chack290", "Error Aave Che");
        }
    }

    // Falls back to the start screen if the splash has not moved on within seven seconds.
    public void scheduleStartTimeout() {
        // java.util.Timer runs this task on its own background thread, not the main thread.
        // navigated is set first so that a later reply finds it true and skips its ad.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                navigated = true;
                Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };
        timeoutTimer = new Timer();
        // A one-shot run 7000 ms after scheduling; a cancel on any path before then stops it.
        timeoutTimer.schedule(timerTask, 7000);
    }

    /**
     * loadingDialog serves the Facebook path. appOpenLoadTime holds the time of the last app-open
     * load in milliseconds, and is 0 before any load. appOpenAd holds the ad from that load.
     */
    private Dialog loadingDialog;
    private long appOpenLoadTime = 0;
    private AppOpenAd appOpenAd = null;


    /**
     * Returns without loading or navigating when a fresh ad is already held. Otherwise it sets
     * fullScreenCallback first, because loadAppOpenAd's onAdLoaded attaches that field to the ad.
     */
    public void prepareAppOpenAd() {
        if (isAppOpenAdFresh()) {
            return;
        }
        fullScreenCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Unlike the other paths, this intent has no NO_ANIMATION flag, so the
                        // default transition plays.
                        Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // A show failure still opens the start screen, so the splash does not stay
                        // open.
                        Log.e("LOG_TAG", adError.getMessage());
                        Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("TAG", "onAdDismissedFullScreenContent:====> show ");

                    }
                };
        loadAppOpenAd();
    }

    FullScreenContentCallback fullScreenCallback;

    private void loadAppOpenAd() {
        // The load callback is kept in a field, and it shows the ad as soon as the ad arrives.
        appOpenLoadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The timeout was cancelled before this load, so a failure moves on here.
                        Intent intent = new Intent(Dream_SplashScreen.this, Dream_Start_Activity.class);
                        startActivity(intent);
                        finish();
                        Log.e("TAG", "onAdFailedToLoad: ===>" + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        // The ad is shown at once, then given the callback that handles dismiss
                        // and failure.
                        appOpenAd.show(Dream_SplashScreen.this);
                        appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                        // The ad and its load time are stored so that isAppOpenAdFresh can judge
                        // its age.
                        Dream_SplashScreen.this.appOpenAd = appOpenAd;
                        appOpenLoadTime = new Date().getTime();
                    }
                };
        AdRequest request = buildAdRequest();
        // The unit ID is the one row 0 stored in AppConfig, and the ad is requested in portrait
        // orientation.
        AppOpenAd.load(this, AppConfig.admobOpenAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
    }


    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
    public boolean isAppOpenAdFresh() {
        // Both conditions are needed: an ad must be held and it must have been loaded less than
        // four hours ago.
        return appOpenAd != null &&   isWithinHours(4);
    }
    private AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    private boolean isWithinHours(long hours) {
        // Example: an ad loaded three hours ago gives 10,800,000 ms, which is below 4 × 3,600,000
        // = 14,400,000, so the ad counts as fresh; at five hours, 18,000,000 is not below that
        // limit.
        long dateDifference = (new Date()).getTime() - this.appOpenLoadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the foreground clears the flag, so it only reflects a timeout that has
        // fired since the last resume.
        navigated = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the reply must not open the start screen later.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }
}
