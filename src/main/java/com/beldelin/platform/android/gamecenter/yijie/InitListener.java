/*
 * Turns the SDK's init response into a Beldelin init result. A code equal to "success" in any
 * letter case gives 0, and any other code gives -1, each with a fixed message. The code must not
 * be null, because equalsIgnoreCase is called on it.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;

/**
 * Maps the SDK init result to the Beldelin callback.
 */
final class InitListener implements SFOnlineInitListener {
	final BeldelinProxyStubImpl4yijie impl;
	final Beldelin.initCallback callback; 
	
	InitListener(BeldelinProxyStubImpl4yijie impl, Beldelin.initCallback callback) {
		this.impl = impl;
		this.callback = callback;
	}

	public final void onResponse(String code, String msg) {
		BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", code);
		if (code.equalsIgnoreCase("success"))
			this.callback.onComplete(0, "初始化完成");
		else
			this.callback.onComplete(-1, "初始化失败");
	}
}
