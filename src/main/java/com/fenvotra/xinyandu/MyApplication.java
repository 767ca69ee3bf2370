package com.fenvotra.xinyandu;

import android.app.Application;

/**
 * Application subclass holding a login flag that starts false; nothing in this class changes it.
 */
public class MyApplication extends Application {
	
	private boolean login = false;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	public boolean isLogin() {
		return login;
	}
}
