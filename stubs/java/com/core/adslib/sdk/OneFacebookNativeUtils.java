// Stand-in for com.core.adslib.sdk.OneFacebookNativeUtils from the maker's ads library (not served by any
// registry, not in this project): Facebook native ads. The ad network is not here: nothing loads and there is no
// ad view to give.
package com.core.adslib.sdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/**
 * Loads Facebook native ads into a container or into a cache, and gives out cached ad views.
 */
public class OneFacebookNativeUtils {

    public OneFacebookNativeUtils() {
    }

    public OneFacebookNativeUtils(AppCompatActivity activity, Lifecycle lifecycle) {
    }

    public void initNativeFacebook(FrameLayout container, int layoutId, String[] adIds, NativeType nativeType) {
    }

    /**
     * The cached ad view, or null when there is none.
     */
    public View getNativeFacebookView(Context context, NativeType nativeType, int layoutId) {
        return null;
    }

    public View getNativeFacebookView(Context context, int layoutId) {
        return null;
    }
}
