// Stand-in for the vivo union (account and game centre) SDK: no vivo account can sign in here (see README).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
