/*
 * Drives one channel adapter through a whole game session in Robolectric and prints every call and
 * every result that comes back. The adapter is found by name from the channel property, so it must
 * be a class BeldelinProxyStubImpl4<channel> in gamecenter.<channel> with a public no-arg
 * constructor. Each step waits for the event it expects before the next starts. The step order is
 * therefore the order a game follows: create, init, login, role info, purchase, lifecycle events,
 * relogin, exit and destroy.
 */
package com.beldelin.platform.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.beldelin.platform.widget.BeldelinDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, started by: mvn test -Dtest=ChannelExample -Dchannel=quick (or samsung, tt,
 * yijie), with -Dproduct and -Dprice for the purchase. It prints each call and each result.
 */
public class ChannelExample extends ChannelHarness {
	private interface Call {
		void run() throws Exception;
	}

	/**
	 * Unlike the harness's login listener, this prints the whole data object, so the login output
	 * shows everything the server returned.
	 */
	private final Beldelin.LoginListener gameLogin = (code, msg, data) -> record("login:" + code + ":" + msg + ":" + data);

	@Override
	protected void record(String event) {
		// Printing before recording makes the output show results in the order they arrive, under
		// the call that caused them.
		System.out.println("   game got " + event);
		super.record(event);
	}

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		String channel = System.getProperty("channel", "quick");
		String product = System.getProperty("product", "60 gems");
		// A price that is not a number throws NumberFormatException before any step runs.
		int price = Integer.parseInt(System.getProperty("price", "600"));
		// An unknown channel throws ClassNotFoundException, and a class that does not implement
		// BeldelinProxyStub fails the cast.
		BeldelinProxyStub stub = (BeldelinProxyStub) Class.forName("com.beldelin.platform.android.gamecenter."
				+ channel + ".BeldelinProxyStubImpl4" + channel).getConstructor().newInstance();
		Bundle role = new Bundle();
		role.putString("submitType", "createRole");
		role.putString("roleId", "1001");
		role.putString("roleName", "Ann");
		role.putString("roleLevel", "1");

		step("onCreate", null, () -> stub.onCreate(activity.getApplication()));
		step("init", "init", () -> stub.init(activity, init));
		step("doLogin", "login", () -> stub.doLogin(activity, gameLogin));
		step("submitRoleInfo " + role, null, () -> stub.submitRoleInfo(activity, role));
		// Buys quantity 1 under a fixed game order id and waits for the purchase listener's event.
		step("purchase " + product + ", " + price, "purchase", () -> stub.purchase(activity, product, price, 1, "game-order-1", purchase));
		// onStart and onNewIntent are not part of BeldelinProxyStub, so they are looked up by
		// reflection. A channel without them throws NoSuchMethodException, which step reports as a
		// missing method.
		step("onStart", null, () -> stub.getClass().getMethod("onStart", android.app.Activity.class).invoke(stub, activity));
		step("onResume", null, () -> stub.onResume(activity));
		step("onPause", null, () -> stub.onPause(activity));
		step("onStop", null, () -> stub.onStop(activity));
		step("onRestart", null, () -> stub.onRestart(activity));
		step("onActivityResult", null, () -> stub.onActivityResult(activity, 1, 0, null));
		step("onNewIntent", null, () -> stub.getClass().getMethod("onNewIntent", android.app.Activity.class, Intent.class).invoke(stub, activity, new Intent()));
		// For quick the relogin result is awaited as a logout event from the proxy's
		// logoutListener; for the other channels it is awaited as a login event.
		step("reLogin", channel.equals("quick") ? "logout" : "login", () -> stub.reLogin(activity, gameLogin));
		step("exit", "exit", () -> {
			stub.exit(activity, exit);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// If the adapter showed a BeldelinDialog, the example presses OK as a player would, so
			// an adapter that asks for confirmation reaches the exit event being awaited.
			if (dialog instanceof BeldelinDialog && dialog.isShowing()) {
				System.out.println("   player presses OK");
				((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		});
		step("onDestroy", null, () -> stub.onDestroy(activity));
	}

	/** Prints the call, makes it, waits for the answer it expects, then runs the UI thread's queue. */
	private void step(String name, String expect, Call call) throws Exception {
		System.out.println("== " + name);
		// Only NoSuchMethodException from the reflective lookups is caught. Any other exception,
		// including a failure inside an invoked method, fails the test.
		try {
			call.run();
		} catch (NoSuchMethodException e) {
			System.out.println("   (this channel has no public " + name + ")");
		}
		// A null expect means the step reports nothing back, so there is nothing to wait for.
		if (expect != null)
			await(expect);
		// Runs Runnables still queued for the UI thread, such as pay steps posted with
		// runOnUiThread, before the next step begins.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
