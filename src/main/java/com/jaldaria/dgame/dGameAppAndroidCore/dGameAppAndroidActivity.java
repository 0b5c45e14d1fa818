package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's start. It makes the ad backend, which the game calls through m_playable. The game
 * engine is not part of this project, so what the backend tells the game is kept in fields here,
 * where the game reads it.
 */
public class dGameAppAndroidActivity extends Activity {
    private static final String TAG = "dGameApp";
    public static dGameAppAndroidActivity Instance;

    public myPlayable m_playable;
    public boolean m_bLoggedIn = false;
    public boolean m_bMusicPaused = false;
    public boolean m_bRewardedVerify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        m_playable = new myPlayableM4399();
        m_playable.Init(this);
    }

    public void Login() {
        m_bLoggedIn = true;
        Log.i(TAG, "Login");
    }

    public void PauseMusic() {
        m_bMusicPaused = true;
        Log.i(TAG, "PauseMusic");
    }

    public void ResumeMusic() {
        m_bMusicPaused = false;
        Log.i(TAG, "ResumeMusic");
    }

    public void OnRewardedVerify(boolean verify) {
        m_bRewardedVerify = verify;
        Log.i(TAG, "OnRewardedVerify " + verify);
    }
}
