// Stand-in for com.core.adslib.sdk.openbeta.MyFirebaseFetching from the maker's ads library (not served by any
// registry, not in this project).
package com.core.adslib.sdk.openbeta;

import android.content.Context;

/**
 * The app's remote config fetch, started by the splash progress.
 */
public interface MyFirebaseFetching {

    void onFetchingData(Context context, MyFirebaseFetchListenner myFirebaseFetchListenner);
}
