// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMTemplateAd {
    private final MMAdConfig config;
    private View view;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        // A click here dismisses the ad, while the SDK reports clicks through onAdClicked.
        view = StandIn.place(config.getTemplateContainer(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), "native", StandIn.NATIVE,
                listener::onAdDismissed);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        StandIn.remove(view);
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
