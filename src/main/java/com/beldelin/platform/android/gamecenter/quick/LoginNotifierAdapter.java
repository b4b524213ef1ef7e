/*
 * Receives the QuickSDK login result registered by doLogin. On success it sends uid, token and the
 * stub's product code to the Beldelin server as a third-party login, and ThirdPartyLoginCallback
 * reports the outcome to the listener. Cancel and failure go straight to the listener.
 */
package com.beldelin.platform.android.gamecenter.quick;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a QuickSDK login result into a Beldelin third-party login with the stub's product code.
 */
final class LoginNotifierAdapter implements LoginNotifier {
	final BeldelinProxyStubImpl4quick owner;
	final Activity activity;
	final Beldelin.LoginListener listener;
	LoginNotifierAdapter(BeldelinProxyStubImpl4quick owner, Activity activity, Beldelin.LoginListener listener) {
		this.owner=owner;
		this.activity=activity;
		this.listener=listener;
	}

	@Override
	public final void onSuccess(UserInfo userInfo) {
		// If userInfo is null, nothing happens: the listener is not called and no dialog is shown.
		if (userInfo != null) {
			List<String> props = new ArrayList<String>();
			// Each entry is a pre-quoted fragment such as uid":"42, which BeldelinUtil.listToJson
			// turns into the check-sign text.
			props.add("uid\":\"" + userInfo.getUID());
			props.add("token\":\"" + userInfo.getToken());
			props.add("product_code\":\"" + owner.productCode);
			String checkSign = BeldelinUtil.listToJson(props);
			BeldelinToastUtil.showProgressDialog(activity, "", "加载中……");
			Beldelin.thirdPartyLogin(activity, checkSign, "quick", Beldelin.isDebug(), new ThirdPartyLoginCallback(owner, listener));
		}
	}

	@Override
	public final void onCancel() {
		// Cancel reports -1, while failure below reports -2. Both pass a null result.
		listener.onComplete(-1, "login cancel", null);
	}

	@Override
	public final void onFailed(String message, String trace) {
		// The message and trace from QuickSDK are dropped.
		listener.onComplete(-2, "login error", null);
	}
}
