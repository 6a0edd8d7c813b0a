// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMAdRewardVideo extends StandIn {
    /**
     * positionId is ignored here, while the SDK loads ads for that position.
     */
    public MMAdRewardVideo(Context context, String positionId) {
        super(context);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        answer(context, listener::onRewardVideoAdLoadError,
                () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
