/*
 * Routes the app to trade menus by their menu ids. routeActivity checks the current account first:
 * without a usable one it opens a login menu, a sub-account goes through menu 5-1, an empty id
 * becomes a default menu for the account kind, and menus needing another account kind call
 * switchAccountIfNeeded before navigating. navigateTo then resolves the id through
 * TradeMenuRegistry to an activity class and starts it from an Activity context, folding the
 * 1-21-4 buy, sell and related ids into 1-21-4 with an index extra. All state is static: a trade
 * callback for the next page, and the last class and time used to drop repeated opens.
 */
package com.wellebex.winner.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.menu.ActivityStructProvider;
import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.TradeMenuRegistry;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易入口导航类
 *
 */
public class TradeNavigator {

	/**
	 * One callback shared by all callers; startWithCallback and setTradeCallback overwrite it, and
	 * the getters hand back the same object without clearing it.
	 */
	private static FieldParser tradeCallback = null;
	
	/**
	 * Time and activity class of the last pass through navigateTo, used to ignore a second open of
	 * the same class within 500 ms.
	 */
	private static long lastNavigateTime = 0;
	private static Class<? extends Activity> currentActivityClass;
	
	static ArrayList<Class> activityClasses = new ArrayList<Class>();

	/**
	 * 获取当前交易回调
	 * @return 交易回调对象
	 */
	public static FieldParser getTradeCallback() {
		return tradeCallback;
	}
	
	/**
	 * 设置交易回调方法
	 * @param tradeCallback 交易回调
	 */
	public static void setTradeCallback(FieldParser tradeCallback){
		TradeNavigator.tradeCallback = tradeCallback;
	}
	
	/**
	 * 获取当前交易回调，并设置回调数据下标
	 * @param index 交易回调数据下标，-1时不修改
	 * @return 交易回调对象
	 */
	public static FieldParser takeTradeCallback(int index) {
		// With no callback set, returns null and the index is not applied anywhere.
		FieldParser result = null;
		if (tradeCallback != null) {
			if (index != -1) {
				tradeCallback.setIndex(index);
			}
			result = tradeCallback;
		}
		
		return result;
	}
	
	/**
	 * 打开交易首页
	 * @param fromContext 跳转的源上下文
	 */
	public static void startTradePage(Context fromContext) {
		routeActivity(fromContext, null, null);
	}
	
	/**
	 * 打开指定intent
	 * @param fromContext 跳转的源上下文
	 * @param intentStart 跳转的目标intent
	 */
	public static void startIntent(Context fromContext, Intent intentStart) {
		if (fromContext != null && intentStart != null) {
			fromContext.startActivity(intentStart);
		}
	}
	
	/**
	 * 设置交易回调后跳转到指定菜单
	 * @param caller 调用者
	 * @param callback 交易返回回调
	 * @param intent 交易跳转所用intent
	 * @param activityId 交易跳转菜单id
	 */
	public static void startWithCallback(Context caller, FieldParser callback, Intent intent, String activityId) {
		// The callback is replaced before navigating, so the page opened next reads this one; the
		// title comes from the cached title of the menu id.
		tradeCallback = callback;
		
		String title = AppCore.getInstance().getCacheStore().getTitleById(activityId);
		intent.putExtra("title", title);
		
		navigateWithIntent(caller, activityId, intent);
	}
	
	/**
	 * 从行情入口进入交易下单页面的方法
	 */
	public static void startStockOrder(Context context,StockInfo stockInfo,Intent intent,boolean isBuy,boolean isNormal,double presetPrice){
		if(null == intent){
			intent = new Intent();
		}
		// index 0 selects buy and 1 sell on the combined page; a preset price is only passed when
		// above 0.00001, so 0 means no price.
		if(true == isBuy){
			intent.putExtra("index", 0);
		}else{
			intent.putExtra("index", 1);
		}
		intent.putExtra("stock_key",stockInfo);
		intent.putExtra("trade_is_buy_key", isBuy);
		if(0.00001 < presetPrice){
			intent.putExtra("stock_price_key", presetPrice);
		}
	
		intent.putExtra("trade_is_market_key", isNormal);
		String defaultTradeType = AppCore.getInstance().getConfigManager().getString("hs_setting_default_trade_type");
		//默认交易类型为信用交易
		if(defaultTradeType.equals(String.valueOf(3))){
			String isRongzi = intent.getStringExtra("rong");
			String isIgnoreRong=intent.getStringExtra("ignore_rong");
			if(((isIgnoreRong!=null)&&isIgnoreRong.equals("true"))||((isRongzi!=null)&&isRongzi.equals("true"))){
				if(isBuy){ //买
					routeActivity(context, "1-21-9-2-1", intent);
				}else{ //卖
					routeActivity(context, "1-21-9-3-1", intent);
				}
				
			}else{//起始页为普通交易
				if(isBuy){ //买
					routeActivity(context, "1-21-4", intent);
				}else{ //卖
					intent.putExtra("index", 1);
					routeActivity(context, "1-21-4", intent);
				}
				
			}
			
		}else{
			routeActivity(context, "1-21-4", intent);
		}
		
	}

	
	/**
	 * 导航到交易菜单的方法
	 * 
	 * @param fromActivity 跳转的源上下文
	 * @param activityId 跳转的目标交易菜单业务ID
	 */
	public static void navigate(
			Context fromActivity, final String activityId) {
		navigateWithIntent(fromActivity, activityId, null);
	}

	public static void navigate(Context fromActivity, final String activityId, Intent intent) {
		navigateWithIntent(fromActivity, activityId, intent);
	}

	public static void navigateWithIntent(Context from, final String activityId,
			Intent intent) {
		
		// from must be non-null, since its class name is logged.
		AppLog.log("from:" + from.getClass().getSimpleName(), "to:"
				+ activityId);
		navigateTo(from, activityId, intent, true, false);
	}

	public static void navigateTo(Context from, final String activityId,
			Intent intent, boolean needLogin, boolean isForResult) {
		AppLog.log("toActivityId............"+ activityId);
		if (NetworkSender.getInstance() == null){
			return;
		}

		// 市场类型 titles
		if ("1-18".equals(activityId)) {
			if (null == intent) {
				intent = new Intent();
			}

			if (null == intent.getStringExtra("titles")) {
				intent.putExtra("titles", AppCore.getInstance()
						.getConfigManager().getString("xninfo_market_type"));
			}
		}
		
		TradeMenuRegistry reg = TradeMenuRegistry.getInstance();
		
		// Menus the storage manager reports as blocked are silently ignored, as is every id when
		// no NetworkSender instance exists.
		if (AppCore.getInstance().getStorageManager().isBlocked(activityId)) {
			return;
		}

		if(intent == null){
			intent = new Intent();
		}
		//标识，用于买卖合一页面处理买卖业务
		int index = -1;
		String toActivityId=activityId;
		if(toActivityId.equals("1-21-4-1")){	
			index = 0;
		}
		if(toActivityId.equals("1-21-4-2")){
			index = 1;
		}
		if(toActivityId.equals("1-21-4-6")){
			index = -1;
			intent.putExtra("needzichan", "1");
		}
		if(toActivityId.equals("1-21-4-5")){
			index = 2;
		}
		
		// Only for app type xsdzq, three fund query menus each get a query_flag extra.
		if(AppCore.getInstance().getConfigManager().getString("app_type").equals("xsdzq")){
			if(toActivityId.equals("1-21-5-7")){
				intent.putExtra("query_flag", "today_type");
			}else if(toActivityId.equals("1-21-5-17")){
				intent.putExtra("query_flag", "open_type");
			}else if(toActivityId.equals("1-21-5-18")){
				intent.putExtra("query_flag", "fen_type");
			}
		}
		
		// A mapped index rewrites the target to 1-21-4 and removes any title extra, e.g. 1-21-4-2
		// opens 1-21-4 with index 1, and activity_id below carries 1-21-4.
		if(index != -1){
			intent.putExtra("index", index);
			intent.removeExtra("title");
			toActivityId = "1-21-4";
		}
		MenuItem currentItem = reg.getItem(toActivityId);

		if (from instanceof ActivityStructProvider) {
			((ActivityStructProvider) from).getActivityStruct();
		}
		// An id missing from the registry shows a configuration error message and stops.
		if (currentItem == null) {
			StringUtils.showMessage("Macs配置错误");
			return;
		}
		Class clazz = currentItem.getActivityClass();
		
		// 500毫秒内重复打开同一页面时忽略
		if(currentActivityClass != null && currentActivityClass == clazz && System.currentTimeMillis() - lastNavigateTime < 500){
			return;
		}else{
			currentActivityClass = clazz;
		}
		
		intent.putExtra("activity_id", toActivityId);

		// Ratio of free to total heap; above 0.66 a garbage collection is requested before the
		// page starts.
		float memoryUsage = (float) Runtime.getRuntime().freeMemory()
				/ (float) Runtime.getRuntime().totalMemory();
		if (memoryUsage > 0.66) {
			System.gc();
		}


		// Recorded even when from is not an Activity and nothing starts, which still arms the 500
		// ms check.
		lastNavigateTime = System.currentTimeMillis();
		
		// Only Activity contexts start the page; the result variant uses request code 1.
		if (from != null && from instanceof Activity) {

			if (isForResult) {
				intent.setClass(from, clazz);
				((Activity) from).startActivityForResult(intent, 1);
			} else {
				intent.setClass(from, clazz);
				((Activity) from).startActivity(intent);

			}

		}

	}
	
	/**
	 * 检测当前账户类型是否相符，不符时切换到所需类型的账户，找不到则跳转登录页面
	 * @param fromActivity 跳转的源上下文
	 * @param needAccountType 要切换到的账户类型
	 * @param loginAccountType 当前账户应有的账户类型，也用作登录类型
	 * @param activityId 想要跳转的下一页面
	 * @param intent 跳转属性
	 * @return 是否已是或已切换到所需账户
	 */
	public static boolean switchAccountIfNeeded(Context fromActivity, int needAccountType, int loginAccountType, String activityId, Intent intent){
		// Returns true at once when the current account's type code equals loginAccountType;
		// otherwise the first listed account with code needAccountType is selected, and when none
		// matches the login menu 1-21-1 opens carrying login_trade_type and next_activity_id, and
		// false is returned.
		boolean accountSwitched = false;
		AccountInfo account = AppCore.getInstance().getStockDataManager()
				.getCurrentAccount();
		if (account.getAccountType().getCode() != loginAccountType) {
			// 查找所需类型的账号
			List< AccountInfo > accountList = AppCore.getInstance().getStockDataManager().getAccountList();
			AccountInfo shangh = null;
			for (int i =0; i < accountList.size(); i++) {
				AccountInfo account1 = accountList.get(i);
				if (account1.getAccountType().getCode() == needAccountType) {
					shangh = account1;
					AppCore.getInstance().getStockDataManager().selectAccount(shangh);

					accountSwitched = true;
					break;
				} 
			}
			// 没有找到所需账号,直接跳转到登录页面
			if (accountSwitched == false) {
				// intent must be non-null on this path.
				intent.putExtra("login_trade_type", String.valueOf(loginAccountType));
				intent.putExtra("next_activity_id", activityId);
				navigateWithIntent(fromActivity, "1-21-1", intent);
			}
		}else{
			accountSwitched = true;
		}		
		
		return accountSwitched;
	}
	
	/**
	 * startWithIntent and startActivityIntent start the intent as given, with no menu lookup,
	 * debounce or account check.
	 */
	public static void startActivityIntent(Context fromActivity, Intent intent){
		fromActivity.startActivity(intent);
	}

	public static void startWithIntent(Context fromActivity, Intent intent) {
		startActivityIntent(fromActivity, intent);
	}

	/**
	 * navigateToTrade and switchActivity go through routeActivity's account checks; openActivity
	 * and openPage go straight to navigateWithIntent without them.
	 */
	public static void navigateToTrade(Context from, String activityId, Intent intent) {
		routeActivity(from, activityId, intent);
	}

	public static void openActivity(Context from, String activityId, Intent intent) {
		navigateWithIntent(from, activityId, intent);
	}

	public static void openPage(Context from, String activityId, Intent intent) {
		navigateWithIntent(from, activityId, intent);
	}

	public static void switchActivity(Context from, String activityId, Intent intent) {
		routeActivity(from, activityId, intent);
	}
	
	public static void openUrl(Context context, String url)	{ 
	    Intent intent = new Intent(); 
	    intent.setAction(Intent.ACTION_VIEW); 
	    intent.setData(Uri.parse(url)); 
	    context.startActivity(intent); 
	} 

	/**
	 * 以startActivityForResult方式跳转到指定菜单
	 */
	public static void navigateForResult(Context context, String activityId, Intent intent) {
		// Skips routeActivity's account checks; the page is started with request code 1 when
		// context is an Activity.
		TradeNavigator.navigateTo(context, activityId, intent, true, true);
	}

	
	
	/**
	 * 根据上下文中信息跳转到指定菜单
	 * @param fromContext 跳转的源上下文
	 * @param activityId 跳转目标的交易菜单业务ID
	 * @param intent 跳转信息
	 */
	public static void routeActivity(final Context fromContext, String activityId, Intent intent) {
		if (fromContext == null) {
			AppLog.log("fromcontext is null,to activityId"+ activityId);
			return;
		}
		
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		
		if (intent == null) {
			intent = new Intent();
		}
		
		// A call flagged isHomeNewStock is treated like having no account unless the current
		// account's type code is 1, so it also goes to login.
		Boolean fromIPOresult = intent.getBooleanExtra("isHomeNewStock",false);
		if (account == null || (account!= null && fromIPOresult && account!= null && account.getAccountType().getCode() != 1)
				) {
			//没有可用账户则跳转登录
			if (AppCore.getInstance().getPreferences().isLoggedIn()) {
				intent.putExtra("next_activity_id", activityId == null ? "1-21-1" : activityId);
				if(AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1){
					intent.setClass(fromContext, UserLoginActivity.class);
					startActivityIntent(fromContext, intent);
				}else{
					navigateWithIntent(fromContext, "1-3", intent);
				}
				
			} else {
				intent.putExtra("next_activity_id", activityId);
				navigateWithIntent(fromContext, "1-21-1", intent);
			}
				return;
		}
		
		// switchAccount
		boolean accountSwitched = false;
		// A sub-account always goes through menu 5-1, with the real target, defaulted by account
		// kind, in the activity_id extra; no account switch happens on this path.
		if (account.isSubAccount()) {
			if (activityId == null) {
				if (account.isStockAccount()) {
					activityId = "1-21-4";
				} else if (account.isFuturesAccount()) {
					activityId = "2-6";
				} else if (account.isCreditAccount()) {
					activityId = "1-21-9";
				} else if (account.isHkAccount()){
					activityId = "1-21-24";
				} else {
					activityId = "1-21-4";
				}
			}
			intent.putExtra("activity_id", activityId);
			navigateWithIntent(fromContext, "5-1", intent);
		} else {
			// With no target, the default menu for the account kind opens directly, skipping the
			// checks below: stock 1-21-4, futures 2-6, credit 1-21-9, HK 1-21-24, anything else
			// 1-21-4.
			if (activityId == null || activityId.equals("")) {
				if (account.isStockAccount()) {
					activityId = "1-21-4";
				} else if (account.isFuturesAccount()) {
					activityId = "2-6";
				} else if (account.isCreditAccount()) {
					activityId = "1-21-9";
				} else if (account.isHkAccount()){
					activityId = "1-21-24";
				} else {
					activityId = "1-21-4";
				}

				navigateWithIntent(fromContext, activityId, intent);
				return;
			}
			// Only the first matching branch runs; each names a menu family and the account type
			// code it needs, and only the final else navigates at once.
			if((activityId.startsWith("1-21-5")||activityId.startsWith("1-21-11")) && ! account.isStockAccount()){
				accountSwitched = switchAccountIfNeeded(fromContext, 1, 1, activityId, intent);
			}else if(activityId.equals("1-21-4-1")
				  || activityId.equals("1-21-4-2") 
				  || (fromIPOresult && account.getAccountType().getCode() != intent.getIntExtra("tradeType", -1))
				  ){
				if(intent.getIntExtra("tradeType", -1) == 3)
				{
					accountSwitched = switchAccountIfNeeded(fromContext, 3, 3, activityId, intent);
				}else{
					accountSwitched = switchAccountIfNeeded(fromContext, 1, 1, activityId, intent);
				}
			}else if(activityId.startsWith("1-21-24") && ! account.isHkAccount()){//港股通业务
				accountSwitched = switchAccountIfNeeded(fromContext, 4, 4, activityId,intent);
			}else if (activityId.equals("1-21-39") && ! account.isStockAccount()){//沪港通业务
				accountSwitched = switchAccountIfNeeded(fromContext, 1, 1, activityId,intent);
			}else if (activityId.equals("1-21-58") && ! account.isStockAccount()){//深港通业务
				accountSwitched = switchAccountIfNeeded(fromContext, 1, 1, activityId,intent);
			}else if (activityId.startsWith("1-21-30") && ! account.isStockAccount()){
				accountSwitched = switchAccountIfNeeded(fromContext, 1, 1, activityId,intent);
			 }else if(activityId.startsWith("2-8-3") && ! account.isFuturesAccount()){
				accountSwitched = switchAccountIfNeeded(fromContext, 2, 2, activityId,intent);
			 }else if(activityId.startsWith("1-21-9") && ! account.isCreditAccount()){
				accountSwitched = switchAccountIfNeeded(fromContext, 3, 3, activityId,intent);
			 }else if ("htzq".equals(AppCore.getInstance().getAppType()) && activityId.startsWith("1-21-21-3") && !account.isStockAccount()) {
					if (activityId.startsWith("1-21-21-3") ) {
						if (!account.isStockAccount()) {
							accountSwitched = switchAccountIfNeeded(fromContext, 1, 1, activityId,intent);
						}
					} 
				}else if ("htzq".equals(AppCore.getInstance().getAppType()) && activityId.startsWith("1-6") && !account.isCreditAccount()) {
					if (activityId.startsWith("1-6") ) {
						if (!account.isCreditAccount()) {
							accountSwitched = switchAccountIfNeeded(fromContext, 3, 3, activityId,intent);
						}
					} 
				}else {
				// 账户类型相符，直接跳转
				if (account.isCreditAccount()) {
					if (activityId.equals("1-21-4-1")) {
						activityId = "1-21-9-1-1";
					} else if (activityId.equals("1-21-4-2")) {
						activityId = "1-21-9-1-2";
					}
				}
				// 1-21-6-1 and 1-21-6-2 get neither title nor fromActivity extras, and 1-21-5-5
				// gets fromActivity but no title.
				if(!activityId.equals("1-21-6-1") && !activityId.equals("1-21-6-2")){
					if(!activityId.equals("1-21-5-5")){
						String title = AppCore.getInstance()
								.getCacheStore().getTitleById(activityId);
						intent.putExtra("title", title);
					}
					intent.putExtra("fromActivity", activityId);
				}
				navigateWithIntent(fromContext, activityId, intent);
			}
			
			// Reached after a successful switch or when the account already matched, so the credit
			// check uses the newly selected account; when no account matched,
			// switchAccountIfNeeded has already opened the login menu and this block is skipped.
			if (accountSwitched) {
				if (AppCore.getInstance().getStockDataManager().getCurrentAccount().isCreditAccount()) {
					if (activityId.equals("1-21-4-1")) {
						activityId = "1-21-9-1-1";
					} else if (activityId.equals("1-21-4-2")) {
						activityId = "1-21-9-1-2";
					}
				}
				String title = AppCore.getInstance()
						.getCacheStore().getTitleById(activityId);
				intent.putExtra("title", title);
				navigateWithIntent(fromContext, activityId, intent);
			}
		
		}
		
	}
}
