// Stand-in for the 233 ad SDK (com.meta.android.mpg.cm): no registry serves it and an ad service is not rebuilt.
// The 233 test positions (999000000 to 999999999) have an ad while a network is connected, any other position fails;
// callbacks come at once on the caller's thread, and each ad shown or failed is written to the Android log.
package com.meta.android.mpg.cm;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {

    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi instance = new MetaAdApi();
    private Application application;

    public static MetaAdApi get() {
        return instance;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        this.application = application;
        if (appKey == null || appKey.isEmpty()) {
            callback.onInitFailed(-1, "app key is empty");
        } else {
            callback.onInitSuccess();
        }
    }

    public void showVideoAd(int pos, IAdCallback.IVideoIAdCallback callback) {
        if (show("video", pos, callback)) {
            callback.onAdReward();
            callback.onAdClose(Boolean.TRUE);
        }
    }

    public void showInterstitialAd(int pos, IAdCallback callback) {
        if (show("interstitial", pos, callback)) {
            callback.onAdClose();
        }
    }

    public void showBannerAd(int pos, IAdCallback callback) {
        show("banner", pos, callback);
    }

    private boolean show(String type, int pos, IAdCallback callback) {
        if (pos < 999000000 || pos > 999999999) {
            Log.w(TAG, type + " ad " + pos + " failed: no ad");
            callback.onAdShowFailed(1001, "no ad");
            return false;
        }
        NetworkInfo network = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Log.w(TAG, type + " ad " + pos + " failed: no network");
            callback.onAdShowFailed(1002, "no network");
            return false;
        }
        Log.i(TAG, type + " ad " + pos + " shown");
        callback.onAdShow();
        return true;
    }
}
