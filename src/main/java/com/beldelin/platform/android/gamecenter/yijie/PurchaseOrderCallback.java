/*
 * Receives the server's order answer for a purchase and keeps body, amount and gameCoins for the
 * pay step. It closes the progress dialog, then on code 0 posts PayDispatchRunnable to the UI
 * thread with the order's orderId. Any other code goes to the purchase listener with the server's
 * code and message.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;

import org.json.JSONObject;

/**
 * Receives the Beldelin order and starts PayDispatchRunnable on the UI thread with its order id.
 */
final class PurchaseOrderCallback implements Beldelin.OrderListener {
	final BeldelinProxyStubImpl4yijie impl;
	final Activity activity;
	final String body;
	final int amount;
	final int gameCoins;
	final Beldelin.PurchaseDialogListener listener;

	PurchaseOrderCallback(BeldelinProxyStubImpl4yijie impl, Activity activity, String body, int amount, int gameCoins, Beldelin.PurchaseDialogListener listener) {
		this.impl = impl;
		this.activity = activity;
		this.body = body;
		this.amount = amount;
		this.gameCoins = gameCoins;
		this.listener = listener;
	}

	public final void onComplete(int retCode, String retMsg, JSONObject order) {
		BeldelinToastUtil.dismissProgressDialog();
		if (retCode == 0)
			this.activity.runOnUiThread(new PayDispatchRunnable(this, order.optString("orderId")));
		else
			this.listener.onComplete(retCode, retMsg);
	}
}
