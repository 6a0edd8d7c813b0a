// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMAdFullScreenInterstitial extends StandIn {
    /**
     * positionId is ignored here, while the SDK loads ads for that position.
     */
    public MMAdFullScreenInterstitial(Context context, String positionId) {
        super(context);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        answer(context, listener::onFullScreenInterstitialAdLoadError,
                () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
