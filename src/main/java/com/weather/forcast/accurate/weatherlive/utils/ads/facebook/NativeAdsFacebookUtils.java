/*
 * Loads Facebook native ads for several screens, walking a list of placement ids until one loads.
 * It then inflates a layout chosen by the caller and fills it with the ad's text, media, icon and
 * AdChoices view. Each public loader gets an id list from logger and starts an AdBuilder at index
 * 0, and an error retries with index + 1. The finished NativeAdLayout goes into the given
 * container or, when the container is null, is stored in ConstantAds.NATIVE_AD_FACEBOOK. loadAd
 * reports load success and list exhaustion to a NativeAdListener, while loadAdLock passes ad
 * clicks on to a lock-screen listener.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.basecore.logger;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.adapter.AdapterLockScreen;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.ads.ConstantAds;
import com.weather.forcast.accurate.weatherlive.utils.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsFacebookUtils {

    private static NativeAdsFacebookUtils instance;

    public static NativeAdsFacebookUtils getInstances() {
        if (instance == null) {
            instance = new NativeAdsFacebookUtils();
        }
        return instance;
    }

    public void loadNativeAdHomePage(Context context, int layoutId) {
        String[] array = logger.getFb_page13(context);
        // A null container makes inflateAd store the finished view in
        // ConstantAds.NATIVE_AD_FACEBOOK instead of attaching it.
        new AdBuilder().loadAd(context, null, array, layoutId, 0, null);
    }

    public void loadNativeAdHomeTop(Context context, ViewGroup container, int layoutId, NativeAdListener listener) {
        String[] array = logger.getFb_native_tophome3(context);
        new AdBuilder().loadAd(context, container, array, layoutId, 0, listener);
    }

    public void loadNativeAdHomeBottom(Context context, ViewGroup container, int layoutId, NativeAdListener listener) {
        String[] array = logger.getFb_native_bottomhome4(context);
        new AdBuilder().loadAd(context, container, array, layoutId, 0, listener);
    }

    public void loadNativeAdHomeCenter(Context context, ViewGroup container, int layoutId, NativeAdListener listener) {
        // The home-center and my-location placements read the same id list.
        String[] array = logger.getFb_native_other6(context);
        new AdBuilder().loadAd(context, container, array, layoutId, 0, listener);
    }

    public void loadNativeAdMyLocation(Context context, ViewGroup container, int layoutId) {
        String[] array = logger.getFb_native_other6(context);
        new AdBuilder().loadAd(context, container, array, layoutId, 0, null);
    }

    public void loadNativeAdNews(Context context, ViewGroup container, int layoutId) {
        String[] array = logger.getFb_new12(context);
        new AdBuilder().loadAd(context, container, array, layoutId, 0, null);
    }
    public void loadNativeAdLockScreen(Context context, ViewGroup container, int layoutId, AdapterLockScreen.NativeAdListener listener) {
        // Uses the same id list as the home page, but goes through loadAdLock so clicks reach the
        // lock-screen listener.
        String[] array = logger.getFb_page13(context);
        new AdBuilder().loadAdLock(context, container, array, layoutId, 0, listener);
    }

    public class AdBuilder {

        /**
         * Follows the same fallback as loadAd, but when the list runs out it returns without
         * calling the listener.
         */
        public void loadAdLock(final Context context, final ViewGroup container, final String[] adUnitIds, final int layoutId, int index, AdapterLockScreen.NativeAdListener listener) {
            if (adUnitIds == null || index >= adUnitIds.length) {
                return;
            }

            final NativeAd nativeAd = new NativeAd(context, adUnitIds[index]);

            nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadAdLock(context, container, adUnitIds, layoutId, index + 1,listener);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Acts only when the callback is for the ad created in this attempt.
                    if (nativeAd != null && nativeAd == ad) {
                        inflateAd(nativeAd, context, container, layoutId,listener);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (listener != null) {
                        // Lets the lock screen react when the user opens the ad.
                        listener.onOpenAds();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }

        public void loadAd(final Context context, final ViewGroup container, final String[] adUnitIds, final int layoutId, int index, NativeAdListener listener) {
            if (adUnitIds == null || index >= adUnitIds.length) {
                // Failure is reported only here, once every id has been tried or when there is no
                // list. With two ids, errors at 0 and 1 reach index 2 and call onAdFailedToLoad
                // once.
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
                return;
            }

            final NativeAd nativeAd = new NativeAd(context, adUnitIds[index]);

            nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadAd(context, container, adUnitIds, layoutId, index + 1,listener);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != null && nativeAd == ad) {
                        if (listener != null) {
                            // The listener is told before the view is inflated and attached.
                            listener.onAdLoaded();
                        }
                        inflateAd(nativeAd, context, container, layoutId,null);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }

        private void inflateAd(NativeAd nativeAd, Context context, ViewGroup nativeAdContainer, int nativeAdLayoutId, AdapterLockScreen.NativeAdListener listener) {

            if (context == null) {
                return;
            }

            // The SDK wrapper layout that holds the inflated ad and is what gets attached or
            // stored.
            NativeAdLayout mViewAdNative = new NativeAdLayout(context);

            // Clears any earlier view registration before registerViewForInteraction is called
            // further down.
            nativeAd.unregisterView();

            // Create native UI using the ad metadata.
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout root must be a LinearLayout, or this cast throws ClassCastException. It
            // is inflated without attaching and then added by hand.
            LinearLayout adView = (LinearLayout) inflater.inflate(nativeAdLayoutId, mViewAdNative, false);
            mViewAdNative.addView(adView);

            // Setting the Container
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

            // The AdChoices slot is optional, and any old content is removed before the options
            // view goes in at position 0.
            if (adChoicesContainer != null) {
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, mViewAdNative);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
            }

            // Any of these ids may be absent from the given layout, so each view is null-checked
            // before use.
            ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            if (nativeAdTitle != null) {
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
            }

            if (nativeAdBody != null) {
                nativeAdBody.setText(nativeAd.getAdBodyText());
            }

            if (nativeAdSocialContext != null) {
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            }

            if (nativeAdCallToAction != null) {
                // INVISIBLE keeps the button's space in the layout when the ad has no call to
                // action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            }

            if (sponsoredLabel != null) {
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            }

            // Title and call-to-action are registered as clickable. The media and icon views are
            // passed separately below.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // The ad is registered for interaction only when the layout has both a media view and
            // an icon. Otherwise it is shown without registration.
            if (nativeAdIcon != null && nativeAdMedia != null) {
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }
            if (nativeAdContainer != null) {
                addNativeAdViewToContainer(nativeAdContainer, mViewAdNative, context);
            } else {
                // The stored view replaces any earlier cached native ad.
                ConstantAds.NATIVE_AD_FACEBOOK = mViewAdNative;
            }
        }

        /**
         * Adds a built ad to the container unless an argument is null or the app is purchased.
         * Exceptions here are caught and ignored.
         */
        private void addNativeAdViewToContainer(ViewGroup nativeAdContainer, NativeAdLayout adView, Context context) {
            if (nativeAdContainer == null || adView == null || context == null) {
                return;
            }
            if (Utils.isAppPurchase(context)) {
                return;
            }
            try {
                if (adView.getParent() != null) {
                    // If the view is already in this container it is left as is. Otherwise its old
                    // parent is emptied so addView does not throw.
                    if (adView.getParent() == nativeAdContainer) {
                        return;
                    } else {
                        ((ViewGroup) (adView.getParent())).removeAllViews();
                    }
                }
                nativeAdContainer.setVisibility(View.VISIBLE);
                // Clears older content so the container holds only this ad.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            } catch (Exception e) {

            }
        }
    }
}
