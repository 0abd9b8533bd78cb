/*
 * The game activity publishes itself and its engine frame layout to the SDK managers, starts SDK
 * setup and runs an environment check. It also passes pause and resume through to SdkManager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.calromex.virtual.EnvChecker;
import com.zallavel.sdk_manager.PlatformManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because Cocos2dxActivity.onCreate creates mFrameLayout, which is read
        // just below.
        super.onCreate(savedInstanceState);
        SdkManager.appActivity = this;
        // Set before the init calls, so PlatformManager methods reached from them see this
        // activity and its frame layout.
        PlatformManager.activity = this;
        PlatformManager.viewGroup = mFrameLayout;
        SdkManager.initDanJiSDK(getApplication());
        SdkManager.initSdk();
        EnvChecker.check(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.onResume();
    }
}
