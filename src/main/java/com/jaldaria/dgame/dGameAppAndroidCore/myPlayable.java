package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

/**
 * Ad-backend base. The game reaches the ad backend through the activity's myPlayable; each ad
 * network's backend extends this class.
 */
public abstract class myPlayable {
    protected Activity m_activity;
    protected boolean m_bShowBannerAd = false;

    public void Init(Activity activity) {
        m_activity = activity;
    }

    public abstract boolean ShowBanner(boolean show, int pos);

    public abstract void ShowAdInterstitial(int type);

    public abstract boolean isInterstitialAvailable(int type);

    public abstract boolean isInterstitialShowing(int type);
}
