/*
 * Forwards ad and lifecycle calls to one lazily created platform backend. It adds shared state
 * that callers set beforehand: the config, the current activity and that activity's container
 * view. The backend is chosen from sfAdConfig.currentPlatform on first use and then kept, so every
 * later call reaches the same instance and the ad state it holds. The float arguments the
 * interface takes are always filled with zero here.
 */
package com.zallavel.sdk_manager;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.zallavel.lib_233_sdk.Platform233Manager;
import com.zallavel.lib_commons.Platform;
import com.zallavel.lib_commons.PlatformCommon;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfRewardVideoListener;

import java.util.Map;

public class PlatformManager {

    /**
     * Must be set before any method here runs, because getPlatform reads currentPlatform from it.
     */
    public static SfAdConfig sfAdConfig;
    /**
     * AppActivity sets activity and viewGroup in onCreate; calls made before that pass the default
     * null values on.
     */
    public static Activity activity;
    public static ViewGroup viewGroup;

    //整个应用只有一个广告平台实例，它保存广告状态
    private static PlatformCommon platformCommon;

    private static PlatformCommon getPlatform() {
        // The platform is checked only while no instance exists. Once one is created, a later
        // change to currentPlatform does not replace it.
        if (platformCommon == null && sfAdConfig.currentPlatform == Platform._233) {
            platformCommon = new Platform233Manager();
        }
        return platformCommon;
    }

    public static void initDanJiSDK(Application application, SfAdInitListener listener) {
        getPlatform().initDanJiSdk(application, sfAdConfig, listener);
    }

    public static void initSDK(SfAdInitListener listener) {
        getPlatform().initSDK(viewGroup, sfAdConfig, activity, listener);
    }

    public static void initBanner(boolean b, boolean b1, Integer integer, Integer integer1, SfBannerListener listener) {
        getPlatform().initBanner(viewGroup, sfAdConfig.bannerId, b, b1, integer, integer1, 0, 0, activity, listener);
    }

    public static void initInsertAd(Map<String, String> map, SfAdInitListener listener) {
        // The caller's listener is not forwarded; the platform receives null in its place.
        getPlatform().initInsertAd(viewGroup, map, 0, 0, activity, null);
    }

    public static void initVideoAd(Map<String, String> map, boolean isChange) {
        getPlatform().initVideoAd(activity, map, 0, 0, isChange);
    }

    public static void showVideoAd(String s, SfRewardVideoListener listener) {
        getPlatform().showVideoAd(activity, s, listener);
    }

    public static void showAllAd(String s, SfRewardVideoListener listener) {
        getPlatform().showAllVideoAd(activity, s, listener);
    }

    public static void initIconAd(String json) {
        getPlatform().initFloatIconAd(activity, json);
    }

    public static void showIconAd(String json, int x, int y) {
        getPlatform().showFloatIconAd(activity, json, x, y);
    }

    public static void hideIconAd(String json) {
        getPlatform().hideFloatIconAd(json);
    }

    public static void onPause() {
        getPlatform().onPause(activity);
    }

    public static void onResume() {
        getPlatform().onResume(activity);
    }

    public static void loadBanner() {
        getPlatform().loadBanner(activity, viewGroup);
    }

    public static void showExistBanner() {
        getPlatform().showExistBanner();
    }

    public static void showInsertAd(String s) {
        getPlatform().showInsertAd(activity, s);
    }

    public static void hideBanner() {
        getPlatform().hideBanner();
    }
}
