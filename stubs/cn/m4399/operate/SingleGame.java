/* Stand-in for the m4399 operate SDK (sign-in service), which no registry serves. Not the real SDK. */
package cn.m4399.operate;

import android.content.Context;
import android.util.Log;

/** Sets up at once and reports it. */
public class SingleGame {
    public static void init(Context context, OperateConfig config, OpeInitedListener listener) {
        Log.i("SingleGame", "init " + config.gameKey + " orientation " + config.orientation);
        listener.onInitFinished();
    }
}
