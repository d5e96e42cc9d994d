package com.wellebex.winner.application.base;

import android.app.Application;

import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.cache.menu.StockDataManager;

/**
 * The Application class named in the manifest: it creates the app core and runs its init before
 * any screen starts.
 */
public class WinnerApplication extends Application {

	private static WinnerApplication instance;

	public static WinnerApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ActivityStackManager.getInstance().setContext(this);
		AppCore.getInstance().init(this);
	}


	public StockDataManager getStockDataManager() {
		return AppCore.getInstance().getStockDataManager();
	}
}
