/*
 * Starts an SFOnlineHelper payment for an order obtained through PurchaseOrderCallback. It passes
 * the activity, amount and body, a fixed 1, the order id and the yijie pay-interface URL, and the
 * outcome goes to PayResultListener.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

final class PayDispatchRunnable implements Runnable {
	final PurchaseOrderCallback request;
	final String orderId;

	PayDispatchRunnable(PurchaseOrderCallback request, String orderId){
		this.request = request;
		this.orderId = orderId;
	}

	public final void run() {
	    BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "doPay");
		SFOnlineHelper.pay(this.request.activity,
			this.request.amount,
			this.request.body,
			1,
			orderId,
			Beldelin.getPayInterfaceUrl("yijie/payinterface.php"),
			new PayResultListener(this.request.impl, this.request.listener));			
	}
}
