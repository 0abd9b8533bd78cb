/*
 * Runs at process start, before any activity. It stores the application context in SdkManager,
 * initializes analytics, and fills a new SfAdConfig on PlatformManager's static field.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zallavel.lib_commons.Platform;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.sdk_manager.PlatformManager;

public class SfApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("=-============================");
        SdkManager.context = this;
        SdkManager.initUMengSdk(this, "1111111111111111111111111111", "android_233", 1, null);
        PlatformManager.sfAdConfig = new SfAdConfig();
        PlatformManager.sfAdConfig.currentPlatform = Platform._233;
        PlatformManager.sfAdConfig.appKey = "YOUR_APP_KEY";
        PlatformManager.sfAdConfig.bannerId = "999000002";
        PlatformManager.sfAdConfig.isDebug = false;
        PlatformManager.sfAdConfig.appName = "偶像养成计划";
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the attached base context, so it runs after
        // super.attachBaseContext and before onCreate loads classes.
        super.attachBaseContext(base);
        // 安装多dex
        MultiDex.install(this);
    }
}
