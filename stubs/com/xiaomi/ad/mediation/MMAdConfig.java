// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Keeps ad settings in public fields and setters; of the stored values, only the template and
 * banner containers can be read back.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private Activity insertActivity;
    private Activity rewardVideoActivity;
    private Activity bannerActivity;
    private ViewGroup templateContainer;
    private ViewGroup bannerContainer;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }

    public void setBannerActivity(Activity activity) {
        bannerActivity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public ViewGroup getTemplateContainer() {
        return templateContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
}
