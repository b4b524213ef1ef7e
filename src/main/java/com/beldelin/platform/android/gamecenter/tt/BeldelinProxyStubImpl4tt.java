/*
 * Connects the Beldelin channel interface to the TTSDKV2 singleton: each lifecycle and account
 * call is logged and forwarded, and asynchronous results come back through callback objects that
 * are handed this instance. A purchase takes two steps: Beldelin.getOrder fetches an order into an
 * OrderCallback, and PayRunnable then turns that order plus the stored role fields into a TTSDKV2
 * payment. The float view follows the activity: it is shown on resume only while logged in and
 * hidden on every pause.
 */
package com.beldelin.platform.android.gamecenter.tt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinProxyStub;
import com.beldelin.platform.android.BeldelinUtil;
import com.wett.cooperation.container.TTSDKV2;
import com.wett.cooperation.container.bean.GameInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter that forwards Beldelin calls to TTSDKV2. roleId, roleName and serverName are kept from the
 * last submitRoleInfo because PayRunnable reads them when a payment starts.
 */
public class BeldelinProxyStubImpl4tt implements BeldelinProxyStub
{
	Beldelin.LoginListener loginListener;
	/**
	 * Assigned in init, so it stays null until init has run.
	 */
	BeldelinProxy proxy;
	public BeldelinProxyStubImpl4tt(){}
	
	/**
	 * These begin as empty strings, so a payment started before any submitRoleInfo carries an
	 * empty role id, role name and server name.
	 */
	String roleId="";
	String roleName="";
	String serverName="";
	
	@Override
	public void init(final Activity activity, final Beldelin.initCallback callback)
    {
        proxy = BeldelinProxy.getInstance();
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "init");
		// A true flag gives screenDirection 0; anything else gives 1.
		final boolean isLandScape = proxy.getMetaData().getBoolean("Beldelin.tt.isLandScape");
		int screenDirection = isLandScape ? 0 : 1;
		final GameInfo info = new GameInfo();
		// The GameInfo is passed with no fields set, and the init outcome goes to InitCallback
		// together with the caller's callback and activity.
		TTSDKV2.getInstance().init(activity, info, false, screenDirection, new InitCallback(this, callback, activity));
    }
	
		
	@Override
	public void doLogin(final Activity activity, Beldelin.LoginListener listener)
    {
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "login");
		loginListener = listener;
		// LoginCallback receives the listener directly as well as this instance.
		TTSDKV2.getInstance().login(activity, "TT", new LoginCallback(this, activity, listener));
    }

	public void submitRoleInfo(Activity activity, Bundle data)
	{
		// With no submitType the scene stays "enterServer" and a hint is logged. "createRole"
		// gives "create", "upgrade" gives "upgrade", and any other value gives "enter", so an
		// absent type and an unknown type produce different scene ids.
		String scene_id = "enterServer";
		if (data.containsKey("submitType")) {
			if ("createRole".equals(data.getString("submitType"))) {
				scene_id = "create";
			} else if ("upgrade".equals(data.getString("submitType"))) {
				scene_id = "upgrade";
			} else {
				scene_id = "enter";
			}
		} else {
			BeldelinUtil.logd("KunlunProxyStubImpl4tt", "beldelin err：please set SUBMIT_TYPE");
		}
		String zoneId = Beldelin.getServerId();
		// The server id must be a decimal integer or parseInt throws. For example, "12" gives
		// serverId 12 and a default serverName "s12", which a zoneName entry then replaces.
		int serverId = Integer.parseInt(zoneId);
		serverName = "s" + serverId;
		if (data.containsKey("zoneName")) {
			serverName = data.getString("zoneName");
		}
		// Role fields are only overwritten when their key is present, so a missing key keeps the
		// value from the previous call.
		if(data.containsKey("roleId")){
			roleId = data.getString("roleId");
		}
		
		if(data.containsKey("roleName")){
			roleName = data.getString("roleName");
		}
		
		int roleLevel = 0;
		// Levels and power arrive as strings: an absent key leaves 0, while a non-numeric string
		// throws NumberFormatException.
		if(data.containsKey("roleLevel")){
			roleLevel = Integer.parseInt(data.getString("roleLevel"));
		}
		int vipLevel = 0;
		if(data.containsKey("vipLevel")){
			vipLevel = Integer.parseInt(data.getString("vipLevel"));
		}
		long rolePower = 0;
		if(data.containsKey("rolePower")){
			rolePower = Long.parseLong(data.getString("rolePower"));
		}
		// The extra JSON repeats the scene and the zone id (e.g. "12") and leaves balance, Vip and
		// partyName empty. createTime is the decimal text of the long roleCTime, or "" when that
		// key is missing.
		Map<String, Object> extra = new ArrayMap<String, Object>();
		extra.put("scene_Id", scene_id);
		extra.put("zoneId", String.valueOf(serverId));
		extra.put("balance", "");
		extra.put("Vip", "");
		extra.put("partyName", "");
		if(data.containsKey("roleCTime")){
			extra.put("createTime", "" + data.getLong("roleCTime"));
		}else{
			extra.put("createTime", "");
		}
		String strExtra = new JSONObject(extra).toString();
		TTSDKV2.getInstance().submitGameRoleInfo(activity, scene_id, serverId, serverName, roleId, roleName, roleLevel, vipLevel, rolePower, strExtra);
	}
	
	@Override
	public void reLogin(final Activity activity, Beldelin.LoginListener listener)
	{
		BeldelinUtil.logd("KunlunProxyStubImpl4tt", "logout");
		TTSDKV2.getInstance().logout(activity);
	}

	@Override
	public void purchase(final Activity activity, final String productName, int productPrice, int gameCoins, String gameOrderID, Beldelin.PurchaseDialogListener listener)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "purchase:"+productName + "," + productPrice + "," + gameCoins + "," + gameOrderID);
		// The game order id is registered before the channel order is requested, and the price and
		// product name travel in OrderCallback to the later payment.
		Beldelin.prepareSingleChannelPurchase(activity, gameOrderID, listener);
		
		
		Beldelin.getOrder("tt", new OrderCallback(this, activity, productPrice, productName, listener));
	}

	@Override
	public void exit(final Activity activity, final Beldelin.ExitCallback exitCallback)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "exit");
		TTSDKV2.getInstance().uninit(activity, new UninitCallback(this, exitCallback));
	}

	@Override
	public void onCreate(Application application)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onCreate");
		TTSDKV2.getInstance().prepare(application);
	}
	
	@Override
	public void onStop(Activity activity)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onStop");
		TTSDKV2.getInstance().onStop(activity);
	}
	
	@Override
	public void onResume(android.app.Activity activity)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onResume");
		TTSDKV2.getInstance().onResume(activity);
		if (TTSDKV2.getInstance().isLogin()) {
			TTSDKV2.getInstance().showFloatView(activity);
		}
	}

	@Override
	public void onPause(android.app.Activity activity)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onPause");
		TTSDKV2.getInstance().onPause(activity);
		TTSDKV2.getInstance().hideFloatView(activity);
	}
	
	public void onRestart(android.app.Activity act)
	{
		BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onRestart");
		TTSDKV2.getInstance().onRestart(act);
	}
	
	protected void onNewIntent(android.app.Activity activity, android.content.Intent intent)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onNewIntent");
		TTSDKV2.getInstance().onNewIntent(intent);
	}
	
	@Override
	public void onDestroy(Activity activity)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onDestroy");
		TTSDKV2.getInstance().onDestroy(activity);
	}
	
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        BeldelinUtil.logd("KunlunProxyStubImpl4tt", "onActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
		TTSDKV2.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
}
