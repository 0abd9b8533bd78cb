/*
 * Sets out what each ad platform backend has to provide. PlatformManager keeps one cached instance
 * of it and routes every call through that instance. The operations cover SDK setup, rewarded and
 * full-screen video, interstitials, banners, floating icon ads, activity and application lifecycle
 * hooks, login, verified info and exit. Listeners passed to the setup and show calls carry results
 * back to the caller.
 */
package com.zallavel.lib_commons;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public interface PlatformCommon {
    void initSDK(ViewGroup viewGroup, SfAdConfig config, Activity activity, SfAdInitListener sfAdInitListener);

    void showVideoAd(Activity activity, String s, SfRewardVideoListener sfVideoListener);

    /**
     * PlatformManager passes zero for both float arguments and passes isChange on unchanged.
     */
    void initVideoAd(Activity activity, Map<String, String> map, float v, float v1, boolean isChange);

    void showAllVideoAd(Activity activity, String s, SfRewardVideoListener sfVideoListener);

    void initInsertAd(ViewGroup viewGroup, Map<String, String> map, float v, float v1, Activity activity, SfInsertAdListener sfInsertAdListener);

    void showInsertAd(Activity activity, String s);

    void loadBanner(Activity activity, ViewGroup viewGroup);

    /**
     * PlatformManager fills bannerId from SfAdConfig and passes zero for both floats.
     */
    void initBanner(ViewGroup viewGroup, String bannerId, boolean b, boolean b1, Integer integer, Integer integer1, float v, float v1, Activity activity, SfBannerListener sfBannerListener);

    void hideBanner();

    void showExistBanner();

    void resizeBanner(int i, int i1, int i2, int i3);

    void initFloatIconAd(Activity activity, String json);

    void showFloatIconAd(Activity activity, String json, int x, int y);

    void hideFloatIconAd(String json);

    void destroyAd();

    void initDanJiSdk(Application application, SfAdConfig config, SfAdInitListener sfAdInitListener);

    void onTerminate(Application application);

    void onDestory(Activity activity);

    void requestPermission(Activity activity);

    void Login(Context context);

    void GetVerifiedInfo();

    void onPause(Activity activity);

    void onResume(Activity activity);

    void exit(Activity activity);

    void jumpLeisureSubject();
}
