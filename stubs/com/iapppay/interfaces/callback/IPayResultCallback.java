/* Stand-in for IAppPay, a sign-in and billing SDK that cannot be had here: called members only. */
package com.iapppay.interfaces.callback;

import java.util.Map;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signValue, String resultInfo, Map<String, String> map);
}
