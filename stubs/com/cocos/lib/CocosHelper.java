// Stand-in for the Cocos engine's helper: the main thread's Looper stands for the game thread.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
