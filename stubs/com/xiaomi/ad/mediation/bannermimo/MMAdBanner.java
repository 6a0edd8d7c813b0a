// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends StandIn {
    /**
     * positionId is ignored here, while the SDK loads ads for that position.
     */
    public MMAdBanner(Context context, String positionId) {
        super(context);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        answer(context, listener::onBannerAdLoadError,
                () -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config))));
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
