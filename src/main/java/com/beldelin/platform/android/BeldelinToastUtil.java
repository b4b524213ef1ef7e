package com.beldelin.platform.android;

import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog that a request shows until its callback answers. */
public class BeldelinToastUtil {
	private static ProgressDialog progressDialog;

	public static void showProgressDialog(Context context, String title, String message) {
		dismissProgressDialog();
		progressDialog = ProgressDialog.show(context, title, message);
	}

	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
