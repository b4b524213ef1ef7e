/* Stand-in for QuickSDK, a sign-in and billing SDK that cannot be had here: called members only. */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String cpOrderID);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);
}
