/*
 * Retrofit endpoint that sends a GET to config relative to the base URL, with each map entry as a
 * query parameter.
 */
package com.belvilin.ads.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WLConfigService {
    @GET("config")
    Call<WLConfigInfo> getConfig(@QueryMap Map<String, String> params);
}
