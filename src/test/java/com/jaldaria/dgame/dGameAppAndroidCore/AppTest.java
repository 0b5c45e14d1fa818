package com.jaldaria.dgame.dGameAppAndroidCore;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private dGameAppAndroidActivity activity;
    private myPlayableM4399 ads;

    @Before
    public void start() {
        // The splash container is static and would outlive the activity of an earlier test.
        myPlayableM4399.m_splashLayout = null;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(dGameAppAndroidActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(dGameAppAndroidActivity.class, launch).setup().get();
        ads = (myPlayableM4399) activity.m_playable;
    }

    @Test
    public void startRunsTheSdkChain() {
        assertEquals(BuildConfig.APPLICATION_ID, activity.getPackageName());
        assertSame(activity, dGameAppAndroidActivity.Instance);
        assertTrue(activity.m_bLoggedIn);
        assertEquals(1, myPlayableM4399.m_splashLayout.getChildCount());
        assertTrue(myPlayableM4399.m_splashLayout.isAttachedToWindow());
        assertTrue(ads.m4399RewardVideoAd.isReady());
        assertFalse(ads.isInterstitialShowing(1));
    }
}
