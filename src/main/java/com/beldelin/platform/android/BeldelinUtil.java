/*
 * Small helpers for the adapters: debug logging, building and parsing JSON, and reading an int
 * from any value's text.
 */
package com.beldelin.platform.android;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinUtil {
	public static void logd(String tag, String msg) {
		// String.valueOf logs a null message as the text null.
		Log.d(tag, String.valueOf(msg));
	}

	/** Each item is a key":"value fragment; joined they make a JSON object. */
	public static String listToJson(List<String> list) {
		return "{\"" + TextUtils.join("\",\"", list) + "\"}";
	}

	public static JSONObject parseJson(String json) throws JSONException {
		return new JSONObject(json);
	}

	public static int parseInt(Object value) {
		// 7 and "7" both give 7; null becomes "null" and throws NumberFormatException.
		return Integer.parseInt(String.valueOf(value));
	}
}
