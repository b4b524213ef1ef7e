/*
 * Receives the channel SDK's exit result. On success it calls the game's ExitCallback.onComplete.
 * On failure it only writes the SDK's message to the debug log, so the game's callback is never
 * called.
 */
package com.beldelin.platform.android.gamecenter.quick;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.quicksdk.notifier.ExitNotifier;

/**
 * Tells the game that QuickSDK has exited.
 */
final class ExitNotifierAdapter implements ExitNotifier {
	final BeldelinProxyStubImpl4quick owner;
	final Beldelin.ExitCallback callback;
	ExitNotifierAdapter(BeldelinProxyStubImpl4quick owner, Beldelin.ExitCallback callback) {
		this.owner=owner;
		this.callback=callback;
	}

	@Override
	public final void onSuccess() {
		callback.onComplete();
	}

	@Override
	public final void onFailed(String message, String trace) {
		// The trace is dropped; only the message reaches the log.
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "exit failed:" + message);
	}
}
