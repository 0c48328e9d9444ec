// Stand-in for the vivo ad SDK: no network, no real ads (see README). A position id loads a blank interstitial that shows when asked; an empty one fails.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final InterstitialAdParams mParams;
    private final IAdListener mListener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(mParams.positionId)) {
            mHandler.post(() -> mListener.onAdFailed(new VivoAdError("no position id")));
        } else {
            mHandler.post(mListener::onAdReady);
        }
    }

    public void showAd() {
        mHandler.post(mListener::onAdShow);
    }
}
