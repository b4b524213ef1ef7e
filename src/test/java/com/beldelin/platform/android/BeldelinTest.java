/*
 * Tests the shared request path against the local test server. It covers how listToJson joins
 * fragments, which RequestListener method asyncRequest picks for each kind of failure, and how a
 * refused login or order carries the server's code and message to the caller.
 */
package com.beldelin.platform.android;

import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

public class BeldelinTest extends ChannelHarness {
	@Test
	public void listToJsonMakesAnObjectOfTheFragments() throws Exception {
		// Each fragment carries its own inner quotes. The second fragment shows that one item can
		// hold several pairs and unquoted values, such as waresid 2 and price 6.0.
		JSONObject json = new JSONObject(BeldelinUtil.listToJson(Arrays.asList("uid\":\"42", "waresid\":2,\"price\":6.0,\"appid\":\"3001")));
		assertEquals("42", json.getString("uid"));
		assertEquals(2, json.getInt("waresid"));
		assertEquals("3001", json.getString("appid"));
	}

	@Test
	public void asyncRequestReportsWhichExceptionItMet() throws Exception {
		Beldelin.RequestListener listener = new Beldelin.RequestListener() {
			public void onComplete(String response) {
				record("request:" + response);
			}

			public void onIOException(IOException e) {
				record("request:io");
			}

			public void onFileNotFoundException(FileNotFoundException e) {
				record("request:notfound");
			}

			public void onMalformedURLException(MalformedURLException e) {
				record("request:malformed");
			}
		};
		// An unknown path makes getInputStream throw FileNotFoundException, which reaches
		// onFileNotFoundException and not the general IOException handler.
		Beldelin.asyncRequest("https://sdk.api." + Beldelin.getDomain() + "/missing", new android.os.Bundle(), "GET", listener);
		assertEquals("request:notfound", await("request"));
		// With nothing listening on port 1, the connection fails with a plain IOException.
		Beldelin.asyncRequest("https://sdk.api.beldelin.test:1/", new android.os.Bundle(), "GET", listener);
		assertEquals("request:io", await("request"));
	}

	@Test
	public void refusedRequestsPassTheirCodeToTheListener() throws Exception {
		// The checkSign holds a token but no uid, so the server refuses it with code 1. The login
		// listener prints the message because data is null.
		Beldelin.thirdPartyLogin(activity, "{\"token\":\"t\"}", "quick", false, login);
		assertEquals("login:1:checkSign has no uid", await("login"));
		// An empty game order id makes the server refuse the order with code 1. prepare also
		// clears any ext left from an earlier purchase.
		Beldelin.prepareSingleChannelPurchase(activity, "", purchase);
		Beldelin.getOrder("quick", (code, msg, order) -> record("order:" + code + ":" + msg));
		assertEquals("order:1:no game order id", await("order"));
	}
}
