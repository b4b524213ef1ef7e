/*
 * Builds a PayInfo from the order held by an OrderCallback and from the role fields last stored on
 * the tt adapter, then passes it to TTSDKV2.pay, whose result goes to PayCallback.
 */
package com.beldelin.platform.android.gamecenter.tt;

import com.beldelin.platform.android.Beldelin;
import com.wett.cooperation.container.TTSDKV2;
import com.wett.cooperation.container.bean.PayInfo;

import java.util.Date;

final class PayRunnable implements Runnable {
	final OrderCallback request;
	final String orderId;

	PayRunnable(OrderCallback request, String orderId) {
		this.request = request;
		this.orderId = orderId;
	}

	public final void run() {
		BeldelinProxyStubImpl4tt impl = request.impl;
		String body = request.body;
		//支付
		PayInfo info = new PayInfo();
		info.setRoleId(impl.roleId);
		info.setRoleName(impl.roleName);
		info.setBody(body);
		// The amount is divided by 100 as a double, so 600 becomes a fee of 6.0.
		info.setCpFee(((double)request.amount)/100);
		info.setCpTradeNo(this.orderId);
		info.setServerId(Integer.parseInt(Beldelin.getServerId()));
		info.setServerName(impl.serverName);
		// orderId is sent both as the trade number and as the extra info.
		info.setExInfo(this.orderId);
		info.setSubject(body);
		info.setPayMethod("ALL");
		info.setCpCallbackUrl(Beldelin.getPayInterfaceUrl("tt/payinterface.php"));
		info.setChargeDate((new Date()).getTime());
		TTSDKV2.getInstance().pay(request.activity, info, new PayCallback(impl, this.orderId, request.listener));
	}
}
