// Stand-in for the Xiaomi game-center SDK: no sign-in service; accounts are made here.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

/**
 * A lazily made singleton fakes sign-in: one random uid per instance, login fails until
 * onUserAgreed is called, and exit asks through a two-button dialog.
 */
public class MiCommplatform {
    public static final int LOGIN_OK = 0;
    public static final int LOGIN_NOT_AGREED = -1;
    public static final int EXIT = 10001;
    public static final int EXIT_CANCELLED = 10002;

    private static MiCommplatform instance;
    private final String uid = UUID.randomUUID().toString();
    private boolean agreed;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        agreed = true;
    }

    /** Answers with an account, a new session each time, only once the player has agreed. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (agreed) {
            listener.finishLoginProcess(LOGIN_OK, new MiAccountInfo(uid, UUID.randomUUID().toString()));
        } else {
            listener.finishLoginProcess(LOGIN_NOT_AGREED, null);
        }
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit(EXIT))
                .setNegativeButton("Cancel", (dialog, which) -> listener.onExit(EXIT_CANCELLED))
                .show();
    }
}
