// Stand-in for the vivo ad SDK: no network, no real ads (see README). The video ad's link to the activity that plays it.
package com.vivo.ad.video;

public class ActivityBridge {
}
