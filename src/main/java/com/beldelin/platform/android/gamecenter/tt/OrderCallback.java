/*
 * Receives the server's order answer. On code 0 it posts PayRunnable to the UI thread with the
 * order's orderId, empty when absent, and keeps the amount and body for it. Any other code goes to
 * the purchase listener unchanged. No progress dialog is closed here.
 */
package com.beldelin.platform.android.gamecenter.tt;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;

import org.json.JSONObject;

/**
 * Receives the Beldelin order and starts PayRunnable on the UI thread with its order id.
 */
final class OrderCallback implements Beldelin.OrderListener {
	final BeldelinProxyStubImpl4tt impl;
	final Activity activity;
	final int amount;
	final String body;
	final Beldelin.PurchaseDialogListener listener;

	OrderCallback(BeldelinProxyStubImpl4tt impl, Activity activity, int amount, String body, Beldelin.PurchaseDialogListener listener) {
		this.impl = impl;
		this.activity = activity;
		this.amount = amount;
		this.body = body;
		this.listener = listener;
	}

	public final void onComplete(int retCode, String retMsg, JSONObject order) {
		if (retCode == 0)
			this.activity.runOnUiThread(new PayRunnable(this, order.optString("orderId")));
		else
			this.listener.onComplete(retCode, retMsg);
	}
}
