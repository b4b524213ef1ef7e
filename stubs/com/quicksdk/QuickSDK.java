/* Stand-in for QuickSDK, a sign-in and billing SDK that cannot be had here: called members only. */
package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Arrays;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	public boolean isLandScape;
	public InitNotifier initNotifier;
	public LoginNotifier loginNotifier;
	public LogoutNotifier logoutNotifier;
	public SwitchAccountNotifier switchAccountNotifier;
	public ExitNotifier exitNotifier;
	public PayNotifier payNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	static void log(String call, Object... args) {
		Log.d("QuickSDK", call + " " + Arrays.toString(args));
	}

	public void setIsLandScape(boolean isLandScape) {
		log("setIsLandScape", isLandScape);
		this.isLandScape = isLandScape;
	}

	public QuickSDK setInitNotifier(InitNotifier notifier) {
		log("setInitNotifier", notifier);
		initNotifier = notifier;
		return this;
	}

	public QuickSDK setLoginNotifier(LoginNotifier notifier) {
		log("setLoginNotifier", notifier);
		loginNotifier = notifier;
		return this;
	}

	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
		log("setLogoutNotifier", notifier);
		logoutNotifier = notifier;
		return this;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		log("setSwitchAccountNotifier", notifier);
		switchAccountNotifier = notifier;
		return this;
	}

	public QuickSDK setExitNotifier(ExitNotifier notifier) {
		log("setExitNotifier", notifier);
		exitNotifier = notifier;
		return this;
	}

	public QuickSDK setPayNotifier(PayNotifier notifier) {
		log("setPayNotifier", notifier);
		payNotifier = notifier;
		return this;
	}

	/** This stand-in has no exit dialog of its own. */
	public boolean isShowExitDialog() {
		return false;
	}
}
