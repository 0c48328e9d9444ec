// Stand-in for the vivo ad SDK: no network, no real ads (see README). It keeps the ad server's address and never connects to it.
package com.vivo.mobilead.manager;

public class VivoAdManager {
    private static final VivoAdManager sInstance = new VivoAdManager();
    private String mServerUrl;

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void useTestServer(String serverUrl) {
        mServerUrl = serverUrl;
    }
}
