/*
 * Connects a Cocos game activity to an Android ad SDK and to a game-center SDK for login and exit,
 * all through one lazily created shared instance. initAdInApp sets up the ad mediation config from
 * the Application. setMyActivity then stores the activity, may ask for phone-state permission,
 * starts login, creates the four ad loaders and adds two overlay layouts. Banner, native template
 * and interstitial display share timing state: nextBannerTime controls when the banner container
 * may become visible, and _nextInstTime throttles interstitial requests. A finished reward video
 * is reported to script by evaluating a JavaScript call on the game thread.
 */
package com.cocos.game;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.lwy.ppmfs.mi.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Date;
import java.util.List;

public class myXiaomiSdk {
    private static myXiaomiSdk instance;
    /**
     * Created on the first call and returned afterwards, so every caller shares the same loaders,
     * layouts and timing fields.
     */
    public static myXiaomiSdk getInstance() {
        if (instance==null){
            instance = new myXiaomiSdk();
        }
        return  instance;
    }
    /**
     * Static and assigned only in setMyActivity; login, permission, layout and every ad load read
     * it, so setMyActivity must run before any of them.
     */
    private static CocosActivity ADContext;

    /**
     * Only starts login; the parameter is not read, because initLogin takes the activity from
     * ADContext.
     */
    private void initSDKInAPP(Activity myContext) {
        initLogin();
    }
//初始化广告SDK
    public void initAdInApp(Application myContext){
        // Takes the Application rather than the activity, so it does not depend on ADContext and
        // can run before setMyActivity; both listener callbacks only log the outcome.
        MiMoNewSdk.init(myContext, Constans.SDK_ADAPPID, myContext.getString(R.string.app_name),
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)//调试模式
                        .setStaging(false)//false 正式环境
                        .build(),
                new IMediationConfigInitListener() {

                    @Override
                    public void onSuccess() {
                        MLog.d("test", "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        MLog.d("test", "mediation config init failed");
                    }
                });
    }

    /**
     * ADContext is assigned first because the permission check, login and initAd all read it.
     * Requesting a permission returns at once, so login and ad setup go ahead without waiting for
     * the user's answer.
     */
    public void setMyActivity(CocosActivity myContext){
        ADContext = myContext;
        if (needRequestPermission()){
            requestPermission();
        }
        initSDKInAPP(myContext);
        initAd();
    }

    /**
     * True only on API levels 23 through 28 while READ_PHONE_STATE is not granted; on API 29 or
     * later it returns false whatever the grant state.
     */
    private boolean needRequestPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(ADContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Repeats the API range check, so it does nothing outside 23–28; the user's answer arrives
     * through the activity's permission-result callback with request code 18.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ADContext.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 18);
        }
    }

    public void initLogin(){
        // Records the user's agreement with the game-center SDK before the login flow is started
        // on the next line.
        MiCommplatform.getInstance().onUserAgreed(ADContext);
        MiCommplatform.getInstance().miLogin(ADContext, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                Log.e("test","finishLoginProcess: "+code);
                // Only code 0 counts as success; any other code is just logged above.
                if (code == 0) {
                    //登陆成功
                    accountInfo.getUid();
                    accountInfo.getSessionId();
                }
            }

        });
    }


    public void ExitGame() {
        // The process is killed only when the exit callback reports 10001; with any other code the
        // app keeps running.
        MiCommplatform.getInstance().miAppExit(ADContext, new OnExitListner() {

            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
    /**
     * Seconds since the epoch before which showInst does nothing; starting at 0 lets the first
     * call through.
     */
    private long _nextInstTime=0;
    //显示插屏
    public void showInst(){
        // Throttle in whole seconds: a call at t=1000 stores 1030, calls at 1001–1029 return
        // early, and a call at 1030 proceeds. The window is set before loading, so a failed load
        // still uses it up.
        long currentTimesTamp =  new Date().getTime()/1000;
        if(_nextInstTime>currentTimesTamp)
            return;
        _nextInstTime = currentTimesTamp+30;
        MMAdConfig adConfig =  new MMAdConfig();
        adConfig.supportDeeplink=true;
        adConfig.imageHeight = 1280;
        adConfig.imageWidth = 720;
        adConfig.setInsertActivity(ADContext);
        // instAd must have been created by initAd. A loaded ad gets its listener and is shown
        // right away; load and render errors are only logged.
        instAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e("test",mmAdError.toString());
            }
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                mmFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int i, String s) {
                        Log.e("test",s);
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd ad) {
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    }

                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd ad) {
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                    }
                });
                mmFullScreenInterstitialAd.showAd(ADContext);
            }
        });
    }

    /**
     * Unlike showInst this has no throttle; every call starts a fresh reward-video load and shows
     * the ad as soon as it loads.
     */
    public void showVideoAd(){
        MMAdConfig adConfig =  new MMAdConfig();
        adConfig.supportDeeplink=true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.rewardCount = 5;
        adConfig.rewardName="奖励";
        adConfig.userId="test1234";

        adConfig.setRewardVideoActivity(ADContext);
        videoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.e("test",mmAdError.toString());
            }
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                //激励视频广告加载成功，这时候可以进行广告的显示了
                mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                        Log.e("test",mmAdError.toString());
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                        // The game is rewarded when the video completes, not in onAdReward below,
                        // so a skipped video does not reach completeVideo.
                        myXiaomiSdk.this.completeVideo();
                        Log.e("test","onAdVideoComplete");
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                        // Runs on every close, whether the video completed or was skipped.
                        thinklandSwitch.getInstance().setVideoDelay();
                    }
                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                        Log.e("test","onAdReward");
                    }


                    @Override
                    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                    }

                    @Override
                    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                    }
                });

                mmRewardVideoAd.showAd(ADContext);
            }
        });
    }

    /**
     * The four loaders are created and given onCreate in initAd; every load method uses them, so
     * they are null until setMyActivity has run.
     */
    private MMAdRewardVideo videoAd;
    private MMAdFullScreenInterstitial instAd;
    LinearLayout miniNativeLayout;
    /**
     * Keeps the last template ad so showNative can destroy it before requesting the next.
     */
    MMTemplateAd _MMTemplateAd;
    private MMAdTemplate mAdTemplate;
    private MMAdBanner mAdBanner;
    /**
     * The banner's container view, set in initBannerAd; hiding and showing the banner toggle its
     * visibility rather than destroying the ad.
     */
    private ViewGroup mContainer;
    /**
     * Keeps the current banner so loadBannerAd can destroy it before loading a replacement.
     */
    private  MMBannerAd mBannerAd ;
    /**
     * Adds a full-width, wrap-content vertical layout centred over the activity's existing
     * content, holding miniNativeLayout, the horizontally centred container that template ads
     * render into.
     */
    private void initNative(){
        LinearLayout rootLayout =new LinearLayout(ADContext);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams linparam  = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        linparam.gravity=Gravity.CENTER;
        ADContext.addContentView( rootLayout ,linparam);
        miniNativeLayout = new LinearLayout(ADContext);
        miniNativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.addView(miniNativeLayout);
    }
    /**
     * The previous template ad is cleared from the layout and destroyed before a new one is
     * requested, so only one is attached at a time, and the banner deadline it held is released.
     * Needs initNative to have run.
     */
    public void showNative(){
        miniNativeLayout.removeAllViews();
        if(nextBannerTime==Long.MAX_VALUE)
            nextBannerTime = 0;
        if(_MMTemplateAd!=null)
            _MMTemplateAd.destroy();
        //定义广告请求对象
        MMAdConfig adConfig =  new MMAdConfig();
//      广告尺寸 单位px
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //设置容器参数
        adConfig.setTemplateContainer(miniNativeLayout);
        //请求广告
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            //成功回调
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only the first ad is used; a null or empty list does nothing, and in that case
                // there is no interstitial fallback.
                if (list != null && list.size() > 0) {
                    Log.e("test","onTemplateAdLoaded"+list.size());
                    _MMTemplateAd = list.get(0);
                    _MMTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.e("test","showNative onAdLoaded: ");
                        }

                        @Override
                        public void onAdRenderFailed() {
                            Log.e("test","showNative onAdRenderFailed: ");
                        }

//                        广告加载失败
                        @Override
                        public void onError(MMAdError error) {
                            Log.e("test","code = " + error.errorCode + "msg = " + error.errorMessage);
                            // A render error falls back to an interstitial, which is still subject
                            // to showInst's 30-second throttle.
                            myXiaomiSdk.this.showInst();
                        }

//                       广告显示
                        @Override
                        public void onAdShow() {
                            // The native ad and the banner are not shown together. The banner is
                            // hidden, and its deadline held, while the native ad is on screen.
                            myXiaomiSdk.this.nextBannerTime = Long.MAX_VALUE;
                            myXiaomiSdk.this.hideBannerAd();
                           Log.e("test","showNative onAdShow: ");
                        }

//                        广告点击
                        @Override
                        public void onAdClicked() {
                            Log.e("test","onAdClicked onAdDismissed: ");
                        }

//                        广告关闭
                        @Override
                        public void onAdDismissed() {
                            Log.e("test","showNative onAdDismissed: ");
                            // Resetting to 0 makes any current time pass the check in
                            // showBannerAd, so the banner becomes visible at once.
                            myXiaomiSdk.this.nextBannerTime = 0;
                            myXiaomiSdk.this.showBannerAd();
                        }
                    });
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e("test","Native error"+mmAdError.errorMessage);
                // A failed load also falls back to an interstitial.
                myXiaomiSdk.this.showInst();
            }
        });
    }
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the instance, so
     * getInstance must first be called on a thread that has a looper.
     */
    private Handler bannerhandler = new Handler();
    private Runnable bannerrunnable = new Runnable() {
        @Override
        public void run() {
            loadBannerAd();
            // Reschedules itself after each load, so banners reload every 30 s for as long as the
            // process runs; nothing in this class removes the callback.
            bannerhandler.postDelayed(this,30000); // 每隔30秒调用
        }
    };

    /**
     * Adds a bottom-centred layout over the activity content, inflates the banner layout into it
     * and keeps its ad container. The first banner load is scheduled 30 s later rather than run at
     * once.
     */
    void initBannerAd(){
        LinearLayout rootLayout =new LinearLayout(ADContext);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams linparam  = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        linparam.gravity=Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ADContext.addContentView( rootLayout ,linparam);
        // 创建布局
        View contentView = ADContext.getLayoutInflater().inflate(R.layout.fragment_banner_ad, null);
        rootLayout.addView(contentView);
        /*
        必选参数
        container 广告容器
        */
        mContainer = contentView.findViewById(R.id.view_ad_container);
        bannerhandler.postDelayed(bannerrunnable,30000);
    }


    void hideBannerAd(){
        // GONE lets the hidden container take no space; the banner ad stays inside it until the
        // next load replaces it.
        mContainer.setVisibility(View.GONE);

    }

    /**
     * Shows the banner container at most once per 30 s. At t=500 it shows and stores 530, and
     * calls up to 530 do nothing. A dismiss also pushes this deadline, a shown native ad holds it,
     * and a native dismiss resets it to 0 to force an immediate show.
     */
    void showBannerAd(){
        long currentTimesTamp =  new Date().getTime()/1000;
        if(currentTimesTamp>nextBannerTime){
            nextBannerTime = currentTimesTamp+30;
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seconds since the epoch; showBannerAd shows the container only when the current time is
     * strictly greater. 0 lets the first show through, and Long.MAX_VALUE blocks every show until
     * something resets it.
     */
    long nextBannerTime = 0;

    //加载横幅广告
    void loadBannerAd(){
        // Destroying the previous banner and clearing the container before loading keeps only one
        // banner attached.
        if(mBannerAd!=null)
            mBannerAd.destroy();
        mContainer.removeAllViews();
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        //广告尺寸 单位px
        mAdConfig.imageWidth = 640;
        mAdConfig.imageHeight = 320;
        //容器属性
        mAdConfig.viewWidth = 600;
        mAdConfig.viewHeight = 90;
        //设置容器
        mAdConfig.setBannerContainer(mContainer);
        //设置activity
        mAdConfig.setBannerActivity(ADContext);
         mAdBanner.load(mAdConfig, new MMAdBanner.BannerAdListener() {
//              加载失败
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e("test","onBannerAdLoadError: "+error.errorMessage+" "+error.errorCode);
            }
//            广告加载成功后事件
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                if (ads!=null&&ads.size()>0){
//                  只取第一条广告
                    mBannerAd = ads.get(0);
                    // Called before show, so while the gate is closed, for example with a native
                    // ad on screen holding Long.MAX_VALUE, the new banner renders into a container
                    // that stays hidden.
                    myXiaomiSdk.this.showBannerAd();
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                        }
                        @Override
                        public void onAdClicked() {
                        }
                        @Override
                        public void onAdDismissed() {
                            long currentTimesTamp =  new Date().getTime()/1000;
                            // A dismiss at t=800 stores 830; since showBannerAd needs a strictly
                            // later time, the banner can reappear at 831, normally through the
                            // next 30-second reload.
                            myXiaomiSdk.this.nextBannerTime = currentTimesTamp+30;
                            myXiaomiSdk.this.hideBannerAd();
                        }

                        @Override
                        public void onAdRenderFail(int i, String s) {
                            Log.e("test","onAdRenderFail: "+s+" "+i);

                        }
                    });
                }
            }
        });
    }

    private void initAd(){
        // Each loader is built with the activity and given onCreate before any load can use it.
        // The banner and native layouts are added last, and initBannerAd starts the reload timer.
        instAd = new MMAdFullScreenInterstitial(ADContext, Constans.SDK_INTERSTIAL_ID);
        instAd.onCreate();
        videoAd = new MMAdRewardVideo(ADContext, Constans.VIDEO_POSITION_ID);
        videoAd.onCreate();
        mAdTemplate = new MMAdTemplate(ADContext, Constans.NATIVE_POSITION_ID);
        mAdTemplate.onCreate();
        mAdBanner = new MMAdBanner(ADContext, Constans.SDK_BANNER_ID);
        mAdBanner.onCreate();
        initBannerAd();
        initNative();
    }
    public void completeVideo()
    {
        // The JavaScript call is posted to the game thread, where the script engine runs, instead
        // of running on the ad SDK's callback thread.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("cc.adCtl._adMgr.completeVideo()");
            }
        });
    }
}
