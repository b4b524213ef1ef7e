/*
 * Drives the quick channel through init, login, account switch, purchase, role report, exit and
 * lifecycle calls, and checks the code and message each step reports. Login and order ids come
 * from the harness's HTTPS server. Its uid is the channel suffix, an underscore and the SDK
 * account, and its order id starts with the suffix and a hyphen.
 */
package com.beldelin.platform.android.gamecenter.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.beldelin.platform.android.ChannelHarness;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class QuickTest extends ChannelHarness {
	private final BeldelinProxyStubImpl4quick stub = new BeldelinProxyStubImpl4quick();

	/**
	 * When productKey is removed from the metadata, Sdk.init fails. The listener then gets -1 with
	 * the SDK's message unchanged. The success path must also leave init's dialog closed.
	 */
	@Test
	public void initNeedsProductCodeAndKeyAndEndsItsDialog() throws Exception {
		stub.init(activity, init);
		assertEquals("init:0:init success", await("init"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		meta.remove("Beldelin.quick.productKey");
		stub.init(activity, init);
		assertEquals("init:-1:productCode or productKey missing", await("init"));
	}

	/**
	 * The default account player1 comes back as quick_player1. An empty standin.account makes
	 * User.login fail, and the listener sees -2 with a fixed message rather than the SDK's no
	 * account. Cancel maps to -1.
	 */
	@Test
	public void loginGoesThroughTheServer() throws Exception {
		stub.init(activity, init);
		stub.doLogin(activity, login);
		assertEquals("login:0:quick_player1", await("login"));
		System.setProperty("standin.account", "");
		stub.doLogin(activity, login);
		assertEquals("login:-2:login error", await("login"));
		new LoginNotifierAdapter(stub, activity, login).onCancel();
		assertEquals("login:-1:login cancel", await("login"));
	}

	/**
	 * reLogin logs out through User.logout. A switch-account notice reports a logout first and
	 * then logs the new account in, so player2 arrives as quick_player2.
	 */
	@Test
	public void reLoginLogsOutAndSwitchLogsTheNewAccountIn() throws Exception {
		stub.init(activity, init);
		stub.reLogin(activity, login);
		assertEquals("logout:success", await("logout"));
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("player2", "t2"));
		assertEquals("logout:success", await("logout"));
		assertEquals("login:0:quick_player2", await("login"));
	}

	/**
	 * Payment.pay answers failure, so each purchase ends at -1 and the test reads the OrderInfo it
	 * got. For 60 gems at price 600, the leading number gives count 60 and the rest, space kept,
	 * gives the name. The amount is 600/100 = 6.0 and the goodsID is 6. A name with no leading
	 * number counts 1.
	 */
	@Test
	public void purchasePaysTheServersOrder() throws Exception {
		stub.init(activity, init);
		stub.purchase(activity, "60 gems", 600, 1, "g1", purchase);
		assertEquals("purchase:-1:支付失败", await("purchase"));
		Map<String, Object> order = Payment.getInstance().orderInfo.values;
		assertEquals(60, order.get("count"));
		assertEquals(" gems", order.get("goodsName"));
		assertEquals(6.0, order.get("amount"));
		assertEquals("6", order.get("goodsID"));
		assertEquals(order.get("cpOrderID") + "___qkey", order.get("extrasParams"));
		assertTrue(((String) order.get("cpOrderID")).startsWith("quick-"));
		stub.purchase(activity, "gems", 600, 1, "g2", purchase);
		await("purchase");
		assertEquals(1, Payment.getInstance().orderInfo.values.get("count"));
		new PayNotifierAdapter(stub, purchase).onSuccess("o");
		assertEquals("purchase:0:支付成功", await("purchase"));
		new PayNotifierAdapter(stub, purchase).onCancel("o");
		assertEquals("purchase:-2:支付取消", await("purchase"));
	}

	/**
	 * createRole passes isCreateRole true as the last logged argument, and other types pass false.
	 * A zoneName such as North replaces the default server name s7.
	 */
	@Test
	public void roleInfoMarksOnlyCreateRole() {
		Bundle data = new Bundle();
		data.putString("submitType", "createRole");
		data.putString("roleId", "r1");
		stub.submitRoleInfo(activity, data);
		assertEquals("s7", User.getInstance().roleInfo.values.get("serverName"));
		assertEquals("r1", User.getInstance().roleInfo.values.get("gameRoleID"));
		assertTrue(lastLog("QuickSDK").endsWith(", true]"));
		data.putString("submitType", "upgrade");
		data.putString("zoneName", "North");
		stub.submitRoleInfo(activity, data);
		assertEquals("North", User.getInstance().roleInfo.values.get("serverName"));
		assertTrue(lastLog("QuickSDK").endsWith(", false]"));
	}

	/**
	 * QuickSDK reports no exit dialog of its own, so the game's AlertDialog shows. Its negative
	 * button records nothing even after the main looper drains. Only the positive button reports
	 * complete.
	 */
	@Test
	public void exitAsksFirstAndCancelDoesNothing() throws Exception {
		stub.exit(activity, exit);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(events.isEmpty());
		stub.exit(activity, exit);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("exit:complete", await("exit"));
	}

	/**
	 * onActivityResult is matched only up to its codes, because its Intent is null.
	 */
	@Test
	public void lifecycleReachesTheSdk() {
		stub.onStart(activity);
		stub.onResume(activity);
		stub.onPause(activity);
		stub.onStop(activity);
		stub.onRestart(activity);
		stub.onActivityResult(activity, 1, 2, null);
		stub.onNewIntent(activity, new Intent());
		stub.onDestroy(activity);
		assertLogged("QuickSDK", "onStart", "onResume", "onPause", "onStop", "onRestart", "onActivityResult [1, 2", "onNewIntent", "onDestroy");
	}
}
