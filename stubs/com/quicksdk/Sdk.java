/* Stand-in for QuickSDK, a sign-in and billing SDK that cannot be had here: called members only. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	/** Succeeds with a product code and key, else answers the init notifier's failure. */
	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK.log("init", productCode, productKey);
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey))
			QuickSDK.getInstance().initNotifier.onFailed("productCode or productKey missing", "");
		else
			QuickSDK.getInstance().initNotifier.onSuccess();
	}

	public void exit(Activity activity) {
		QuickSDK.log("exit");
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {
		QuickSDK.log("onCreate");
	}

	public void onStart(Activity activity) {
		QuickSDK.log("onStart");
	}

	public void onRestart(Activity activity) {
		QuickSDK.log("onRestart");
	}

	public void onResume(Activity activity) {
		QuickSDK.log("onResume");
	}

	public void onPause(Activity activity) {
		QuickSDK.log("onPause");
	}

	public void onStop(Activity activity) {
		QuickSDK.log("onStop");
	}

	public void onDestroy(Activity activity) {
		QuickSDK.log("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		QuickSDK.log("onNewIntent", intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		QuickSDK.log("onActivityResult", requestCode, resultCode, data);
	}
}
