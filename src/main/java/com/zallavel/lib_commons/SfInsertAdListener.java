/*
 * Stands for interstitial ad callbacks but declares no methods.
 */
package com.zallavel.lib_commons;

public interface SfInsertAdListener {
}
