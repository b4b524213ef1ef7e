/* Stand-in for QuickSDK, a sign-in and billing SDK that cannot be had here: called members only. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();
	public OrderInfo orderInfo;

	public static Payment getInstance() {
		return instance;
	}

	/** Never pays: answers the pay notifier's failure "unpaid". */
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		QuickSDK.log("pay", orderInfo, roleInfo);
		this.orderInfo = orderInfo;
		QuickSDK.getInstance().payNotifier.onFailed(String.valueOf(orderInfo.values.get("cpOrderID")), "unpaid", "");
	}
}
