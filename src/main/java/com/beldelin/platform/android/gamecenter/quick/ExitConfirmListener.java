package com.beldelin.platform.android.gamecenter.quick;

import android.app.Activity;
import android.content.DialogInterface;

import com.quicksdk.Sdk;

/**
 * The OK button of the local exit dialog: exits through QuickSDK, whose exit notifier reports it.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final BeldelinProxyStubImpl4quick owner;
	final Activity activity;
	ExitConfirmListener(BeldelinProxyStubImpl4quick owner, Activity activity) {
		this.owner=owner;
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Sdk.getInstance().exit(activity);
	}
}
