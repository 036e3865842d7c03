// Stand-in for android-inapp-update (eu.dkaratzas.android.inapp.update): no app store is here.
package eu.dkaratzas.android.inapp.update;

/**
 * Holds the update modes.
 */
public class Constants {

    private Constants() {
    }

    /**
     * IMMEDIATE blocks the app until the update is installed; FLEXIBLE downloads it in the
     * background.
     */
    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
