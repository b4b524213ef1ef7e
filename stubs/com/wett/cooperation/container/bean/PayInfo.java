/* Stand-in for TTSDKV2, a sign-in and billing SDK that cannot be had here: called members only. */
package com.wett.cooperation.container.bean;

import java.util.Map;
import java.util.TreeMap;

public class PayInfo {
	public final Map<String, Object> values = new TreeMap<String, Object>();

	public void setRoleId(String v) { values.put("roleId", v); }
	public void setRoleName(String v) { values.put("roleName", v); }
	public void setBody(String v) { values.put("body", v); }
	public void setCpFee(double v) { values.put("cpFee", v); }
	public void setCpTradeNo(String v) { values.put("cpTradeNo", v); }
	public void setServerId(int v) { values.put("serverId", v); }
	public void setServerName(String v) { values.put("serverName", v); }
	public void setExInfo(String v) { values.put("exInfo", v); }
	public void setSubject(String v) { values.put("subject", v); }
	public void setPayMethod(String v) { values.put("payMethod", v); }
	public void setCpCallbackUrl(String v) { values.put("cpCallbackUrl", v); }
	public void setChargeDate(long v) { values.put("chargeDate", v); }

	public String toString() {
		return values.toString();
	}
}
