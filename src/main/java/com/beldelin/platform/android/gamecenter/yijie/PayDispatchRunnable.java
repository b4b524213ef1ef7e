package com.beldelin.platform.android.gamecenter.yijie;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

/**
 * Starts the SDK payment for an order id returned by getOrder.
 */
final class PayDispatchRunnable implements Runnable {
	final PurchaseOrderCallback request;
	final String orderId;

	PayDispatchRunnable(PurchaseOrderCallback request, String orderId){
		this.request = request;
		this.orderId = orderId;
	}

	public final void run() {
		BeldelinProxyStubImpl4yijie impl = this.request.impl;
		Activity activity = this.request.activity;
		String productId = this.request.body;
		int price = this.request.amount;
		Beldelin.PurchaseDialogListener listener = this.request.listener;
		
	    BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "doPay");
		// The order id and the yijie pay interface URL go with the request, and PayResultListener
		// reports the outcome.
		SFOnlineHelper.pay(activity,
			price,
			productId,
			1,
			orderId,
			Beldelin.getPayInterfaceUrl("yijie/payinterface.php"),
			new PayResultListener(impl, listener));			
	}
}
