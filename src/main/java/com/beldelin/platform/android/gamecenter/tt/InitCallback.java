/*
 * Reports the channel SDK's init result to the game's initCallback without touching any progress
 * dialog. Success gives 0 with a fixed message. Every failure reaches the game as -1 with the
 * SDK's message; the SDK's own code and the result Bundle are dropped.
 */
package com.beldelin.platform.android.gamecenter.tt;

import android.app.Activity;
import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.wett.cooperation.container.TTCallBack;

/**
 * Reports the TTSDKV2 init result to the game: 0 on success, -1 on failure.
 */
final class InitCallback implements TTCallBack {
	final BeldelinProxyStubImpl4tt impl;
	final Beldelin.initCallback callback;
	final Activity activity;

	InitCallback(BeldelinProxyStubImpl4tt impl, Beldelin.initCallback callback, Activity activity) {
		this.impl = impl;
		this.callback = callback;
		this.activity = activity;
	}

	public final void onSuccess(Bundle result) {
		this.callback.onComplete(0, "init success");
	}

	public final void onFailed(int code, String msg) {
		this.callback.onComplete(-1, msg);
	}
}
