// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandIn;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        // Only shown and closed fire here, while the SDK also reports clicks and video completion
        // or skips.
        StandIn.dialog(activity, "interstitial", StandIn.INTERSTITIAL, () -> listener.onAdClosed(this));
        listener.onAdShown(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
