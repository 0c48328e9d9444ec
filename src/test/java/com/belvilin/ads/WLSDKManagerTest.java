/*
 * Robolectric tests of the banner, interstitial, reward, splash, exit and logging calls on
 * WLSDKManager. Each test builds MainActivity, whose Unity view is held in PolyProxy.container1,
 * and initialises the shared SDK singleton with the key "key". Ad results are checked through the
 * lines that UnityPlayer logs under the tag "Unity", read only after the main looper has run,
 * because the ad classes post their listener calls to it.
 */
package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.ads.utils.LogUtils;
import com.belvilin.ads.unity.PolyProxy;
import com.elsavia.Launch;
import com.elsavia.jzdl100c.vivo.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WLSDKManagerTest {
    /**
     * One SDK instance serves every test; setUp initialises it again on each test's new activity.
     */
    private final WLSDKManager sdk = WLSDKManager.instance();
    /**
     * Starts a config server for each test and points wl.config.url at it, so the listing request
     * that MainActivity sends has somewhere to go.
     */
    @Rule
    public final Launch.ConfigServerRule config = new Launch.ConfigServerRule();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sdk.initSDK(activity, "key");
    }

    /** The messages that reached the game's scripts, once the looper has run. */
    private static List<String> unity() {
        // Must run first, because the ad listener calls that produce these messages are still
        // queued on the main looper.
        Launch.idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Builds the exact line that callbackUnity produces with an empty msg. For example
     * ("onAdShow", "banner") gives PolyProxy.onAdShow({"placementId":"banner","msg":""}). The
     * expected text puts placementId before msg.
     */
    private static String message(String method, String placementId) {
        return "PolyProxy." + method + "({\"placementId\":\"" + placementId + "\",\"msg\":\"\"})";
    }

    @Test
    public void initSDKInitialisesTheAdSdkWithTheAppKey() {
        // The first line logged under VivoAdManager is expected to record the init call with the
        // app key.
        assertEquals("init: key", ShadowLog.getLogsForTag("VivoAdManager").get(0).msg);
    }

    @Test
    public void showBannerAddsTheBannerToTheUnityView() {
        sdk.showBanner(activity, PolyProxy.container1, "banner");

        assertEquals(List.of(message("onAdReady", "banner"), message("onAdShow", "banner")), unity());
        // Two children in all, with the banner's RelativeLayout holder expected at index 0 and
        // visible.
        assertEquals(2, PolyProxy.container1.getChildCount());
        assertTrue(PolyProxy.container1.getChildAt(0) instanceof RelativeLayout);
        assertEquals(View.VISIBLE, PolyProxy.container1.getChildAt(0).getVisibility());
    }

    @Test
    public void destroyTakesTheBannerOffTheUnityView() {
        sdk.showBanner(activity, PolyProxy.container1, "banner");
        // Runs the queued ready and show callbacks before destroy, so destroy acts on a banner
        // that is fully shown.
        unity();
        sdk.destroy();

        // Exactly one child must remain, so destroy removes the banner holder and nothing else.
        assertEquals(1, PolyProxy.container1.getChildCount());
    }

    @Test
    public void showBannerAgainReplacesTheBanner() {
        sdk.showBanner(activity, PolyProxy.container1, "banner");
        unity();
        sdk.showBanner(activity, PolyProxy.container1, "banner");
        unity();

        // Still two children: the second banner takes the first one's place instead of being
        // stacked beside it.
        assertEquals(2, PolyProxy.container1.getChildCount());
    }

    @Test
    public void adsLoadTheGivenPlacement() {
        // Empty placement ids make each ad type fail; three failure messages, one per call, show
        // that each call passes its own id through to the ad SDK.
        sdk.showBanner(activity, PolyProxy.container1, "");
        sdk.showInterstitialAd(activity, "");
        sdk.showRewardAd(activity, "");

        List<String> messages = unity();
        assertEquals(3, messages.size());
        for (String message : messages) {
            assertTrue(message, message.startsWith("PolyProxy.onAdFailed("));
        }
    }

    @Test
    public void showInterstitialAdShowsItOnceReady() {
        sdk.showInterstitialAd(activity, "interstitial");

        // An interstitial reports ready and then show, the same pair that a banner reports.
        assertEquals(List.of(message("onAdReady", "interstitial"), message("onAdShow", "interstitial")), unity());
    }

    @Test
    public void showRewardAdPlaysTheVideoAndRewards() {
        sdk.showRewardAd(activity, "reward");

        // Expected order: loaded, started, rewarded, then closed after completion. The reward
        // message comes where the video's completion event falls.
        assertEquals(List.of(message("onAdLoad", "reward"), message("onVideoStart", "reward"),
                message("onReward", "reward"), message("onVideoCloseAfterComplete", "reward")), unity());
    }

    @Test
    public void showSplashAdPresentsAndDismisses() {
        sdk.showSplashAd(activity, "splash");

        assertEquals(List.of(message("onADPresent", "splash"), message("onADDismissed", "splash")), unity());
    }

    @Test
    public void exitGameFinishesOnConfirmOnly() {
        sdk.exitGame(activity);
        // The negative button must leave the activity running; the positive button, on a second
        // dialog, must finish it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launch.idle();
        assertFalse(activity.isFinishing());

        sdk.exitGame(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logUtilsLogsUnderBelvilin() {
        LogUtils.i("hello");

        // LogUtils is expected to log under the tag belvilin.
        assertEquals("hello", ShadowLog.getLogsForTag("belvilin").get(0).msg);
    }
}
