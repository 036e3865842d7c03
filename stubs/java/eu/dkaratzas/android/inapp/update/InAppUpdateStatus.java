// Stand-in for android-inapp-update (eu.dkaratzas.android.inapp.update): no app store is here.
package eu.dkaratzas.android.inapp.update;

/**
 * What an update check found.
 */
public class InAppUpdateStatus {
    private final boolean mUpdateAvailable;

    InAppUpdateStatus(boolean updateAvailable) {
        mUpdateAvailable = updateAvailable;
    }

    public boolean isUpdateAvailable() {
        return mUpdateAvailable;
    }
}
