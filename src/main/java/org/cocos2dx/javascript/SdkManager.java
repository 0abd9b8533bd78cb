/*
 * Connects the game to the PlatformManager ad layer through static methods that share static
 * state. Most show and hide calls post to appActivity's UI thread before calling PlatformManager.
 * A reward result reaches the game by evaluating a function name on the GL thread. videoMap and
 * insertMap hold the ad unit id for slot "1", and loadFirst switches showBanner from loading a
 * banner to showing the existing one. appActivity must be assigned before any method that uses it
 * is called.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zallavel.lib_commons.HeightAndWidthUtil;
import com.zallavel.lib_commons.NetStateReceiver;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfRewardVideoListener;
import com.zallavel.lib_commons.UserUtils;
import com.zallavel.lib_umeng_sdk.UmengSDKManager;
import com.zallavel.sdk_manager.PlatformManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {

    /**
     * Assigned by SfApplication.onCreate and not read anywhere in this class.
     */
    public static Context context;
    /**
     * Dereferenced by every method that posts to the UI or GL thread, so a null value throws
     * NullPointerException there.
     */
    public static AppActivity appActivity;

    private static boolean isInitSuccess = false;

    /**
     * Written only by initBanner's listener and reflects the result of the most recent banner
     * load.
     */
    private static boolean isLoadBannerSuccess = false;
    /**
     * Read and written only inside UI-thread runnables, so successive showBanner calls see it
     * change in order.
     */
    private static boolean loadFirst = true;


    /**
     * Keyed by the slot id "1" with the ad unit id as the value. put replaces the entry, so
     * repeated preloads keep a single mapping.
     */
    public static Map<String,String> videoMap = new HashMap<>();
    public static Map<String,String> insertMap = new HashMap<>();

    private static int count = 0;

    public static void initUMengSdk(final Context context, final String appKey, String channel, int pushType, String pushSecret) {
        UmengSDKManager.getInstance().init(context, appKey, channel, pushType,pushSecret);
    }

    /**
     * Both callbacks only log the result. No flag is set and nothing is retried.
     */
    public static void initDanJiSDK(Application application){
        PlatformManager.initDanJiSDK(application, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                Log.d("---","---------init DanJiSDK success----- ");

            }

            @Override
            public void onFailed(String msg) {
                Log.d("---","----------init DanJiSDK failed----------- "+msg);

            }
        });
    }

    public static void initSdk() {
        PlatformManager.initSDK(new SfAdInitListener() {
            @Override
            public void onSucceed() {
                Log.d("---","------------init SDK success------------ ");
            }

            @Override
            public void onFailed(String msg) {
                Log.d("---","------------init SDK failed------------ "+msg);
            }
        });
    }

    /**
     * Normalizes the pair on the UI thread. A null key becomes "userC", and any other key is kept
     * as it is, since each equals branch assigns the same text back. A null value becomes "1". For
     * example, a null key and a null value print name followed by {userC=1}. The map is only
     * printed and is not sent anywhere.
     */
    public static void onEventObject(final String name, final String key, final String value) {
        Log.d("---", "------------onEventObject------------ " + name);
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String param1=key;
                String param2=value;
                Map<String,String> map=new HashMap<>();
                if(key==null){
                    param1 = "userC";
                }else if(key.equals("userA")){
                    param1="userA";
                }else if(key.equals("userB")){
                    param1="userB";
                }else if(key.equals("userC")){
                    param1="userC";
                }else if(key.equals("userD")){
                    param1="userD";
                }
                if(value==null){
                    param2 = "1";
                }
                map.put(param1, param2);
                System.out.println("---------------"+name+map.toString());
            }
        });
    }

    /**
     * Called again after each reward, so the next rewarded video is registered under slot "1"
     * before it is needed.
     */
    public static void preLoadVideoAd(){
        videoMap.put("1", "999117700");
        initVideoAd(videoMap,false);
    }

    public static void preloadInsertAd(){
        insertMap.put("1","999000003");
        initInsertAd(insertMap,300,400);
    }

    public static void preloadBanner(){
        initBanner();
    }


    public static void initBanner(){
        PlatformManager.initBanner(false, false, null, 0, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
                isLoadBannerSuccess = true;
            }

            @Override
            public void onBannerFailed(String msg) {
                isLoadBannerSuccess = false;
            }

            @Override
            public void onBannerClosed() {
            }
        });
    }

    public static void initInsertAd(Map<String,String> map , float x , float y){
        PlatformManager.initInsertAd(map, new SfAdInitListener() {

            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    public static void initVideoAd(Map<String,String> map ,boolean isChange){
        PlatformManager.initVideoAd(map,isChange);
    }


    /**
     * When the network is unavailable it shows a toast and returns, so funName is never called.
     * Otherwise it shows slot "1".
     */
    public static void showVideoAd(final String funName,String sceneId) {
        if(!NetStateReceiver.isNetworkAvailable(appActivity)){
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appActivity,"当前网络异常",Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showVideoAd("1", new SfRewardVideoListener() {
                    @Override
                    public void onVideoAdLoaded() {
                    }

                    @Override
                    public void onVideoAdShow() {
                    }

                    @Override
                    public void onVideoAdReward() {
                        // Re-registers the video before calling back, so the next showVideoAd call
                        // has an ad prepared.
                        SdkManager.preLoadVideoAd();
                        // The script call is posted to the GL thread, where the Cocos2dx
                        // JavaScript engine runs. For example, a funName of "onReward" evaluates
                        // "onReward()".
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(funName + "()");
                            }
                        });
                    }

                    @Override
                    public void onVideoAdFailed(String msg) {
                        // Maps the failure reason to toast text: "onFrequency" gives the
                        // request-too-frequent text and "noNet" gives the network-error text.
                        // "skip" and any other reason keep the default no-ad text.
                        String showMsg = "当前暂无广告，请稍后再试";
                        if("onFrequency".equals(msg)){
                            showMsg = "请求广告频繁，请稍后再试";
                        }else if("noNet".equals(msg)){
                            showMsg = "当前网络异常";
                        }else if("skip".equals(msg)){
                            // A skip re-registers the video unit but still falls through to the
                            // default toast.
                            videoMap.put("1", "999117700");
                            initVideoAd(videoMap,false);
                        }
                        Toast.makeText(appActivity,showMsg,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onVideoAdSkip() {

                    }
                });
            }
        });
    }

    /**
     * Follows the same network check and failure handling as showVideoAd. The reward callback here
     * posts an empty runnable, so no script function is called.
     */
    public static void showAllAd() {
        if(!NetStateReceiver.isNetworkAvailable(appActivity)){
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appActivity,"当前网络异常",Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showAllAd("1", new SfRewardVideoListener() {
                    @Override
                    public void onVideoAdLoaded() {
                    }

                    @Override
                    public void onVideoAdShow() {
                    }

                    @Override
                    public void onVideoAdReward() {
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onVideoAdFailed(String msg) {
                        String showMsg = "当前暂无广告，请稍后再试";
                        if("onFrequency".equals(msg)){
                            showMsg = "请求广告频繁，请稍后再试";
                        }else if("noNet".equals(msg)){
                            showMsg = "当前网络异常";
                        }else if("skip".equals(msg)){
                            videoMap.put("1", "999117700");
                            initVideoAd(videoMap,false);
                        }
                        Toast.makeText(appActivity,showMsg,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onVideoAdSkip() {
                    }
                });
            }
        });
    }


    public static void initIconAd(String json){
        PlatformManager.initIconAd(json);
    }

    /**
     * The icon is always placed at x = HeightAndWidthUtil.screenWidth - 100 and y = 0, whatever x
     * and y are passed. On a screen 1080 wide that gives x 980.
     */
    public static void showIconAd(String json,int x,int y){
        PlatformManager.showIconAd(json, HeightAndWidthUtil.screenWidth - 100, 0);
    }

    public static void hideIconAd(String json){
        PlatformManager.hideIconAd(json);
    }

    /**
     * Pair this with onResume from the host activity's matching lifecycle callbacks.
     */
    public static void onPause(){
        PlatformManager.onPause();
    }


    public static void onResume(){
        PlatformManager.onResume();
    }


    public static void showBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call loads a banner and clears the flag. Every later call goes through
                // showExistBanner instead.
                if(loadFirst){
                    loadFirst = false;
                    PlatformManager.loadBanner();
                }else{
                    showExistBanner();
                }

            }
        });

    }

    public static void showExistBanner(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showExistBanner();
            }
        });
    }

    /**
     * The insert ad is shown and the next one is registered straight away, so each show is
     * followed by a preload for slot "1".
     */
    public static void showInsertAd(String touchEvent){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showInsertAd("1");
                SdkManager.preloadInsertAd();
            }
        });
    }

    public static void hideBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.hideBanner();
            }
        });
    }


    public static void showKeFu() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initAssets is called with the same asset name before showUserPrivate, on every
                // call, and the title shown is the customer-service email label.
                UserUtils.initAssets(appActivity, "kefu.txt");
                UserUtils.showUserPrivate(appActivity, "kefu.txt", "客服邮箱");
            }
        });
    }

    public static void showUserProxy() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The same two-step asset flow as showKeFu, using the privacy-policy file and
                // title.
                UserUtils.initAssets(appActivity, "yszc.txt");
                UserUtils.showUserPrivate(appActivity, "yszc.txt", "隐私政策");
            }
        });
    }


}
