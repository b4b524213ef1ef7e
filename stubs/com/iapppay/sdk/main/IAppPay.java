/* Stand-in for IAppPay, a sign-in and billing SDK that cannot be had here: called members only. */
package com.iapppay.sdk.main;

import android.app.Activity;
import android.util.Log;

import com.iapppay.interfaces.callback.ILoginResultCallback;
import com.iapppay.interfaces.callback.IPayResultCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class IAppPay {
	public static int screenType;
	public static String appId;

	static void log(String call, Object... args) {
		Log.d("IAppPay", call + " " + Arrays.toString(args));
	}

	public static void init(Activity activity, int screenType, String appId, String clientId, String clientSecret) {
		log("init", screenType, appId, clientId, clientSecret);
		IAppPay.screenType = screenType;
		IAppPay.appId = appId;
	}

	/** Signs in the account in system property standin.account; an empty one fails. */
	public static void startLogin(Activity activity, String appId, String sign, long time, ILoginResultCallback callback) {
		String account = System.getProperty("standin.account", "player1");
		log("startLogin", appId, sign, time, account);
		if (account.isEmpty()) {
			callback.onFaild("-1", "no account");
			return;
		}
		String userId = Integer.toHexString(account.hashCode());
		Map<String, String> map = new HashMap<String, String>();
		map.put("tokenMsg", sign);
		callback.onSuccess("UserID=" + userId + "&LoginName=" + account + "&t=" + time
				+ "&Sign=" + Integer.toHexString((userId + time).hashCode()), map);
	}

	/** Never pays: answers failure "unpaid". */
	public static void startPay(Activity activity, String appId, String transId, IPayResultCallback callback) {
		log("startPay", appId, transId);
		callback.onPayResult(1, "", "unpaid", new HashMap<String, String>());
	}
}
