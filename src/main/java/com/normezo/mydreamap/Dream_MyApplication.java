/*
 * Application object that sets up multidex, initializes the mobile ads SDK, starts the app open ad
 * manager, and fetches the remote ad configuration on request. loadConfig stores a listener and
 * starts fetchAppConfig, which posts the package name to AppConfig.appConfigUrl and parses the
 * JSON reply asynchronously. Each element of the reply's data array becomes an AdConfig appended
 * to the static cards list. The first element also fills the global ids in AppConfig, and
 * OneSignal is set up from them. The listener gets onConfigLoaded once parsing finishes, or
 * onConfigFailed on a parse error, a retry or a failed request.
 */
package com.normezo.mydreamap;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dream_MyApplication extends Application
{

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static Dream_MyApplication instance;
    /**
     * Every successful fetch appends one AdConfig per data element to this static list. Nothing in
     * this class clears it, so a second fetch adds its entries after those of the first.
     */
    public static ArrayList<AdConfig> cards = new ArrayList<>();
    /**
     * Assigned only the first time onCreate runs; OneSignal.initWithContext reads it during
     * parsing, so a fetch must start after onCreate.
     */
    private static Context appContext = null;
    /**
     * Overwritten for every data element, so after parsing it holds the last element's
     * check_localad value.
     */
    boolean checkLocalAd;
    /**
     * One HTTP client per application, reused by every fetchAppConfig call.
     */
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * A single listener slot that loadConfig replaces; every response callback checks it for null
     * before use.
     */
    private Dream_MyApplication.ConfigLoadListener loadCallback;
    /**
     * The reply's success value; only 1 leads to parsing.
     */
    private int successCode;


/**
 * These mode strings, like those on the next two lines, are overwritten for each data element.
 * After a multi-element reply they hold the last element's values, while each AdConfig in cards
 * keeps its own element's values.
 */
String startOneNativeMode,startNowNativeMode,guideBtnNativeMode,tipListFirstNativeMode,tipListOtherNativeMode,detailsNativeMode,exitNativeAdMode;
String detailBannerMode,exitBannerAdMode,guideBtnBannerMode,tipListBannerMode;
    String appOpenMode,splashMode,toStartMode,startNowButtonMode,startOneBannerMode,startNowBannerMode,startOneBackMode,guideBtnMode,tipsItemClickMode,exitYesMode,exitNoMode,detailBackPressMode,tipsItemBackMode,guideBackMode,startNowBackMode;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so classes in secondary dex files can be loaded once the rest
        // of the app starts.
        MultiDex.install(this);
    }

    /**
     * Sends an asynchronous POST and returns at once; results reach loadCallback only through the
     * handler methods below.
     */
    public void fetchAppConfig()
    {
        RequestParams params = new RequestParams();
        // The package name is the only request parameter.
        params.put("packagename", "" + getApplicationContext().getPackageName());
        httpClient.post(AppConfig.appConfigUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                JSONObject jsonObject = null;
                try {
                    // Re-parses the response's text into a separate JSONObject before any field is
                    // read.
                    jsonObject = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException if success is missing or not numeric, and the
                    // catch below reports that as a failure.
                    successCode = jsonObject.getInt("success");
                    // Any success value other than 1 falls through without calling the listener at
                    // all, neither loaded nor failed.
                    if (successCode == 1) {
                        JSONArray jsonArray = null;
                        // getJSONArray throws if data is missing or not an array, which lands in
                        // the catch and reports a failure.
                        jsonArray = jsonObject.getJSONArray("data");
                        // An empty data array runs no iterations: nothing is added to cards,
                        // AppConfig is untouched, and onConfigLoaded is still called.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject string = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + string);

                            // Every key below is read with a throwing getter, so one missing key
                            // ends parsing with onConfigFailed, and the elements handled before it
                            // stay in cards.
                            checkLocalAd = string.getBoolean("check_localad");

                            String gamezop_url = string.getString("gamezop_url");
                            String qureka_url = string.getString("qureka_url");
                            String three_url = string.getString("three_url");

                            String startappid = string.getString("startappid");
                            String check_guidenamegamebtnmode = string.getString("check_guidenamegamebtnmode");
                            String checkStartNowGameBtnMode = string.getString("check_startnowgamebtnmode");
                            String checkTipListGameBtnMode = string.getString("check_tiplistgamebtnmode");
                            String checkDetailGameBtnMode = string.getString("check_detailgamebtnmode");

                            String checkAppBannerMode = string.getString("check_appbannermode");
                            String checkOddGameCardMode = string.getString("check_oddgamecardmode");
                            String checkEvenGameCardMode = string.getString("check_evengamecardmode");
                            String checkThreeGameCardMode = string.getString("check_threegamecardmode");


                            String admob_interId = string.getString("admob_interid");
                            String admob_bannerId = string.getString("admob_bannerid");
                            String admob_nativeId = string.getString("admob_nativeid");
                            String admob_openadId = string.getString("admob_openadid");
                            String onesignalid = string.getString("onesignalid");

                            String chkintergamead = string.getString("chkintergamead");
                            String interad_duration = string.getString("interad_duration");
                            String image_1 = string.getString("image1");
                            String image_2 = string.getString("image2");
                            String image_3 = string.getString("image3");

                            String square_1 = string.getString("squarecard_1");
                            String square_2 = string.getString("squarecard_2");
                            String square_3 = string.getString("squarecard_3");
                            String square_4 = string.getString("squarecard_4");
                            String square_5 = string.getString("squarecard_5");
                            String square_6 = string.getString("squarecard_6");
                            String square_7 = string.getString("squarecard_7");
                            String square_8 = string.getString("squarecard_8");
                            String square_9 = string.getString("squarecard_9");


                            String card_one = string.getString("bannercard1");
                            String card_two = string.getString("bannercard2");
                            String card_three = string.getString("bannercard3");


                            // Mode strings are stored both in instance fields and in this
                            // element's AdConfig; the fb_ strings go only into the AdConfig.
                            startOneNativeMode= string.getString("startonenativemode");
                            String fb_startonenativead = string.getString("fb_startonenativead");

                            startNowNativeMode= string.getString("startnownativemode");
                            String fb_startnownativead = string.getString("fb_startnownativead");
                            guideBtnNativeMode= string.getString("guidebtnnativemode");
                            String fb_guidebtnnativead = string.getString("fb_guidebtnnativead");
                            tipListFirstNativeMode= string.getString("tiplistfirstnativemode");
                            String fb_tiplistfirstnativead = string.getString("fb_tiplistfirstnativead");
                            tipListOtherNativeMode= string.getString("tiplistothernativemode");
                            String fb_tiplistothernativead = string.getString("fb_tiplistothernativead");
                            detailsNativeMode= string.getString("detailsnativemode");
                            String fb_detailsnativead = string.getString("fb_detailsnativead");
                            exitNativeAdMode= string.getString("exitnativeadmode");
                            String fb_exitnativead = string.getString("fb_exitnativead");
                            startOneBannerMode= string.getString("startonebannermode");
                            String fb_startone_banner = string.getString("fb_startonebannerad");

                            startNowBannerMode= string.getString("startnowbannermode");
                            String fb_startnow_banner = string.getString("fb_startnowbannerad");

                            guideBtnBannerMode= string.getString("guidebtnbannermode");
                            String fb_guidebtn_banner = string.getString("fb_guidebtnbannerad");

                            tipListBannerMode= string.getString("tiplistbannermode");
                            String fb_tiplist_banner = string.getString("fb_tiplistbannerad");

                            detailBannerMode= string.getString("detailbannermode");
                            String fb_detail_banner = string.getString("fb_detailbannerad");

                            exitBannerAdMode= string.getString("exitbanneradmode");
                            String fb_exit_banner = string.getString("fb_exitbannerad");

                            appOpenMode= string.getString("app_openappmode");
                            splashMode= string.getString("splashmode");
                            String fb_splash_inter = string.getString("fb_splash_inter");
                            toStartMode= string.getString("tatostartmode");
                            String fb_toStart_inter = string.getString("fb_tatostartinter");
                            startNowButtonMode= string.getString("startnowbtnmode");
                            String fb_startNow_inter = string.getString("fb_startnowbtninter");
                            startOneBackMode= string.getString("startonebackmode");
                            String fb_startOne_back_inter = string.getString("fb_startonebackinter");
                            guideBtnMode= string.getString("guidebtnmode");
                            String fb_guide_inter = string.getString("fb_guidebtninter");
                            tipsItemClickMode= string.getString("tipsitemclickmode");
                            String fb_tips_click_inter = string.getString("fb_tipsitemclickinter");
                            exitNoMode= string.getString("exitnomode");
                            String fb_exit_no_inter = string.getString("fb_exitnointer");
                            detailBackPressMode= string.getString("detailbackpressmode");
                            String fb_detail_bk_press_inter = string.getString("fb_detailbackpressinter");
                            tipsItemBackMode= string.getString("tipsitembackmode");
                            String fb_tips_item_bk_inter = string.getString("fb_tipsitembackinter");
                            guideBackMode= string.getString("guidebackmode");
                            String fb_guide_bk_inter = string.getString("fb_guidebackinter");
                            startNowBackMode= string.getString("startnowbackmode");
                            String fb_startNow_bk_inter = string.getString("fb_startnowbackinter");
                            exitYesMode= string.getString("exityesmode");
                            String fb_exit_yes_inter = string.getString("fb_exityesinter");





                            // Read last; it feeds this element's AdConfig and, for the first
                            // element only, AppConfig.privacyPolicyUrl.
                            String privacypolicyurl = string.getString("privacypolicy");





                            // A fresh AdConfig for each element, so entries in cards don't share
                            // state even though the mode fields above do.
                            AdConfig adConfig = new AdConfig();

                            adConfig.setCheckLocalAd(checkLocalAd);

                            adConfig.setGamezopUrl(gamezop_url);
                            adConfig.setQurekaUrl(qureka_url);
                            adConfig.setThreeUrl(three_url);

                            adConfig.setChkInterGameAd(chkintergamead);
                            adConfig.setInterAdDuration(interad_duration);
                            adConfig.setImage1(image_1);
                            adConfig.setImage2(image_2);
                            adConfig.setImage3(image_3);

                            adConfig.setSquareCard1(square_1);
                            adConfig.setSquareCard2(square_2);
                            adConfig.setSquareCard3(square_3);
                            adConfig.setSquareCard4(square_4);
                            adConfig.setSquareCard5(square_5);
                            adConfig.setSquareCard6(square_6);
                            adConfig.setSquareCard7(square_7);
                            adConfig.setSquareCard8(square_8);
                            adConfig.setSquareCard9(square_9);

                            adConfig.setBannerCard1(card_one);
                            adConfig.setBannerCard2(card_two);
                            adConfig.setBannerCard3(card_three);

                            adConfig.setCheckStartNowGameBtnMode(checkStartNowGameBtnMode);
                            adConfig.setCheckTipListGameBtnMode(checkTipListGameBtnMode);
                            adConfig.setCheckDetailGameBtnMode(checkDetailGameBtnMode);

                            adConfig.setCheckAppBannerMode(checkAppBannerMode);

                            adConfig.setCheckEvenGameCardMode(checkEvenGameCardMode);
                            adConfig.setCheckThreeGameCardMode(checkThreeGameCardMode);

                            adConfig.setStartOneNativeMode(startOneNativeMode);
                            adConfig.setStartNowNativeMode(startNowNativeMode);
                            adConfig.setGuideBtnNativeMode(guideBtnNativeMode);
                            adConfig.setTipListFirstNativeMode(tipListFirstNativeMode);
                            adConfig.setTipListOtherNativeMode(tipListOtherNativeMode);
                            adConfig.setDetailsNativeMode(detailsNativeMode);

                            adConfig.setGuideBtnBannerMode(guideBtnBannerMode);


                            adConfig.setTipListBannerMode(tipListBannerMode);
                            adConfig.setDetailBannerMode(detailBannerMode);

                            adConfig.setExitBannerAdMode(exitBannerAdMode);
                            adConfig.setExitNoMode(exitNoMode);
                            adConfig.setDetailBackPressMode(detailBackPressMode);
                            adConfig.setTipsItemBackMode(tipsItemBackMode);
                            adConfig.setGuideBackMode(guideBackMode);
                            adConfig.setStartNowBackMode(startNowBackMode);
                            adConfig.setStartOneBannerMode(startOneBannerMode);
                            adConfig.setStartNowBannerMode(startNowBannerMode);

                            adConfig.setExitNativeAdMode(exitNativeAdMode);
                            adConfig.setSplashMode(splashMode);
                            adConfig.setAppOpenMode(appOpenMode);
                            adConfig.setTatoStartMode(toStartMode);
                            adConfig.setStartNowBtnMode(startNowButtonMode);
                            adConfig.setGuideBtnMode(guideBtnMode);
                            adConfig.setTipsItemClickMode(tipsItemClickMode);
                            adConfig.setStartOneBackMode(startOneBackMode);
                            adConfig.setExitYesMode(exitYesMode);



                            adConfig.setStartAppId(startappid);
                            adConfig.setPrivacyPolicy(privacypolicyurl);
                            adConfig.setAdmobInterId(admob_interId);
                            adConfig.setCheckGuideNameGameBtnMode(check_guidenamegamebtnmode);
                            adConfig.setCheckOddGameCardMode(checkOddGameCardMode);
                            adConfig.setAdmobBannerId(admob_bannerId);
                            adConfig.setAdmobNativeId(admob_nativeId);
                            adConfig.setAdmobOpenAdId(admob_openadId);
                            adConfig.setOneSignalId(onesignalid);

                            adConfig.setFbGuideBtnNativeAd(fb_guidebtnnativead);
                            adConfig.setFbDetailBannerAd(fb_detail_banner);
                            adConfig.setFbExitBannerAd(fb_exit_banner);
                            adConfig.setFbGuideBtnBannerAd(fb_guidebtn_banner);
                            adConfig.setFbTipListBannerAd(fb_tiplist_banner);
                            adConfig.setFbGuideBtnInter(fb_guide_inter);
                            adConfig.setFbTipsItemClickInter(fb_tips_click_inter);
                            adConfig.setFbStartOneBannerAd(fb_startone_banner);
                            adConfig.setFbStartNowBannerAd(fb_startnow_banner);

                            adConfig.setFbStartOneNativeAd(fb_startonenativead);
                            adConfig.setFbStartNowNativeAd(fb_startnownativead);
                            adConfig.setFbTipListFirstNativeAd(fb_tiplistfirstnativead);
                            adConfig.setFbTipListOtherNativeAd(fb_tiplistothernativead);
                            adConfig.setFbDetailsNativeAd(fb_detailsnativead);
                            adConfig.setFbExitNativeAd(fb_exitnativead);

                            adConfig.setFbSplashInter(fb_splash_inter);
                            adConfig.setFbTatoStartInter(fb_toStart_inter);
                            adConfig.setFbStartOneBackInter(fb_startOne_back_inter);
                            adConfig.setFbExitNoInter(fb_exit_no_inter);
                            adConfig.setFbDetailBackPressInter(fb_detail_bk_press_inter);
                            adConfig.setFbTipsItemBackInter(fb_tips_item_bk_inter);
                            adConfig.setFbGuideBackInter(fb_guide_bk_inter);
                            adConfig.setFbStartNowBackInter(fb_startNow_bk_inter);
                            adConfig.setFbStartNowBtnInter(fb_startNow_inter);
                            adConfig.setFbExitYesInter(fb_exit_yes_inter);


                            // Only the first entry sets the global ad ids and marks
                            // AppConfig.dataLoaded. Later entries differ only in their own AdConfig.
                            if (i == 0) {
                                AppConfig.admobInterId = admob_interId;
                                AppConfig.admobBannerId = admob_bannerId;
                                AppConfig.admobNativeId = admob_nativeId;
                                AppConfig.admobOpenAdId = admob_openadId;
                                AppConfig.startAppId = startappid;
                                AppConfig.privacyPolicyUrl = privacypolicyurl;
                                // dataLoaded turns true as soon as the first element's ids are
                                // copied, before later elements are parsed and before the listener
                                // is called.
                                AppConfig.dataLoaded = true;
                                AppConfig.oneSignalId = onesignalid;


                            }

                            // Appended only after every key of the element was read, so cards
                            // never receives a half-filled entry from a failed element.
                            cards.add(adConfig);

                           // This block runs once per data element, so a reply with three elements
                           // initializes OneSignal three times. Each time it uses
                           // AppConfig.oneSignalId, which the first element set.
                           OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                            // Uses the static appContext stored in onCreate.
                            OneSignal.initWithContext(appContext);
                          OneSignal.setAppId(AppConfig.oneSignalId);
                        }

                        // Reported once, after the loop finishes, and only when success was 1.
                        if (loadCallback != null) {
                            loadCallback.onConfigLoaded();
                        }
                    }

                } catch (JSONException e) {
                    // Parse errors are reported as onConfigFailed; cards may already hold the
                    // elements parsed before the error.
                    e.printStackTrace();
                    if (loadCallback != null) {
                        loadCallback.onConfigFailed();
                    }
                }

            }

            @Override
            public void onRetry(int statusCode) {
                // Reports a failure on every retry; if a retried request later succeeds, the
                // listener also gets onConfigLoaded, so it can see both for one fetch.
                super.onRetry(statusCode);
                if (loadCallback != null) {
                    loadCallback.onConfigFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failure whose body parsed as a JSON object; the base handling runs first, then
                // the listener is told.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (loadCallback != null) {
                    loadCallback.onConfigFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {

                // Failure carrying a plain-text body; it is logged and the listener is told,
                // without calling the base handler.
                Log.e("Response : ", responseString);
                if (loadCallback != null) {
                    loadCallback.onConfigFailed();
                }
            }
        });
    }

    /**
     * The listener is stored before the fetch starts because the response handlers read
     * loadCallback when they fire.
     */
    public void loadConfig(Dream_MyApplication.ConfigLoadListener configLoadListener) {
        this.loadCallback = configLoadListener;
        fetchAppConfig();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate()
    {
        super.onCreate();

        // Keeps the context stored first if onCreate runs more than once.
        if (appContext == null) {
            appContext = this;
        }
        // Published before the ad setup below runs.
        instance = this;



        // Starts the mobile ads SDK; the completion listener is empty, so nothing waits for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The manager isn't stored; its constructor registers it for activity and process
        // lifecycle events, and those registrations keep it alive and receiving them.
        new AdMobAppOpenManager(instance);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }



    /**
     * Outcome callbacks for loadConfig, called from the HTTP response handler.
     */
    public interface ConfigLoadListener {
        /**
         * Called once per reply with success 1, after every data element has been added to cards
         * and, when there was at least one, AppConfig holds the first element's ids.
         */
        void onConfigLoaded();

        /**
         * Called on a JSON parse error, on every retry and on each failed request, so it can
         * arrive more than once for one loadConfig call.
         */
        void onConfigFailed();
    }

}
