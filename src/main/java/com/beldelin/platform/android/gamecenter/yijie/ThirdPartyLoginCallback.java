package com.beldelin.platform.android.gamecenter.yijie;

import com.beldelin.platform.android.Beldelin;

import org.json.JSONObject;

/**
 * Hands the Beldelin third-party login result to the listener stored by doLogin.
 */
final class ThirdPartyLoginCallback implements Beldelin.LoginListener {
	final SdkLoginListener owner;

	ThirdPartyLoginCallback(SdkLoginListener owner) {
		this.owner = owner;
	}

	public final void onComplete(int retCode, String retMsg, JSONObject retData) {
		this.owner.impl.loginListener.onComplete(retCode, retMsg, retData);
	}
}
