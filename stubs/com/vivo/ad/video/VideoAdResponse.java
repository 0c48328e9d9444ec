// Stand-in for the vivo ad SDK: no network, no real ads (see README). A loaded video ad: playing it is a blank video that starts, completes and closes.
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class VideoAdResponse {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoAdListener mListener;

    public VideoAdResponse(VideoAdListener listener) {
        mListener = listener;
    }

    public void playVideoAD(Activity activity) {
        mHandler.post(mListener::onVideoStart);
        mHandler.post(mListener::onVideoCompletion);
        mHandler.post(mListener::onVideoCloseAfterComplete);
    }
}
