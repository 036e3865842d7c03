// Stand-in for com.core.adslib.sdk.NativeType from the maker's ads library (not served by any registry, not in
// this project).
package com.core.adslib.sdk;

/**
 * Which native cache a load or show goes to.
 */
public enum NativeType {
    NATIVE_NORMAL,
    NATIVE_CACHE_1
}
