// Stand-in for android-inapp-update (eu.dkaratzas.android.inapp.update): no app store is here.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks the app store for a newer version of the app. No store is here, so every check finds no
 * update and tells the handler so, on the main thread.
 */
public class InAppUpdateManager {
    private InAppUpdateHandler mHandler;

    private InAppUpdateManager() {
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager();
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        mHandler = handler;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        return this;
    }

    public void checkForAppUpdate() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mHandler != null) {
                mHandler.onInAppUpdateStatus(new InAppUpdateStatus(false));
            }
        });
    }

    public interface InAppUpdateHandler {

        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }
}
