/* Stand-in for SFOnlineHelper, a sign-in and billing SDK that cannot be had here: called members only. */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String msg);

	void onFailed(String msg);

	void onOderNo(String msg);
}
