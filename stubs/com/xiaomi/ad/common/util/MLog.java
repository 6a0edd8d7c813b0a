// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
