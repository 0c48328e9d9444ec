// Stand-in for the vivo ad SDK: no network, no real ads (see README). A position id gets a plain blue banner view, ready and shown; an empty one fails.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        if (TextUtils.isEmpty(params.positionId)) {
            mHandler.post(() -> listener.onAdFailed(new VivoAdError("no position id")));
            return;
        }
        mAdView = new View(activity);
        mAdView.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xD9));
        mHandler.post(listener::onAdReady);
        mHandler.post(listener::onAdShow);
    }

    public View getAdView() {
        return mAdView;
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
