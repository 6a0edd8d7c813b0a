// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder stands for the video: closing it means the video has played to the end. */
    public void showAd(Activity activity) {
        // Only complete, reward and closed fire here; skip, click and error never fire, unlike in
        // the SDK.
        StandIn.dialog(activity, "video", StandIn.VIDEO, () -> {
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward());
            listener.onAdClosed(this);
        });
        listener.onAdShown(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
