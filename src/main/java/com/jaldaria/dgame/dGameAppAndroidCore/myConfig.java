/*
 * Holds compile-time constants for the app, SDK and channel names, and the identifiers that
 * myPlayableM4399 passes to the operate SDK and to the AdUnion init, rewarded-video, banner and
 * splash calls; Init does nothing.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

public class myConfig {
    public static final String APP_Name = "TangShi";
    public static final String SDK_Name = "web";
    public static final String Channel_Name = "m4399";

    public static final String M4399_APP_ID = "YOUR_M4399_APP_ID";
    public static final String M4399_AD_ID = "YOUR_M4399_AD_ID";

    public static final String M4399_REWARDED_ID = "YOUR_M4399_REWARDED_ID";
    public static final String M4399_BANNER_ID = "YOUR_M4399_BANNER_ID";
    public static final String M4399_SPLASH_ID = "YOUR_M4399_SPLASH_ID";

    public static void Init(){
    }
}
