/*
 * Robolectric tests that launch AppActivity and check startup: Umeng setup and the ad config. They
 * also check that SdkManager's ad, event and dialog calls keep their network checks, timers and
 * cooldowns. Results are read from the Android log, toasts, dialogs and static fields. Many checks
 * count log lines in the formats MetaAdApi writes, "<type> ad <pos> shown" or "failed", and the
 * JavaScript bridge writes, "evalString: ...". Time is advanced on the main looper with idle,
 * except in one test that sleeps in real time.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.calromex.virtual.EnvChecker;
import com.umeng.commonsdk.UMConfigure;
import com.zallavel.lib_commons.Platform;
import com.zallavel.sdk_manager.PlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * setup() drives the activity through create, start and resume, so each test begins with
     * onCreate's SDK setup already done.
     */
    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Counts log lines that contain the text, so asserting an exact count catches repeats as well
     * as absence.
     */
    private static long logged(String message) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(message)).count();
    }

    /**
     * Advances the main looper's clock without real waiting, running posted and delayed tasks that
     * fall due within the span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Startup must log the install message exactly once, initialise Umeng with the key and channel
     * checked here, and leave sfAdConfig filled for _233.
     */
    @Test
    public void appStartInitialisesUmengAndAdConfig() {
        launch();
        assertEquals(1, logged("Installing application"));
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("1111111111111111111111111111", UMConfigure.sAppkey);
        assertEquals("android_233", UMConfigure.sChannel);
        assertEquals(Platform._233, PlatformManager.sfAdConfig.currentPlatform);
        assertEquals("YOUR_APP_KEY", PlatformManager.sfAdConfig.appKey);
        assertEquals("999000002", PlatformManager.sfAdConfig.bannerId);
        assertEquals("偶像养成计划", PlatformManager.sfAdConfig.appName);
    }

    @Test
    public void gameStartInitialisesAdSdkAndToastsAfterOneSecond() {
        AppActivity activity = launch();
        assertEquals(activity, SdkManager.appActivity);
        assertEquals(1, logged("init DanJiSDK success"));
        // No toast exists right after launch; the test expects one only after the looper advances
        // a second.
        assertNull(ShadowToast.getTextOfLatestToast());
        idle(1);
        assertEquals("安装闪玩APP，一键触达好游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void envCheckerShowsNoToastInsideVirtualEnvironment() {
        // Wraps the app context so that its files directory sits inside another package's virtual
        // data tree. The test expects EnvChecker to stay silent for such a path.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                // Returning this keeps the overridden files directory in effect when the code asks
                // for the application context.
                return this;
            }

            @Override
            public File getFilesDir() {
                return new File("/data/data/com.shanwan.virtual/virtual/data/user/0/org.cocos2dx.javascript/files");
            }
        };
        EnvChecker.check(context);
        idle(1);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoEvaluatesTheGameCallback() {
        launch();
        // Key "1" maps to position 999117700, which lies inside MetaAdApi's 999000000 to 999999999
        // range. The reward path is expected to evaluate onReward() once.
        SdkManager.showVideoAd("onReward", "1");
        assertEquals(1, logged("video ad 999117700 shown"));
        assertEquals(1, logged("evalString: onReward()"));
    }

    @Test
    public void videosWithoutNetworkToastAndShowNothing() {
        AppActivity activity = launch();
        // With the active network cleared, the test expects both video calls to toast and neither
        // to reach the ad log.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SdkManager.showVideoAd("onReward", "1");
        SdkManager.showAllAd();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("当前网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logged("video ad"));
    }

    @Test
    public void fullScreenVideoWaitsForTheTimerThenCoolsDown() throws InterruptedException {
        launch();
        SdkManager.showAllAd();
        assertEquals(0, logged("video ad 999000001 shown"));
        // Real time passes here, not looper time. After it the second call shows once and the
        // immediate third call adds nothing.
        Thread.sleep(76000);
        SdkManager.showAllAd();
        assertEquals(1, logged("video ad 999000001 shown"));
        SdkManager.showAllAd();
        assertEquals(1, logged("video ad 999000001 shown"));
    }

    @Test
    public void interstitialCoolsDownForAMinute() {
        launch();
        SdkManager.showInsertAd("touch");
        // The second call comes at once, inside the cooldown, so only one interstitial is logged.
        SdkManager.showInsertAd("touch");
        assertEquals(1, logged("interstitial ad 999000003 shown"));
    }

    @Test
    public void bannerLoadsOnceRetriesAMinuteAfterFailingAndHideLoadsItAgain() {
        AppActivity activity = launch();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The first show fails for lack of network. After the network is restored and 60 looper
        // seconds pass, exactly one show is logged.
        network.setActiveNetworkInfo(null);
        SdkManager.showBanner();
        assertEquals(1, logged("banner ad 999000002 failed: no network"));
        network.setActiveNetworkInfo(connected);
        idle(60);
        SdkManager.showBanner();
        assertEquals(1, logged("banner ad 999000002 shown"));
        // The test expects hiding to log one failure at 111000002, a position outside MetaAdApi's
        // range. A minute later it expects 999000002 to show a second time.
        SdkManager.hideBanner();
        assertEquals(1, logged("banner ad 111000002 failed"));
        assertEquals(1, logged("banner ad 999000002 shown"));
        idle(60);
        assertEquals(2, logged("banner ad 999000002 shown"));
    }

    @Test
    public void preloadsAndIconAdsReachThePlatform() {
        launch();
        SdkManager.preLoadVideoAd();
        SdkManager.preloadInsertAd();
        SdkManager.preloadBanner();
        SdkManager.initIconAd("{}");
        SdkManager.showIconAd("{}", 0, 0);
        SdkManager.hideIconAd("{}");
        // Preloading fills the maps, and key "1" points to the positions the other tests log.
        assertEquals("999117700", SdkManager.videoMap.get("1"));
        assertEquals("999000003", SdkManager.insertMap.get("1"));
    }

    @Test
    public void eventWithoutKeyOrValuePrintsUserC() {
        launch();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped to capture the printed event and restored in finally, so later
        // output goes back to the console even if the call throws.
        System.setOut(new PrintStream(printed));
        try {
            SdkManager.onEventObject("level", null, null);
        } finally {
            System.setOut(out);
        }
        // With a null key and value, the printed event still carries userC=1.
        assertTrue(printed.toString().contains("---------------level{userC=1}"));
    }

    @Test
    public void keFuAndPrivacyDialogsShowTheirAssets() throws Exception {
        launch();
        SdkManager.showUserProxy();
        ShadowAlertDialog privacy = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("隐私政策", privacy.getTitle().toString());
        // The dialog text must equal the asset file decoded as UTF-8, with the file read relative
        // to the working directory.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/yszc.txt")), "UTF-8"), privacy.getMessage().toString());
        SdkManager.showKeFu();
        ShadowAlertDialog keFu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("客服邮箱", keFu.getTitle().toString());
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/kefu.txt")), "UTF-8"), keFu.getMessage().toString());
    }
}
