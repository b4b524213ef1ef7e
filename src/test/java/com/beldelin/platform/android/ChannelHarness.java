/*
 * Sets up what a game would provide for the tests and the example: a local server started once per
 * test class, channel settings written into the proxy's meta-data, a resumed Activity, and
 * listeners that turn each callback into a text event. Callbacks arrive on request threads and on
 * the UI thread. await drains the main looper and polls the event list until the wanted event
 * appears, then removes it so later waits need a fresh one. Log helpers read the Robolectric log
 * to check what adapters wrote.
 */
package com.beldelin.platform.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.beldelin.server.BeldelinServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part for the tests and the example: the server stand-in, the settings, an
 * Activity, and listeners that record what comes back to the game.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public abstract class ChannelHarness {
	/**
	 * One server per test class, created in startServer and stopped in stopServer.
	 */
	protected static BeldelinServer server;
	/**
	 * Request threads add events while the test thread reads and removes them.
	 * CopyOnWriteArrayList lets await remove an event inside its for-each loop without a
	 * ConcurrentModificationException.
	 */
	protected final List<String> events = new CopyOnWriteArrayList<String>();
	protected Bundle meta;
	protected Activity activity;

	protected final Beldelin.initCallback init = (code, msg) -> record("init:" + code + ":" + msg);
	/**
	 * Prints the uid on success and the message when data is null, for example login:1:checkSign
	 * has no uid.
	 */
	protected final Beldelin.LoginListener login = (code, msg, data) -> record("login:" + code + ":" + (data == null ? msg : data.optString("uid")));
	protected final Beldelin.PurchaseDialogListener purchase = (code, msg) -> record("purchase:" + code + ":" + msg);
	protected final Beldelin.ExitCallback exit = new Beldelin.ExitCallback() {
		public void onComplete() {
			record("exit:complete");
		}

		public void onNodialog() {
			record("exit:nodialog");
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		server = new BeldelinServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUpGame() {
		System.clearProperty("standin.account");
		// This is the singleton's Bundle, so values persist between tests; each test overwrites
		// them here.
		meta = BeldelinProxy.getInstance().getMetaData();
		meta.putString("Beldelin.domain", "beldelin.test:" + server.getPort());
		meta.putString("Beldelin.quick.productCode", "qcode");
		meta.putString("Beldelin.quick.productKey", "qkey");
		meta.putString("Beldelin.samsung.appId", "3001");
		meta.putString("Beldelin.samsung.clientID", "client");
		meta.putString("Beldelin.samsung.clientSecret", "secret");
		meta.putString("Beldelin.samsung.goods", "600=1,3000=2");
		meta.putBoolean("Beldelin.tt.isLandScape", true);
		// getOrder sends this value as serverId.
		Beldelin.setServerId("7");
		BeldelinProxy.getInstance().logoutListener = msg -> record("logout:" + msg);
		// setup() takes the Activity through create, start and resume, so adapters receive a
		// running Activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	protected void record(String event) {
		events.add(event);
	}

	/** Runs the UI thread's queue until an event starting with prefix has come; takes it out. */
	protected String await(String prefix) throws InterruptedException {
		// Up to 200 rounds with a 50 ms sleep each, so about ten seconds before it gives up.
		for (int i = 0; i < 200; i++) {
			// Idling first lets callbacks posted with runOnUiThread fire before the list is
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			for (String event : events) {
				if (event.startsWith(prefix)) {
					// Takes the first matching event in arrival order. Removing it means a second
					// await for the same prefix needs a new event.
					events.remove(event);
					return event;
				}
			}
			Thread.sleep(50);
		}
		// The message lists every event that did arrive, to show what came instead.
		throw new AssertionError("no " + prefix + " in " + events);
	}

	/** Fails unless each text stands in a message logged under the tag. */
	protected static void assertLogged(String tag, String... texts) {
		StringBuilder all = new StringBuilder();
		// Joins every message logged under the tag, so a text can match anywhere in any of them.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			all.append(item.msg).append('\n');
		for (String text : texts)
			assertTrue(text, all.toString().contains(text));
	}

	protected static String lastLog(String tag) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		// Throws IndexOutOfBoundsException when nothing has been logged under the tag.
		return items.get(items.size() - 1).msg;
	}
}
