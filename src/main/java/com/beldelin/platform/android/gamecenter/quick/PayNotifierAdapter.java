/*
 * Each pay outcome ends the purchase with exactly one listener call carrying a fixed message. Only
 * a failure also logs the SDK's message, and the cpOrderID the SDK passes back is not forwarded.
 */
package com.beldelin.platform.android.gamecenter.quick;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.quicksdk.notifier.PayNotifier;

/**
 * Maps a QuickSDK pay result to the purchase listener: paid 0, cancel -2, failure -1.
 */
final class PayNotifierAdapter implements PayNotifier {
	final BeldelinProxyStubImpl4quick owner;
	final Beldelin.PurchaseDialogListener listener;
	PayNotifierAdapter(BeldelinProxyStubImpl4quick owner, Beldelin.PurchaseDialogListener listener) {
		this.owner=owner;
		this.listener=listener;
	}

	@Override
	public final void onSuccess(String cpOrderID) {
		listener.onComplete(0, "支付成功");
	}

	@Override
	public final void onCancel(String cpOrderID) {
		listener.onComplete(-2, "支付取消");
	}

	@Override
	public final void onFailed(String cpOrderID, String message, String trace) {
		// The SDK's failure message goes to the debug log only; the game sees the fixed failure
		// text.
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "pay failed:" + message);
		listener.onComplete(-1, "支付失败");
	}
}
