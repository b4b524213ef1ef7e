/*
 * QuickSDK calls this notifier, registered in init, when the account changes. Its success path
 * builds the same uid, token and product_code sign that LoginNotifierAdapter builds, and sends it
 * to the listener stored by the last doLogin or reLogin.
 */
package com.beldelin.platform.android.gamecenter.quick;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles an account switch from QuickSDK. It reports a logout to the game, then logs the new
 * account in through the Beldelin server.
 */
final class SwitchAccountListener implements SwitchAccountNotifier {
	final BeldelinProxyStubImpl4quick stub;
	final Activity activity;

	SwitchAccountListener(BeldelinProxyStubImpl4quick stub, Activity activity) {
		this.stub = stub;
		this.activity = activity;
	}

	@Override
	public final void onSuccess(UserInfo userInfo) {
		// 切换帐号时先通知游戏注销
		if (stub.proxy.logoutListener != null)
			stub.proxy.logoutListener.onLogout("success");
		// With no stored listener, the game is told of the logout, but no new login starts.
		if (stub.loginListener == null)
			return;
		// A null userInfo stops here, after the logout has already been reported.
		if (userInfo != null) {
			List<String> props = new ArrayList<String>();
			props.add("uid\":\"" + userInfo.getUID());
			props.add("token\":\"" + userInfo.getToken());
			props.add("product_code\":\"" + stub.productCode);
			String checkSign = BeldelinUtil.listToJson(props);
			BeldelinToastUtil.showProgressDialog(activity, "", "加载中……");
			Beldelin.thirdPartyLogin(activity, checkSign, "quick",
					Beldelin.isDebug(),
					new ThirdPartyLoginCallback(stub, stub.loginListener));
		}
	}

	/**
	 * Failure and cancel are ignored. The game gets no logout or login report.
	 */
	@Override
	public final void onFailed(String message, String trace) {
	}

	@Override
	public final void onCancel() {
	}
}
