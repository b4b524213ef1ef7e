/*
 * Closes the progress dialog and hands the server's login result to the listener held by the
 * LoginResultCallback that created this object. It runs on whatever thread delivers the server
 * answer.
 */
package com.beldelin.platform.android.gamecenter.samsung;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;

import org.json.JSONObject;

/**
 * Hands the Beldelin third-party login result to the listener of the LoginResultCallback.
 */
final class TokenLoginCallback implements Beldelin.LoginListener {
    final LoginResultCallback owner;

    TokenLoginCallback(LoginResultCallback loginResultCallback) {
        this.owner = loginResultCallback;
    }

    @Override
    public final void onComplete(int retCode, String retMsg, JSONObject retData) {
        BeldelinToastUtil.dismissProgressDialog();
        owner.listener.onComplete(retCode, retMsg, retData);
    }
}
