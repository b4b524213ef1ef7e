package com.beldelin.platform.android;

import android.os.Bundle;

/**
 * Holds the app's settings (the meta-data that the channel stubs read) and the game's logout
 * listener.
 */
public class BeldelinProxy {
	private static final BeldelinProxy instance = new BeldelinProxy();
	private final Bundle metaData = new Bundle();
	public Beldelin.LogoutListener logoutListener;

	public static BeldelinProxy getInstance() {
		return instance;
	}

	public Bundle getMetaData() {
		return metaData;
	}
}
