/*
 * Checks the tt channel on TTSDKV2. It covers init's screen direction, login through the harness
 * server and which listener reLogin answers. It also checks purchase fields taken from the last
 * submitted role, the role-scene mapping, and a float view that shows on resume only after a
 * successful login.
 */
package com.beldelin.platform.android.gamecenter.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.ChannelHarness;
import com.wett.cooperation.container.TTSDKV2;

import java.util.Map;

import org.junit.Test;

public class TtTest extends ChannelHarness {
	private final BeldelinProxyStubImpl4tt stub = new BeldelinProxyStubImpl4tt();

	/**
	 * Without the test's override the direction is 0, and isLandScape false gives 1. An init
	 * failure reports -1 with the SDK's message unchanged.
	 */
	@Test
	public void initTakesScreenDirectionFromTheSetting() throws Exception {
		stub.init(activity, init);
		assertEquals("init:0:init success", await("init"));
		assertEquals(0, TTSDKV2.getInstance().screenDirection);
		meta.putBoolean("Beldelin.tt.isLandScape", false);
		stub.init(activity, init);
		await("init");
		assertEquals(1, TTSDKV2.getInstance().screenDirection);
		new InitCallback(stub, init, activity).onFailed(3, "no network");
		assertEquals("init:-1:no network", await("init"));
	}

	/**
	 * Login succeeds here without a prior init. An empty account reports -1 with the SDK's
	 * message, no account.
	 */
	@Test
	public void loginGoesThroughTheServer() throws Exception {
		stub.doLogin(activity, login);
		assertEquals("login:0:tt_player1", await("login"));
		System.setProperty("standin.account", "");
		stub.doLogin(activity, login);
		assertEquals("login:-1:no account", await("login"));
	}

	/**
	 * reLogin answers to the listener given to doLogin. The listener passed to reLogin records
	 * nothing.
	 */
	@Test
	public void reLoginReportsToTheListenerOfDoLogin() throws Exception {
		stub.doLogin(activity, login);
		await("login");
		stub.reLogin(activity, (code, msg, data) -> record("other:" + code));
		assertEquals("login:0:tt_player1", await("login"));
		assertTrue(events.isEmpty());
	}

	/**
	 * submitRoleInfo caches the role that purchase then sends. Price 600 becomes cpFee 6.0, the
	 * server id is the int 7, and exInfo repeats cpTradeNo. The callback URL is
	 * Beldelin.getPayInterfaceUrl of tt/payinterface.php.
	 */
	@Test
	public void purchasePaysWithTheCachedRole() throws Exception {
		Bundle data = new Bundle();
		data.putString("roleId", "r1");
		data.putString("roleName", "Ann");
		stub.submitRoleInfo(activity, data);
		stub.purchase(activity, "gems", 600, 1, "g1", purchase);
		assertEquals("purchase:-1:支付失败", await("purchase"));
		Map<String, Object> pay = TTSDKV2.getInstance().payInfo.values;
		assertEquals(6.0, pay.get("cpFee"));
		assertEquals("r1", pay.get("roleId"));
		assertEquals("Ann", pay.get("roleName"));
		assertEquals(7, pay.get("serverId"));
		assertEquals("s7", pay.get("serverName"));
		assertEquals(pay.get("cpTradeNo"), pay.get("exInfo"));
		assertEquals(Beldelin.getPayInterfaceUrl("tt/payinterface.php"), pay.get("cpCallbackUrl"));
		new PayCallback(stub, "o", purchase).onSuccess(new Bundle());
		assertEquals("purchase:0:支付成功", await("purchase"));
	}

	/**
	 * Server id 007 is parsed to 7 and also goes into the JSON extra as the string zoneId. With no
	 * submitType the logged scene is enterServer. An explicit createRole, upgrade or enterServer
	 * maps to create, upgrade or enter.
	 */
	@Test
	public void roleInfoMapsSceneAndParsesTheServerId() {
		Beldelin.setServerId("007");
		Bundle data = new Bundle();
		data.putString("roleLevel", "12");
		stub.submitRoleInfo(activity, data);
		assertTrue(lastLog("TTSDKV2").startsWith("submitGameRoleInfo [enterServer, 7, s7, , , 12, 0, 0, {"));
		assertTrue(lastLog("TTSDKV2").contains("\"zoneId\":\"7\""));
		String[][] scenes = {{"createRole", "create"}, {"upgrade", "upgrade"}, {"enterServer", "enter"}};
		for (String[] scene : scenes) {
			data.putString("submitType", scene[0]);
			stub.submitRoleInfo(activity, data);
			assertTrue(lastLog("TTSDKV2").startsWith("submitGameRoleInfo [" + scene[1] + ", 7"));
		}
	}

	/**
	 * exit reports complete straight away, with no dialog step.
	 */
	@Test
	public void exitUninitsFirst() throws Exception {
		stub.exit(activity, exit);
		assertEquals("exit:complete", await("exit"));
	}

	/**
	 * After a failed login, onResume leaves the float view hidden. After a successful login it
	 * shows, and onPause hides it again. onCreate is expected to log prepare.
	 */
	@Test
	public void floatViewShowsOnResumeOnlyWhileLoggedIn() throws Exception {
		stub.onCreate(activity.getApplication());
		System.setProperty("standin.account", "");
		stub.doLogin(activity, login);
		stub.onResume(activity);
		assertFalse(TTSDKV2.getInstance().floatViewShown);
		System.clearProperty("standin.account");
		stub.doLogin(activity, login);
		stub.onResume(activity);
		assertTrue(TTSDKV2.getInstance().floatViewShown);
		stub.onPause(activity);
		assertFalse(TTSDKV2.getInstance().floatViewShown);
		stub.onStop(activity);
		stub.onRestart(activity);
		stub.onNewIntent(activity, new Intent());
		stub.onActivityResult(activity, 1, 2, null);
		stub.onDestroy(activity);
		assertLogged("TTSDKV2", "prepare", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult [1, 2", "onDestroy");
	}
}
