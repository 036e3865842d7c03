/*
 * Chooses native ad layouts: each show method reads a stored layout type number from
 * MyRemoteServer, and getFacebookLayoutResourceId turns such a type number into a layout resource.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;

public class Advertisement {

    public static void showNativeAdBottomHome(Context context, ViewGroup viewGroup) {
        int typeShow = MyRemoteServer.getTypeLayoutNativeAdCenterHome();
    }

    public static void showNativeCenterHome(Context context, ViewGroup viewGroup) {
        int typeShow = MyRemoteServer.getTypeLayoutNativeAdBottomHome();
    }

    public static void showNativeAdTopHome(Context context, ViewGroup viewGroup) {
        int typeShow = MyRemoteServer.getTypeLayoutNativeAdHome();
    }

    public static void showNativeAdNews(Context context, ViewGroup viewGroup) {
        int typeShow = MyRemoteServer.getTypeLayoutNativeAdNews();
    }


    private static int[] arrFlagAdsDefault = {1, 1, 1, 1
            , 1, 1, 1, 1, 1
            , 1, 1, 1, 1
            , 1, 1};

    /**
     * Types 0 to 2 select the three home layouts and 3 selects the news layout; any other value
     * returns 0, which is not a valid resource id, so callers must check for it. The news type's
     * stored default of 3 therefore picks ad_native_facebook_news.
     */
    public static int getFacebookLayoutResourceId(int flagLayout) {

        int resourceId = 0;
        switch (flagLayout) {
            case 0:
                resourceId = R.layout.ad_native_facebook_home;
                break;
            case 1:
                resourceId = R.layout.ad_native_facebook_home_1;
                break;
            case 2:
                resourceId = R.layout.ad_native_facebook_home_2;
                break;
            case 3:
                resourceId = R.layout.ad_native_facebook_news;
                break;
        }
        return resourceId;
    }


}
