// Stand-in for com.core.adslib.sdk.openbeta.MyLoadCacheListenner from the maker's ads library (not served by any
// registry, not in this project).
package com.core.adslib.sdk.openbeta;

/**
 * Asked to preload the in-app popup once the open-app ad is done.
 */
public interface MyLoadCacheListenner {

    void initLoadPopInApp(boolean initLoadPopInApp);
}
