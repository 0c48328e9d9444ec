// Stand-in for the vivo ad SDK: no network, no real ads (see README). Where a click on an ad returns to; kept for nothing here.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
