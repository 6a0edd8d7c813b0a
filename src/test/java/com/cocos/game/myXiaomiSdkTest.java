/*
 * Builds AppActivity with Robolectric and drives myXiaomiSdk against the placeholder SDK classes,
 * reading results from the Android log, the shown dialogs and the ad containers. Each test clears
 * the singleton and then creates the activity, whose start already logs in, inits ads and adds the
 * overlays. The main looper's clock moves only when a test calls idle, so timed banner loads, and
 * any work posted through CocosHelper.runOnGameThread, run only at those points.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lwy.ppmfs.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class myXiaomiSdkTest {
    /**
     * This is the log line CocosJavascriptJavaBridge.evalString writes for the script that tells
     * the game a reward video completed.
     */
    private static final String COMPLETE_VIDEO = "evalString: cc.adCtl._adMgr.completeVideo()";
    private AppActivity activity;
    private myXiaomiSdk sdk;
    private ViewGroup banner;

    @Before
    public void start() throws Exception {
        // The singleton outlives a test, and its throttles read the wall clock: each test starts a new one.
        Field instance = myXiaomiSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // setup() runs create, start and resume, so onCreate's SDK calls are done before each test
        // body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        sdk = myXiaomiSdk.getInstance();
        banner = activity.findViewById(R.id.view_ad_container);
    }

    @Test
    public void startLogsInInitsAdsAndAddsTheOverlays() {
        // Code 0 is LOGIN_OK, which MiCommplatform returns only after onUserAgreed; counting
        // exactly one also catches a repeated login.
        assertEquals(1, count("finishLoginProcess: 0"));
        assertEquals(1, count("mediation config init success"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.indexOfChild((View) banner.getParent()) >= 0);
        assertTrue(content.indexOfChild((View) sdk.miniNativeLayout.getParent()) >= 0);
    }

    @Test
    public void bannerLoadsEvery30sAndHidesWhenClosed() {
        assertEquals(0, banner.getChildCount());
        // Nothing is placed before this point, because the banner load waits until the looper
        // clock passes 30 s.
        idle(30);
        View first = banner.getChildAt(0);
        assertEquals("banner", ((TextView) first).getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The next load replaces the view rather than adding one: there is still one child, but it
        // is a new object.
        idle(30);
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));
        // The click removes the placeholder and calls onAdDismissed, after which the container
        // must be GONE.
        banner.getChildAt(0).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsOncePer30s() {
        sdk.showInst();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickAd(ShadowDialog.getLatestDialog());
        // This second call comes at the same clock time, inside the 30 s throttle, so it shows no
        // second dialog.
        sdk.showInst();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void completedVideoTellsTheGame() {
        sdk.showVideoAd();
        idle(0);
        assertEquals(0, ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").size());
        clickAd(ShadowDialog.getLatestDialog());
        // Closing the dialog fires complete, reward and closed; idle(0) lets any script posted
        // through runOnGameThread reach the log.
        idle(0);
        assertEquals(COMPLETE_VIDEO, ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").get(0).msg);
    }

    @Test
    public void nativeHidesTheBannerUntilClosed() {
        idle(30);
        sdk.showNative();
        View ad = sdk.miniNativeLayout.getChildAt(0);
        assertEquals("native", ((TextView) ad).getText().toString());
        assertEquals(View.GONE, banner.getVisibility());
        ad.performClick();
        assertEquals(0, sdk.miniNativeLayout.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void withoutNetworkNativeFallsBackToInterstitialAndVideoShowsNothing() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sdk.showNative();
        assertEquals(1, count("Native errorno network"));
        // There are two such lines: the native error, plus the one from the interstitial load that
        // showNative falls back to.
        assertEquals(2, ShadowLog.getLogsForTag("test").stream().filter(l -> l.msg.contains("no network")).count());
        sdk.showVideoAd();
        idle(0);
        assertEquals(3, ShadowLog.getLogsForTag("test").stream().filter(l -> l.msg.contains("no network")).count());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").size());
    }

    @Test
    public void exitKillsTheProcessOnlyWhenConfirmed() {
        sdk.ExitGame();
        // Cancel sends EXIT_CANCELLED and the process must survive; only Exit, which sends EXIT,
        // may kill it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        sdk.ExitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private static long count(String message) {
        return ShadowLog.getLogsForTag("test").stream().filter(l -> l.msg.equals(message)).count();
    }

    /**
     * Advances the main looper's clock and runs every task due by then; with 0 it runs only the
     * tasks already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The placeholder is the first child of the dialog's content view; clicking it closes the ad
     * as a player would.
     */
    private static void clickAd(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }
}
