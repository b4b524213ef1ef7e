/*
 * Forwards a channel SDK logout to the logoutListener reached through owner.proxy. A failed logout
 * only writes the SDK's message to the debug log.
 */
package com.beldelin.platform.android.gamecenter.quick;

import com.beldelin.platform.android.BeldelinUtil;
import com.quicksdk.notifier.LogoutNotifier;

/**
 * Reports a QuickSDK logout to the game's logout listener.
 */
final class LogoutNotifierAdapter implements LogoutNotifier {
	final BeldelinProxyStubImpl4quick owner;
	LogoutNotifierAdapter(BeldelinProxyStubImpl4quick owner) {
		this.owner=owner;
	}

	@Override
	public final void onSuccess() {
		// The listener is read at logout time and may be unset, in which case a successful logout
		// is dropped without notice.
		if (owner.proxy.logoutListener != null)
			owner.proxy.logoutListener.onLogout("success");
	}

	@Override
	public final void onFailed(String message, String trace) {
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "logout failed:" + message);
	}
}
