/*
 * Holds the app-wide singleton that builds and owns the shared services. init(Context) must run
 * first: it creates the config, preferences, cache, stock data and quote item objects in a fixed
 * order and sets up the network SDK and screen metrics, and until then those getters return null.
 * Screen sizes and server addresses live in static fields that other code reads directly. The
 * companion AppMessageHandler writes packet results back into this object's fields. The ready
 * flags gate startup until market, config, account and setup all report done, and exitApp saves
 * state through shutdown and releaseResources before ending the process.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.wellebex.sdk.net.core.config.SdkConfig;
import com.wellebex.sdk.net.core.request.RequestManager;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteItems;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteItemsExt;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteCategory;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.config.ScreenInfo;
import com.wellebex.winner.cache.CacheHelper;
import com.wellebex.winner.cache.filter.ActivityFilter;
import com.wellebex.winner.cache.menu.MenuConfigManager;
import com.wellebex.winner.cache.menu.StockDataManager;
import com.wellebex.winner.data.user.UserPreferences;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AppEnvironment;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.SiteOfferManager;
import com.wellebex.sdk.common.core.net.NetworkManager;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.push.PushManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppCore {
	
	/**
	 * Created eagerly when the class loads, so every caller shares this one object, whose services
	 * stay null until init runs.
	 */
	private static AppCore instance = new AppCore();

	private Context appContext;

	private CacheHelper pushManager;
	
	private ResponseHolder holder;
	
	private QuoteItems quoteItems;
	private QuoteItemsExt quoteItemsExt;
	private UserPreferences preferences = null;
	AppConfig configManager;
	private ActivityFilter storageManager;
	public MenuConfigManager cacheStore;
	private StockDataManager stockDataManager;
	private String cachedString;
	private byte[] lock = new byte[0];
	private boolean initialized = false;
	public static boolean initReady = true;
	
	/**
	 * These defaults (-1, density 1.0, 160 dpi) hold until initScreenMetrics runs inside init.
	 */
	public static int screenWidth = -1;
	public static int screenHeight = -1;
	public static int realScreenHeight = -1;
	public static int contentHeight = -1;
	public static float screenDensity = 1.0f;
	public static int screenDensityDpi = 160;
	
	/**
	 * Ids of the pending server-address requests; AppMessageHandler compares each reply's request
	 * id against them and resets the matched one to -1.
	 */
	int primaryRequestId = -1;
	int secondaryRequestId = -1;
	public static String primaryServerIp = "";
	public static String secondaryServerIp = "";
	
	private boolean marketReady = false;
	private boolean accountReady = false;
	private boolean configReady = false;
	/**
	 * Starts true, unlike the other three flags, so isAllReady waits only on market, config and
	 * account unless setInitReady(false) is called.
	 */
	private boolean setupReady = true;
	private boolean versionChecked = false;
	Packet lastPushMessage;
	
	/**
	 * Constructed while the singleton is created, so the Handler binds to the Looper of the thread
	 * that first loads AppCore; replies to requestServerIps and refreshQuoteItems arrive here.
	 */
	Handler messageHandler = new AppMessageHandler(this);
	
	public static AppCore getInstance() {
		return instance;
	}
	
	/**
	 * Order matters: the flow total and the first_time flag go into preferences before
	 * releaseResources saves and closes them, and networking stops last. Example: a stored
	 * flow_history of 1000 plus 250 from NetworkSender is written back as "1250".
	 */
	private void shutdown() {
		Log.d(AppCore.class.getSimpleName(), "onDestroy");
		SiteOfferManager.getInstance().reset();
		stockDataManager.release();
		long historyNetworkFlowTotal = preferences
				.getLong("flow_history");
		historyNetworkFlowTotal += NetworkSender.getTotalFlow();
		preferences.put("flow_history", String
				.valueOf(historyNetworkFlowTotal));
		preferences.put("first_time", "false");

		releaseResources();

		PushManager.stop();
		RequestManager.getInstance().shutdown();
	}
	
	/**
	 * Moves the phone number and certificate from ConfigStore into UserPreferences only when both
	 * are present; if either is empty, both stay where they are. It needs the loaded preferences,
	 * so init calls it after preferences.load().
	 */
	private void migrateLegacyUserInfo() {
		ConfigStore sp = ConfigStore.getInstance(appContext);
		String oldop_station = sp.getString("op_station");
		String vcCert = sp.getString("VC-CERT");
		if (!TextUtils.isEmpty(oldop_station) && !TextUtils.isEmpty(vcCert)){
			AppCore.getInstance().getPreferences().put(
					"user_telephone", oldop_station );
			sp.remove("op_station");
			AppCore.getInstance().getPreferences().put(
					"user_cert", vcCert );
			sp.remove("VC-CERT");
		}
	}
	
	/**
	 * Only turns SDK packet debugging on when the config flag is set; turning it off is left to
	 * disableDebugLog on exit.
	 */
	private void enableDebugLog() {
			if( getConfigManager().getBoolean("dtk_log_packet_debug") ) {
				SdkConfig.getInstance().setDebug(true);
			} 
	}
	
	private void disableDebugLog() {
		SdkConfig.getInstance().setDebug(false);
	}
	
	/**
	 * Looks up the hidden status_bar_height dimension id by reflection and resolves it to pixels;
	 * any failure is logged and 0 is returned, so contentHeight then equals the full height.
	 */
	private int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			Class c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = appContext.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * getMetrics gives the height the app may use, while the reflective calls try for the full
	 * panel height: getRealHeight on API 13, getRawHeight above it. On older APIs or a failed
	 * call, realScreenHeight keeps heightPixels. Example: a raw height of 1920 and a status bar of
	 * 72 give contentHeight 1848.
	 */
	private void initScreenMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = ((WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		ScreenInfo.set(screenWidth, screenHeight);
		realScreenHeight = dm.heightPixels;
		screenDensity = dm.density;
		screenDensityDpi = dm.densityDpi;	
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt == 13) {
			try {
				Method method = display.getClass().getMethod("getRealHeight");
				realScreenHeight = (Integer) method.invoke(display);
			} catch (Exception e) {
			}
		} else if (sdkInt > 13) {
			try {
				Method method = display.getClass().getMethod("getRawHeight");
				realScreenHeight = (Integer) method.invoke(display);
			} catch (Exception e) {
			}
		}
		contentHeight = realScreenHeight - getStatusBarHeight();
	}
	
	/**
	 * Static shortcut that works only after init has created the preferences.
	 */
	public static void putPref(String key, String value) {
		AppCore.getInstance().getPreferences().put(key, value);
	}
	

	/**
	 * Reads network_timeout and cmp_interval_time, so configManager must already be loaded; init
	 * calls this after configManager.load().
	 */
	private void initSdk() {
		TelephonyManager telephonyManager = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String uuid = telephonyManager.getDeviceId();
		SdkConfig.getInstance().setContext(appContext);
		// 设置网络超时时长
		SdkConfig.getInstance().setTimeout(configManager.getInt("network_timeout"));
		SdkConfig.getInstance().setIntervalTime((long) configManager.getInt("cmp_interval_time"));
		SdkConfig.getInstance().setProductCode("Aph");
		SdkConfig.getInstance().setVersion("5.7.1.4");
		SdkConfig.getInstance().setDeviceId(uuid);
		initScreenMetrics();
	}
	
	public Context getContext() {
		return appContext;
	}
	
	public String setCachedString( String cache ) {
		cachedString = cache;
		return cachedString;
	}
	
	public void onActivityChanged(Activity activity) {
		
	}
	
	/**
	 * UserPreferences and StockDataManager take the AppConfig, so it is built first; all loads
	 * finish before initSdk reads config values, and migrateLegacyUserInfo and enableDebugLog come
	 * last because they need loaded preferences and config.
	 */
	public void init(Context context) {
		appContext = context;
		AppLog.log("WinnerApplication", "***START***");


		ConfigStore.getInstance(appContext).load();
		AppEnvironment.init(appContext);
		pushManager = new CacheHelper(appContext);
		pushManager.open();
		holder = new ResponseHolder();
		
		configManager = new AppConfig(appContext);
		storageManager = new ActivityFilter(appContext);
		preferences = new UserPreferences(appContext, configManager);
		stockDataManager = new StockDataManager(configManager);
		storageManager.load();

		configManager.load();

		preferences.load();
		
		quoteItems = new QuoteItems(appContext);
		quoteItemsExt = new QuoteItemsExt(appContext);
		
		initSdk();
		migrateLegacyUserInfo();
		enableDebugLog();
	}
	
	/**
	 * 为下列消息类型注册handler
	 * @param mHandler
	 */
	public void registerMessageHandler(Handler mHandler) {
		// All ten message types go to NetworkManager in one register call for the given handler.
		List<Short> messages = new ArrayList<Short>();
		messages.add((short) 4096);
		messages.add((short) 8192);
		messages.add((short) 16384);
		messages.add((short) 20480);
		messages.add((short) 21248);
		messages.add((short) -32768);
		messages.add((short) -28672);
		messages.add((short) 28672);
		
		messages.add((short) 12288);
		messages.add((short) 24576);
		NetworkManager.register(messages, mHandler);
	}
	
	/**
	 * setStockList is a plain alias for this; both store the list in the ResponseHolder that init
	 * creates.
	 */
	public void setModelList(List<StockInfo> list) {
		holder.setStockList(list);
	}

	public void setStockList(List<StockInfo> list) {
		setModelList(list);
	}

	public void setInitReady(boolean ready) {
		setupReady = ready;
	}
	
	public CacheHelper getPushManager() {
		return pushManager;
	}
	
	public ResponseHolder getHolder() {
		return holder;
	}
	
	public QuoteItems getQuoteItems() {
		return quoteItems;
	}
	
	public QuoteItemsExt getQuoteItemsExt() {
		return quoteItemsExt;
	}
	
	/**
	 * Sends both requests whenever either address is still empty, even if the other is already
	 * known; AppMessageHandler matches the replies by the stored request ids.
	 */
	public void requestServerIps() {
		if(primaryServerIp.equals("") || secondaryServerIp.equals("")) {
			primaryRequestId = NetworkManager.requestServerAddress(messageHandler,true);
			secondaryRequestId = NetworkManager.requestServerAddress(messageHandler,false);
		}
	}
	
	public UserPreferences getPreferences() {
		return preferences;
	}

	public AppConfig getConfigManager() {
		return configManager;
	}
	
	public StockDataManager getStockDataManager() {
		return stockDataManager;
	}
	
	public ActivityFilter getStorageManager() {
		return storageManager;
	}
	
	/**
	 * The first call creates and loads the menu config, so once init has set the context this does
	 * not return null.
	 */
	public MenuConfigManager getCacheStore() {
		ensureCacheStore();
		return cacheStore;
	}
	
	public void ensureCacheStore() {
		if (cacheStore == null) {
			cacheStore = new MenuConfigManager(appContext);
			cacheStore.load();
		}
	}
	
	/**
	 * The first call creates the object; later calls reload the existing one instead of replacing
	 * it.
	 */
	public void ensureQuoteItemsExt() {
		if (quoteItemsExt == null) {
			quoteItemsExt = new QuoteItemsExt(appContext);
		} else {
			quoteItemsExt.reload();
		}
	}
	
	/**
	 * Reloads existing quote items and, if any category has code "1-48", refreshes both network
	 * senders with messageHandler once and stops scanning. When quoteItems is null it is only
	 * created, with no refresh.
	 */
	public void refreshQuoteItems() {
		if(quoteItems != null) {
			quoteItems.reload();
			for (QuoteCategory category: quoteItems.getCategories()) {
				if ("1-48".equals(category.getCode())) {
					NetworkManager.refresh(messageHandler);
					NetworkSender.refresh(messageHandler);
					break;
				}
			}
		} else {
			quoteItems = new QuoteItems(appContext);
		}
	}
	
	public void markMarketReady() {marketReady = true;}
	public void markConfigReady() {configReady = true;}
	public void markAccountReady() {accountReady = true;}
	
	public void resetReadyFlags() { accountReady = configReady = marketReady = false;setupReady = true;}
	public void setAllReady() {accountReady = configReady = marketReady = setupReady = true;}
	/**
	 * True only when all four flags are set; after resetReadyFlags and markMarketReady alone it
	 * stays false until config and account are marked.
	 */
	public boolean isAllReady() {return marketReady && configReady && accountReady && setupReady;}

	/**
	 * The splash has checked the client version against the server's (or the user chose to go on).
	 */
	public void onVersionChecked() {versionChecked = true;}
	public boolean isVersionChecked() {return versionChecked;}

	/**
	 * The server refused the stored certificate: the registration is dropped, so the user
	 * registers again.
	 */
	public void onCertificateExpired() {
		preferences.put("is_registed", "false");
		preferences.put("user_cert", "");
	}
	
	public String getCachedString() {return cachedString;}

	/**
	 * Each store is saved before it is closed; shutdown also reaches this.
	 */
	public void releaseResources() {
		preferences.save();
		preferences.close();
		configManager.save();
		pushManager.close();
	}
	
	/**
	 * Activities are finished before shutdown saves state and closes the stores, and only then
	 * does the process end.
	 */
	public void exitApp() {
		disableDebugLog();
		ActivityStackManager.getInstance().finishAll();
		
		AppCore.getInstance().shutdown();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public Context getAppContext() {
		return appContext;
	}

	/**
	 * The app's configuration (the same object as getConfigManager).
	 */
	public AppConfig getConfig() {
		return configManager;
	}

	/**
	 * Which functions and screens this build offers.
	 */
	public ActivityFilter getFunctionManager() {
		return storageManager;
	}

	public ActivityFilter getFunctionConfig() {
		return storageManager;
	}

	/**
	 * Both menu getters go through getCacheStore, so the first call creates and loads the menu
	 * config.
	 */
	public MenuConfigManager getMenuConfigManager() {
		return getCacheStore();
	}

	public MenuConfigManager getMenuConfig() {
		return getCacheStore();
	}

	/**
	 * The trade sessions, accounts and the user's stocks.
	 */
	public StockDataManager getTradeCenter() {
		return stockDataManager;
	}

	public StockDataManager getTradeManager() {
		return stockDataManager;
	}

	public StockDataManager getAccountCenter() {
		return stockDataManager;
	}

	public StockDataManager getSession() {
		return stockDataManager;
	}

	public StockDataManager getUserSession() {
		return stockDataManager;
	}

	public StockDataManager getUserInfo() {
		return stockDataManager;
	}

	public StockDataManager getMyStockManager() {
		return stockDataManager;
	}

	public StockDataManager getMyStockStore() {
		return stockDataManager;
	}

	public StockDataManager getStockRecorder() {
		return stockDataManager;
	}

	/**
	 * The user's own settings (the same object as getPreferences).
	 */
	public UserPreferences getUserSettings() {
		return preferences;
	}

	public UserPreferences getFontSettings() {
		return preferences;
	}

	public SdkConfig getDeviceManager() {
		return SdkConfig.getInstance();
	}

	public CacheHelper getCache() {
		return pushManager;
	}

	public String getAppType() {
		return getConfigManager().getString("app_type");
	}
}
