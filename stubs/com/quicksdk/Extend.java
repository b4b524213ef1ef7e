/* Stand-in for QuickSDK, a sign-in and billing SDK that cannot be had here: called members only. */
package com.quicksdk;

import android.app.Activity;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	/** This stand-in supports no extension function. */
	public boolean isFunctionSupported(int function) {
		QuickSDK.log("isFunctionSupported", function);
		return false;
	}

	public void callFunction(Activity activity, int function) {
		QuickSDK.log("callFunction", function);
	}
}
