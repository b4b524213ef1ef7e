/*
 * Closes the shared progress dialog, then passes the server's code, message and user data to the
 * game's login listener unchanged. When the answer comes from Beldelin.thirdPartyLogin, a failed
 * login has null retData, and the call runs on the request thread.
 */
package com.beldelin.platform.android.gamecenter.quick;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;

import org.json.JSONObject;

/**
 * Hands the Beldelin third-party login result to the game's login listener.
 */
final class ThirdPartyLoginCallback implements Beldelin.LoginListener {
	final BeldelinProxyStubImpl4quick owner;
	final Beldelin.LoginListener listener;
	ThirdPartyLoginCallback(BeldelinProxyStubImpl4quick owner, Beldelin.LoginListener listener) {
		this.owner=owner;
		this.listener=listener;
	}

	@Override
	public final void onComplete(int retCode, String retMsg, JSONObject retData) {
		BeldelinToastUtil.dismissProgressDialog();
		listener.onComplete(retCode, retMsg, retData);
	}
}
