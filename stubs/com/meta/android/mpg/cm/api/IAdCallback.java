// Stand-in for the 233 ad SDK's ad callback (com.meta.android.mpg.cm): no registry serves the SDK.
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String message);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClose(Boolean rewarded);

        void onAdClickSkip();

        void onAdReward();
    }
}
