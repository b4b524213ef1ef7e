/*
 * Reports SFOnlineHelper payment outcomes to the Beldelin purchase listener: failure gives -2 and
 * success gives 0, each with the SDK's message.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;

final class PayResultListener implements SFOnlinePayResultListener {
	final BeldelinProxyStubImpl4yijie impl;
	final Beldelin.PurchaseDialogListener listener;
	
	PayResultListener(BeldelinProxyStubImpl4yijie impl, Beldelin.PurchaseDialogListener listener) {
		this.impl = impl;
		this.listener = listener;
	}

	public final void onFailed(final String msg) {
		BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", msg);
		this.listener.onComplete(-2, msg);
	}

	@Override
	public void onSuccess(final String msg) {
		BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", msg);
		this.listener.onComplete(0, msg);		
	}

	@Override
	public void onOderNo(final String msg) {
		BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", msg);
	}
}
