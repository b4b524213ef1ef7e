/*
 * Carries the purchase details from the adapter's purchase call to the moment the server answers
 * the order request. It closes the progress dialog first. On code 0 it posts PurchaseRunnable to
 * the UI thread with the order's orderId; any other code goes straight to the purchase listener
 * with the server's code and message.
 */
package com.beldelin.platform.android.gamecenter.quick;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;

import org.json.JSONObject;

/**
 * Receives the Beldelin order and starts PurchaseRunnable on the UI thread with its order id.
 */
final class OrderCallback implements Beldelin.OrderListener {
	final BeldelinProxyStubImpl4quick owner;
	final Activity activity;
	final int amount;
	final String productName;
	final int quantity;
	final Beldelin.PurchaseDialogListener listener;
	OrderCallback(BeldelinProxyStubImpl4quick owner, Activity activity, int amount, String productName, int quantity, Beldelin.PurchaseDialogListener listener) {
		this.owner=owner;
		this.activity=activity;
		this.amount=amount;
		this.productName=productName;
		this.quantity=quantity;
		this.listener=listener;
	}

	@Override
	public final void onComplete(int retCode, String retMsg, JSONObject order) {
		BeldelinToastUtil.dismissProgressDialog();
		// The answer arrives on the request thread, so the channel pay call is posted to the UI
		// thread. Coming from getOrder, a 0 always carries a parsed order, and optString gives an
		// empty id if orderId is absent.
		if (retCode == 0)
			activity.runOnUiThread(new PurchaseRunnable(this, order.optString("orderId")));
		else
			listener.onComplete(retCode, retMsg);
	}
}
