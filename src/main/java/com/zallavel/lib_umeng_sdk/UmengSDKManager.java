/*
 * Keeps one eagerly created instance whose init passes the app key, channel, push type and push
 * secret unchanged to UMConfigure.init.
 */
package com.zallavel.lib_umeng_sdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UmengSDKManager {

    private static UmengSDKManager instance = new UmengSDKManager();

    public static UmengSDKManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, String channel, int pushType, String pushSecret) {
        UMConfigure.init(context, appKey, channel, pushType, pushSecret);
    }
}
