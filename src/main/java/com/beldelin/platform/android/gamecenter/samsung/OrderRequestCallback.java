/*
 * Receives the server's answer to the order request: it closes the progress dialog, then on code 0
 * posts PurchaseRunnable to the UI thread, and otherwise passes the code and message to the
 * purchase listener. It keeps only the activity and listener; the id it hands on is the order's
 * transId, empty when absent.
 */
package com.beldelin.platform.android.gamecenter.samsung;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;

import org.json.JSONObject;

/**
 * Receives the Beldelin order and starts PurchaseRunnable on the UI thread with its transaction id.
 */
final class OrderRequestCallback implements Beldelin.OrderListener {
    final BeldelinProxyStubImpl4samsung owner;
    final Activity activity;
    final Beldelin.PurchaseDialogListener listener;

    OrderRequestCallback(BeldelinProxyStubImpl4samsung owner, Activity activity, Beldelin.PurchaseDialogListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onComplete(int retCode, String retMsg, JSONObject order) {
        BeldelinToastUtil.dismissProgressDialog();
        // The answer comes on the request thread, which is why the pay step is posted to the UI
        // thread.
        if (retCode == 0)
            activity.runOnUiThread(new PurchaseRunnable(this, order.optString("transId")));
        else
            listener.onComplete(retCode, retMsg);
    }
}
