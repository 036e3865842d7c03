package com.weather.forcast.accurate.weatherlive.ui.search.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.util.List;

/**
 * Caches search results by their query text, as JSON in a preferences file of its own.
 */
public class DataPlaceHelper {

    private SharedPreferences mPreferences;

    public DataPlaceHelper(Context context) {
        mPreferences = context.getSharedPreferences("data_place_search", Context.MODE_PRIVATE);
    }

    /**
     * An empty list when nothing is cached under the query.
     */
    public <T> List<T> getListData(Class<T> tClass, String key) {
        return Utils.toList(mPreferences.getString(key, "[]"), tClass);
    }

    public <T> void saveList(List<T> list, String key) {
        mPreferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * The type of a List of T, for Gson.
     */
    public static class ListOfJson<T> extends Utils.ListOfJson<T> {

        public ListOfJson(Class<T> wrapper) {
            super(wrapper);
        }
    }
}
