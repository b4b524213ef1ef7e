/*
 * Adapts the Beldelin channel calls to IAppPay. init turns off account changing in the metadata,
 * starts IAppPay and reports success at once. Login takes three steps: the Beldelin server returns
 * a sign and time, IAppPay.startLogin uses them, and the IAppPay result is sent back to the server
 * as a third-party login. purchase looks up the ware id for the price in the metadata goods list,
 * then gets a Beldelin order whose callback starts IAppPay payment. The lifecycle methods only
 * log.
 */
package com.beldelin.platform.android.gamecenter.samsung;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.iapppay.sdk.main.IAppPay;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinProxyStub;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects the Beldelin channel interface to IAppPay. Login and payment both go through the Beldelin
 * server first.
 */
public class BeldelinProxyStubImpl4samsung implements BeldelinProxyStub{
	/**
	 * Set in init; reLogin and purchase use it, so init must come first.
	 */
	private BeldelinProxy proxy;
	/**
	 * The login and payment callbacks read it through their owner.
	 */
	String appId;
	@Override
	public void init(Activity activity, Beldelin.initCallback callback) {
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "init");
		this.proxy = BeldelinProxy.getInstance();
		proxy.getMetaData().putBoolean("Beldelin.canChangeAccount", false);
		int screenType = proxy.getMetaData().getInt("Beldelin.samsung.screenType");
		// 转换为 IAppPay 所需的屏幕方向值
		int screenType_intern;
		// Values 1 and 0 pass through unchanged, and any other value becomes 6. A missing key
		// reads as 0 from Bundle.getInt.
		switch (screenType) {
		case 1:
			screenType_intern = 1;
			break;
		case 0:
			screenType_intern = 0;
			break;
		default:
			screenType_intern = 6;
			break;
		}
		appId = proxy.getMetaData().getString("Beldelin.samsung.appId");
		String clientId = proxy.getMetaData().getString("Beldelin.samsung.clientID");
		String clientSecret = proxy.getMetaData().getString("Beldelin.samsung.clientSecret");
		IAppPay.init(activity, screenType_intern, appId,clientId, clientSecret);
		// Success is reported right after IAppPay.init returns.
		callback.onComplete(0, "init success");
	}

	@Override
	public void doLogin(final Activity activity, final Beldelin.LoginListener listener) {
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "login");
		// The Beldelin server is asked for the sign and time that IAppPay.startLogin needs.
		List<String> list = new ArrayList<String>();
		// Each entry is a pre-quoted fragment, for example appid":"X.
		list.add("init\":\"1");
		list.add("appid\":\"" + appId);
		String checkSign = BeldelinUtil.listToJson(list);

		Bundle datas = new Bundle();
		datas.putString("checkSign", checkSign);
		datas.putString("suffix", "samsung");
		datas.putString("isDebug", String.valueOf(Beldelin.isDebug()));
		String url="https://sdk.api."+Beldelin.getDomain()+"/?act=user.thirdpartylogin";
		BeldelinToastUtil.showProgressDialog(activity, "", "加载中……");
		// LoginRequestListener receives the reply and starts IAppPay.startLogin.
		Beldelin.asyncRequest(url,datas, "GET", new LoginRequestListener(this,activity,listener));
	}

	@Override
	public void reLogin(Activity activity, Beldelin.LoginListener listener) {
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "relogin");
		// reLogin reports a logout, then runs the full login again with the new listener.
		if (proxy.logoutListener != null)
			proxy.logoutListener.onLogout("success");
		doLogin(activity, listener);
	}

	@Override
	public void purchase(Activity activity, String productName, int price,
			int quantity, String gameOrderID, Beldelin.PurchaseDialogListener listener) {
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "purchase:"+productName+","+price+","+quantity+","+gameOrderID);
		BeldelinToastUtil.showProgressDialog(activity, "", "加载中……");
		Beldelin.prepareSingleChannelPurchase(activity, gameOrderID, listener);
		// The goods text is a comma list of price=ware pairs. For example, "600=3,1200=4" with
		// price 1200 gives ware "4". If a price appears twice, the later pair wins.
		String goods = proxy.getMetaData().getString("Beldelin.samsung.goods");
		
		String[] pairs = goods.split(",");
		String goodsId="";
		for (String pair : pairs) {
			String[] priceAndWare = pair.split("=");
			// A pair without '=' throws ArrayIndexOutOfBoundsException, and a price that is not a
			// number throws NumberFormatException.
			if(price==Integer.parseInt(priceAndWare[0]))
			{
				goodsId = priceAndWare[1];
			}
		}
		if (goodsId.isEmpty()) {
			// A price with no ware fails here, before any order is asked for.
			BeldelinToastUtil.dismissProgressDialog();
			listener.onComplete(-1, "支付失败");
			return;
		}
		List<String> list=new ArrayList<String>();
		// The price is divided by 100 as a float, so 1200 gives
		// waresid":4,"price":12.0,"appid":"X.
		list.add("waresid\":"+goodsId+",\"price\":"+(price/100f)+",\"appid\":\"" + appId);
		// The extra fields are set before getOrder so that the order request carries them.
		Beldelin.setPayOrderExt(list);
		Beldelin.getOrder("samsung", new OrderRequestCallback(this,activity,listener));
	}

	public void submitRoleInfo(Activity activity, Bundle extraData) {
		// Role info is only logged for this channel.
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", extraData.toString());
	}

	@Override
	public void exit(Activity activity, Beldelin.ExitCallback callback) {
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "exit");
		// No dialog is shown; the callback is told to go on without one.
		callback.onNodialog();
	}
	@Override
	public void onCreate(Application app){
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onCreate");
	}
	@Override
	public void onStop(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onStop");
	}
	
	@Override
	public void onResume(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onResume");
	}
	
	@Override
	public void onPause(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onPause");
	}
	
	@Override
	public void onRestart(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onRestart");
	}
	
	@Override
	public void onDestroy(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onDestroy");
	}
	
	public void onStart(Activity activity){
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onStart");
		
	}
	@Override
	public void onActivityResult(Activity activity,int requestCode, int resultCode,
			Intent data) {
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onActivityResult: requestCode=" + requestCode + ",resultCode=" +
				resultCode + ",data=" + data);
		
	}
	public void onNewIntent(Activity activity,Intent intent) {
		BeldelinUtil.logd("KunlunProxyStubImpl4samsung", "onNewIntent");
		
	}
}
