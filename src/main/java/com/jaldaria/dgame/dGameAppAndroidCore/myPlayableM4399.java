/*
 * Connects the game's ad calls to the m4399 operate SDK and the AdUnion ad SDK, as a myPlayable
 * subclass. Init starts the operate SDK. When it finishes, the code requests a login through the
 * activity and then initialises AdUnion, whose success shows a splash and preloads one rewarded
 * video. ShowAdInterstitial and isInterstitialAvailable select by type: 1 is rewarded video and 3
 * is splash. ShowBanner lazily requests the banner on its first show. The listener callbacks write
 * shared flags and timestamps (showing state, reward result, last video close, banner pause), and
 * the public methods read them before acting.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.m4399.operate.OpeInitedListener;
import cn.m4399.operate.OperateConfig;
import cn.m4399.operate.SingleGame;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class myPlayableM4399 extends myPlayable {
    /**
     * True from the moment a rewarded video is shown until its close callback; ShowAdInterstitial
     * and isInterstitialShowing both read it.
     */
    protected boolean m_bShowing = false;
    protected boolean m_bInterstitialReady = false;
    private static final String TAG = "M4399Ads";
    /**
     * Bottom-centred full-screen layer that holds the banner view; it is created by the first
     * requestBanner call, and its visibility follows m_bShowBannerAd.
     */
    protected RelativeLayout mExpressContainer;
    protected AdUnionBanner adUnionBanner;
    /**
     * Single rewarded-video object; onVideoAdFailed sets it to null so that the next
     * requestRewardedVideo builds a new one.
     */
    protected AdUnionRewardVideo m4399RewardVideoAd;

    /**
     * Wall-clock deadline in milliseconds, set when the user closes a banner; until then
     * ShowBanner(true) returns without changing visibility.
     */
    protected long m_nDoNotShowBannerAdUntilTime = 0;
    /**
     * Raised by Init and by a banner failure, so that the next ShowBanner(true) calls
     * requestBanner once.
     */
    protected boolean m_bBannerNeedRetryRequest = false;
    /**
     * Time in milliseconds of the last rewarded-video close; zero means no video has closed, which
     * disables the splash cooldown.
     */
    protected long m_lastCloseVideoTime = 0;

    protected RelativeLayout m_splashLayout;
    protected boolean m_bSplashShowing = false;

    /**
     * Reset on each show and set by onVideoAdComplete; its value goes to OnRewardedVerify on
     * close, so a video closed before completion reports false.
     */
    protected boolean m_bRewardedVideoVerify = false;

    @Override
    public void Init(Activity activity) {
        super.Init(activity);

        initAntiSDK();
        // Raising the flag here makes the first ShowBanner(true) create and load the banner.
        m_bBannerNeedRetryRequest = true;
    }

    private void initAntiSDK() {
        Log.i(TAG, "initAntiSDK " + myConfig.M4399_APP_ID);
        // Builds the operate config from the app id and the activity's requested orientation, with
        // excess and notch support switched off.
        OperateConfig config = new OperateConfig.Builder(dGameAppAndroidActivity.Instance)
                .setGameKey(myConfig.M4399_APP_ID)
                .setOrientation(m_activity.getRequestedOrientation()) // 设置游戏横竖屏。
                .setSupportExcess(false)
                .compatNotch(false) // 设置是否需要适配异形切割屏
                .build();
        SingleGame.init(dGameAppAndroidActivity.Instance, config, new OpeInitedListener() {

            @Override
            public void onInitFinished() {
                Log.i(TAG, "onInitFinished");

                dGameAppAndroidActivity.Instance.Login();

                // SDK初始化完成后，接下来应当初始化广告SDK
                Log.i(TAG, "init AdUnionSDK " + myConfig.M4399_AD_ID);
                // AdUnion is initialised only after the operate SDK reports it has finished. A
                // failure here is only logged, and nothing in this class retries the init.
                AdUnionSDK.init(m_activity, myConfig.M4399_AD_ID, new OnAuInitListener() {
                    @Override
                    public void onSucceed() {
                        Log.i(TAG, "init sdk succeed");

                        //初始化完毕
                        ShowSplash();

                        requestRewardedVideo();
                    }

                    @Override
                    public void onFailed(String reason) {
                        Log.i(TAG, "init sdk failed " + reason);
                    }
                });
            }
        });
    }

    @Override
    public boolean ShowBanner(boolean show, int pos) {
        Log.i(TAG, "show banner "+show);

        // The flag is cleared before the request, so repeated show calls cause a single load until
        // onBannerFailed raises the flag again.
        if(show && m_bBannerNeedRetryRequest){
            m_bBannerNeedRetryRequest = false;
            requestBanner();
        }

        // Show requests are swallowed during the pause after a close. Example: after a close at
        // t=100000 ms, a show at t=120000 ms returns true, the banner stays hidden and
        // m_bShowBannerAd is unchanged.
        if(show && System.currentTimeMillis() < m_nDoNotShowBannerAdUntilTime)
        {
            return true;
        }

        // The wanted state is recorded even before the container exists, so onBannerLoaded can
        // apply it when the view arrives.
        this.m_bShowBannerAd = show;
        if(mExpressContainer != null)
            mExpressContainer.setVisibility(m_bShowBannerAd? View.VISIBLE: View.GONE);

        return true;
    }

    @Override
    public void ShowAdInterstitial(int type) {
        // Every request is ignored while a rewarded video is on screen; type values other than 1
        // and 3 do nothing.
        if(m_bShowing) return;
        switch (type)
        {
            case 1: // 激励视频
            {
                 if(m_bShowing) return;

                // Only a loaded ad is shown; music is paused here and resumed in onVideoAdClosed.
                if (m4399RewardVideoAd != null && m4399RewardVideoAd.isReady()) {
                    m_bShowing = true;
                    dGameAppAndroidActivity.Instance.PauseMusic();
                    m4399RewardVideoAd.show();
                }
                // Runs whether or not an ad was shown, but it builds a new ad object only when the
                // field is null, for example after onVideoAdFailed.
                requestRewardedVideo();
            }
            break;
            case 3: // 开屏
                ShowSplash();
                break;
        }
    }

    public void ShowSplash(){
        // 激励视频关闭后5秒内不显示开屏
        long nTimeNow = System.currentTimeMillis();
        // Example: a video closed at t=50000 ms blocks splashes until t=55000 ms; while the time
        // is still zero, the check is skipped.
        if(m_lastCloseVideoTime!=0 && nTimeNow<m_lastCloseVideoTime+5*1000){
            return;
        }

        // The container is added once to this activity as a full-screen layer and then reused for
        // every splash.
        if(m_splashLayout==null) {
            m_splashLayout = new RelativeLayout(m_activity);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            rl.setMargins(0, 0, 0, 0);
            m_activity.addContentView(m_splashLayout, rl);
        }

        Log.i(TAG, "ShowSplash "+myConfig.M4399_SPLASH_ID);

        // A new AdUnionSplash is created on each call; on dismissal the shared layout's children
        // are removed, so the layer can be reused, while a load failure is only logged.
        new AdUnionSplash().loadSplashAd(m_activity, m_splashLayout, myConfig.M4399_SPLASH_ID, new OnAuSplashAdListener() {
            @Override
            public void onSplashExposure() {
                Log.i(TAG, "Splash ad onSplashExposure");
            }

            @Override
            public void onSplashDismissed() {
                Log.i(TAG, "Splash ad onSplashDismissed");
                m_splashLayout.removeAllViews();
            }

            @Override
            public void onSplashLoadFailed(String msg) {
                Log.i(TAG, "Splash ad onSplashLoadFailed "+ msg);
            }

            @Override
            public void onSplashClicked() {
                Log.i(TAG, "Splash ad onSplashClicked");
            }
        });

    }

    @Override
    public boolean isInterstitialAvailable(int type) {
        switch (type)
        {
            // An unavailable rewarded ad also triggers requestRewardedVideo, so polling this
            // method acts as a retry; type 3 reports available without checking any ad, and other
            // types report false.
            case 1: // 激励视频
                if(null != m4399RewardVideoAd && m4399RewardVideoAd.isReady())
                    return true;
                requestRewardedVideo();
                break;
            case 3: // 开屏
                return true;
        }
        return false;
    }

    @Override
    public boolean isInterstitialShowing(int type) {
        // Returns the rewarded-video flag for every type, so it reports false while a splash is on
        // screen.
        return m_bShowing;
    }

    protected void requestNative(){
    }

    protected void requestRewardedVideo() {
        // Does nothing while an ad object exists, so the listener below is attached once per
        // object.
        if (m4399RewardVideoAd == null) {
            Log.i(TAG, "requestRewardedVideo " + myConfig.M4399_REWARDED_ID);

            m4399RewardVideoAd = new AdUnionRewardVideo(m_activity, myConfig.M4399_REWARDED_ID, new OnAuRewardVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    Log.i(TAG, "rewarded onVideoAdLoaded");
                }

                @Override
                public void onVideoAdShow() {
                    Log.i(TAG, "rewarded onVideoAdShow");
                    // Clearing the flag on show stops a completion from an earlier video from
                    // carrying over.
                    m_bRewardedVideoVerify = false;
                }

                @Override
                public void onVideoAdFailed(String msg) {
                    Log.i(TAG, "rewarded onVideoAdFailed "+ msg);
                    // Dropping the object lets the next requestRewardedVideo create a new one.
                    m4399RewardVideoAd = null;
                }

                @Override
                public void onVideoAdClicked() {
                    Log.i(TAG, "rewarded onVideoAdClicked");
                }

                @Override
                public void onVideoAdClosed() {
                    Log.i(TAG, "rewarded onVideoAdClosed");
                    m_bShowing = false;
                    dGameAppAndroidActivity.Instance.ResumeMusic();
                    Log.i(TAG, "rewarded close");
                    // This timestamp feeds the five-second splash block in ShowSplash.
                    m_lastCloseVideoTime = System.currentTimeMillis();

                    // Reports whether onVideoAdComplete fired during this showing.
                    dGameAppAndroidActivity.Instance.OnRewardedVerify(m_bRewardedVideoVerify);
                }

                @Override
                public void onVideoAdComplete() {
                    Log.i(TAG, "rewarded onVideoAdComplete");
                    m_bRewardedVideoVerify = true;
                }
            });
        }
    }

    protected void requestBanner() {
        // The container is created and added to the activity once, then reused across banner
        // reloads.
        if (mExpressContainer == null) {
            mExpressContainer = new RelativeLayout(m_activity);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            rl.setMargins(0, 0, 0, 0);
            mExpressContainer.setGravity(Gravity.BOTTOM);
            mExpressContainer.setHorizontalGravity(Gravity.CENTER);
            m_activity.addContentView(mExpressContainer, rl);
        }

        // A new banner object is built only when none exists or after onBannerFailed cleared it;
        // loadAd below runs on every call.
        if (adUnionBanner == null) {
            Log.i(TAG, "requestBanner " + myConfig.M4399_BANNER_ID);

            adUnionBanner = new AdUnionBanner(m_activity, myConfig.M4399_BANNER_ID, new OnAuBannerAdListener() {
                @Override
                public void onBannerLoaded(View view) {
                    Log.i(TAG, "onBannerLoaded");
                    // The view is detached from any earlier parent first, because addView throws
                    // if the view already has one.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    mExpressContainer.addView(view);
                    // Applies the last visibility chosen in ShowBanner, so a banner that loads
                    // while hidden stays gone.
                    mExpressContainer.setVisibility(m_bShowBannerAd?View.VISIBLE:View.GONE);
                }

                @Override
                public void onBannerFailed(String msg) {
                    Log.i(TAG, "onBannerFailed "+msg);
                    // Clearing both fields lets the next ShowBanner(true) rebuild and reload the
                    // banner.
                    adUnionBanner = null;
                    m_bBannerNeedRetryRequest = true;
                }

                @Override
                public void onBannerClicked() {
                    Log.i(TAG, "onBannerClicked");
                }

                @Override
                public void onBannerClosed() {
                    Log.i(TAG, "onBannerClosed");

                    // Example: a close at t=1000 ms sets the deadline to 31000 ms.
                    m_nDoNotShowBannerAdUntilTime = System.currentTimeMillis() + 30*1000; // 暂停30秒

                    mExpressContainer.setVisibility(View.GONE);
                }

            });
        }
        // Load the banner ad
        adUnionBanner.loadAd();
    }

    public static int dpi2px(Context context, float dpValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest for non-negative input: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which is 28 px.
        return (int) (dpValue * scale + 0.5F);
    }

    public static int px2dpi(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dpi2px with the same rounding: 28 px at density 2.75 gives about 10.18 + 0.5,
        // which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5F);
    }

    protected static void UploadATAdInfo(String networkName, String network_placement){
    }
}
