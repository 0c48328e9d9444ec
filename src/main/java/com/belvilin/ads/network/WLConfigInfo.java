/*
 * Gson-mapped reply to the config request: a status code and the listing data.
 */
package com.belvilin.ads.network;

public class WLConfigInfo {
    //0 成功，其它为失败
    private int code;
    private WLData wlData;

    public int getCode() {
        return code;
    }

    public WLData getWlData() {
        return wlData;
    }
}
