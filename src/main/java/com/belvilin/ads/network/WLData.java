/*
 * Data part of a config reply, holding the listing state.
 */
package com.belvilin.ads.network;

public class WLData {
    //是否上架：1 上架，0 审核中
    private int isOnline;

    public int getIsOnline() {
        return isOnline;
    }
}
