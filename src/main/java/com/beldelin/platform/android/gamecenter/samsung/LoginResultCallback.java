package com.beldelin.platform.android.gamecenter.samsung;

import android.app.Activity;

import com.iapppay.interfaces.callback.ILoginResultCallback;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converts an IAppPay login result into a Beldelin third-party login.
 */
final class LoginResultCallback implements ILoginResultCallback {
    final BeldelinProxyStubImpl4samsung owner;
    final Activity activity;
    final Beldelin.LoginListener listener;

    LoginResultCallback(BeldelinProxyStubImpl4samsung owner, Activity activity, Beldelin.LoginListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String loginResult, Map<String, String> map) {
        BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "success");
        String tokenMsg = map.get("tokenMsg");
        List<String> props = new ArrayList<String>();
        // loginResult is an &-separated list of key=value pairs. Only UserID, LoginName, t and Sign
        // are kept, renamed uid, uname, t and sign. E.g. "UserID=42&t=99" gives uid 42 and t 99.
        String[] pairs = loginResult.split("&");
        for (String line : pairs) {
            // Only the first '=' ends the key, so a value may hold '=' or be empty.
            String[] keyValue = line.split("=", 2);
            if (keyValue[0].equals("UserID"))
                props.add("uid\":\"" + keyValue[1]);
            else if (keyValue[0].equals("LoginName"))
                props.add("uname\":\"" + keyValue[1]);
            else if (keyValue[0].equals("t"))
                props.add("t\":\"" + keyValue[1]);
            else if (keyValue[0].equals("Sign"))
                props.add("sign\":\"" + keyValue[1]);
        }
        props.add("appid\":\"" + owner.appId);
        String checkSign = BeldelinUtil.listToJson(props);

        // TokenLoginCallback reaches the listener through this object.
        Beldelin.thirdPartyLogin(activity, checkSign, "samsung",
                Beldelin.isDebug(),
                new TokenLoginCallback(this));
    }

    @Override
    public final void onFaild(String errorCode, String errorMessage) {
        BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "faild:errorCode:" + errorCode + ";errorMessage:" + errorMessage);
        // -102 means failure and -101 means cancel.
        listener.onComplete(-102, "登录失败", null);
    }

    @Override
    public final void onCanceled() {
        BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "cancel");
        listener.onComplete(-101, "登录取消", null);
    }

}
