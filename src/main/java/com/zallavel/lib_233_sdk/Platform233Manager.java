/*
 * Adapts the MetaAdApi ad SDK to the PlatformCommon interface for a rewarded video slot, a second
 * timed video slot, an interstitial and a banner, while most other interface methods do nothing.
 * Each show method parses a fixed slot id from a string, calls MetaAdApi.get(), and forwards the
 * SDK's IAdCallback events to the matching Sf listener. Shared boolean flags gate the slots, and
 * java.util.Timer tasks turn them back on after a delay. The class is itself the banner callback,
 * so banner show, failure and close events drive hiding, retry and a close counter. initDanJiSdk
 * runs the SDK init, and initSDK stores the activity and view group that the banner retry later
 * reads.
 */
package com.zallavel.lib_233_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;
import com.zallavel.lib_commons.PlatformCommon;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfInsertAdListener;
import com.zallavel.lib_commons.SfRewardVideoListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Platform233Manager implements PlatformCommon, IAdCallback {

    //激励视频ID
    private String videoPosId = "999117700";
    /**
     * Slot id used only by showAllVideoAd.
     */
    private String videoAllId = "999000001";
    //视频标记
    private boolean canGetReward= false;
    /**
     * Stays false until 75 s after initSDK, so showAllVideoAd shows nothing before then.
     */
    private boolean isAllVideo = false;
    //插屏ID
    private String insertId = "999000003";
    /**
     * Cleared when an interstitial closes and set back by a 60 s timer.
     */
    private boolean isInsert = true;
    //banner
    private boolean isBannerHidden = false;
    /**
     * Counts banner closes, and loadBanner stops showing once it reaches 6.
     */
    private int bannerCloseCount = 0;
    private boolean canShowBanner = true;
    /**
     * loadBanner sets this to true just before its check, so on that path only canShowBanner and
     * the close count decide.
     */
    private boolean isBannerOpen = true;
    private String bannerId = "999000002";   //banner广告位ID

    /**
     * Null until initSDK runs; the banner failure retry passes these to loadBanner.
     */
    Activity activity;
    ViewGroup viewGroup;


    @Override
    public void initSDK(ViewGroup viewGroup, SfAdConfig config, Activity activity, SfAdInitListener sfAdInitListener) {
        this.activity = activity;
        this.viewGroup = viewGroup;

       // Each Timer owns a background thread, and the task writes isAllVideo from that thread
       // after 75000 ms; this.cancel() cancels only the task, not the Timer.
       Timer t = new Timer();
       t.schedule(new TimerTask() {
           @Override
           public void run() {
               isAllVideo = true;
               this.cancel();
           }
       }, 75000);
    }



    @Override
    public void showVideoAd(Activity activity, String s, SfRewardVideoListener sfVideoListener) {
        // If parsing fails, the empty catch leaves videoId at 0 and that id goes to the SDK.
        int videoId = 0;
        try {
            videoId = Integer.parseInt(videoPosId);
        } catch (Exception e) {
        }

       MetaAdApi.get().showVideoAd(videoId, new IAdCallback.IVideoIAdCallback() {
           @Override
           public void onAdShow() {
               sfVideoListener.onVideoAdShow();
           }

           @Override
           public void onAdShowFailed(int code, String message) {
               System.out.println("-----"+message+"-0----"+code);
               canGetReward = false;
               sfVideoListener.onVideoAdFailed(message);
           }

           @Override
           public void onAdClick() {

           }

           @Override
           public void onAdClose() {
               // onAdReward sets the flag and clears it again at once after reporting, so this
               // close finds it false and the reward is not reported twice.
               if(canGetReward == true) {
                   canGetReward = false;
                   sfVideoListener.onVideoAdReward();
               }
           }

           // The SDK's rewarded flag is ignored in this slot; the reward comes only from
           // onAdReward.
           @Override
           public void onAdClose(Boolean rewarded) {

           }

           @Override
           public void onAdClickSkip() {
               canGetReward = false;
               sfVideoListener.onVideoAdSkip();
           }

           @Override
           public void onAdReward() {
               canGetReward = true;
               if(canGetReward == true) {
                   canGetReward = false;
                   sfVideoListener.onVideoAdReward();
               }
           }
       });


    }

    @Override
    public void initVideoAd(Activity activity, Map<String, String> map, float v, float v1, boolean isChange) {
        for (Map.Entry<String,String> entry : map.entrySet()) {
        }
    }

    @Override
    public void showAllVideoAd(Activity activity, String s, SfRewardVideoListener sfVideoListener) {
        int allId = 0;
        try {
            allId = Integer.parseInt(videoAllId);
        } catch (Exception e) {
        }

        // When the slot is still blocked, the call returns without calling any listener method.
        if(isAllVideo ==true){
           MetaAdApi.get().showVideoAd(allId, new IAdCallback.IVideoIAdCallback() {
               @Override
               public void onAdShow() {
                   sfVideoListener.onVideoAdShow();
               }

               @Override
               public void onAdShowFailed(int code, String message) {
                   System.out.println("-----"+message+"-0----"+code);
                   canGetReward = false;
                   sfVideoListener.onVideoAdFailed(message);
               }

               @Override
               public void onAdClick() {

               }

               @Override
               public void onAdClose() {
                   if(canGetReward == true) {
                       canGetReward = false;
                       sfVideoListener.onVideoAdReward();
                   }

               }

               // This overload, not the no-argument onAdClose, blocks the slot, and a new timer
               // re-enables it 60000 ms later.
               @Override
               public void onAdClose(Boolean rewarded) {
                   isAllVideo = false;
                   System.out.println("--isAllVideo0--"+isAllVideo);
                   Timer t = new Timer();
                   t.schedule(new TimerTask() {
                       @Override
                       public void run() {
                           isAllVideo = true;
                           this.cancel();
                       }
                   }, 60000);

               }

               @Override
               public void onAdClickSkip() {
                   canGetReward = false;
                   sfVideoListener.onVideoAdSkip();
               }

               @Override
               public void onAdReward() {
                   canGetReward = true;
                   if(canGetReward == true) {
                       canGetReward = false;
                       sfVideoListener.onVideoAdReward();
                   }
               }
           });
        }

    }








    @Override
    public void initInsertAd(ViewGroup viewGroup, Map<String, String> map, float v, float v1, Activity activity, SfInsertAdListener sfInsertAdListener) {

    }


    @Override
    public void showInsertAd(Activity activity, String s) {
        // This parse has no catch, so an id that is not a number throws NumberFormatException to
        // the caller.
        int insertPosId = Integer.parseInt(insertId);
        System.out.println("--isInsert0--"+isInsert);
        // While blocked, the call returns silently with no listener to notify.
        if(isInsert == true){
            MetaAdApi.get().showInterstitialAd(insertPosId, new IAdCallback() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdShowFailed(int code, String message) {

                }

                @Override
                public void onAdClick() {

                }

                // Only a close starts the 60 s block, and the failure callback is empty, so a
                // failed show leaves interstitials open to the next call.
                @Override
                public void onAdClose() {
                    isInsert = false;
                    System.out.println("--isInsert1--"+isInsert);
                    Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isInsert = true;
                            this.cancel();
                        }
                    }, 60000);

                }



            });
        }
    }

    /**
     * 加载banner
     * @param activity
     * @param viewGroup
     */
    @Override
    public void loadBanner(Activity activity, ViewGroup viewGroup) {
        isBannerHidden = false;
        isBannerOpen = true;
        // The class itself is passed as the callback, so this banner's events arrive in onAdShow,
        // onAdShowFailed and onAdClose below.
        int bannerPosId = Integer.parseInt(bannerId);
        // Example: after the sixth close, bannerCloseCount is 6, 6 < 6 is false, and no banner is
        // requested again.
        if (canShowBanner && bannerCloseCount < 6 && isBannerOpen) {
           MetaAdApi.get().showBannerAd(bannerPosId,this);
        }

    }

    @Override
    public void initBanner(ViewGroup viewGroup, String bannerId, boolean b, boolean b1, Integer integer, Integer integer1, float v, float v1, Activity activity, SfBannerListener sfBannerListener) {

    }


    /**
     * 隐藏Banner
     */
    @Override
    public void hideBanner() {
        // The flag is set before the call because onAdShow reads it; each onAdShow that follows
        // while the flag is true calls hideBanner again, until loadBanner clears it.
        isBannerHidden = true;
        int hidePosId = Integer.parseInt("111000002");
        MetaAdApi.get().showBannerAd(hidePosId, this);

    }


    @Override
    public void showExistBanner() {

    }

    @Override
    public void resizeBanner(int i, int i1, int i2, int i3) {
    }

    @Override
    public void initFloatIconAd(Activity activity, String json) {

    }

    @Override
    public void showFloatIconAd(Activity activity, String json, int x, int y) {

    }

    @Override
    public void hideFloatIconAd(String json) {

    }

    @Override
    public void destroyAd() {

    }




    @Override
    public void initDanJiSdk(Application application, SfAdConfig config, SfAdInitListener sfAdInitListener) {
        // Reads the app key from config and reports only the SDK message text on failure, not its
        // code.
        MetaAdApi.get().init(application, config.appKey, new InitCallback() {
            @Override
            public void onInitSuccess() {
                // 初始化成功
                sfAdInitListener.onSucceed();
            }

            @Override
            public void onInitFailed(int code, String message) {
                // 初始化失败
                sfAdInitListener.onFailed(message);
            }
        });
    }


    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onAdShow() {
        // Banner show events, including those from hideBanner's slot, arrive here.
        System.out.println("-----banner-----"+isBannerHidden);
        if (isBannerHidden) {
            hideBanner();
        }
    }

    @Override
    public void onAdShowFailed(int code, String message) {
        // The retry waits 60000 ms on the main looper and reuses the activity and view group
        // stored by initSDK; every failure schedules its own retry.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner(activity, viewGroup);
            }
        }, 60000);
    }
    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose() {
        // Closing blocks the banner for 60 s, and the timer restores only canShowBanner;
        // isBannerOpen stays false until the next loadBanner sets it.
        bannerCloseCount++;
        isBannerOpen = false;
        canShowBanner = false;
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                canShowBanner = true;
                this.cancel();
            }
        }, 60000);

    }

    @Override
    public void onDestory(Activity activity) {

    }

    @Override
    public void requestPermission(Activity activity) {

    }

    @Override
    public void Login(Context context) {

    }

    @Override
    public void GetVerifiedInfo() {


    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void jumpLeisureSubject() {

    }
}
