/*
 * Backs a swipeable pager with one WeatherFragment per saved address. Fragments are built lazily
 * and cached by page position. addItemsAddress replaces the addresses and rebuilds the parallel id
 * list, where the first entry gets a "first_" prefix. It also empties the cache and, through
 * POSITION_NONE, makes the pager recreate every page. reloadWeatherData strips that prefix again
 * to hand the numeric id to an existing fragment.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.WeatherFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private List<Address> listAddressLocation = new ArrayList<>();
    private List<String> addressIds = new ArrayList<>();
    private Context mContext;
    /**
     * The cache is indexed by page position, not by address id, so it is cleared whenever the
     * address list changes.
     */
    protected SparseArray<WeatherFragment> weatherFragments = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.mContext = mContext;
    }

    private String getAddressId(int position) {
        return addressIds.get(position);
    }

    private long getAddressIdReal(String idAddress) {
        // Strips the marker to recover the numeric id, so "first_42" becomes 42 and "17" stays 17.
        // A non-numeric remainder throws NumberFormatException.
        return Long.parseLong(idAddress.replaceAll("first\\_", ""));
    }

    // The first address id is prefixed with "first_"
    private void initAddressIds() {
        addressIds.clear();
        for (int i = 0; i < listAddressLocation.size(); i++) {
            if (i == 0) {
                addressIds.add("first_" + listAddressLocation.get(i).getId());
            } else {
                addressIds.add(String.valueOf(listAddressLocation.get(i).getId()));
            }
        }
    }

    public void addItemsAddress(List<Address> list) {
        listAddressLocation.clear();
        listAddressLocation.addAll(list);
        initAddressIds();
        // Emptying the cache makes getItem build fragments for the new ids instead of returning
        // ones made for an old order.
        weatherFragments.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listAddressLocation.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as changed makes notifyDataSetChanged destroy and recreate all
        // pages.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(weatherFragments.get(position)==null){
            // The fragment receives the possibly prefixed id string together with its position.
            weatherFragments.put(position, WeatherFragment.newInstance(addressIds.get(position),position));
        }
        return weatherFragments.get(position);
    }


    public void reloadWeatherData(final int currentItem) {
        // Only a fragment already created and cached at that position is reloaded. A page not yet
        // built is left for getItem to create.
        if(weatherFragments.get(currentItem)!=null){
            weatherFragments.get(currentItem).reloadWeatherWithAddress(getAddressIdReal(getAddressId(currentItem)));
        }
    }
}
