/*
 * Checks the samsung channel built on IAppPay. init maps the screen type and turns account
 * switching off. Login first asks the harness server for a time and sign, then signs in through
 * IAppPay and trades the returned login string for a samsung_ uid. Purchase asks the server for an
 * order whose transId carries the wares id for its price.
 */
package com.beldelin.platform.android.gamecenter.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.beldelin.platform.android.ChannelHarness;
import com.iapppay.sdk.main.IAppPay;

import java.util.HashMap;

import org.junit.Test;

public class SamsungTest extends ChannelHarness {
	private final BeldelinProxyStubImpl4samsung stub = new BeldelinProxyStubImpl4samsung();

	/**
	 * Screen type 5 from the metadata reaches IAppPay as 6, while 1 passes unchanged. init also
	 * writes Beldelin.canChangeAccount false into the metadata.
	 */
	@Test
	public void initMapsScreenTypeAndTurnsAccountSwitchOff() throws Exception {
		meta.putInt("Beldelin.samsung.screenType", 5);
		stub.init(activity, init);
		assertEquals("init:0:init success", await("init"));
		assertEquals(6, IAppPay.screenType);
		assertFalse(meta.getBoolean("Beldelin.canChangeAccount", true));
		meta.putInt("Beldelin.samsung.screenType", 1);
		stub.init(activity, init);
		assertEquals(1, IAppPay.screenType);
	}

	/**
	 * IAppPay's UserID is the hex hash of the account, so player1 returns samsung_ plus
	 * Integer.toHexString of that hash. Three failures all give -102: no account, an empty appId
	 * (the server refuses the sign request) or an unreachable domain. Cancel gives -101.
	 */
	@Test
	public void loginSignsInWithTheServersTimeAndSign() throws Exception {
		stub.init(activity, init);
		stub.doLogin(activity, login);
		assertEquals("login:0:samsung_" + Integer.toHexString("player1".hashCode()), await("login"));
		System.setProperty("standin.account", "");
		stub.doLogin(activity, login);
		assertEquals("login:-102:登录失败", await("login"));
		new LoginResultCallback(stub, activity, login).onCanceled();
		assertEquals("login:-101:登录取消", await("login"));
		meta.putString("Beldelin.samsung.appId", "");
		stub.init(activity, init);
		stub.doLogin(activity, login);
		assertEquals("login:-102:登录失败", await("login"));
		meta.putString("Beldelin.domain", "beldelin.test:1");
		stub.doLogin(activity, login);
		assertEquals("login:-102:登录失败", await("login"));
	}

	/**
	 * Only named fields count, in any order, and each field splits at its first =, so UserID=4=2
	 * gives uid 4=2. With no UserID, the server's refusal comes back as its retcode 1 and its
	 * retmsg.
	 */
	@Test
	public void loginStringKeepsItsNamedFields() throws Exception {
		stub.init(activity, init);
		new LoginResultCallback(stub, activity, login).onSuccess("Extra=x&UserID=42&LoginName=bob&t=99&Sign=s", new HashMap<String, String>());
		assertEquals("login:0:samsung_42", await("login"));
		new LoginResultCallback(stub, activity, login).onSuccess("UserID=4=2&LoginName=&Sign=s==", new HashMap<String, String>());
		assertEquals("login:0:samsung_4=2", await("login"));
		new LoginResultCallback(stub, activity, login).onSuccess("LoginName=bob&t=99", new HashMap<String, String>());
		assertEquals("login:1:checkSign has no uid", await("login"));
	}

	@Test
	public void reLoginReportsLogoutThenLogsInAgain() throws Exception {
		stub.init(activity, init);
		stub.reLogin(activity, login);
		assertEquals("logout:success", await("logout"));
		assertTrue(await("login").startsWith("login:0:samsung_"));
	}

	/**
	 * With no goods setting, price 3000 uses wares 2, so the transId starts with T2-. With
	 * 600=1,600=3, the later entry for 600 wins and gives T3-. The 3001 is the appId that startPay
	 * receives.
	 */
	@Test
	public void purchasePaysTheWaresOfItsPrice() throws Exception {
		stub.init(activity, init);
		stub.purchase(activity, "gems", 3000, 1, "g1", purchase);
		assertEquals("purchase:-1:支付失败", await("purchase"));
		assertTrue(lastLog("IAppPay").startsWith("startPay [3001, T2-samsung-"));
		meta.putString("Beldelin.samsung.goods", "600=1,600=3");
		stub.purchase(activity, "gems", 600, 1, "g2", purchase);
		await("purchase");
		assertTrue(lastLog("IAppPay").startsWith("startPay [3001, T3-samsung-"));
	}

	/**
	 * Result 0 maps to success and 2 to cancel. Another code, here 4, maps to failure.
	 */
	@Test
	public void payResultMapsToPurchaseCodes() throws Exception {
		PayResultCallback callback = new PayResultCallback(stub, purchase);
		callback.onPayResult(0, "", "", null);
		assertEquals("purchase:0:支付成功", await("purchase"));
		callback.onPayResult(2, "", "", null);
		assertEquals("purchase:-2:支付取消", await("purchase"));
		callback.onPayResult(4, "", "", null);
		assertEquals("purchase:-1:支付失败", await("purchase"));
	}

	/**
	 * exit reports nodialog. Role info and each lifecycle call go to the log tag
	 * KunlunProxyStubImpl4samsung.
	 */
	@Test
	public void roleInfoExitAndLifecycleAreLogged() throws Exception {
		Bundle data = new Bundle();
		data.putString("roleId", "r1");
		stub.submitRoleInfo(activity, data);
		stub.exit(activity, exit);
		assertEquals("exit:nodialog", await("exit"));
		stub.onCreate(activity.getApplication());
		stub.onStart(activity);
		stub.onResume(activity);
		stub.onPause(activity);
		stub.onStop(activity);
		stub.onRestart(activity);
		stub.onActivityResult(activity, 1, 2, null);
		stub.onNewIntent(activity, new Intent());
		stub.onDestroy(activity);
		assertLogged("KunlunProxyStubImpl4samsung", "r1", "onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "requestCode=1", "onNewIntent", "onDestroy");
	}
}
