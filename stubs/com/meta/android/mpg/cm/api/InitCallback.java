// Stand-in for the 233 ad SDK's init callback (com.meta.android.mpg.cm): no registry serves the SDK.
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int code, String message);
}
