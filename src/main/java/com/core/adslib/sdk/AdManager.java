/*
 * Picks an ad network for each ad slot and loads or shows an ad there. The choice comes from the
 * integer array returned by AdsTestUtils.getFlagAds: each index belongs to one slot (for example 0
 * for the home banner and 8 for the popup). A value of 1 routes to the OnePublisher helpers, 2 to
 * the Facebook helpers, and 3 or 4 to the _3_4 preload helpers. Instance methods work through the
 * activity and lifecycle given to the constructor, while the static show methods attach views that
 * are already cached. initPopupInApp must run before reloadAds and the popup show methods, because
 * it fills popupType and the interstitial helpers they switch on. Purchasers, detected by
 * AdsTestUtils.isInAppPurchase, are turned away early on almost every path.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.facebook.ads.AdSize;

/**
 * Each instance holds one activity and lifecycle plus its own popup helpers. The counters that
 * gate popups live in ConstantAds statics, so every instance shares them.
 */
public class AdManager {

    /**
     * Most methods check this for null first. Every helper this class creates with new is built
     * from it together with mLifecycle.
     */
    private AppCompatActivity mActivity;
    private Lifecycle mLifecycle;

    /**
     * A copy of flag index 8 made in initPopupInApp. It stays 0 until then, so reloadAds matches
     * no branch and the popup show methods fall to their onAdsClose default.
     */
    private int popupType = 0;

    private static int countShowPopupDetail = 0;
    /**
     * Set by initPopupInApp for popup types 1, 3 and 4. The type 4 branch of
     * showPopupInAppWithCacheFAN also hands it to the Facebook preload instance.
     */
    private OnePublisherIntertitialAdUtils onePublisherIntertitialAdUtils;
    /**
     * Set only by initPopupInApp for type 2, and before the Facebook-installed check. It can
     * therefore be non-null while that app is absent, which is why its users check installation
     * again.
     */
    private OneFacebookInterstitialUtils oneFacebookInterstitialUtils;
    /**
     * Null until initRewardAds runs. While it is null, showRewardAds reports a load failure
     * instead of showing anything.
     */
    private OneRewardAdsUtils oneRewardAdsUtils;

    /**
     * Stores both values without checks. A null activity makes most later calls return at once,
     * and makes the popup methods answer with onAdsClose.
     */
    public AdManager(AppCompatActivity activity, Lifecycle lifecycle) {
        this.mActivity = activity;
        this.mLifecycle = lifecycle;
    }

    // Native
    public void initNativeExitHome(final FrameLayout nativeAdLayout, final int layoutGoogle, final int layoutFacebook) {
        // Loads the exit-screen native ad into nativeAdLayout according to flag index 6. Value 1
        // inflates layoutGoogle with the first Google exit id, value 2 inflates layoutFacebook
        // with the Facebook exit ids, and any other value loads nothing.
        if (mActivity == null) {
            return;
        }

        // Purchasers get no native ad and no cross view, because this return comes before the
        // container is prepared.
        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        int typeAds = AdsTestUtils.getFlagAds(mActivity)[6];
        // Before any network ad is requested, a OneNativeContainer gets its cross native view
        // filled from getCrossNativeOther, with the tag hidden. Other FrameLayouts skip this step,
        // including OneNativeSmallContainer, which the home slots do prepare.
        if (nativeAdLayout instanceof OneNativeContainer) {
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeOther());
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView().setTagAd(false);
        }

        switch (typeAds) {
            case 1:
                // Only the first entry of the Google id array is used. The Facebook branch passes
                // its whole id array to its helper.
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).initNativeGoogleAds(mActivity,
                        AdsTestUtils.getNativeExitAds(mActivity)[0], nativeAdLayout, layoutGoogle,
                        NativeType.NATIVE_NORMAL);
                break;
            case 2:
                // The Facebook branch needs isCheckFacebookAppInstalled to be true. When it is
                // false, nothing is loaded and the container keeps the cross view prepared above.
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;
                new OneFacebookNativeUtils(mActivity, mLifecycle).initNativeFacebook(nativeAdLayout, layoutFacebook,
                        AdsTestUtils.getNativeFbExitAds(mActivity), NativeType.NATIVE_NORMAL);
                break;
        }
    }

    /**
     * Same flow as initNativeExitHome, but it reads flag index 3 and the top-home ids. It also
     * prepares a OneNativeSmallContainer, and both container kinds use getCrossNativeHome.
     */
    public void initNativeTopHome(final FrameLayout nativeAdLayout, final int layoutGoogle, final int layoutFacebook) {
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        int typeAds = AdsTestUtils.getFlagAds(mActivity)[3];
        // The two container checks are exclusive, and a plain FrameLayout matches neither, so it
        // receives only the network view, if any.
        if (nativeAdLayout instanceof OneNativeContainer) {
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView().setTagAd(false);
        } else if (nativeAdLayout instanceof OneNativeSmallContainer) {
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall().setTagAd(false);
        }

        switch (typeAds) {
            case 1:
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).initNativeGoogleAds(mActivity,
                        AdsTestUtils.getNativeTopHomeAds(mActivity)[0], nativeAdLayout, layoutGoogle,
                        NativeType.NATIVE_NORMAL);
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;

                new OneFacebookNativeUtils(mActivity, mLifecycle).initNativeFacebook(nativeAdLayout, layoutFacebook,
                        AdsTestUtils.getNativeFbTopHomeAds(mActivity), NativeType.NATIVE_NORMAL);
                break;
        }
    }

    /**
     * Reads flag index 4 with the bottom-home ids. initNativeCache, showNativeAdCache,
     * preLoadNativeAds and showNativePreload read the same index for NATIVE_CACHE_1, so changing
     * index 4 moves this slot and that cache type to another network together.
     */
    public void initNativeBottomHome(final FrameLayout nativeAdLayout, final int layoutGoogle,
            final int layoutFacebook) {
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        int typeAds = AdsTestUtils.getFlagAds(mActivity)[4];
        if (nativeAdLayout instanceof OneNativeContainer) {
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView().setTagAd(false);
        } else if (nativeAdLayout instanceof OneNativeSmallContainer) {
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall().setTagAd(false);
        }

        switch (typeAds) {
            case 1:
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).initNativeGoogleAds(mActivity,
                        AdsTestUtils.getNativeBottomHomeAds(mActivity)[0], nativeAdLayout, layoutGoogle,
                        NativeType.NATIVE_NORMAL);
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;

                new OneFacebookNativeUtils(mActivity, mLifecycle).initNativeFacebook(nativeAdLayout, layoutFacebook,
                        AdsTestUtils.getNativeFbBottomHomeAds(mActivity), NativeType.NATIVE_NORMAL);
                break;
        }
    }

    /**
     * Loads a native ad for later display instead of into a view. NATIVE_CACHE_1 reads flag index
     * 4 with the bottom-home ids, and any other type reads index 6 with the 'other' ids. Example:
     * type NATIVE_CACHE_1 with flag[4] = 2 passes getNativeFbBottomHomeAds to initNativeFacebook
     * along with a null container, layout 0 and the cache type.
     */
    public void initNativeCache(final NativeType type) {
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        // The starting 0 is always overwritten by one of the two branches, so the switch never
        // sees it.
        int typeAds = 0;
        if (type == NativeType.NATIVE_CACHE_1) {
            typeAds = AdsTestUtils.getFlagAds(mActivity)[4];
        } else {
            typeAds = AdsTestUtils.getFlagAds(mActivity)[6];
        }

        switch (typeAds) {
            case 1:
                // adId is declared in the switch block's shared scope, so case 2 reuses this
                // variable. It assigns it on both of its if branches before use.
                String[] adId = null;
                if (type == NativeType.NATIVE_CACHE_1) {
                    adId = AdsTestUtils.getNativeBottomHomeAds(mActivity);
                } else {
                    adId = AdsTestUtils.getNativeOtherAds(mActivity);
                }

                // The cache type is passed through so the Google helper can tell the two cache
                // slots apart. Only the first id is used.
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).initNativeGoogleAdsCache(mActivity, adId[0], type);
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;
                if (type == NativeType.NATIVE_CACHE_1) {
                    adId = AdsTestUtils.getNativeFbBottomHomeAds(mActivity);
                } else {
                    adId = AdsTestUtils.getNativeFbOtherAds(mActivity);
                }
                new OneFacebookNativeUtils(mActivity, mLifecycle).initNativeFacebook(null, 0, adId, type);
                break;
            case 3:
                // Types 3 and 4 both go to PreloadNativeAdsUtils_3_4, with the flag value itself
                // passed to getInstance.
                PreloadNativeAdsUtils_3_4.getInstance(typeAds).preloadAds(mActivity, type);
                break;
            case 4:
                PreloadNativeAdsUtils_3_4.getInstance(typeAds).preloadAds(mActivity, type);
                break;
        }
    }

    /**
     * A separate cache entry for NATIVE_CACHE_1 that reads flag index 5 and the 'other' ids,
     * whereas initNativeCache reads index 4 for that type. Only values 1 and 2 do anything here,
     * and showNativeAdCache1 and showNativeCache2 read the same index.
     */
    public void initNativeCache1() {
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        int typeAds = AdsTestUtils.getFlagAds(mActivity)[5];

        switch (typeAds) {
            case 1:
                new OnePublisherNativeAdUtils(mActivity, mLifecycle).initNativeGoogleAdsCache(mActivity,
                        AdsTestUtils.getNativeOtherAds(mActivity)[0], NativeType.NATIVE_CACHE_1);
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;

                new OneFacebookNativeUtils(mActivity, mLifecycle).initNativeFacebook(null, 0,
                        AdsTestUtils.getNativeFbOtherAds(mActivity), NativeType.NATIVE_CACHE_1);
                break;
        }
    }

    public static void showNativeAdCache(final Context context, final NativeType type, final FrameLayout nativeAdLayout,
            final int layoutGoogle, final int layoutFacebook) {
        // Static, so it needs no AdManager. It makes no activity-null or purchase check and reads
        // the flags from the given context. The selector follows initNativeCache: index 4 for
        // NATIVE_CACHE_1, index 6 otherwise.
        int typeAds = 0;
        if (type == NativeType.NATIVE_CACHE_1) {
            typeAds = AdsTestUtils.getFlagAds(context)[4];
        } else {
            typeAds = AdsTestUtils.getFlagAds(context)[6];
        }

        // Both container kinds get the home cross view here, whichever cache type is requested.
        if (nativeAdLayout instanceof OneNativeContainer) {
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView().setTagAd(false);
        } else if (nativeAdLayout instanceof OneNativeSmallContainer) {
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall().setTagAd(false);
        }

        switch (typeAds) {
            case 1:
                // The helper returns a view built for this type and layout. addMyViewToContainer
                // does nothing when that view is null, so the container keeps its cross view.
                addMyViewToContainer(nativeAdLayout, new OnePublisherNativeAdUtils().getNativeView(context, type,
                        layoutGoogle));
            case 2: {
                if (!AdsTestUtils.isCheckFacebookAppInstalled(context))
                    return;
                addMyViewToContainer(nativeAdLayout, new OneFacebookNativeUtils().getNativeFacebookView(context, type,
                        layoutFacebook));
                break;
            }
            case 3:
                // Types 3 and 4 cast context to Activity, so callers must pass an Activity for
                // those values or a ClassCastException follows.
                PreloadNativeAdsUtils_3_4.getInstance(typeAds).showNativeAdsPreload((Activity) context, type,
                        nativeAdLayout, layoutGoogle, layoutFacebook);
                break;
            case 4:
                PreloadNativeAdsUtils_3_4.getInstance(typeAds).showNativeAdsPreload((Activity) context, type,
                        nativeAdLayout, layoutGoogle, layoutFacebook);
                break;
        }
    }

    public static void showNativeAdCache1(final Context context, final FrameLayout nativeAdLayout,
            final int layoutGoogle, final int layoutFacebook) {
        // The index 5 counterpart of showNativeAdCache, paired with initNativeCache1. Its helper
        // getters take only a layout and no NativeType.
        int typeAds = AdsTestUtils.getFlagAds(context)[5];

        if (nativeAdLayout instanceof OneNativeContainer) {
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView().setTagAd(false);
        } else if (nativeAdLayout instanceof OneNativeSmallContainer) {
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall().setTagAd(false);
        }

        switch (typeAds) {
            case 1:
                addMyViewToContainer(nativeAdLayout,
                        new OnePublisherNativeAdUtils().getNativeView(context, layoutGoogle));
            case 2: {
                if (!AdsTestUtils.isCheckFacebookAppInstalled(context))
                    return;

                addMyViewToContainer(nativeAdLayout,
                        new OneFacebookNativeUtils().getNativeFacebookView(context, layoutFacebook));
                break;
            }
        }
    }

    public static void showNativeCache2(final Context context, final FrameLayout nativeAdLayout,
            final int layoutGoogle, final int layoutFacebook) {
        // Reads flag index 5 with the layout-only getters. Value 1 attaches the Google cached
        // view, and value 2 attaches the Facebook one when that app is installed.
        int typeAds = AdsTestUtils.getFlagAds(context)[5];

        if (nativeAdLayout instanceof OneNativeContainer) {
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) nativeAdLayout).getCrossNativeView().setTagAd(false);
        } else if (nativeAdLayout instanceof OneNativeSmallContainer) {
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeSmallContainer) nativeAdLayout).getCrossNativeViewSmall().setTagAd(false);
        }

        switch (typeAds) {
            case 1:
                addMyViewToContainer(nativeAdLayout,
                        new OnePublisherNativeAdUtils().getNativeView(context, layoutGoogle));
                break;
            case 2: {
                if (!AdsTestUtils.isCheckFacebookAppInstalled(context))
                    return;

                addMyViewToContainer(nativeAdLayout,
                        new OneFacebookNativeUtils().getNativeFacebookView(context, layoutFacebook));
                break;
            }
        }
    }

    // Banner
    public void initBannerHome(final ViewGroup group) {
        // Loads the home banner into group according to flag index 0. Value 1 requests an adaptive
        // Google banner with the first home id, and value 2 requests a Facebook banner of
        // BANNER_HEIGHT_50 with the Facebook home ids. No cross banner is prepared here.
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int typeAds = AdsTestUtils.getFlagAds(mActivity)[0];

        switch (typeAds) {
            case 1:
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).initBannerAdaptive(group,
                        AdsTestUtils.getBannerHomeAds(mActivity)[0]);
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;

                // The Facebook banner height is fixed at BANNER_HEIGHT_50 instead of adapting to
                // the width as the Google branch does.
                AdSize adSize = AdSize.BANNER_HEIGHT_50;

                new OneFacebookBannerUtils(mActivity, mLifecycle).initBannerFacebook(group,
                        AdsTestUtils.getBannerFbHomeAds(mActivity), adSize);
                break;
        }
    }

    public void initBannerOther(final ViewGroup group) {
        // Same as initBannerHome but for the 'other' slot: flag index 1 and the 'other' ids.
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int typeAds = AdsTestUtils.getFlagAds(mActivity)[1];

        switch (typeAds) {
            case 1:
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).initBannerAdaptive(group,
                        AdsTestUtils.getBannerOtherAds(mActivity)[0]);
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;

                AdSize adSize = AdSize.BANNER_HEIGHT_50;

                new OneFacebookBannerUtils(mActivity, mLifecycle).initBannerFacebook(group,
                        AdsTestUtils.getBannerFbOtherAds(mActivity), adSize);
                break;
        }
    }

    public void initBannerOtherWithCacheFAN(final OneBannerContainer bannerAdLayout,
            final ViewGroup preloadedBannerLayout) {
        // Reads flag index 1 but acts only on value 1, loading an adaptive Google banner into
        // preloadedBannerLayout. For value 2, the Facebook banner is placed by onResume or
        // showFacebookBannerOther instead.
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int typeAds = AdsTestUtils.getFlagAds(mActivity)[1];

        // The cross banner is prepared whatever the flag, as long as the user did not purchase. It
        // is also skipped when no OneBannerContainer is given.
        if (bannerAdLayout != null) {
            bannerAdLayout.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerAdLayout.getCrossBannerView().showTagAd(false);
        }

        switch (typeAds) {
            case 1:
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).initBannerAdaptive(preloadedBannerLayout,
                        AdsTestUtils.getBannerOtherAds(mActivity)[0]);
                break;
        }
    }

    public void initFacebookBannerOther() {
        // Starts a Facebook preload of the 'other' banner ids at BANNER_HEIGHT_50 directly,
        // without consulting the flag array or the purchase state.
        AdSize adSize = AdSize.BANNER_HEIGHT_50;

        new OneFacebookBannerUtils(mActivity, mLifecycle).preloadBannerFacebook(
                AdsTestUtils.getBannerFbOtherAds(mActivity),
                adSize);
    }

    public void initBannerExit(final OneBannerContainer bannerAdLayout, final ViewGroup preloadedBannerLayout) {
        // Flag index 2 selects the exit banner. Value 1 uses the Google helper's initBannerExit
        // rather than its adaptive call. Both networks load into preloadedBannerLayout, while
        // bannerAdLayout only gets the cross banner.
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int typeAds = AdsTestUtils.getFlagAds(mActivity)[2];

        if (bannerAdLayout != null) {
            bannerAdLayout.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerAdLayout.getCrossBannerView().showTagAd(false);
        }

        switch (typeAds) {
            case 1:
                new OnePublisherBannerAdUtils(mActivity, mLifecycle).initBannerExit(preloadedBannerLayout,
                        AdsTestUtils.getBannerExitAds(mActivity)[0]);
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;

                AdSize adSize = AdSize.BANNER_HEIGHT_50;

                new OneFacebookBannerUtils(mActivity, mLifecycle).initBannerFacebook(preloadedBannerLayout,
                        AdsTestUtils.getBannerFbExitAds(mActivity), adSize);
                break;
        }
    }

    // reward ads
    public void initRewardAds() {
        // Each call creates and initialises a fresh reward helper, replacing the earlier one.
        // Purchasers keep the old value, but showRewardAds answers them before reading it.
        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        oneRewardAdsUtils = new OneRewardAdsUtils(mActivity, mLifecycle);
        oneRewardAdsUtils.init();
    }

    public void showRewardAds(RewardedVideoListener listener) {
        // Outcomes are decided in a fixed order. Purchasers unlock at once through
        // onUnlockFeatures, a missing helper or activity yields onRewardedVideoAdLoadedFail, and
        // only otherwise does loadAndShowNow run with the listener.
        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onUnlockFeatures();
            return;
        }
        if (oneRewardAdsUtils == null || mActivity == null) {
            listener.onRewardedVideoAdLoadedFail();
            return;
        }
        oneRewardAdsUtils.loadAndShowNow(listener);
    }

    public void initPopupInApp() {
        if (mActivity == null) {
            return;
        }
        // Flag index 8 is stored in popupType before any purchase check, so the type is fixed even
        // for purchasers. Later reloads and shows rely on this stored value rather than rereading
        // the flag.
        int typeAds = AdsTestUtils.getFlagAds(mActivity)[8];

        popupType = typeAds;

        switch (typeAds) {
            // Types 1, 3 and 4 all build the Google interstitial helper with the first pop-in-app
            // id. They differ only later, in showPopupInAppWithCacheFAN.
            case 1:
                onePublisherIntertitialAdUtils = new OnePublisherIntertitialAdUtils(mActivity, mLifecycle);
                onePublisherIntertitialAdUtils.init(AdsTestUtils.getPopInAppAds(mActivity)[0]);

                // The helper is initialised before this check, so it exists for purchasers but is
                // never loaded for them here.
                if (AdsTestUtils.isInAppPurchase(mActivity)) {
                    return;
                }

                onePublisherIntertitialAdUtils.reloadAds();
                break;
            case 2:
                // The Facebook helper is built before the installed and purchase checks. It then
                // loads only when both checks pass.
                oneFacebookInterstitialUtils = new OneFacebookInterstitialUtils(mActivity, mLifecycle);

                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;

                if (AdsTestUtils.isInAppPurchase(mActivity)) {
                    return;
                }

                oneFacebookInterstitialUtils.loadFacebookOnly(mActivity,
                        AdsTestUtils.getPopInAppFbAds(mActivity));
                break;
            case 3:
                onePublisherIntertitialAdUtils = new OnePublisherIntertitialAdUtils(mActivity, mLifecycle);
                onePublisherIntertitialAdUtils.init(AdsTestUtils.getPopInAppAds(mActivity)[0]);

                if (AdsTestUtils.isInAppPurchase(mActivity)) {
                    return;
                }

                onePublisherIntertitialAdUtils.reloadAds();
                break;
            case 4:
                onePublisherIntertitialAdUtils = new OnePublisherIntertitialAdUtils(mActivity, mLifecycle);
                onePublisherIntertitialAdUtils.init(AdsTestUtils.getPopInAppAds(mActivity)[0]);

                if (AdsTestUtils.isInAppPurchase(mActivity)) {
                    return;
                }

                onePublisherIntertitialAdUtils.reloadAds();
                break;
        }
    }

    /**
     * Reloads whatever initPopupInApp set up, switching on popupType rather than rereading the
     * flag. A changed flag therefore takes effect only after initPopupInApp runs again. A null
     * helper makes it return quietly.
     */
    public void reloadAds() {
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        switch (popupType) {
            case 1:
                if (onePublisherIntertitialAdUtils == null)
                    return;
                onePublisherIntertitialAdUtils.reloadAds();
                break;
            case 2:
                if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity))
                    return;
                if (oneFacebookInterstitialUtils == null)
                    return;
                oneFacebookInterstitialUtils.loadFacebookOnly(mActivity,
                        AdsTestUtils.getPopInAppFbAds(mActivity));
                break;
            case 3:
                if (onePublisherIntertitialAdUtils == null)
                    return;
                onePublisherIntertitialAdUtils.reloadAds();
                break;
            case 4:
                if (onePublisherIntertitialAdUtils == null)
                    return;
                onePublisherIntertitialAdUtils.reloadAds();
                break;
        }

    }

    /**
     * Gates the camera-preview interstitial on a counter. With getCount_preview_camera = 3, a
     * countSaveCamera of 0 gives 0 % 3 == 0 and moves on to showPopupInApp. A counter of 1 gives 1
     * % 3 == 1, so the counter becomes 2 and onAdsClose fires at once. The counter advances only
     * on these skipped calls.
     */
    public void showPopInAppPreviewCamera(OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        // A configured count of 0 switches this slot off, and it also keeps the modulo below from
        // dividing by zero.
        if (AdsTestUtils.getCount_preview_camera(mActivity) == 0) {
            listenner.onAdsClose();
            return;
        }

        boolean isShowAdWithCount = ConstantAds.countSaveCamera % AdsTestUtils.getCount_preview_camera(mActivity) == 0;

        // Compares the milliseconds since AppOpenManager's last shown ad with getAdstime_delay
        // times 1000. With a delay of 30, at least 30000 ms must have passed. The result is only
        // passed on, and showPopupInApp closes without an ad when it is false.
        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager
                .getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay "
                + isShowAdWithDelay);
        // Only a failed count check advances the counter. A failed delay check leaves it
        // unchanged, so the next call with the same counter value tries again.
        if (!isShowAdWithCount) {
            ConstantAds.countSaveCamera++;
            listenner.onAdsClose();
            return;
        }

        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, listenner);
    }

    /**
     * Same gate as the camera slot but with countPreviewPhoto and getCount_preview_back. It ends
     * in showPopupInAppWithCacheFAN, which also handles popup types 3 and 4.
     */
    public void showPopInAppPreviewBack(OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.getCount_preview_back(mActivity) == 0) {
            listenner.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countPreviewPhoto
                % AdsTestUtils.getCount_preview_back(mActivity) == 0;

        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager
                .getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay "
                + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countPreviewPhoto++;
            listenner.onAdsClose();
            return;
        }

        showPopupInAppWithCacheFAN(isShowAdWithCount, isShowAdWithDelay, listenner);
    }

    /**
     * Uses countEditor and getCount_editor and ends in showPopupInApp. Because that method has
     * branches only for popup types 1 and 2, types 3 and 4 close here without an ad.
     */
    public void showPopInAppEditor(OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.getCount_editor(mActivity) == 0) {
            listenner.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countEditor % AdsTestUtils.getCount_editor(mActivity) == 0;

        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager
                .getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay "
                + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countEditor++;
            listenner.onAdsClose();
            return;
        }

        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, listenner);
    }

    /**
     * Uses countDiscard and getCount_discard, routed through showPopupInAppWithCacheFAN, so all
     * four popup types can show here.
     */
    public void showPopInAppDiscard(OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.getCount_discard(mActivity) == 0) {
            listenner.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countDiscard % AdsTestUtils.getCount_discard(mActivity) == 0;

        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager
                .getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay "
                + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countDiscard++;
            listenner.onAdsClose();
            return;
        }

        showPopupInAppWithCacheFAN(isShowAdWithCount, isShowAdWithDelay, listenner);
    }

    /**
     * Uses countSearch and getCount_search and ends in showPopupInApp, so, as with the editor
     * slot, popup types 3 and 4 close without an ad.
     */
    public void showPopInAppSearch(OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.getCount_search(mActivity) == 0) {
            listenner.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countSearch % AdsTestUtils.getCount_search(mActivity) == 0;

        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager
                .getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countSearch++;
            listenner.onAdsClose();
            return;
        }

        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, listenner);
    }

    /**
     * Its body matches showPopInAppPreviewBack: the same count, the same countPreviewPhoto counter
     * and the same final call. Calls to either method advance one shared counter.
     */
    public void showPopupInappWithCacheFAN(OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.getCount_preview_back(mActivity) == 0) {
            listenner.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countPreviewPhoto
                % AdsTestUtils.getCount_preview_back(mActivity) == 0;

        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager
                .getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay "
                + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countPreviewPhoto++;
            listenner.onAdsClose();
            return;
        }

        showPopupInAppWithCacheFAN(isShowAdWithCount, isShowAdWithDelay, listenner);
    }

    /**
     * The final gate before an interstitial shows. A null activity, a purchaser, or either flag
     * being false leads to onAdsClose. Otherwise popupType picks the ad: 1 uses the Google helper,
     * 2 uses the Facebook helper, and any other value closes at once.
     */
    public void showPopupInApp(boolean isShowAdWithCount, boolean isShowAdWithDelay, OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        if (isShowAdWithCount && isShowAdWithDelay) {
            switch (popupType) {
                case 1:
                    if (onePublisherIntertitialAdUtils == null) {
                        listenner.onAdsClose();
                        return;
                    }
                    // From here on, calling the listener back is left to the helper's show method.
                    onePublisherIntertitialAdUtils.showInterstitialAds(listenner);
                    break;
                case 2:
                    if (oneFacebookInterstitialUtils == null) {
                        listenner.onAdsClose();
                        return;
                    }
                    // The Facebook helper can exist while the app is missing, because
                    // initPopupInApp creates it first. That is why installation is checked again
                    // at show time.
                    if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                        listenner.onAdsClose();
                        return;
                    }

                    oneFacebookInterstitialUtils.showFacebookAd(listenner);
                    break;
                default:
                    listenner.onAdsClose();
                    break;
            }
        } else {
            listenner.onAdsClose();
        }
    }

    /**
     * The variant used by the preview-back, discard and showPopupInappWithCacheFAN slots, and the
     * only show path that handles popup types 3 and 4. The gate before the switch matches
     * showPopupInApp.
     */
    public void showPopupInAppWithCacheFAN(boolean isShowAdWithCount, boolean isShowAdWithDelay,
            OnAdsPopupListenner listenner) {
        if (mActivity == null) {
            listenner.onAdsClose();
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listenner.onAdsClose();
            return;
        }

        if (isShowAdWithCount && isShowAdWithDelay) {
            switch (popupType) {
                case 1:
                    if (onePublisherIntertitialAdUtils == null) {
                        listenner.onAdsClose();
                        return;
                    }
                    onePublisherIntertitialAdUtils.showInterstitialAds(listenner);
                    break;
                case 2:
                    if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                        listenner.onAdsClose();
                        return;
                    }

                    // Type 2 shows through the shared PreloadFacebookIntertitialsAdsUtils
                    // instance, not through oneFacebookInterstitialUtils. It therefore depends on
                    // preloadIntertitialAds having run rather than on initPopupInApp's Facebook
                    // load.
                    PreloadFacebookIntertitialsAdsUtils.getInstances().showInterstitialAds(mActivity,
                            listenner);
                    break;
                case 3:
                    if (onePublisherIntertitialAdUtils == null) {
                        listenner.onAdsClose();
                        return;
                    }
                    // Type 3 asks the Google helper for showAdmobBeforeFAN and gives it the
                    // activity as well as the listener.
                    onePublisherIntertitialAdUtils.showAdmobBeforeFAN(listenner, mActivity);
                    break;

                case 4:
                    if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                        listenner.onAdsClose();
                        return;
                    }

                    // Type 4 passes the Google helper to the Facebook preload instance's
                    // showFANAdsBeforeAdmob. Unlike types 1 and 3, no null check on that helper is
                    // made here.
                    PreloadFacebookIntertitialsAdsUtils.getInstances().showFANAdsBeforeAdmob(mActivity,
                            listenner, onePublisherIntertitialAdUtils);
                    break;
                default:
                    listenner.onAdsClose();
                    break;
            }
        } else {
            listenner.onAdsClose();
        }
    }

    // preload
    public void onResume(ViewGroup group) {
        // Shows the preloaded Facebook banner in group through showBanner2, but only when flag
        // index 1 is 2 and the Facebook app is installed. Any other flag leaves group untouched.
        if (AdsTestUtils.getFlagAds(mActivity)[1] != 2) {
            return;
        }

        if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
            return;
        }

        // cache banner
        PreloadFacebookBannerAdsUtils.getInstances().showBanner2(mActivity, group);
    }

    public void showFacebookBannerOther(ViewGroup preloadedBannerLayout) {
        // Same gate as onResume, but it attaches the static ConstantAds.BANNER_FACEBOOK_CACHE view
        // directly. addMyViewToContainer detaches that view from any earlier container first, so
        // the one cached banner can be moved between screens.
        if (AdsTestUtils.getFlagAds(mActivity)[1] != 2) {
            return;
        }

        if (!AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
            return;
        }

        // cache banner
        if (ConstantAds.BANNER_FACEBOOK_CACHE != null)
            addMyViewToContainer(preloadedBannerLayout, ConstantAds.BANNER_FACEBOOK_CACHE);
    }

    public void preLoadNativeAds(final Activity activity, final NativeType nativeType) {
        // Preloads a native ad through runOnUiThread, which posts the work or runs it at once if
        // already on the UI thread. Flag index 4 is read for NATIVE_CACHE_1 and 6 otherwise, as in
        // initNativeCache. The loads use the activity argument, while mActivity only supplies the
        // thread.
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        // Declared final so the anonymous Runnables can capture it, including those that pass it
        // to getInstance for types 3 and 4.
        final int typeAds;
        if (nativeType == NativeType.NATIVE_CACHE_1) {
            typeAds = AdsTestUtils.getFlagAds(mActivity)[4];
        } else {
            typeAds = AdsTestUtils.getFlagAds(mActivity)[6];
        }

        switch (typeAds) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadPublisherNativeAdsUtils.instance().preloadNative(activity, nativeType);
                    }
                });
                break;
            case 2:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadFacebookNativeAdsUtils.getInstance().preloadNative(activity, nativeType);
                    }
                });
                break;
            case 3:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadNativeAdsUtils_3_4.getInstance(typeAds).preloadAds(activity, nativeType);
                    }
                });
                break;
            case 4:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadNativeAdsUtils_3_4.getInstance(typeAds).preloadAds(activity, nativeType);
                    }
                });
                break;
        }
    }

    public void preloadIntertitialAds() {
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        // Reads flag index 8. Value 1 returns before the switch, and values 2, 3 and 4 each run
        // init on the shared PreloadFacebookIntertitialsAdsUtils instance on the UI thread.
        int typeAds = AdsTestUtils.getFlagAds(mActivity)[8];

        if (typeAds == 1) {
            return;
        }

        switch (typeAds) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadAdmobIntertitialAdsUtils.getInstance().init();
                    }
                });
                break;
            case 2:
            case 3:
            case 4:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadFacebookIntertitialsAdsUtils.getInstances().init();
                    }
                });
                break;
        }
    }

    public void preLoadBannerAds() {
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        // Reads flag index 1, and only value 2 gets past the early return. That value preloads the
        // Facebook banner on the UI thread with mActivity, and the result is later shown by
        // showBannerPreload, onResume or showFacebookBannerOther.
        final int typeAds = AdsTestUtils.getFlagAds(mActivity)[1];

        if (typeAds != 2) {
            return;
        }

        switch (typeAds) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadAdmobPublisherBannerAdUtils.getInstance().init(mActivity);
                    }
                });
                break;
            case 2:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadFacebookBannerAdsUtils.getInstances().preLoadBanner(mActivity);
                    }
                });
                break;
            case 3:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadBannerAdsUtils_3_4.getInstances(typeAds).initPreloadAds();
                    }
                });
                break;
            case 4:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadBannerAdsUtils_3_4.getInstances(typeAds).initPreloadAds();
                    }
                });
                break;
        }
    }

    public void showNativePreload(Activity context, FrameLayout preloadedNativeLayout,
            NativeType nativeType, int layoutGoogle,
            int layoutFacebook) {
        // Shows a native ad held by the preload instances in preloadedNativeLayout, after
        // preparing a cross view as the home slots do. Flag index 4 is read for NATIVE_CACHE_1 and
        // 6 otherwise. Value 1 uses layoutGoogle, value 2 uses layoutFacebook, and values 3 and 4
        // hand both layouts to PreloadNativeAdsUtils_3_4.
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        if (preloadedNativeLayout instanceof OneNativeContainer) {
            ((OneNativeContainer) preloadedNativeLayout).getCrossNativeView()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) preloadedNativeLayout).getCrossNativeView().setTagAd(false);
        } else if (preloadedNativeLayout instanceof OneNativeSmallContainer) {
            ((OneNativeSmallContainer) preloadedNativeLayout).getCrossNativeViewSmall()
                    .initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeSmallContainer) preloadedNativeLayout).getCrossNativeViewSmall().setTagAd(false);
        }

        int typeAds = 0;
        if (nativeType == NativeType.NATIVE_CACHE_1) {
            typeAds = AdsTestUtils.getFlagAds(mActivity)[4];
        } else {
            typeAds = AdsTestUtils.getFlagAds(mActivity)[6];
        }

        switch (typeAds) {
            case 1:
                PreloadPublisherNativeAdsUtils.instance().showNativeCache(context, nativeType, preloadedNativeLayout,
                        layoutGoogle);
                break;
            case 2:
                PreloadFacebookNativeAdsUtils.getInstance().showNativeAd(context, nativeType, preloadedNativeLayout,
                        layoutFacebook);
                break;
            case 3:
                PreloadNativeAdsUtils_3_4.getInstance(typeAds).showNativeAdsPreload(context, nativeType,
                        preloadedNativeLayout, layoutGoogle, layoutFacebook);
                break;
            case 4:
                PreloadNativeAdsUtils_3_4.getInstance(typeAds).showNativeAdsPreload(context, nativeType,
                        preloadedNativeLayout, layoutGoogle, layoutFacebook);
                break;
        }
    }

    public void showIntertitialAdsPreload(OnAdsPopupListenner listenner) {
        // A null activity or a purchaser returns without touching the listener, unlike the
        // showPopIn methods. Callers that wait for onAdsClose must cover that case, and likewise
        // flag values outside 1 to 4.
        if (mActivity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        // The flag comes from the application context provided by AppContext rather than from
        // mActivity, and it is final so the Runnable below can capture it.
        final int typeAds = AdsTestUtils.getFlagAds(AppContext.get().getContext())[8];

        switch (typeAds) {
            case 1:
                PreloadAdmobIntertitialAdsUtils.getInstance().showInterstitialAds(mActivity, listenner);
                break;
            case 2:
                PreloadFacebookIntertitialsAdsUtils.getInstances().showInterstitialAds(mActivity, listenner);
                break;
            case 3:
            case 4:
                // Types 3 and 4 are run through runOnUiThread together with mLifecycle, whereas
                // types 1 and 2 call their preload instance directly on the calling thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreloadIntertitialAdsUtils_3_4.getInstances(typeAds).showInterstitialAds(listenner,
                                mLifecycle);
                    }
                });
                break;
        }
    }

    public void showBannerPreload(OneBannerContainer bannerAdLayout, ViewGroup preloadedBannerLayout) {
        // Needs a non-null preloadedBannerLayout as well as an activity. A missing bannerAdLayout
        // only skips the cross banner step.
        if (mActivity == null || preloadedBannerLayout == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        if (bannerAdLayout != null) {
            bannerAdLayout.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            bannerAdLayout.getCrossBannerView().showTagAd(false);
        }

        // Flag index 1 is read from the application context. The chosen preload instance fills
        // preloadedBannerLayout using mActivity and mLifecycle.
        int typeAds = AdsTestUtils.getFlagAds(AppContext.get().getContext())[1];

        switch (typeAds) {
            case 1:
                PreloadAdmobPublisherBannerAdUtils.getInstance().showPublisherBanner(mActivity, mLifecycle,
                        preloadedBannerLayout);
                break;
            case 2:
                PreloadFacebookBannerAdsUtils.getInstances().showBanner(mActivity, mLifecycle, preloadedBannerLayout);
                break;
            case 3:
                PreloadBannerAdsUtils_3_4.getInstances(typeAds).showBannerAdsPreload(mActivity, mLifecycle,
                        preloadedBannerLayout);
                break;
            case 4:
                PreloadBannerAdsUtils_3_4.getInstances(typeAds).showBannerAdsPreload(mActivity, mLifecycle,
                        preloadedBannerLayout);
                break;
        }
    }

    // utils
    public static void addMyViewToContainer(final ViewGroup adViewContainer, final View adView) {
        // Makes adView the only child of adViewContainer. Null arguments do nothing, and any
        // exception is logged rather than thrown.
        if (adViewContainer == null || adView == null)
            return;

        try {
            // An attached view is first freed by calling removeAllViews on its current parent,
            // which also clears that parent's other children. Without this step, addView would
            // throw because an Android view can have only one parent.
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeAllViews();

            // Clearing the target first means repeated calls replace the current ad or cross view
            // instead of stacking views.
            adViewContainer.removeAllViews();
            adViewContainer.addView(adView);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }
}
