/*
 * Checks the yijie channel on SFOnlineHelper. It covers init result mapping and login-listener
 * registration, login through the harness server and reLogin's logout events. It also checks the
 * pay call's arguments, role data and its event names, exit, and lifecycle forwarding.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.ChannelHarness;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import org.json.JSONObject;
import org.junit.Test;

public class YijieTest extends ChannelHarness {
	private final BeldelinProxyStubImpl4yijie stub = new BeldelinProxyStubImpl4yijie();

	/**
	 * init registers an SdkLoginListener on SFOnlineHelper. An InitListener response of SUCCESS
	 * maps to 0 and fail maps to -1, each with its own fixed message.
	 */
	@Test
	public void initMapsSuccessInAnyCaseAndRegistersTheLoginListener() throws Exception {
		stub.init(activity, init);
		assertEquals("init:0:初始化完成", await("init"));
		assertTrue(SFOnlineHelper.loginListener instanceof SdkLoginListener);
		new InitListener(stub, init).onResponse("SUCCESS", "");
		assertEquals("init:0:初始化完成", await("init"));
		new InitListener(stub, init).onResponse("fail", "");
		assertEquals("init:-1:初始化失败", await("init"));
	}

	/**
	 * The default account comes back as yijie_player1. An empty one reports -1 with the SDK's
	 * message.
	 */
	@Test
	public void loginGoesThroughTheServer() throws Exception {
		stub.init(activity, init);
		stub.doLogin(activity, login);
		assertEquals("login:0:yijie_player1", await("login"));
		System.setProperty("standin.account", "");
		stub.doLogin(activity, login);
		assertEquals("login:-1:no account", await("login"));
	}

	/**
	 * reLogin reports two logout events, success and then reLogin. The new login reaches doLogin's
	 * listener rather than reLogin's.
	 */
	@Test
	public void reLoginLogsOutAndOpensTheLoginAgain() throws Exception {
		stub.init(activity, init);
		stub.doLogin(activity, login);
		await("login");
		stub.reLogin(activity, (code, msg, data) -> record("other:" + code));
		assertEquals("logout:success", await("logout"));
		assertEquals("logout:reLogin", await("logout"));
		assertEquals("login:0:yijie_player1", await("login"));
	}

	/**
	 * The price 600 is passed in full with count 1, even though 60 was given. The call also
	 * carries the server's yijie- order id and the pay interface URL. The SDK's message, unpaid or
	 * paid, reaches the listener with -2 or 0.
	 */
	@Test
	public void purchasePaysTheServersOrder() throws Exception {
		stub.init(activity, init);
		stub.purchase(activity, "gems", 600, 60, "g1", purchase);
		assertEquals("purchase:-2:unpaid", await("purchase"));
		String url = Beldelin.getPayInterfaceUrl("yijie/payinterface.php");
		assertTrue(lastLog("SFOnlineHelper").matches("pay \\[600, gems, 1, yijie-[-0-9]+, " + url + "\\]"));
		new PayResultListener(stub, purchase).onSuccess("paid");
		assertEquals("purchase:0:paid", await("purchase"));
	}

	/**
	 * setRoleData gets r1, two empty fields, 7 and s7, and an empty balance is sent as 0. On
	 * enterServer the creation time 123 fills roleLevelMTime. createRole becomes createrole, and
	 * upgrade becomes levelup, whose roleLevelMTime is no longer 123.
	 */
	@Test
	public void roleInfoMapsTheEventAndItsTime() throws Exception {
		Bundle data = new Bundle();
		data.putString("roleId", "r1");
		data.putLong("roleCTime", 123);
		data.putString("roleBalance", "");
		stub.submitRoleInfo(activity, data);
		assertLogged("SFOnlineHelper", "setRoleData [r1, , , 7, s7]");
		assertTrue(lastLog("SFOnlineHelper").startsWith("setData [enterServer, "));
		JSONObject json = new JSONObject(SFOnlineHelper.data);
		assertEquals(0, json.getInt("balance"));
		assertEquals("123", json.getString("roleLevelMTime"));
		data.putString("submitType", "createRole");
		data.putString("roleBalance", "50");
		stub.submitRoleInfo(activity, data);
		assertTrue(lastLog("SFOnlineHelper").startsWith("setData [createrole, "));
		assertEquals(50, new JSONObject(SFOnlineHelper.data).getInt("balance"));
		data.putString("submitType", "upgrade");
		stub.submitRoleInfo(activity, data);
		assertTrue(lastLog("SFOnlineHelper").startsWith("setData [levelup, "));
		assertNotEquals("123", new JSONObject(SFOnlineHelper.data).getString("roleLevelMTime"));
	}

	/**
	 * exit reports nodialog, leaving the prompt to the game. The SDK's exit notice then reports
	 * complete.
	 */
	@Test
	public void exitWithoutTheSdksDialogLeavesItToTheGame() throws Exception {
		stub.exit(activity, exit);
		assertEquals("exit:nodialog", await("exit"));
		new ExitListener(stub, exit).onExit();
		assertEquals("exit:complete", await("exit"));
	}

	/**
	 * Each of these lifecycle calls is expected in the SFOnlineHelper log.
	 */
	@Test
	public void lifecycleReachesTheSdk() {
		stub.onResume(activity);
		stub.onPause(activity);
		stub.onStop(activity);
		stub.onRestart(activity);
		stub.onDestroy(activity);
		assertLogged("SFOnlineHelper", "onResume", "onPause", "onStop", "onRestart", "onDestroy");
	}
}
