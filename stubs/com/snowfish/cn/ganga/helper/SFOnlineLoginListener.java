/* Stand-in for SFOnlineHelper, a sign-in and billing SDK that cannot be had here: called members only. */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object ext);

	void onLoginFailed(String msg, Object ext);

	void onLogout(Object ext);
}
