package com.beldelin.platform.android.gamecenter.samsung;

import com.iapppay.sdk.main.IAppPay;

/**
 * Starts IAppPay payment for the transaction id from the Beldelin order. The result goes to
 * PayResultCallback.
 */
final class PurchaseRunnable implements Runnable {
    final OrderRequestCallback owner;
    final String transactionId;

    PurchaseRunnable(OrderRequestCallback orderRequestCallback, String transactionId) {
        this.owner = orderRequestCallback;
        this.transactionId = transactionId;
    }

    @Override
    public final void run() {
        IAppPay.startPay(this.owner.activity, this.owner.owner.appId, this.transactionId, new PayResultCallback(this.owner.owner, this.owner.listener));
    }
}
