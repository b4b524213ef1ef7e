/*
 * Adapts the Beldelin channel calls to QuickSDK. init reads the product code, key and orientation
 * from the proxy metadata, registers the init, logout and switch-account notifiers, and then
 * starts the Sdk. doLogin and reLogin store the game's login listener, which SwitchAccountListener
 * reuses when the account changes. purchase asks the Beldelin server for an order, and the order
 * callback pays with the role info kept by submitRoleInfo. The activity lifecycle calls are
 * forwarded to the Sdk, so init must run before anything else.
 */
package com.beldelin.platform.android.gamecenter.quick;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinProxyStub;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.widget.BeldelinDialog;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

/**
 * Connects the Beldelin channel interface to QuickSDK. The login listener, role info and product
 * code/key are kept here because the callback classes read them.
 */
public class BeldelinProxyStubImpl4quick implements BeldelinProxyStub{
	/**
	 * Set in init; SwitchAccountListener reads its logoutListener.
	 */
	BeldelinProxy proxy;
	/**
	 * The listener from the latest doLogin or reLogin. SwitchAccountListener reports the new
	 * account's login to it, and starts no login while it is still null.
	 */
	Beldelin.LoginListener loginListener;
	/**
	 * Stays null until submitRoleInfo runs. PurchaseRunnable passes it to Payment.pay, so roles
	 * should be submitted before a purchase.
	 */
	GameRoleInfo roleInfo;
	/**
	 * Empty until init. The login adapters send it as product_code.
	 */
	String productCode = "";
	/**
	 * PurchaseRunnable appends it to the order's extras after "___".
	 */
	String productKey = "";
	@Override
	public void init(Activity activity, Beldelin.initCallback callback) {
		proxy = BeldelinProxy.getInstance();
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "init");
		// The progress dialog stays open after this method returns; nothing here closes it.
		BeldelinToastUtil.showProgressDialog(activity, "", "正在初始化资源");
		productCode = proxy.getMetaData().getString("Beldelin.quick.productCode");
		productKey = proxy.getMetaData().getString("Beldelin.quick.productKey");
		boolean isLandscape = proxy.getMetaData().getBoolean("Beldelin.quick.isLandscape");
		QuickSDK.getInstance().setIsLandScape(isLandscape);
		// The notifiers are registered before Sdk.init is called, so they are already in place
		// when the Sdk reports results.
		QuickSDK.getInstance()
				.setInitNotifier(new InitNotifierAdapter(this,callback))
				.setLogoutNotifier(new LogoutNotifierAdapter(this))
				.setSwitchAccountNotifier(new SwitchAccountListener(this,activity));
		Sdk.getInstance().init(activity,productCode,productKey);
		// Sdk.onCreate is called here because onCreate(Application) only logs.
		Sdk.getInstance().onCreate(activity);
	}

	@Override
	public void doLogin(Activity activity, Beldelin.LoginListener listener) {
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "login");
		loginListener = listener;
		// Each login registers a new notifier bound to this activity and listener, replacing the
		// one from any earlier login.
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifierAdapter(this,activity,listener));
		User.getInstance().login(activity);
	}

	@Override
	public void reLogin(Activity activity, Beldelin.LoginListener listener) {
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "relogin");
		loginListener = listener;
		// 渠道支持扩展功能 107 时调用它，否则直接注销
		if (Extend.getInstance().isFunctionSupported(107)) {
			Extend.getInstance().callFunction(activity, 107);
		} else{
			// The logout result goes to the LogoutNotifierAdapter registered in init. This method
			// does not log in again itself.
			User.getInstance().logout(activity);
		}
	}

	@Override
	public void purchase(Activity activity, String productName, int price,
			int quantity, final String gameOrderID, final Beldelin.PurchaseDialogListener listener) {
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "purchase:"+productName+","+price+","+quantity+","+gameOrderID);
		// The game order id and listener are registered before the Beldelin order is requested.
		Beldelin.prepareSingleChannelPurchase(activity, gameOrderID, listener);
		BeldelinToastUtil.showProgressDialog(activity, "", "加载中……");
		// OrderCallback carries the price, name, quantity and listener on to PurchaseRunnable,
		// which starts the QuickSDK payment.
		Beldelin.getOrder("quick", new OrderCallback(this, activity, price, productName, quantity, listener));
	}
	public void submitRoleInfo(Activity activity, Bundle extraData) {
		// Any key missing from extraData leaves its field as an empty string. The exceptions are
		// rolePower, which defaults to "1", and zoneName, which defaults to "s" plus the server
		// id.
		String submitType = "";
		String roleLevel = "";
		String roleName = "";
		String roleId = "";
		String remark = "";
		String vipLevel = "";
		String roleBalance = "";
		String zoneName = "";
		String roleCTime = "";
		String rolePower = "1";
		// A missing submitType is only logged. The role is still sent, but not as a created role.
		if(!extraData.containsKey("submitType"))
			BeldelinUtil.logd("KunlunProxyStubImpl4quick", "beldelin err："+"please set SUBMIT_TYPE");
		else
			submitType= extraData.getString("submitType");
		if(extraData.containsKey("roleLevel"))
			roleLevel = extraData.getString("roleLevel");
		if(extraData.containsKey("roleName"))
			roleName = extraData.getString("roleName");
		if(extraData.containsKey("roleId"))
			roleId = extraData.getString("roleId");
		if(extraData.containsKey("remark"))
			remark = extraData.getString("remark");
		if(extraData.containsKey("vipLevel"))
			vipLevel = extraData.getString("vipLevel");
		if(extraData.containsKey("roleBalance"))
			roleBalance = extraData.getString("roleBalance");
		if(extraData.containsKey("zoneName"))
			zoneName = extraData.getString("zoneName");
		else
			zoneName = "s"+Beldelin.getServerId();
		if(extraData.containsKey("roleCTime"))
			roleCTime = extraData.getLong("roleCTime")+"";
		if(extraData.containsKey("rolePower"))
			rolePower = extraData.getString("rolePower");
		// Each call builds a new object that replaces the earlier one, so later purchases carry
		// the latest role.
		roleInfo = new GameRoleInfo();
		roleInfo.setServerID(Beldelin.getServerId());
		roleInfo.setServerName(zoneName);
		roleInfo.setGameRoleName(roleName);
		roleInfo.setGameRoleID(roleId);
		roleInfo.setGameUserLevel(roleLevel);
		roleInfo.setVipLevel(vipLevel);
		roleInfo.setGameBalance(roleBalance);
		roleInfo.setPartyName(remark);
		roleInfo.setRoleCreateTime(roleCTime);
		// The fields from here down use fixed values that are not taken from extraData.
		roleInfo.setPartyId("0");
		roleInfo.setGameRoleGender("无");
		roleInfo.setGameRolePower(rolePower);
		roleInfo.setPartyRoleId("无");
		roleInfo.setPartyRoleName("无");
		roleInfo.setProfessionId("1");
		roleInfo.setProfession("法师");
		roleInfo.setFriendlist("无");
		// The last argument is true only when submitType is exactly "createRole".
		User.getInstance().setGameRoleInfo(activity, roleInfo, "createRole".equals(submitType));
	}

	@Override
	public void exit(final Activity activity, final Beldelin.ExitCallback callback) {
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "exit");
		// The notifier is set before either branch, so the Sdk's exit result always reaches this
		// callback.
		QuickSDK.getInstance().setExitNotifier(new ExitNotifierAdapter(this,callback));
		// If QuickSDK shows its own exit dialog, the Sdk handles the exit. Otherwise the Beldelin
		// dialog asks instead, and only its positive button acts, through ExitConfirmListener.
		if(QuickSDK.getInstance().isShowExitDialog()){
			Sdk.getInstance().exit(activity);
		}else{
			BeldelinDialog exitdialog = new BeldelinDialog(activity);
			exitdialog.setTitle("您确定要退出游戏吗？");
			exitdialog.setNegativeButton("取消", null);
			exitdialog.setPositiveButton("确定", new ExitConfirmListener(this,activity));
			exitdialog.show();
		}
	}

	@Override
	public void onCreate(Application app){
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onCreate");
	}
	@Override
	public void onStop(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onStop");
		// Each activity lifecycle method from here on forwards to the Sdk method of the same name.
		Sdk.getInstance().onStop(activity);
	}
	
	@Override
	public void onResume(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onResume");
		Sdk.getInstance().onResume(activity);
	}
	
	@Override
	public void onPause(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onPause");
		Sdk.getInstance().onPause(activity);
	}
	
	@Override
	public void onRestart(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onRestart");
		Sdk.getInstance().onRestart(activity);
	}
	
	@Override
	public void onDestroy(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onDestroy");
		Sdk.getInstance().onDestroy(activity);
	}
	
	public void onStart(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onStart");
		Sdk.getInstance().onStart(activity);
		
	}
	@Override
	public void onActivityResult(Activity activity,int requestCode, int resultCode,
			Intent data) {
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onActivityResult: requestCode=" + requestCode + ",resultCode=" +
				resultCode + ",data=" + data);
		Sdk.getInstance().onActivityResult(activity,requestCode, resultCode, data);
	}
	public void onNewIntent(Activity activity,Intent intent) {
		BeldelinUtil.logd("KunlunProxyStubImpl4quick", "onNewIntent");
		// Only the intent is forwarded; the activity is used for nothing but the log line above.
		Sdk.getInstance().onNewIntent(intent);
		
	}
}
