// Stand-in for com.core.adslib.sdk.openbeta.AppContext from the maker's ads library (not served by any registry,
// not in this project): the application context, set by BaseOpenApplication.
package com.core.adslib.sdk.openbeta;

import android.content.Context;

/**
 * Holds the application context for the ads library.
 */
public class AppContext {

    private static final AppContext instance = new AppContext();

    private Context mContext;

    public static AppContext get() {
        return instance;
    }

    void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
