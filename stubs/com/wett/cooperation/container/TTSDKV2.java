/* Stand-in for TTSDKV2, a sign-in and billing SDK that cannot be had here: called members only. */
package com.wett.cooperation.container;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.wett.cooperation.container.bean.GameInfo;
import com.wett.cooperation.container.bean.PayInfo;

import java.util.Arrays;
import java.util.UUID;

public class TTSDKV2 {
	private static final TTSDKV2 instance = new TTSDKV2();
	private boolean login;
	public boolean floatViewShown;
	public int screenDirection;
	public TTCallBack loginCallback;
	public PayInfo payInfo;

	public static TTSDKV2 getInstance() {
		return instance;
	}

	static void log(String call, Object... args) {
		Log.d("TTSDKV2", call + " " + Arrays.toString(args));
	}

	/** Needs no keys of its own here: always succeeds. */
	public void init(Activity activity, GameInfo info, boolean debug, int screenDirection, TTCallBack callback) {
		log("init", debug, screenDirection);
		this.screenDirection = screenDirection;
		callback.onSuccess(new Bundle());
	}

	/** Signs in the account in system property standin.account; an empty one fails. */
	public void login(Activity activity, String tag, TTCallBack callback) {
		String account = System.getProperty("standin.account", "player1");
		log("login", tag, account);
		loginCallback = callback;
		login = !account.isEmpty();
		if (!login) {
			callback.onFailed(-1, "no account");
			return;
		}
		Bundle user = new Bundle();
		user.putString("uid", account);
		user.putString("session", UUID.randomUUID().toString());
		callback.onSuccess(user);
	}

	/** Logs out, then opens the login again as the SDK's login screen would, answering the last login callback. */
	public void logout(Activity activity) {
		log("logout");
		login = false;
		login(activity, "TT", loginCallback);
	}

	public boolean isLogin() {
		return login;
	}

	public void submitGameRoleInfo(Activity activity, String sceneId, int serverId, String serverName, String roleId,
			String roleName, int roleLevel, int vipLevel, long rolePower, String extra) {
		log("submitGameRoleInfo", sceneId, serverId, serverName, roleId, roleName, roleLevel, vipLevel, rolePower, extra);
	}

	/** Never pays: answers failure "unpaid". */
	public void pay(Activity activity, PayInfo info, TTCallBack callback) {
		log("pay", info);
		payInfo = info;
		callback.onFailed(-1, "unpaid");
	}

	public void uninit(Activity activity, TTCallBack callback) {
		log("uninit");
		callback.onSuccess(new Bundle());
	}

	public void showFloatView(Activity activity) {
		log("showFloatView");
		floatViewShown = true;
	}

	public void hideFloatView(Activity activity) {
		log("hideFloatView");
		floatViewShown = false;
	}

	public void prepare(Application application) {
		log("prepare");
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onRestart(Activity activity) {
		log("onRestart");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent", intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult", requestCode, resultCode, data);
	}
}
