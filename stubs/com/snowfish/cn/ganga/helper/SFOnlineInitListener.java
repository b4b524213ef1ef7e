/* Stand-in for SFOnlineHelper, a sign-in and billing SDK that cannot be had here: called members only. */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineInitListener {
	void onResponse(String code, String msg);
}
