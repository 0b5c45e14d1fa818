/*
 * Launches the app under Robolectric the way Android does, then calls the backend's show and check
 * methods as the game would and reads the activity's flags and the backend's fields for the
 * result. The AdUnion classes it runs against load and report at once, but a reward video posts
 * its show, complete and close to the main looper, so a test must idle the looper to finish a
 * video. Each test gets a fresh activity from start, and tests play SDK answers by hand through
 * the listeners those classes expose.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.AdUnionSplash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the app as Android does and drives each ad job the way the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Kept so that a test can recreate the activity.
     */
    private ActivityController<dGameAppAndroidActivity> controller;
    private dGameAppAndroidActivity activity;
    /**
     * The cast fails if onCreate builds a backend other than myPlayableM4399.
     */
    private myPlayableM4399 ads;

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        // A manifest with no launcher entry gives a null intent here, and the next line then
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(dGameAppAndroidActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so views are
        // attached to a window before any test runs.
        controller = Robolectric.buildActivity(dGameAppAndroidActivity.class, launch).setup();
        activity = controller.get();
        ads = (myPlayableM4399) activity.m_playable;
    }

    /**
     * Runs the tasks posted to the main looper, which is where a shown video plays to its close.
     */
    private static void playVideo() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRunsTheSdkChain() {
        assertEquals(BuildConfig.APPLICATION_ID, activity.getPackageName());
        assertSame(activity, dGameAppAndroidActivity.Instance);
        // Login is what sets this flag, so the start chain reached back into the activity.
        assertTrue(activity.m_bLoggedIn);
        assertEquals(1, ads.m_splashLayout.getChildCount());
        assertTrue(ads.m_splashLayout.isAttachedToWindow());
        assertTrue(ads.m4399RewardVideoAd.isReady());
        assertFalse(ads.isInterstitialShowing(1));
    }

    @Test
    public void rewardedVideoPausesMusicAndRewardsAWatchedVideo() {
        assertTrue(ads.isInterstitialAvailable(1));
        ads.ShowAdInterstitial(1);
        // Both flags change at once, before the posted playback runs.
        assertTrue(ads.isInterstitialShowing(1));
        assertTrue(activity.m_bMusicPaused);
        playVideo();
        assertFalse(ads.isInterstitialShowing(1));
        assertFalse(activity.m_bMusicPaused);
        // True because complete comes before close in the played video.
        assertTrue(activity.m_bRewardedVerify);
    }

    @Test
    public void rewardedVideoRules() {
        // No second video while one shows.
        ads.ShowAdInterstitial(1);
        // Clears the flag so that a second show which paused music again would be seen.
        activity.m_bMusicPaused = false;
        ads.ShowAdInterstitial(1);
        assertFalse(activity.m_bMusicPaused);
        playVideo();

        // A video closed before its end gives no reward.
        AdUnionRewardVideo video = ads.m4399RewardVideoAd;
        // Show then close with no complete in between; the earlier video had set the reward flag
        // to true, so the close must reset it.
        video.listener.onVideoAdShow();
        video.listener.onVideoAdClosed();
        assertFalse(activity.m_bRewardedVerify);

        // A failed load drops the ad, and the next check builds a new one.
        video.listener.onVideoAdFailed("no fill");
        assertNull(ads.m4399RewardVideoAd);
        // The stub video loads inside its constructor, so the rebuilt ad is ready at once.
        ads.isInterstitialAvailable(1);
        assertNotSame(video, ads.m4399RewardVideoAd);
        assertTrue(ads.isInterstitialAvailable(1));
    }

    @Test
    public void splashShowsInOneFullScreenContainer() {
        ViewGroup container = ads.m_splashLayout;
        // Dismissing the first splash empties the container, so a later count of 1 means a new
        // splash.
        AdUnionSplash.listener.onSplashDismissed();
        assertEquals(0, container.getChildCount());
        assertTrue(ads.isInterstitialAvailable(3));
        ads.ShowAdInterstitial(3);
        assertSame(container, ads.m_splashLayout);
        assertEquals(1, container.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);

        // A recreated activity shows its splash in a container of its own window.
        activity = controller.recreate().get();
        ads = (myPlayableM4399) activity.m_playable;
        assertSame(activity, ads.m_splashLayout.getContext());
        assertTrue(ads.m_splashLayout.isAttachedToWindow());
        assertEquals(1, ads.m_splashLayout.getChildCount());
    }

    @Test
    public void noSplashWithinFiveSecondsOfAVideoClose() {
        ads.ShowAdInterstitial(1);
        playVideo();
        AdUnionSplash.listener.onSplashDismissed();
        ads.ShowSplash();
        assertEquals(0, ads.m_splashLayout.getChildCount());
        // Moves the last close 5000 ms into the past, as if five seconds had gone by.
        ads.m_lastCloseVideoTime -= 5000;
        ads.ShowSplash();
        assertEquals(1, ads.m_splashLayout.getChildCount());
    }

    @Test
    public void bannerShowsAtTheBottomCentreAndHides() {
        ads.ShowBanner(true, 0);
        assertEquals(1, ads.mExpressContainer.getChildCount());
        assertEquals(View.VISIBLE, ads.mExpressContainer.getVisibility());
        // Gravity is expected to be set on the container, so the banner child sits at the bottom
        // centre.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ads.mExpressContainer.getGravity());
        ads.ShowBanner(false, 0);
        assertEquals(View.GONE, ads.mExpressContainer.getVisibility());
    }

    @Test
    public void bannerRules() {
        ads.ShowBanner(true, 0);
        AdUnionBanner banner = ads.adUnionBanner;

        // A banner that loads while hidden stays hidden.
        ads.ShowBanner(false, 0);
        // Loading again hands the listener the same view while the banner is hidden.
        banner.loadAd();
        assertEquals(View.GONE, ads.mExpressContainer.getVisibility());

        // A banner closed by the user hides, and shows are ignored for 30 s; a hide goes through.
        ads.ShowBanner(true, 0);
        banner.listener.onBannerClosed();
        assertEquals(View.GONE, ads.mExpressContainer.getVisibility());
        ads.ShowBanner(true, 0);
        assertEquals(View.GONE, ads.mExpressContainer.getVisibility());
        ads.ShowBanner(false, 0);
        assertFalse(ads.m_bShowBannerAd);
        // Moves the block's end 30 s back so the next show is no longer inside it.
        ads.m_nDoNotShowBannerAdUntilTime -= 30 * 1000;
        ads.ShowBanner(true, 0);
        assertEquals(View.VISIBLE, ads.mExpressContainer.getVisibility());

        // A failed load makes the next show request a new banner.
        banner.listener.onBannerFailed("no fill");
        ads.ShowBanner(true, 0);
        assertNotNull(ads.adUnionBanner);
        assertNotSame(banner, ads.adUnionBanner);
    }

    @Test
    @Config(qualifiers = "440dpi")
    public void dpAndPxRoundAtTheScreenDensity() {
        // At 440 dpi the density is 2.75: 10 dp is 27.5 px, rounded to 28, so truncation would
        // fail this check.
        assertEquals(28, myPlayableM4399.dpi2px(activity, 10));
        assertEquals(10, myPlayableM4399.px2dpi(activity, 28));
        // 30 / 2.75 = 10.9, which rounds to 11, while 28 / 2.75 = 10.2 gives 10.
        assertEquals(11, myPlayableM4399.px2dpi(activity, 30));
    }
}
