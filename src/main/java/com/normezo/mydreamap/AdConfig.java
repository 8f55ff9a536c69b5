/*
 * Plain mutable holder for one row of the ad config. Every field is public and every setter is a
 * bare assignment, with nothing validated, trimmed or defaulted, so an unset String stays null and
 * checkLocalAd stays false. Screens read the fields straight from the shared list, as the tests do
 * with row 0 of Dream_SplashScreen.adConfigs. Readers hold the same object, so a write to a field
 * is seen on the very next read with no copy or refresh step. The game card tests rely on this
 * when they change gameMode between taps.
 */
package com.normezo.mydreamap;

/**
 * One row of the remote ad config, filled by the splash and the Application parsers.
 * gameMode holds the chkintergamead value.
 */
public class AdConfig {

    /**
     * Ad unit ids for each AdMob format, kept as the raw reply text. The splash tests serve an
     * empty admob_interid and still expect the start screen to open, so an empty id has to fall
     * through rather than stall.
     */
    public String admobBannerId;
    public String admobInterId;
    public String admobNativeId;
    public String admobOpenAdId;
    public String appOpenMode;
    /**
     * Three numbered banner card values and, below, nine numbered square card values. Each slot is
     * its own field, so adding a card means adding a field and a setter and filling it wherever
     * rows are parsed.
     */
    public String bannerCard1;
    public String bannerCard2;
    public String bannerCard3;
    /**
     * Per-place mode strings for game buttons and cards. Like every mode field here they are free
     * text, and this class neither checks them against known values nor supplies a fallback when
     * the reply omits them.
     */
    public String checkAppBannerMode;
    public String checkDetailGameBtnMode;
    public String checkEvenGameCardMode;
    public String checkGuideNameGameBtnMode;
    /**
     * The only non-String field. It defaults to false, so a row whose setCheckLocalAd is never
     * called reads as false rather than null.
     */
    public boolean checkLocalAd;
    public String checkOddGameCardMode;
    public String checkStartNowGameBtnMode;
    public String checkThreeGameCardMode;
    public String checkTipListGameBtnMode;
    /**
     * The game card screen chooses by this value: its tests set qureka and three to open the
     * matching play URLs, and off to open nothing.
     */
    public String gameMode;
    /**
     * The mode fields from here to exitYesMode pair by name with the fb* id fields below, for
     * example detailBannerMode with fbDetailBannerAd. The two halves are set by separate setters,
     * so nothing keeps a mode and its id consistent, and a row may carry a mode with a null or
     * empty id.
     */
    public String detailBackPressMode;
    public String detailBannerMode;
    public String detailsNativeMode;
    public String exitBannerAdMode;
    public String exitNativeAdMode;
    public String exitNoMode;
    public String exitYesMode;
    /**
     * Ids for the placements named by the matching mode fields. The splash tests serve an empty
     * fb_splash_inter and still expect the start screen to open, so readers must cope with empty
     * as well as null.
     */
    public String fbDetailBackPressInter;
    public String fbDetailBannerAd;
    public String fbDetailsNativeAd;
    public String fbExitBannerAd;
    public String fbExitNativeAd;
    public String fbExitNoInter;
    public String fbExitYesInter;
    public String fbGuideBackInter;
    public String fbGuideBtnBannerAd;
    public String fbGuideBtnInter;
    public String fbGuideBtnNativeAd;
    public String fbSplashInter;
    public String fbStartNowBackInter;
    public String fbStartNowBannerAd;
    public String fbStartNowBtnInter;
    public String fbStartNowNativeAd;
    public String fbStartOneBackInter;
    public String fbStartOneBannerAd;
    public String fbStartOneNativeAd;
    public String fbTatoStartInter;
    public String fbTipListBannerAd;
    public String fbTipListFirstNativeAd;
    public String fbTipListOtherNativeAd;
    public String fbTipsItemBackInter;
    public String fbTipsItemClickInter;
    /**
     * One of the play URLs, alongside qurekaUrl and threeUrl, stored as the raw reply text with no
     * URL check.
     */
    public String gamezopUrl;
    public String guideBackMode;
    public String guideBtnBannerMode;
    public String guideBtnMode;
    public String guideBtnNativeMode;
    /**
     * Three image values kept as raw text; nothing here fetches or checks them.
     */
    public String image1;
    public String image2;
    public String image3;
    /**
     * A duration kept as a String, not a number, so any reader must parse it and decide what null
     * or non-numeric text means.
     */
    public String interAdDuration;
    public String oneSignalId;
    public String privacyPolicy;
    public String qurekaUrl;
    /**
     * Picks the splash's path. Per its tests, off opens the start screen at once, admob shows an
     * overlay then an interstitial, fb shows a loading dialog then an interstitial, openapp shows
     * the app-open ad, and any other value waits for the timeout. The row added for a reply that
     * is not JSON has the empty string here.
     */
    public String splashMode;
    public String squareCard1;
    public String squareCard2;
    public String squareCard3;
    public String squareCard4;
    public String squareCard5;
    public String squareCard6;
    public String squareCard7;
    public String squareCard8;
    public String squareCard9;
    public String startAppId;
    public String startNowBackMode;
    public String startNowBannerMode;
    public String startNowBtnMode;
    public String startNowNativeMode;
    public String startOneBackMode;
    public String startOneBannerMode;
    public String startOneNativeMode;
    public String tatoStartMode;
    public String threeUrl;
    public String tipListBannerMode;
    public String tipListFirstNativeMode;
    public String tipListOtherNativeMode;
    public String tipsItemBackMode;
    public String tipsItemClickMode;

    /**
     * This and every setter below store the argument unchanged. Null, empty or repeated calls
     * simply overwrite the field, and because the fields are public a direct assignment has the
     * same effect.
     */
    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public void setAdmobInterId(String admobInterId) {
        this.admobInterId = admobInterId;
    }

    public void setAdmobNativeId(String admobNativeId) {
        this.admobNativeId = admobNativeId;
    }

    public void setAdmobOpenAdId(String admobOpenAdId) {
        this.admobOpenAdId = admobOpenAdId;
    }

    public void setAppOpenMode(String appOpenMode) {
        this.appOpenMode = appOpenMode;
    }

    public void setBannerCard1(String bannerCard1) {
        this.bannerCard1 = bannerCard1;
    }

    public void setBannerCard2(String bannerCard2) {
        this.bannerCard2 = bannerCard2;
    }

    public void setBannerCard3(String bannerCard3) {
        this.bannerCard3 = bannerCard3;
    }

    public void setCheckAppBannerMode(String checkAppBannerMode) {
        this.checkAppBannerMode = checkAppBannerMode;
    }

    public void setCheckDetailGameBtnMode(String checkDetailGameBtnMode) {
        this.checkDetailGameBtnMode = checkDetailGameBtnMode;
    }

    public void setCheckEvenGameCardMode(String checkEvenGameCardMode) {
        this.checkEvenGameCardMode = checkEvenGameCardMode;
    }

    public void setCheckGuideNameGameBtnMode(String checkGuideNameGameBtnMode) {
        this.checkGuideNameGameBtnMode = checkGuideNameGameBtnMode;
    }

    /**
     * Takes a primitive, so absent input has to be mapped to true or false before this call; the
     * field can never be null.
     */
    public void setCheckLocalAd(boolean checkLocalAd) {
        this.checkLocalAd = checkLocalAd;
    }

    public void setCheckOddGameCardMode(String checkOddGameCardMode) {
        this.checkOddGameCardMode = checkOddGameCardMode;
    }

    public void setCheckStartNowGameBtnMode(String checkStartNowGameBtnMode) {
        this.checkStartNowGameBtnMode = checkStartNowGameBtnMode;
    }

    public void setCheckThreeGameCardMode(String checkThreeGameCardMode) {
        this.checkThreeGameCardMode = checkThreeGameCardMode;
    }

    public void setCheckTipListGameBtnMode(String checkTipListGameBtnMode) {
        this.checkTipListGameBtnMode = checkTipListGameBtnMode;
    }

    /**
     * Writes gameMode. There is no setGameMode, so code that sets the game choice through a setter
     * must call this one, whose name follows the config key rather than the field.
     */
    public void setChkInterGameAd(String chkInterGameAd) {
        this.gameMode = chkInterGameAd;
    }

    public void setDetailBackPressMode(String detailBackPressMode) {
        this.detailBackPressMode = detailBackPressMode;
    }

    public void setDetailBannerMode(String detailBannerMode) {
        this.detailBannerMode = detailBannerMode;
    }

    public void setDetailsNativeMode(String detailsNativeMode) {
        this.detailsNativeMode = detailsNativeMode;
    }

    public void setExitBannerAdMode(String exitBannerAdMode) {
        this.exitBannerAdMode = exitBannerAdMode;
    }

    public void setExitNativeAdMode(String exitNativeAdMode) {
        this.exitNativeAdMode = exitNativeAdMode;
    }

    public void setExitNoMode(String exitNoMode) {
        this.exitNoMode = exitNoMode;
    }

    public void setExitYesMode(String exitYesMode) {
        this.exitYesMode = exitYesMode;
    }

    public void setFbDetailBackPressInter(String fbDetailBackPressInter) {
        this.fbDetailBackPressInter = fbDetailBackPressInter;
    }

    public void setFbDetailBannerAd(String fbDetailBannerAd) {
        this.fbDetailBannerAd = fbDetailBannerAd;
    }

    public void setFbDetailsNativeAd(String fbDetailsNativeAd) {
        this.fbDetailsNativeAd = fbDetailsNativeAd;
    }

    public void setFbExitBannerAd(String fbExitBannerAd) {
        this.fbExitBannerAd = fbExitBannerAd;
    }

    public void setFbExitNativeAd(String fbExitNativeAd) {
        this.fbExitNativeAd = fbExitNativeAd;
    }

    public void setFbExitNoInter(String fbExitNoInter) {
        this.fbExitNoInter = fbExitNoInter;
    }

    public void setFbExitYesInter(String fbExitYesInter) {
        this.fbExitYesInter = fbExitYesInter;
    }

    public void setFbGuideBackInter(String fbGuideBackInter) {
        this.fbGuideBackInter = fbGuideBackInter;
    }

    public void setFbGuideBtnBannerAd(String fbGuideBtnBannerAd) {
        this.fbGuideBtnBannerAd = fbGuideBtnBannerAd;
    }

    public void setFbGuideBtnInter(String fbGuideBtnInter) {
        this.fbGuideBtnInter = fbGuideBtnInter;
    }

    public void setFbGuideBtnNativeAd(String fbGuideBtnNativeAd) {
        this.fbGuideBtnNativeAd = fbGuideBtnNativeAd;
    }

    public void setFbSplashInter(String fbSplashInter) {
        this.fbSplashInter = fbSplashInter;
    }

    public void setFbStartNowBackInter(String fbStartNowBackInter) {
        this.fbStartNowBackInter = fbStartNowBackInter;
    }

    public void setFbStartNowBannerAd(String fbStartNowBannerAd) {
        this.fbStartNowBannerAd = fbStartNowBannerAd;
    }

    public void setFbStartNowBtnInter(String fbStartNowBtnInter) {
        this.fbStartNowBtnInter = fbStartNowBtnInter;
    }

    public void setFbStartNowNativeAd(String fbStartNowNativeAd) {
        this.fbStartNowNativeAd = fbStartNowNativeAd;
    }

    public void setFbStartOneBackInter(String fbStartOneBackInter) {
        this.fbStartOneBackInter = fbStartOneBackInter;
    }

    public void setFbStartOneBannerAd(String fbStartOneBannerAd) {
        this.fbStartOneBannerAd = fbStartOneBannerAd;
    }

    public void setFbStartOneNativeAd(String fbStartOneNativeAd) {
        this.fbStartOneNativeAd = fbStartOneNativeAd;
    }

    public void setFbTatoStartInter(String fbTatoStartInter) {
        this.fbTatoStartInter = fbTatoStartInter;
    }

    public void setFbTipListBannerAd(String fbTipListBannerAd) {
        this.fbTipListBannerAd = fbTipListBannerAd;
    }

    public void setFbTipListFirstNativeAd(String fbTipListFirstNativeAd) {
        this.fbTipListFirstNativeAd = fbTipListFirstNativeAd;
    }

    public void setFbTipListOtherNativeAd(String fbTipListOtherNativeAd) {
        this.fbTipListOtherNativeAd = fbTipListOtherNativeAd;
    }

    public void setFbTipsItemBackInter(String fbTipsItemBackInter) {
        this.fbTipsItemBackInter = fbTipsItemBackInter;
    }

    public void setFbTipsItemClickInter(String fbTipsItemClickInter) {
        this.fbTipsItemClickInter = fbTipsItemClickInter;
    }

    public void setGamezopUrl(String gamezopUrl) {
        this.gamezopUrl = gamezopUrl;
    }

    public void setGuideBackMode(String guideBackMode) {
        this.guideBackMode = guideBackMode;
    }

    public void setGuideBtnBannerMode(String guideBtnBannerMode) {
        this.guideBtnBannerMode = guideBtnBannerMode;
    }

    public void setGuideBtnMode(String guideBtnMode) {
        this.guideBtnMode = guideBtnMode;
    }

    public void setGuideBtnNativeMode(String guideBtnNativeMode) {
        this.guideBtnNativeMode = guideBtnNativeMode;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    /**
     * No conversion happens here: a value such as 30 is stored as the two characters and parsed,
     * if at all, by whoever reads it.
     */
    public void setInterAdDuration(String interAdDuration) {
        this.interAdDuration = interAdDuration;
    }

    public void setOneSignalId(String oneSignalId) {
        this.oneSignalId = oneSignalId;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setQurekaUrl(String qurekaUrl) {
        this.qurekaUrl = qurekaUrl;
    }

    /**
     * There is no check against the modes the splash knows; an unknown value is kept and leads the
     * splash to wait out its timeout.
     */
    public void setSplashMode(String splashMode) {
        this.splashMode = splashMode;
    }

    public void setSquareCard1(String squareCard1) {
        this.squareCard1 = squareCard1;
    }

    public void setSquareCard2(String squareCard2) {
        this.squareCard2 = squareCard2;
    }

    public void setSquareCard3(String squareCard3) {
        this.squareCard3 = squareCard3;
    }

    public void setSquareCard4(String squareCard4) {
        this.squareCard4 = squareCard4;
    }

    public void setSquareCard5(String squareCard5) {
        this.squareCard5 = squareCard5;
    }

    public void setSquareCard6(String squareCard6) {
        this.squareCard6 = squareCard6;
    }

    public void setSquareCard7(String squareCard7) {
        this.squareCard7 = squareCard7;
    }

    public void setSquareCard8(String squareCard8) {
        this.squareCard8 = squareCard8;
    }

    public void setSquareCard9(String squareCard9) {
        this.squareCard9 = squareCard9;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    public void setStartNowBackMode(String startNowBackMode) {
        this.startNowBackMode = startNowBackMode;
    }

    public void setStartNowBannerMode(String startNowBannerMode) {
        this.startNowBannerMode = startNowBannerMode;
    }

    public void setStartNowBtnMode(String startNowBtnMode) {
        this.startNowBtnMode = startNowBtnMode;
    }

    public void setStartNowNativeMode(String startNowNativeMode) {
        this.startNowNativeMode = startNowNativeMode;
    }

    public void setStartOneBackMode(String startOneBackMode) {
        this.startOneBackMode = startOneBackMode;
    }

    public void setStartOneBannerMode(String startOneBannerMode) {
        this.startOneBannerMode = startOneBannerMode;
    }

    public void setStartOneNativeMode(String startOneNativeMode) {
        this.startOneNativeMode = startOneNativeMode;
    }

    public void setTatoStartMode(String tatoStartMode) {
        this.tatoStartMode = tatoStartMode;
    }

    public void setThreeUrl(String threeUrl) {
        this.threeUrl = threeUrl;
    }

    public void setTipListBannerMode(String tipListBannerMode) {
        this.tipListBannerMode = tipListBannerMode;
    }

    public void setTipListFirstNativeMode(String tipListFirstNativeMode) {
        this.tipListFirstNativeMode = tipListFirstNativeMode;
    }

    public void setTipListOtherNativeMode(String tipListOtherNativeMode) {
        this.tipListOtherNativeMode = tipListOtherNativeMode;
    }

    public void setTipsItemBackMode(String tipsItemBackMode) {
        this.tipsItemBackMode = tipsItemBackMode;
    }

    /**
     * A new config key needs both a field above and a setter in this same bare form.
     */
    public void setTipsItemClickMode(String tipsItemClickMode) {
        this.tipsItemClickMode = tipsItemClickMode;
    }
}
