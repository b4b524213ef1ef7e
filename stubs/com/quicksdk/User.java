/* Stand-in for QuickSDK, a sign-in and billing SDK that cannot be had here: called members only. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	public GameRoleInfo roleInfo;

	public static User getInstance() {
		return instance;
	}

	/** Signs in the account in system property standin.account; an empty one fails. */
	public void login(Activity activity) {
		String account = System.getProperty("standin.account", "player1");
		QuickSDK.log("login", account);
		if (account.isEmpty())
			QuickSDK.getInstance().loginNotifier.onFailed("no account", "");
		else
			QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(account, UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		QuickSDK.log("logout");
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		QuickSDK.log("setGameRoleInfo", roleInfo, isCreateRole);
		this.roleInfo = roleInfo;
	}
}
