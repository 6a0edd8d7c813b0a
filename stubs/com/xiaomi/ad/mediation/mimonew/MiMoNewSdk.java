// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.StandIn;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    /**
     * Ignores appId and config, which the SDK uses.
     */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        StandIn.answer(context, error -> listener.onFailed(error.errorCode), listener::onSuccess);
    }
}
