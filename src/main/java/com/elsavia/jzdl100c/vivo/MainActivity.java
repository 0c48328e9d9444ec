/*
 * Hosts the Unity game. On creation it enables hardware acceleration, registers an account
 * callback, gives the Unity player to PolyProxy and fires one asynchronous config request.
 * checkListing gathers app, device and network details from Tools into a string map and hands it
 * to WLHttpManager. The Retrofit callback reads the listing value only when the body is non-null,
 * its code is 0 and its data is non-null.
 */
package com.elsavia.jzdl100c.vivo;

import android.os.Bundle;
import android.view.WindowManager;

import com.belvilin.ads.network.WLConfigInfo;
import com.belvilin.ads.network.WLData;
import com.belvilin.ads.network.WLHttpManager;
import com.belvilin.ads.unity.PolyProxy;
import com.belvilin.ads.utils.Tools;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come first, since the superclass's onCreate builds mUnityPlayer, which is used
        // below.
        super.onCreate(savedInstanceState);
        //开启窗口硬件加速
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        //设置用户账户监听
        VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openid, String authtoken, String userName) {
                // 登录成功
            }
            @Override
            public void onVivoAccountLogout(int i) {
                //账号退出
            }

            @Override
            public void onVivoAccountLoginCancel() {
                // 登录取消
            }
        };
        VivoUnionSDK.registerAccountCallback(this,mAccountCallback);
        //请在调用请求广告接口之前先初始化proxy中的container1
        PolyProxy.instance();
        // As a static field, container1 holds this player beyond the life of this activity until
        // it is reassigned.
        PolyProxy.container1 = mUnityPlayer;
        // Placed last so the request goes out after the callback and proxy are ready; the reply is
        // handled later, not in onCreate.
        checkListing();
    }

    //http请求  判断上架审核
    private void checkListing() {
        String currentAppId = Tools.getAppId(this);
        String currentChannel = Tools.getChannel(this);
        String currentApkPackageName = Tools.getPackageName(this);
        String currentImei = Tools.getDeviceId(this);
        String currentSn = Tools.getSerialNo();
        String currentMac = Tools.getMac(this);
        String currentAppVersionName = Tools.getAppVersion(this);
        int currentAppVersionCode = Tools.getAppVersionCode(this);
        String currentDeviceModel = Tools.getDeviceModel();
        int currentOsApi = Tools.getApiLevel();
        String currentOsVersion = Tools.getOsVersion();
        String currentScreen = Tools.getScreen(this);
        String currentNetworkType = Tools.getNetworkState(this);
        //请求接口拼接参数
        Map<String, String> params = new HashMap<>();
        // HashMap accepts null values, so a null from Tools is sent in the map unchanged; no key
        // is put twice.
        params.put("app_id", currentAppId);//应用id
        params.put("package_name", currentApkPackageName);//游戏包的包名
        params.put("chn", currentChannel);//渠道号
        params.put("udid", currentImei);//设备imei即udid
        params.put("sn", currentSn);//设备序列号
        params.put("mac", currentMac);//设备MAC地址
        params.put("app_version", currentAppVersionName);//游戏包version
        // The int versionCode and API level go through String.valueOf, e.g. API level 29 becomes
        // "29".
        params.put("vc", String.valueOf(currentAppVersionCode));//游戏包的版本号versionCode
        params.put("model", currentDeviceModel);//设备型号
        params.put("nt", currentNetworkType);//网络类型
        params.put("screen", currentScreen);//分辨率
        params.put("os_version", currentOsVersion);//系统版本
        params.put("av", String.valueOf(currentOsApi));//系统api
        //请求网络判断是否上架
        WLHttpManager.instance().requestConfig(params, new Callback<WLConfigInfo>() {
            @Override
            public void onResponse(Call<WLConfigInfo> call, Response<WLConfigInfo> response) {
                // For a reply outside the 2xx range Retrofit returns a null body, so it is tested
                // before its code.
                WLConfigInfo body = response.body();
                if (body != null && body.getCode() == 0) {
                    WLData data = body.getWlData();
                    // Even with code 0 the data may be missing, so it is checked separately.
                    if (data != null) {
                        //获取是否上架值
                        data.getIsOnline();
                    }
                }
            }

            // Network or parsing failures arrive here and the request is not tried again.
            @Override
            public void onFailure(Call<WLConfigInfo> call, Throwable t) {
            }
        });
    }
}
