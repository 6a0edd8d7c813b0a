// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandIn;

public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        // A click here dismisses the banner, while the SDK reports clicks through onAdClicked.
        view = StandIn.place(config.getBannerContainer(),
                new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight), "banner", StandIn.BANNER,
                listener::onAdDismissed);
        listener.onAdShow();
    }

    public void destroy() {
        StandIn.remove(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
