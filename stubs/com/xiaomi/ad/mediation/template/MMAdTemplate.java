// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends StandIn {
    /**
     * positionId is ignored here, while the SDK loads ads for that position.
     */
    public MMAdTemplate(Context context, String positionId) {
        super(context);
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        answer(context, listener::onTemplateAdLoadError,
                () -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config))));
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
