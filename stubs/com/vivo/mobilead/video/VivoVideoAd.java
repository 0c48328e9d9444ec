// Stand-in for the vivo ad SDK: no network, no real ads (see README). A position id loads a blank video ad; an empty one fails.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ActivityBridge mActivityBridge = new ActivityBridge();
    private final VideoAdParams mParams;
    private final VideoAdListener mListener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(mParams.positionId)) {
            mHandler.post(() -> mListener.onAdFailed("no position id"));
        } else {
            mHandler.post(() -> mListener.onAdLoad(new VideoAdResponse(mListener)));
        }
    }

    public ActivityBridge getActivityBridge() {
        return mActivityBridge;
    }
}
