// Stand-in for the vivo ad SDK: no network, no real ads (see README). The banner's and interstitial's error.
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String mErrorMsg;

    public VivoAdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "VivoAdError: " + mErrorMsg;
    }
}
