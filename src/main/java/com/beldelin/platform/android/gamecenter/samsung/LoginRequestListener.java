/*
 * Handles the Beldelin server reply to the samsung login request. A retcode of 0 carries the sign
 * and time that IAppPay.startLogin needs, and LoginResultCallback then finishes the login. Every
 * failure path reports -102 to the login listener with a null result: a non-zero retcode, a parse
 * or key error, and each of the three transport exceptions.
 */
package com.beldelin.platform.android.gamecenter.samsung;

import android.app.Activity;

import com.iapppay.sdk.main.IAppPay;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Handles the Beldelin server reply that carries the sign and time for IAppPay login.
 */
final class LoginRequestListener implements Beldelin.RequestListener {
    final BeldelinProxyStubImpl4samsung owner;
    final Activity activity;
    final Beldelin.LoginListener listener;

    LoginRequestListener(BeldelinProxyStubImpl4samsung owner, Activity activity, Beldelin.LoginListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onComplete(String s) {
        try {
            JSONObject response = BeldelinUtil.parseJson(s);
            if (response.getInt("retcode") == 0) {
                // retdata is itself a JSON string, so it is parsed a second time.
                JSONObject data = BeldelinUtil.parseJson(response.getString("retdata"));
                long time = data.getLong("time");
                String sign = data.getString("sign");
                // The sign is URL-encoded as UTF-8 before it is passed to IAppPay.
                IAppPay.startLogin(activity, owner.appId, URLEncoder.encode(sign, "UTF-8"), time, new LoginResultCallback(owner, activity, listener));
            } else {
                // A non-zero retcode or a parse error reports -102, as a transport error does.
                BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "请求失败");
                listener.onComplete(-102, "登录失败", null);
            }
        } catch (Exception e) {
            BeldelinUtil.logd("KunlunProxyStubImpl4samsung", e.getMessage());
            listener.onComplete(-102, "登录失败", null);
        }
    }

    @Override
    public final void onIOException(IOException e) {
        // The three transport callbacks log the exception message and report -102, the same code
        // as the failures in onComplete.
        BeldelinUtil.logd("KunlunProxyStubImpl4samsung", e.getMessage());
        listener.onComplete(-102, "登录失败", null);
    }

    @Override
    public final void onFileNotFoundException(FileNotFoundException e) {
        BeldelinUtil.logd("KunlunProxyStubImpl4samsung", e.getMessage());
        listener.onComplete(-102, "登录失败", null);
    }

    @Override
    public final void onMalformedURLException(MalformedURLException e) {
        BeldelinUtil.logd("KunlunProxyStubImpl4samsung", e.getMessage());
        listener.onComplete(-102, "登录失败", null);
    }
}
