/*
 * Receives the outcome of SDK setup: success, or a failure message.
 */
package com.zallavel.lib_commons;

public interface SfAdInitListener {
    void onSucceed();

    void onFailed(String msg);
}
