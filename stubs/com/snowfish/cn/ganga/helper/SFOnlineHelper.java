/* Stand-in for SFOnlineHelper, a sign-in and billing SDK that cannot be had here: called members only. */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class SFOnlineHelper {
	public static SFOnlineLoginListener loginListener;
	public static String data;

	static void log(String call, Object... args) {
		Log.d("SFOnlineHelper", call + " " + Arrays.toString(args));
	}

	/** Needs no keys of its own here: always answers "success". */
	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		log("onCreate");
		listener.onResponse("success", "init success");
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		log("setLoginListener", listener);
		loginListener = listener;
	}

	/** Signs in the account in system property standin.account; an empty one fails. */
	public static void login(Activity activity, Object ext) {
		String account = System.getProperty("standin.account", "player1");
		log("login", ext, account);
		if (account.isEmpty())
			loginListener.onLoginFailed("no account", ext);
		else
			loginListener.onLoginSuccess(new SFOnlineUser("standin", account, activity.getPackageName(),
					UUID.randomUUID().toString()), ext);
	}

	public static void logout(Activity activity, Object ext) {
		log("logout", ext);
		loginListener.onLogout(ext);
	}

	/** Never pays: answers failure "unpaid". */
	public static void pay(Activity activity, int price, String product, int count, String orderId, String callbackUrl,
			SFOnlinePayResultListener listener) {
		log("pay", price, product, count, orderId, callbackUrl);
		listener.onFailed("unpaid");
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName) {
		log("setRoleData", roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Activity activity, String key, String value) {
		log("setData", key, value);
		data = value;
	}

	/** Has no exit dialog of its own and says so. */
	public static void exit(Activity activity, SFOnlineExitListener listener) {
		log("exit");
		listener.onNoExitDialog();
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onRestart(Activity activity) {
		log("onRestart");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}
}
