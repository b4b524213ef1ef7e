/* Stand-in for the Beldelin server, a game's server that is not rebuilt here. It listens for HTTPS
 * on 127.0.0.1, with the JVM's default key store (javax.net.ssl.keyStore), and computes each
 * answer from the request. */
package com.beldelin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinServer implements HttpHandler {
	private final HttpsServer server;
	private final AtomicInteger orders = new AtomicInteger();

	/** Starts on a free port of 127.0.0.1. */
	public BeldelinServer() throws IOException, NoSuchAlgorithmException {
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Answers {"retcode":..,"retmsg":..,"retdata":"<JSON text>"}; any path but / is not found. */
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		JSONObject answer = new JSONObject();
		try {
			JSONObject data = answer(query);
			answer.put("retcode", 0).put("retmsg", "ok").put("retdata", data.toString());
		} catch (JSONException e) {
			try {
				answer.put("retcode", 1).put("retmsg", e.getMessage());
			} catch (JSONException impossible) {
				throw new IllegalStateException(impossible);
			}
		}
		byte[] body = answer.toString().getBytes("UTF-8");
		boolean found = "/".equals(exchange.getRequestURI().getPath());
		exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
		OutputStream out = exchange.getResponseBody();
		if (found)
			out.write(body);
		out.close();
	}

	/** The retdata of an act; a refused request throws with the reason. */
	private JSONObject answer(Map<String, String> query) throws JSONException {
		String act = String.valueOf(query.get("act"));
		if (act.equals("user.thirdpartylogin")) {
			JSONObject checkSign = new JSONObject(query.containsKey("checkSign") ? query.get("checkSign") : "{}");
			if (checkSign.has("init")) {
				if (checkSign.optString("appid").isEmpty())
					throw new JSONException("checkSign has no appid");
				long time = System.currentTimeMillis() / 1000;
				String sign = Integer.toHexString((checkSign.optString("appid") + time).hashCode());
				return new JSONObject().put("time", time).put("sign", sign);
			}
			String uid = checkSign.optString("uid", checkSign.optString("userId"));
			if (uid.isEmpty())
				throw new JSONException("checkSign has no uid");
			return new JSONObject().put("uid", query.get("suffix") + "_" + uid)
					.put("token", UUID.randomUUID().toString());
		}
		if (act.equals("order.get")) {
			String gameOrderId = query.get("gameOrderId");
			if (gameOrderId == null || gameOrderId.isEmpty())
				throw new JSONException("no game order id");
			String orderId = query.get("suffix") + "-" + System.currentTimeMillis() + "-" + orders.incrementAndGet();
			JSONObject order = new JSONObject().put("orderId", orderId).put("gameOrderId", gameOrderId);
			JSONObject ext = new JSONObject(query.containsKey("ext") ? query.get("ext") : "{}");
			if (ext.has("waresid"))
				order.put("transId", "T" + ext.get("waresid") + "-" + orderId);
			return order;
		}
		throw new JSONException("unknown act " + act);
	}
}
