/*
 * Wraps the vivo ad and union SDKs in one shared object that a Unity bridge drives, and reports
 * every ad event back through PolyProxy.callbackUnity as an event name, a message (often empty)
 * and the placement id. Each show method builds SDK parameters, creates a new ad object with a
 * listener, keeps it in a field and starts loading it. Interstitial and reward ads show themselves
 * as soon as they load, while the banner is added to the view tree once the SDK has built it. A
 * main-looper Handler, created lazily, is shared by the ad paths, and the login, exit and
 * game-centre methods pass straight through to VivoUnionSDK.
 */
package com.belvilin.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsavia.jzdl100c.vivo.R;
import com.belvilin.ads.unity.PolyProxy;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class WLSDKManager {

    /**
     * Log tags, one per ad kind; INTERSTITIAL_TAG is also used by login.
     */
    private static final  String INTERSTITIAL_TAG = "VivoInterstitialAd";
    private static final  String BANNER_TAG = "mBannerAd";
    private static final  String REWARD_VIDEO_TAG = "mRewardVideoAd";
    private static final  String SPLASH_TAG = "mSplashAd";
    private static final  String INIT_TAG = "initSDK";
    private static final  String EXIT_TAG = "vivo exit Game";
    /**
     * Created eagerly when the class loads, and with the private constructor instance() is the
     * only way to reach it, so every caller shares the same ad fields.
     */
    private static WLSDKManager sManager = new WLSDKManager();
    /**
     * Bound to the main looper of whichever Context first reaches createHandler; later contexts
     * reuse it.
     */
    private Handler mHandler;
    /**
     * Taken from the reward ad each time playVideoAd plays a loaded response.
     */
    private ActivityBridge mActivityBridgeVideoAd;
    /**
     * The last response delivered by onAdLoad; playVideoAd plays only while this is non-null.
     */
    private VideoAdResponse mVideoAdResponseVideoAd;
    /**
     * Each show method overwrites its field with a fresh ad object, so only the latest ad of each
     * kind is reachable here.
     */
    private VivoBannerAd mBannerAd;
    private VivoInterstitialAd mInterstitialAd;
    private VivoVideoAd mRewardVideoAd;
    private VivoSplashAd mSplashAd;
    private WLSDKManager () {
    }
    

    public static WLSDKManager instance () {
        return sManager;
    }

    /**
     * Filled in by showSplashAd and kept after the splash ad is built.
     */
    protected SplashAdParams.Builder mSplashAdBuilder;

    

    /**
     * Using the main looper means posted runnables run on the UI thread whatever thread the caller
     * is on.
     */
    private void createHandler (Context context) {
        if (mHandler == null) {
            mHandler = new Handler(context.getMainLooper());
        }
    }

    /**
     * The handler is created before the ad manager is initialised with the app key.
     */
    public void initSDK (Context context,String appKey) {
        createHandler(context);
                VivoAdManager.getInstance().init(context, appKey);
                Log.i(INIT_TAG, "initSDK: ");
            }

    /**
     * The whole body runs on the UI thread because it inflates, adds and hides views. It destroys
     * any previous banner, swaps in a fresh bottom container, builds a new banner and then posts
     * the step that attaches its view.
     */
    public void showBanner (final Activity activity,final ViewGroup container,final String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run () {
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                // Removes the container inflated by an earlier call (found by rl_banner_bottom),
                // so repeated calls do not stack containers.
                container.removeView(container.findViewById(R.id.rl_banner_bottom));
                 // Inflated through PolyProxy's activity, not the activity argument.
                 RelativeLayout adContainer = (RelativeLayout) PolyProxy.getActivity().getLayoutInflater().inflate(R.layout.activity_banner_bottom, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Anchors the container to the bottom centre of the FrameLayout-style parent.
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                container.addView(adContainer, params);

                // The post below runs only when mHandler exists, so this guarantees the ad view
                // gets attached.
                createHandler(activity);


                // Kept hidden until the SDK reports either ready or failed.
                adContainer.setVisibility(View.GONE);
                BannerAdParams.Builder builder = new BannerAdParams.Builder(placementId);
                // Asks the SDK to rotate the banner every 30 seconds.
                builder.setRefreshIntervalSeconds(30);
               mBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {
                    @Override
                    public void onAdShow () {
                        PolyProxy.callbackUnity("onAdShow","",placementId);
                    }

                    @Override
                    public void onAdFailed (VivoAdError vivoAdError) {
                        // The container is made visible on failure too, and the error text is
                        // forwarded to Unity.
                        adContainer.setVisibility(View.VISIBLE);
                        PolyProxy.callbackUnity("onAdFailed",vivoAdError.toString(),placementId);
                        Log.i(BANNER_TAG, "onAdFailed: " + vivoAdError);
                    }

                    @Override
                    public void onAdReady () {
                        adContainer.setVisibility(View.VISIBLE);
                        PolyProxy.callbackUnity("onAdReady","",placementId);
                    }

                    @Override
                    public void onAdClick () {
                        PolyProxy.callbackUnity("onAdClick","",placementId);
                    }

                    @Override
                    public void onAdClosed () {
                        PolyProxy.callbackUnity("onAdClosed","",placementId);
                        // Closing destroys the banner object, but the field keeps its reference
                        // until the next showBanner replaces it.
                        if (mBannerAd != null) {
                            mBannerAd.destroy();
                        }
                    }
                });

                if (mHandler != null) {
                    // Posting defers attachment until this runnable returns, after mBannerAd has
                    // been assigned.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run () {
                            View adView = mBannerAd.getAdView();
                            if (adView != null) {
                                // 300 by 50 dp converted to pixels with rounding; at density 2.75
                                // this gives 825 by 137.5, rounded to 138. The view goes into
                                // container, not into adContainer.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(300 * activity.getResources().getDisplayMetrics().density),
                                        Math.round(50 * activity.getResources().getDisplayMetrics().density));
                                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                                container.addView(adView,params);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike the banner and reward paths, this runs on the caller's thread. Loading starts here
     * and the ad is shown from onAdReady.
     */
    public void showInterstitialAd (final Activity activity,final String placementId) {
        createHandler(activity);
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(placementId);
        // Back-URL info and game id are fixed strings passed to the SDK as they are.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        builder.setGameId("123456896");
         mInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow () {PolyProxy.callbackUnity("onAdShow","",placementId);}

            @Override
            public void onAdFailed (VivoAdError vivoAdError) {
                // Only the event name reaches Unity here; the error is logged but not forwarded.
                PolyProxy.callbackUnity("onAdFailed","",placementId);
                Log.i(INTERSTITIAL_TAG, "onAdFailed: " + vivoAdError);
            }

            @Override
            public void onAdReady () {

                PolyProxy.callbackUnity("onAdReady","",placementId);
                // Showing on ready means Unity gets onAdReady just before the ad appears.
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdClick () {
                PolyProxy.callbackUnity("onAdClick","",placementId);
            }

            @Override
            public void onAdClosed () {
                PolyProxy.callbackUnity("onAdClosed","",placementId);
            }
        });
        // The field is assigned before load(), so onAdReady can already reach it through
        // mInterstitialAd.
        mInterstitialAd.load();
    }

    /**
     * Runs on the UI thread. Loading starts here, and onAdLoad stores the response and plays it
     * immediately through playVideoAd.
     */
    public void showRewardAd (final Activity activity,final String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run () {

                VideoAdParams.Builder builder = new VideoAdParams.Builder(placementId);
                mRewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
                    @Override
                    public void onAdLoad (VideoAdResponse videoAdResponse) {
                        // Stored first so that playVideoAd, called just below, finds a non-null
                        // response.
                        mVideoAdResponseVideoAd = videoAdResponse;
                        PolyProxy.callbackUnity("onAdLoad","",placementId);
                        playVideoAd(activity);
                    }

                    @Override
                    public void onAdFailed (String errMsg) {
                        PolyProxy.callbackUnity("onAdFailed",errMsg,placementId);
                        Log.i(REWARD_VIDEO_TAG, "onAdFailed: " + errMsg);
                    }

                    @Override
                    public void onVideoStart () {
                        PolyProxy.callbackUnity("onVideoStart","",placementId);
                    }

                    //激励视频播放完成
                    @Override
                    public void onVideoCompletion () {

                        // Completing the video is what Unity receives as the reward event,
                        // "onReward".
                        PolyProxy.callbackUnity("onReward","",placementId);

                    }
                    @Override
                        public void onVideoClose (int i) {
                            PolyProxy.callbackUnity("onVideoClose","",placementId);
                        }

                        @Override
                        public void onVideoCloseAfterComplete () {
                            PolyProxy.callbackUnity("onVideoCloseAfterComplete","",placementId);
                        }

                        @Override
                        public void onVideoError (String errMsg) {
                            PolyProxy.callbackUnity("onVideoError",errMsg,placementId);
                            // Logged with the "onAdFailed:" label even though this is a playback
                            // error.
                            Log.i(REWARD_VIDEO_TAG, "onAdFailed: " + errMsg);
                        }

                        @Override
                        public void onFrequency () {
                            PolyProxy.callbackUnity("onFrequency","",placementId);
                        }

                        @Override
                        public void onNetError (String errMsg) {
                            PolyProxy.callbackUnity("onNetError",errMsg,placementId);
                        }

                        @Override
                        public void onRequestLimit () {
                            PolyProxy.callbackUnity("onRequestLimit","",placementId);
                        }

                });
                mRewardVideoAd.loadAd();
            }
        });
    }

    /**
     * Does nothing until a response has loaded. The bridge is captured from the current reward ad
     * before playback starts.
     */
    public void playVideoAd (Activity activity) {
        if (mVideoAdResponseVideoAd != null) {
            setActivityBridge(mRewardVideoAd.getActivityBridge());
            mVideoAdResponseVideoAd.playVideoAD(activity);
        }
    }

    private void setActivityBridge (ActivityBridge activityBridge) {
        this.mActivityBridgeVideoAd = activityBridge;
    }


    /**
     * Builds and loads a splash ad only while mSplashAd is null, so after one succeeds later calls
     * return silently, even with another placement id.
     */
    public void showSplashAd (Activity activity,final String placementId) {
        createHandler(activity);

            if (mSplashAd == null) {
                try {

                    mSplashAdBuilder = new SplashAdParams.Builder(placementId);
                    // Gives the SDK 3000 ms to fetch a splash ad.
                    mSplashAdBuilder.setFetchTimeout(3000);
                    mSplashAdBuilder.setAppTitle("开心消消乐");
                    mSplashAdBuilder.setAppDesc("娱乐休闲首选游戏");
                    mSplashAdBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12","test"));
                    mSplashAdBuilder.setGameId("123456");
                    mSplashAd = new VivoSplashAd(activity, new SplashAdListener() {
                        @Override
                        public void onADDismissed() {
                            PolyProxy.callbackUnity("onADDismissed","",placementId);
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            PolyProxy.callbackUnity("onNoAD","",placementId);
                            Log.i(SPLASH_TAG, "onNoAD: " + adError);
                        }

                        @Override
                        public void onADPresent() {
                            PolyProxy.callbackUnity("onADPresent","",placementId);
                        }

                        @Override
                        public void onADClicked() {
                            PolyProxy.callbackUnity("onADClicked","",placementId);
                        }
                    }, mSplashAdBuilder.build());
                    mSplashAd.loadAd();
                } catch (Exception e) {
                    Log.e("----------", "error", e);
                    e.printStackTrace();
                }
            }
        }

    /**
     * Only the banner is destroyed here.
     */
    public void destroy () {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (mInterstitialAd != null) {
        }
        if (mRewardVideoAd != null) {
        }
        if (mSplashAd != null) {
        }
    }

    //登录
    public void login (final Activity activity) {

        // Ensures the shared handler exists, logs, then hands off to the union SDK's login.
        createHandler(activity);

        Log.e(INTERSTITIAL_TAG, "login: vivo is login");

        VivoUnionSDK.login(activity);


    }


    //退出
    public void exitGame (final Activity activity) {

        createHandler(activity);

        Log.e(EXIT_TAG, "exitGame: vivo is exitGame");

        // On confirm the activity passed in is finished; on cancel the exit is only logged.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel () {
                Log.e(EXIT_TAG, "onExitCancel: onExitCancel");
            }

            @Override
            public void onExitConfirm () {

                Log.e(EXIT_TAG, "onExitConfirm: onExitConFirm");

                activity.finish();
            }
        });

    }

    /**
     * Initialises the union SDK with the app id, passing false as the third argument.
     */
    public void initGameCentre (String appId, Activity activity) {
        VivoUnionSDK.initSdk(activity, appId, false);
    }


}
