// Stand-in for com.core.adslib.sdk.openbeta.MySplashProgressListenner from the maker's ads library (not served by
// any registry, not in this project).
package com.core.adslib.sdk.openbeta;

/**
 * Follows the splash progress: one start, updates, then one finish.
 */
public interface MySplashProgressListenner {

    void onStartProgess(int maxProgress);

    void onUpdateProgress(int currentProgress);

    void onFinishProgress();
}
