/*
 * Turns an IAppPay payment result into a Beldelin purchase result for the listener that
 * PurchaseRunnable passes in.
 */
package com.beldelin.platform.android.gamecenter.samsung;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;

import java.util.Map;

final class PayResultCallback implements IPayResultCallback {
    final BeldelinProxyStubImpl4samsung owner;
    final Beldelin.PurchaseDialogListener listener;

    PayResultCallback(BeldelinProxyStubImpl4samsung owner, Beldelin.PurchaseDialogListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onPayResult(int resultCode, String signValue, String resultInfo, Map<String, String> map) {
        // The sign value and result info are only logged, and the map is not read.
        BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "resultCode:" + resultCode + ";signvalue:" + signValue + ";resultInfo:" + resultInfo);
        // Code 0 maps to 0 (success) and code 2 to -2 (cancel). Any other code, such as 1, maps to
        // -1.
        switch (resultCode) {
            case 0:
                this.listener.onComplete(0, "支付成功");
                return;
            case 2:
                this.listener.onComplete(-2, "支付取消");
                return;
            default:
                this.listener.onComplete(-1, "支付失败");
                return;
        }
    }
}
