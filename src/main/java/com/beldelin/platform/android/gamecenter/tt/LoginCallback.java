/*
 * Turns a successful channel SDK login into a server third-party login with suffix "tt", whose
 * answer goes straight to the game's listener. A failed SDK login skips the server and reports -1
 * with the SDK's message and null data, dropping the SDK's code.
 */
package com.beldelin.platform.android.gamecenter.tt;

import android.app.Activity;
import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.wett.cooperation.container.TTCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a TTSDKV2 login into a Beldelin third-party login whose result goes to the listener.
 */
final class LoginCallback implements TTCallBack {
	final BeldelinProxyStubImpl4tt impl;
	final Activity activity;
	final Beldelin.LoginListener listener;

	LoginCallback(BeldelinProxyStubImpl4tt impl, Activity activity, Beldelin.LoginListener listener) {
		this.impl = impl;
		this.activity = activity;
		this.listener = listener;
	}

	public final void onSuccess(Bundle user) {
		List<String> props = new ArrayList<String>();
		// Values are not escaped. uid "42" and session "s" give checkSign
		// {"uid":"42","session":"s"}, and a missing uid is sent as the text null.
		props.add("uid\":\"" + user.getString("uid"));
		props.add("session\":\"" + user.getString("session"));
		Beldelin.thirdPartyLogin(this.activity, BeldelinUtil.listToJson(props), "tt", Beldelin.isDebug(), this.listener);
	}

	public final void onFailed(int code, String msg) {
		this.listener.onComplete(-1, msg, null);
	}
}
