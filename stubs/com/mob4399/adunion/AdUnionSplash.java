/* Stand-in for the m4399 ad SDK (ad service), which no registry serves. Not the real SDK. */
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

/** Fills the given container with a plain green view at once and reports its exposure. */
public class AdUnionSplash {
    /** The listener of the last splash, so that its other answers can be played. */
    public static OnAuSplashAdListener listener;

    public void loadSplashAd(Activity activity, ViewGroup container, String placementId, OnAuSplashAdListener listener) {
        Log.i("AdUnionSplash", "load " + placementId);
        AdUnionSplash.listener = listener;
        View splash = new View(activity);
        splash.setBackgroundColor(Color.rgb(46, 125, 50));
        container.addView(splash, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashExposure();
    }
}
