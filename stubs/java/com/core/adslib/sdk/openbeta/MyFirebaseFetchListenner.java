// Stand-in for com.core.adslib.sdk.openbeta.MyFirebaseFetchListenner from the maker's ads library (not served by
// any registry, not in this project).
package com.core.adslib.sdk.openbeta;

/**
 * Told by the app how its remote config fetch at the splash ended.
 */
public interface MyFirebaseFetchListenner {

    void onFetchFail();
}
