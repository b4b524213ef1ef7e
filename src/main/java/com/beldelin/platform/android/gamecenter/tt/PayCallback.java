/*
 * Maps the channel SDK's pay result to the purchase listener. Success gives 0, and every failure
 * gives -1 with a fixed message. The SDK's code and message, and the order id, go only to the
 * debug log.
 */
package com.beldelin.platform.android.gamecenter.tt;

import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.wett.cooperation.container.TTCallBack;

/**
 * Maps a TTSDKV2 pay result to the purchase listener: paid 0, anything else -1.
 */
final class PayCallback implements TTCallBack {
	final BeldelinProxyStubImpl4tt impl;
	final String orderId;
	final Beldelin.PurchaseDialogListener listener;

	PayCallback(BeldelinProxyStubImpl4tt impl, String orderId, Beldelin.PurchaseDialogListener listener) {
		this.impl = impl;
		this.orderId = orderId;
		this.listener = listener;
	}

	public final void onSuccess(Bundle result) {
		this.listener.onComplete(0, "支付成功");
	}

	public final void onFailed(int code, String msg) {
		BeldelinUtil.logd("KunlunProxyStubImpl4tt", "pay failed:" + code + "," + msg + "," + this.orderId);
		this.listener.onComplete(-1, "支付失败");
	}
}
