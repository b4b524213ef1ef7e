/*
 * Handles the login events registered by BeldelinProxyStubImpl4yijie.init. A successful SDK login
 * becomes a Beldelin third-party login: four user values are URL-encoded and packed into a message
 * for Beldelin.thirdPartyLogin, whose answer goes to ThirdPartyLoginCallback. Logout notifies the
 * Beldelin logout listener and then starts a new SDK login at once. Failures go straight to the
 * loginListener stored by doLogin, with code -1 and no user data.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import android.app.Activity;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinUtil;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives SDK login, logout and failure events and passes them on to Beldelin.
 */
final class SdkLoginListener implements SFOnlineLoginListener {
	final BeldelinProxyStubImpl4yijie impl;
	final Activity activity;
	
	SdkLoginListener(BeldelinProxyStubImpl4yijie impl, Activity activity) {
		this.impl = impl;
		this.activity = activity;
	}

	public final void onLogout(Object ext) {
		if(this.impl.proxy.logoutListener != null)
		{
			this.impl.proxy.logoutListener.onLogout("success");
		}
		SFOnlineHelper.login(activity, "Login");
	}
	@Override
	public void onLoginSuccess(SFOnlineUser user, Object ext) {
		String channelId = null;
		String appId = "";
		String userId = "";
		String token = "";
		try {
			// Each value is URL-encoded as UTF-8, which every JVM supports. If encoding did fail,
			// the later values would stay "" and channelId would stay null.
			channelId = URLEncoder.encode(user.getChannelId(), "UTF-8");
			token = URLEncoder.encode(user.getToken(), "UTF-8");
			appId = URLEncoder.encode(user.getProductCode(), "UTF-8");
			userId = URLEncoder.encode(user.getChannelUserId(), "UTF-8");
			
		} catch (UnsupportedEncodingException e) {
			BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", e.getMessage());
		}
		
		// Each entry holds a key, the separator ":" and a value, e.g. appId "123" gives
		// appId":"123, and listToJson joins the entries into extraMessage. Because URL encoding
		// turns quotes into %22, a value cannot break this quoting.
		List<String> pairs = new ArrayList<String>();
		pairs.add("appId\":\""+appId);
		pairs.add("channelId\":\""+channelId);
		pairs.add("token\":\""+token);
		pairs.add("userId\":\""+userId);
		
		String extraMessage = BeldelinUtil.listToJson(pairs);

		Beldelin.thirdPartyLogin(this.activity,
			extraMessage,
			"yijie",
			Beldelin.isDebug(),
			new ThirdPartyLoginCallback(this));		
	}

	@Override
	public void onLoginFailed(String msg, Object ext) {		
		this.impl.loginListener.onComplete(-1, msg, null);
	}
}
