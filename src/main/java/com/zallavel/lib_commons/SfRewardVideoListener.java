/*
 * Receives rewarded video events: loaded, shown, rewarded, failed with a message, and skipped.
 */
package com.zallavel.lib_commons;

public interface SfRewardVideoListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdReward();

    void onVideoAdFailed(String msg);

    void onVideoAdSkip();
}
