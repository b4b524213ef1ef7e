/* Stand-in for TTSDKV2, a sign-in and billing SDK that cannot be had here: called members only. */
package com.wett.cooperation.container;

import android.os.Bundle;

/** The one answer type of this stand-in: init, login, pay and uninit all answer through it. */
public interface TTCallBack {
	void onSuccess(Bundle result);

	void onFailed(int code, String msg);
}
