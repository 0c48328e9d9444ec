// Stand-in for the vivo ad SDK: no network, no real ads (see README). It logs the media id that the app initialises it with.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager sInstance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Context context, String mediaId) {
        Log.i("VivoAdManager", "init: " + mediaId);
    }
}
