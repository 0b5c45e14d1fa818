/* Stand-in for the m4399 ad SDK (ad service), which no registry serves. Not the real SDK. */
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

/** Each load hands the listener the same plain blue view, 50 dp high. */
public class AdUnionBanner {
    public final String placementId;
    public final OnAuBannerAdListener listener;
    private final View view;

    public AdUnionBanner(Activity activity, String placementId, OnAuBannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        view = new View(activity);
        view.setBackgroundColor(Color.rgb(33, 90, 200));
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void loadAd() {
        Log.i("AdUnionBanner", "load " + placementId);
        listener.onBannerLoaded(view);
    }
}
