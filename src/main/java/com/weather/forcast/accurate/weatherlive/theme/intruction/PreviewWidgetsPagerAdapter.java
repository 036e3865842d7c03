/*
 * Feeds the instruction pager, giving each position a new PagerFragment for the matching
 * PreviewWidgets. addListPreviews replaces the whole list and calls notifyDataSetChanged, which
 * updates the page count and any registered observer, such as the indicator.
 */
package com.weather.forcast.accurate.weatherlive.theme.intruction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreviewWidgetsPagerAdapter extends FragmentStatePagerAdapter {
    private List<PreviewWidgets> listPreviews = new ArrayList<>();

    public PreviewWidgetsPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public void addListPreviews(List<PreviewWidgets> previews) {
        listPreviews.clear();
        listPreviews.addAll(previews);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listPreviews.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PagerFragment.newInstance(listPreviews.get(position));
    }
}
