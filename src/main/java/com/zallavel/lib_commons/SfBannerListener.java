/*
 * Receives banner load success, load failure with a message, and closing.
 */
package com.zallavel.lib_commons;

public interface SfBannerListener {
    void onBannerLoaded();

    void onBannerFailed(String msg);

    void onBannerClosed();
}
