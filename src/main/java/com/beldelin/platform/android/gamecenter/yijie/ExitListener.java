/*
 * Passes the channel SDK's exit answer to the game's ExitCallback. onExit becomes onComplete and
 * onNoExitDialog becomes onNodialog, so the game can tell the two cases apart.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import com.beldelin.platform.android.Beldelin;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;

/**
 * Passes the SDK's exit answer to the game's exit callback.
 */
final class ExitListener implements SFOnlineExitListener {
	final BeldelinProxyStubImpl4yijie impl;
	final Beldelin.ExitCallback callback;

	ExitListener(BeldelinProxyStubImpl4yijie impl, Beldelin.ExitCallback callback) {
		this.impl = impl;
		this.callback = callback;
	}

	public final void onExit() {
		this.callback.onComplete();
	}

	public final void onNoExitDialog() {
		this.callback.onNodialog();
	}
}
