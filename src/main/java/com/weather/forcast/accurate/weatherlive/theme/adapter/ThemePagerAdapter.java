/*
 * Supplies three theme tabs to a view pager: widgets, notification and icon set, in that order.
 * getItem creates a new fragment for each index. getPageTitle reads the matching label from the
 * context's string resources. getCount fixes the tab count at three, so in normal use only indexes
 * 0 to 2 are requested.
 */
package com.weather.forcast.accurate.weatherlive.theme.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.fragment.iconset.IconSetFragment;
import com.weather.forcast.accurate.weatherlive.theme.fragment.notification.NotificationFragment;
import com.weather.forcast.accurate.weatherlive.theme.fragment.widget.WidgetFragment;

public class ThemePagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    public ThemePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return WidgetFragment.newInstance();

            case 1:
                return NotificationFragment.newInstance();

            case 2:
                return IconSetFragment.newInstance();

        }
        // For an index outside 0..2, an empty fragment is returned instead of null.
        return new Fragment();
    }


    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return mContext.getString(R.string.lbl_widget);
            case 1:
                return mContext.getString(R.string.lbl_title_notification_settings);
            case 2:
                return mContext.getString(R.string.lbl_icon_set);
        }
        // Returns an empty title for any index that has no tab.
        return "";
    }
}
