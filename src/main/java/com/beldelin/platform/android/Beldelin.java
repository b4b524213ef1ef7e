/*
 * Implements the client side of the server protocol that the channel adapters share: settings read
 * from the proxy's meta-data, the callback interfaces, and two server calls. thirdPartyLogin and
 * getOrder build a Bundle of parameters, and asyncRequest sends it on a new thread. ServerAnswer
 * then turns the body or the exception into a code, a message and a JSON result for the caller's
 * listener. A purchase needs prepareSingleChannelPurchase, then setPayOrderExt if wanted, then
 * getOrder, because static order fields carry state between those calls. Listeners run on the
 * request thread, not the UI thread.
 */
package com.beldelin.platform.android;

import android.content.Context;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Beldelin SDK core: the callback types the channel stubs use, the settings read from the
 * proxy's meta-data, and the requests to the Beldelin server at https://sdk.api.&lt;domain&gt;/.
 */
public class Beldelin {
	public interface initCallback {
		void onComplete(int code, String msg);
	}

	public interface LoginListener {
		void onComplete(int retCode, String retMsg, JSONObject retData);
	}

	public interface LogoutListener {
		void onLogout(String msg);
	}

	public interface PurchaseDialogListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface OrderListener {
		void onComplete(int retCode, String retMsg, JSONObject order);
	}

	public interface ExitCallback {
		void onComplete();

		void onNodialog();
	}

	/**
	 * asyncRequest calls exactly one of these methods per request. FileNotFoundException and
	 * MalformedURLException get their own methods even though both are IOExceptions.
	 */
	public interface RequestListener {
		void onComplete(String response);

		void onIOException(IOException e);

		void onFileNotFoundException(FileNotFoundException e);

		void onMalformedURLException(MalformedURLException e);
	}

	/**
	 * Static and shared by the whole process. getOrder sends it as serverId, and it is empty until
	 * setServerId is called.
	 */
	private static String serverId = "";
	/**
	 * Set by prepareSingleChannelPurchase and read by getOrder, so a second prepare before
	 * getOrder replaces the first order id.
	 */
	private static String gameOrderId = "";
	/**
	 * When null, getOrder sends no ext parameter.
	 */
	private static List<String> payOrderExt;

	public static boolean isDebug() {
		// Bundle.getBoolean gives false when the key is absent, so debug is off unless the
		// meta-data sets it.
		return BeldelinProxy.getInstance().getMetaData().getBoolean("Beldelin.isDebug");
	}

	public static String getDomain() {
		return BeldelinProxy.getInstance().getMetaData().getString("Beldelin.domain");
	}

	public static String getServerId() {
		return serverId;
	}

	public static void setServerId(String id) {
		serverId = id;
	}

	public static String getPayInterfaceUrl(String path) {
		return serverUrl(path);
	}

	private static String serverUrl(String path) {
		return "https://sdk.api." + getDomain() + "/" + path;
	}

	/** Logs the channel's user in on the Beldelin server; the listener gets the Beldelin user. */
	public static void thirdPartyLogin(Context context, String checkSign, String suffix, boolean isDebug,
			final LoginListener listener) {
		Bundle params = new Bundle();
		params.putString("checkSign", checkSign);
		params.putString("suffix", suffix);
		params.putString("isDebug", String.valueOf(isDebug));
		asyncRequest(serverUrl("?act=user.thirdpartylogin"), params, "GET", new ServerAnswer() {
			void answer(int retCode, String retMsg, JSONObject retData) {
				listener.onComplete(retCode, retMsg, retData);
			}
		});
	}

	/** Keeps the game's order id for the next getOrder; the ext of an earlier purchase is dropped. */
	public static void prepareSingleChannelPurchase(Context context, String gameOrderId,
			PurchaseDialogListener listener) {
		// Because ext is cleared here, setPayOrderExt must come after prepare, or getOrder sends
		// no ext.
		Beldelin.gameOrderId = gameOrderId;
		payOrderExt = null;
	}

	public static void setPayOrderExt(List<String> ext) {
		payOrderExt = ext;
	}

	/** Asks the Beldelin server for an order for the prepared purchase. */
	public static void getOrder(String suffix, final OrderListener listener) {
		Bundle params = new Bundle();
		params.putString("suffix", suffix);
		params.putString("gameOrderId", gameOrderId);
		params.putString("serverId", serverId);
		params.putString("isDebug", String.valueOf(isDebug()));
		if (payOrderExt != null)
			params.putString("ext", BeldelinUtil.listToJson(payOrderExt));
		asyncRequest(serverUrl("?act=order.get"), params, "GET", new ServerAnswer() {
			void answer(int retCode, String retMsg, JSONObject retData) {
				listener.onComplete(retCode, retMsg, retData);
			}
		});
	}

	/** Sends the params off the UI thread and hands the body, or the exception met, to the listener. */
	public static void asyncRequest(final String url, final Bundle params, final String method,
			final RequestListener listener) {
		new Thread(new Runnable() {
			public void run() {
				try {
					StringBuilder query = new StringBuilder();
					// Keys follow the Bundle's own order, and each key and value is URL-encoded as
					// UTF-8, giving for example suffix=quick&serverId=7.
					for (String key : params.keySet()) {
						query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
								.append('=').append(URLEncoder.encode(params.getString(key), "UTF-8"));
					}
					boolean get = "GET".equals(method);
					HttpURLConnection conn = (HttpURLConnection) new URL(
							get ? url + (url.contains("?") ? "&" : "?") + query : url).openConnection();
					conn.setRequestMethod(method);
					if (!get) {
						conn.setDoOutput(true);
						// Any other method sends the same encoded text as the request body
						// instead.
						conn.getOutputStream().write(query.toString().getBytes("UTF-8"));
					}
					// For an HTTP 404 HttpURLConnection throws FileNotFoundException here, and for
					// other error statuses an IOException, so onComplete only receives bodies of
					// successful responses.
					InputStream in = conn.getInputStream();
					String response = new String(in.readAllBytes(), "UTF-8");
					in.close();
					listener.onComplete(response);
				} catch (FileNotFoundException e) {
					listener.onFileNotFoundException(e);
				} catch (MalformedURLException e) {
					listener.onMalformedURLException(e);
				} catch (IOException e) {
					listener.onIOException(e);
				}
			}
		}).start();
	}

	/** Reads the server's retcode, retmsg and retdata (JSON text); a transport error answers -1. */
	private abstract static class ServerAnswer implements RequestListener {
		/**
		 * Called once per request, on the request thread.
		 */
		abstract void answer(int retCode, String retMsg, JSONObject retData);

		public void onComplete(String response) {
			int retCode;
			String retMsg;
			JSONObject retData = null;
			try {
				// Example: {"retcode":0,"retmsg":"ok","retdata":"{\"uid\":\"42\"}"} gives
				// answer(0, "ok", {"uid":"42"}). retdata is JSON text inside a string, which is
				// why it is parsed a second time.
				JSONObject json = BeldelinUtil.parseJson(response);
				retCode = json.getInt("retcode");
				retMsg = json.getString("retmsg");
				// A nonzero code keeps retData null even when retdata is present. A retdata that
				// fails to parse turns a 0 into -1.
				if (retCode == 0)
					retData = BeldelinUtil.parseJson(json.getString("retdata"));
			} catch (JSONException e) {
				// A body that is not JSON, or one missing retcode or retmsg, ends here as -1 with
				// the parser's message.
				retCode = -1;
				retMsg = e.getMessage();
			}
			answer(retCode, retMsg, retData);
		}

		public void onIOException(IOException e) {
			// retMsg holds the exception's class and message via String.valueOf, and retData stays
			// null.
			answer(-1, String.valueOf(e), null);
		}

		public void onFileNotFoundException(FileNotFoundException e) {
			answer(-1, String.valueOf(e), null);
		}

		public void onMalformedURLException(MalformedURLException e) {
			answer(-1, String.valueOf(e), null);
		}
	}
}
