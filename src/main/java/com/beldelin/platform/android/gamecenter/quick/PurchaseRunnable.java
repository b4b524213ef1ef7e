/*
 * Runs once the Beldelin order comes back. It turns the order payload and the OrderCallback data
 * into a QuickSDK OrderInfo and starts payment with the stub's role info.
 */
package com.beldelin.platform.android.gamecenter.quick;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.OrderInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the QuickSDK order from the Beldelin order payload and starts payment.
 */
final class PurchaseRunnable implements Runnable {
    final OrderCallback owner;
    final String payload;

    PurchaseRunnable(OrderCallback orderCallback, String payload) {
        this.owner = orderCallback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The amount is divided by 100 as a double, so 600 becomes 6.0.
        double amount = (double) owner.amount / 100;
        BeldelinProxyStubImpl4quick stub = owner.owner;
        String productName = owner.productName;
        // The pay notifier is set before pay is called, so the result reaches the caller's
        // listener.
        QuickSDK.getInstance().setPayNotifier(
                new PayNotifierAdapter(stub, owner.listener));
        String num = "1";
        // The count is the first run of digits in the product name. For example, "Gems60" gives
        // "60"; a name with no digits gives 1.
        Pattern pat = Pattern.compile("[0-9]+");
        Matcher mat = pat.matcher(productName);
        if (mat.find()) {
            num = mat.group();
        }
        // Every digit is removed, but spaces stay, so "60 Gems" becomes " Gems".
        String title = productName.replaceAll("[0-9]", "");
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(payload);
        orderInfo.setGoodsName(title);
        // The goods id is the whole-number part of the amount, so 6.0 becomes "6".
        orderInfo.setGoodsID("" + (int) amount);
        // A digit run too long for an int makes parseInt throw NumberFormatException.
        orderInfo.setCount(Integer.parseInt(num));
        orderInfo.setAmount(amount);
        orderInfo.setExtrasParams(payload + "___" + stub.productKey);
        Payment.getInstance().pay(owner.activity, orderInfo, stub.roleInfo);
    }
}
