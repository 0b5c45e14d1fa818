/* Stand-in for the m4399 ad SDK (ad service), which no registry serves. Not the real SDK. */
package com.mob4399.adunion;

import android.content.Context;
import android.util.Log;

import com.mob4399.adunion.listener.OnAuInitListener;

/** Starts at once and reports success. */
public class AdUnionSDK {
    public static void init(Context context, String appId, OnAuInitListener listener) {
        Log.i("AdUnionSDK", "init " + appId);
        listener.onSucceed();
    }
}
