// Stand-in for com.core.support.baselib.RemoteConfigFetcher from the maker's base library (not served by any
// registry, not in this project). getStApp3 decodes nothing.
package com.core.support.baselib;

/**
 * Remote-config helper of the maker's library.
 */
public class RemoteConfigFetcher {

    /**
     * The maker's library derives the key for AppPreferences.getApp3 from a hidden remote value. This stand-in
     * holds no way to do that and returns null.
     */
    public static String getStApp3(String value) {
        return null;
    }
}
