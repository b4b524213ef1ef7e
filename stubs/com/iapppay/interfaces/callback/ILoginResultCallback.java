/* Stand-in for IAppPay, a sign-in and billing SDK that cannot be had here: called members only. */
package com.iapppay.interfaces.callback;

import java.util.Map;

public interface ILoginResultCallback {
	void onSuccess(String loginResult, Map<String, String> map);

	void onFaild(String errorCode, String errorMessage);

	void onCanceled();
}
