/*
 * Carries the settings that PlatformManager hands to the selected ad platform.
 */
package com.zallavel.lib_commons;

public class SfAdConfig {
    public Platform currentPlatform;
    public String appKey;
    public String bannerId;
    public boolean isDebug;
    public String appName;
}
