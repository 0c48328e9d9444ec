// Stand-in for the vivo ad SDK: no network, no real ads (see README). The splash ad's error.
package com.vivo.ad.model;

public class AdError {
    private final String mErrorMsg;

    public AdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String toString() {
        return "AdError: " + mErrorMsg;
    }
}
