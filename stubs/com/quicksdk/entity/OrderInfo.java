/* Stand-in for QuickSDK, a sign-in and billing SDK that cannot be had here: called members only. */
package com.quicksdk.entity;

import java.util.Map;
import java.util.TreeMap;

public class OrderInfo {
	public final Map<String, Object> values = new TreeMap<String, Object>();

	public void setCpOrderID(String v) { values.put("cpOrderID", v); }
	public void setGoodsName(String v) { values.put("goodsName", v); }
	public void setGoodsID(String v) { values.put("goodsID", v); }
	public void setCount(int v) { values.put("count", v); }
	public void setAmount(double v) { values.put("amount", v); }
	public void setExtrasParams(String v) { values.put("extrasParams", v); }

	public String toString() {
		return values.toString();
	}
}
