/* Stand-in for the m4399 ad SDK (ad service), which no registry serves. Not the real SDK. */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

/**
 * Loads at once when built. show() returns at once, as a real video opens over the game, and the
 * video then plays to its end on the main thread.
 */
public class AdUnionRewardVideo {
    public final OnAuRewardVideoAdListener listener;

    public AdUnionRewardVideo(Activity activity, String placementId, OnAuRewardVideoAdListener listener) {
        Log.i("AdUnionRewardVideo", "load " + placementId);
        this.listener = listener;
        listener.onVideoAdLoaded();
    }

    public boolean isReady() {
        return true;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onVideoAdShow();
            listener.onVideoAdComplete();
            listener.onVideoAdClosed();
        });
    }
}
