/*
 * Holds five ad ids as compile-time constants: the app id, then the position ids for interstitial,
 * reward video, native template and banner ads.
 */
package com.cocos.game;

/**
 * Ad platform ids. These are placeholders: replace each with the id the ad platform issues for
 * this app.
 */
public class Constans {
    public static final String SDK_ADAPPID = "YOUR_AD_APP_ID";
    public static final String SDK_INTERSTIAL_ID = "YOUR_INTERSTITIAL_POSITION_ID";
    public static final String VIDEO_POSITION_ID = "YOUR_REWARD_VIDEO_POSITION_ID";
    public static final String NATIVE_POSITION_ID = "YOUR_NATIVE_TEMPLATE_POSITION_ID";
    public static final String SDK_BANNER_ID = "YOUR_BANNER_POSITION_ID";
}
