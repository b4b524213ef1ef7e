/*
 * Closes the shared progress dialog and reports the channel SDK's init result to the game's
 * initCallback. Success gives code 0 with a fixed message, and failure gives -1 with the SDK's
 * message.
 */
package com.beldelin.platform.android.gamecenter.quick;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.quicksdk.notifier.InitNotifier;

/**
 * Ends the init progress dialog and reports the QuickSDK init result to the game.
 */
final class InitNotifierAdapter implements InitNotifier {
	final BeldelinProxyStubImpl4quick owner;
	final Beldelin.initCallback callback;
	InitNotifierAdapter(BeldelinProxyStubImpl4quick owner, Beldelin.initCallback callback) {
		this.owner=owner;
		this.callback=callback;
	}

	@Override
	public final void onSuccess() {
		// Closes whatever dialog BeldelinToastUtil currently holds, on both outcomes, before the
		// game hears the result.
		BeldelinToastUtil.dismissProgressDialog();
		callback.onComplete(0, "init success");
	}

	@Override
	public final void onFailed(String message, String trace) {
		BeldelinToastUtil.dismissProgressDialog();
		callback.onComplete(-1, message);
	}
}
