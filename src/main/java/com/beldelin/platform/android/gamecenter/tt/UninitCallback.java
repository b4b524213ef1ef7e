/*
 * Ends the game's exit once the channel SDK has shut down. Only success calls
 * ExitCallback.onComplete; a failure writes the SDK's message to the debug log and leaves the
 * callback uncalled.
 */
package com.beldelin.platform.android.gamecenter.tt;

import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.wett.cooperation.container.TTCallBack;

/**
 * Tells the game that it may exit once TTSDKV2 is uninitialised.
 */
final class UninitCallback implements TTCallBack {
	final BeldelinProxyStubImpl4tt impl;
	final Beldelin.ExitCallback exitCallback;

	UninitCallback(BeldelinProxyStubImpl4tt impl, Beldelin.ExitCallback exitCallback) {
		this.impl = impl;
		this.exitCallback = exitCallback;
	}

	public final void onSuccess(Bundle result) {
		this.exitCallback.onComplete();
	}

	public final void onFailed(int code, String msg) {
		BeldelinUtil.logd("KunlunProxyStubImpl4tt", "uninit failed:" + msg);
	}
}
