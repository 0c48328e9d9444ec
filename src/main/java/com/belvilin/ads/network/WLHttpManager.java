/*
 * Process-wide singleton that sends the listing config request asynchronously through Retrofit and
 * hands the parsed reply, or the failure, to the caller's callback.
 */
package com.belvilin.ads.network;

import java.util.Map;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WLHttpManager {
    private static final WLHttpManager sManager = new WLHttpManager();

    private WLHttpManager() {
    }

    public static WLHttpManager instance() {
        return sManager;
    }

    //请求配置，参数作为查询串
    public void requestConfig(Map<String, String> params, Callback<WLConfigInfo> callback) {
        // A new Retrofit is built on each call, so the base URL property is read again for every
        // request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("wl.config.url", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(WLConfigService.class).getConfig(params).enqueue(callback);
    }
}
