/* Stand-in for the m4399 ad SDK (ad service), which no registry serves. Not the real SDK. */
package com.mob4399.adunion.listener;

public interface OnAuRewardVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String msg);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();
}
