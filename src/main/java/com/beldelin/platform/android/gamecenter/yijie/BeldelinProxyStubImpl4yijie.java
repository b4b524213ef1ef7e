/*
 * Connects the Beldelin channel interface to the static SFOnlineHelper API. init registers the
 * init listener and then a login listener, and doLogin only starts the login, so login, logout and
 * failure events reach SdkLoginListener only after init has run. submitRoleInfo sends the role
 * twice, first through setRoleData and then as a JSON event. Purchases fetch an order via
 * Beldelin.getOrder and continue in PurchaseOrderCallback. Lifecycle calls are logged and
 * forwarded, except onCreate and onActivityResult, which only log.
 */
package com.beldelin.platform.android.gamecenter.yijie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinProxyStub;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that forwards Beldelin calls to SFOnlineHelper.
 */
public class BeldelinProxyStubImpl4yijie implements BeldelinProxyStub
{
	/**
	 * Set by doLogin, and SdkLoginListener.onLoginFailed reports to it, so doLogin has to run
	 * before a failure arrives.
	 */
	Beldelin.LoginListener loginListener;
	/**
	 * Assigned in init; reLogin and SdkLoginListener dereference it, so both depend on init having
	 * run.
	 */
	BeldelinProxy proxy;
	
	@Override
	public void init(Activity activity, final Beldelin.initCallback callback)
    {
        proxy = BeldelinProxy.getInstance();
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "init");
        SFOnlineHelper.onCreate(activity, new InitListener(this, callback));
        SFOnlineHelper.setLoginListener(activity, new SdkLoginListener(this, activity));
    }
	
	@Override
	public void doLogin(Activity activity, Beldelin.LoginListener listener)
    {
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "login");
		loginListener = listener;
        SFOnlineHelper.login(activity, "Login");
    }

	@Override
	public void reLogin(final Activity activity, Beldelin.LoginListener listener)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "relogin");
		// After the SDK logout, the Beldelin logout listener, when one is registered, is notified
		// here with "reLogin".
		SFOnlineHelper.logout(activity, "LoginOut");
		if (proxy.logoutListener != null)
			proxy.logoutListener.onLogout("reLogin");
	}

	@Override
	public void purchase(Activity activity, String productName, int price, int gameCoins, String gameOrderID, Beldelin.PurchaseDialogListener listener)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "purchase:"+productName + "," + price + "," + gameCoins + "," + gameOrderID);
		Beldelin.prepareSingleChannelPurchase(activity, gameOrderID, listener);
		
		// The progress dialog is shown before the order request, so it covers the wait for
		// getOrder.
		BeldelinToastUtil.showProgressDialog(activity, "", "加载中……");
		
		//获取支付订单  
		Beldelin.getOrder("yijie",
			new PurchaseOrderCallback(this, 
				activity, 
				productName, 
				price, 
				gameCoins, 
				listener));
	}

	public void submitRoleInfo(Activity activity, Bundle data)
	{
		String levelupTime = "";
		String roleCTime = "";
		
		String zoneId = Beldelin.getServerId();
		// zoneName is always derived from the server id, e.g. "12" becomes "s12"; unlike roleName
		// and roleLevel, no data key overrides it.
		String zoneName = "s"+ zoneId;
		// roleId is read without a containsKey check, so it is null when the key is missing.
		String roleId = data.getString("roleId");
		
		String roleName = "";
		if(data.containsKey("roleName")){
			roleName = data.getString("roleName");
		}
		
		String roleLevel = "";
		if(data.containsKey("roleLevel")){
			roleLevel = data.getString("roleLevel");
		}
		
		SFOnlineHelper.setRoleData(activity, roleId, roleName, roleLevel, zoneId, zoneName);  
		if(data.containsKey("roleCTime")){
			roleCTime = ""+data.getLong("roleCTime");
		}
		int balance = 0;
		// Balance and vip count only when their string is non-empty, and vip must then be a
		// decimal integer for Integer.parseInt.
		if(data.containsKey("roleBalance") && !TextUtils.isEmpty(data.getString("roleBalance"))){
			balance =  BeldelinUtil.parseInt(data.get("roleBalance"));
		}
		int vip = 0;
		if(data.containsKey("vipLevel") && !TextUtils.isEmpty(data.getString("vipLevel"))){
			vip = Integer.parseInt(data.getString("vipLevel"));
		}
		// An absent or unknown submitType gives "enterServer" and "createRole" gives "createrole";
		// both report roleCTime as the event time. "upgrade" gives "levelup", with the current
		// time in milliseconds instead.
		String submitType = "enterServer";
	    String eventId = "";
        if(!data.containsKey("submitType")){
			BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "beldelin err：please set SUBMIT_TYPE");
            submitType = "enterServer";
            eventId = roleCTime;
        }else {
            if ("createRole".equals(data.getString("submitType"))) {
                submitType = "createrole";
                eventId =roleCTime;
            } else if ("upgrade".equals(data.getString("submitType"))) {
                submitType = "levelup";
                eventId =System.currentTimeMillis()+"";
            } else {
                submitType = "enterServer";
                eventId = roleCTime;
            }
        }

		//发送角色信息
		JSONObject json = new JSONObject();
		// A JSONException is only logged, so setData still receives whatever fields were put
		// before the failure.
		try {
			json.put("roleId", roleId);
			json.put("roleName", roleName);// 角色名称
			json.put("roleLevel", roleLevel);// 角色等级
			json.put("zoneId", zoneId);// 游戏区服ID
			json.put("zoneName", zoneName);// 游戏区服名称
			json.put("balance", balance);// 用户虚拟货币余额(若无是设置为0)
			json.put("vip", vip);// vip等级
			json.put("partName", "无");// 工会、帮派、国家、部落等
			json.put("roleCTime", roleCTime);// 创建时间
			json.put("roleLevelMTime", eventId);// 等级提升时间
		} catch (JSONException e) {
			BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", e.getMessage());
		}
		
		SFOnlineHelper.setData(activity, submitType, json.toString());
		
	}
	@Override
	public void exit(final Activity activity, final Beldelin.ExitCallback exitCallback)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "exit");
		SFOnlineHelper.exit(activity,
			new ExitListener(this, exitCallback));
	}

	@Override
	public void onCreate(Application application)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "onCreate");
	}
	
	@Override
	public void onStop(Activity activity)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "onStop");
        SFOnlineHelper.onStop(activity);
	}
	
	@Override
	public void onResume(android.app.Activity activity)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "onResume");
		SFOnlineHelper.onResume(activity);
	}

	@Override
	public void onPause(Activity activity)
	{
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "onPause");
		SFOnlineHelper.onPause(activity);
	}
	
	public void onRestart(android.app.Activity act)
	{
		BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "onRestart");
		SFOnlineHelper.onRestart(act);
	}
	
	@Override
	public void onDestroy(Activity activity)
	{
		BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "onDestroy");
        SFOnlineHelper.onDestroy(activity);
	}
	
	@Override
	public void onActivityResult(Activity activity, final int requestCode,
                                 final int resultCode, final Intent data)
    {
        BeldelinUtil.logd("KunlunProxyStubImpl4bbyx", "onActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
    }
}
