/*
 * Declares the calls a game makes on a channel adapter: init, login and relogin, purchase, role
 * info, exit, and the Activity and Application lifecycle events to forward. Results come back
 * through the listener types nested in Beldelin, and ChannelExample loads an implementation by
 * name and drives it in a game's order.
 */
package com.beldelin.platform.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * The channel interface: each channel adapter implements it, and the game calls it.
 */
public interface BeldelinProxyStub {
	void init(Activity activity, Beldelin.initCallback callback);

	void doLogin(Activity activity, Beldelin.LoginListener listener);

	void reLogin(Activity activity, Beldelin.LoginListener listener);

	void purchase(Activity activity, String productName, int price, int quantity, String gameOrderId,
			Beldelin.PurchaseDialogListener listener);

	void submitRoleInfo(Activity activity, Bundle data);

	void exit(Activity activity, Beldelin.ExitCallback callback);

	void onCreate(Application application);

	void onStop(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
