// Stand-in for the Xiaomi game-center SDK: no sign-in service; accounts are made here.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
