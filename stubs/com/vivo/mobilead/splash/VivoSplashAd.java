// Stand-in for the vivo ad SDK: no network, no real ads (see README). A position id gets a blank splash that presents and is dismissed; an empty one gets no ad.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(mParams.positionId)) {
            mHandler.post(() -> mListener.onNoAD(new AdError("no position id")));
            return;
        }
        mHandler.post(mListener::onADPresent);
        mHandler.post(mListener::onADDismissed);
    }

    public void close() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
