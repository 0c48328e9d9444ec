/*
 * Bridges ad events from Java to the Unity game. The Unity activity and the ad container view are
 * held statically. Each event goes to the Unity game object PolyProxy as a JSON string with
 * placementId and msg, and the event name becomes the method that is called.
 */
package com.belvilin.ads.unity;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.utils.LogUtils;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class PolyProxy {
    private static final PolyProxy sProxy = new PolyProxy();
    //广告的容器，即Unity的视图
    public static ViewGroup container1;

    private PolyProxy() {
    }

    public static PolyProxy instance() {
        return sProxy;
    }

    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    //把广告事件发给Unity里的PolyProxy对象
    public static void callbackUnity(String method, String msg, String placementId) {
        JSONObject json = new JSONObject();
        try {
            json.put("placementId", placementId);
            json.put("msg", msg);
        } catch (JSONException e) {
            LogUtils.e("callbackUnity: " + method, e);
        }
        UnityPlayer.UnitySendMessage("PolyProxy", method, json.toString());
    }
}
