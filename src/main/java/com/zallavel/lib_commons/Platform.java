/*
 * Lists the ad platforms that the manager can pick; only _233 exists.
 */
package com.zallavel.lib_commons;

public enum Platform {
    _233
}
