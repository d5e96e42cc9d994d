/*
 * Gathers account, device and config values into one JSON object for the web page. It then obtains
 * a timestamp, either from a configured URL or from a trade-server request, and finally has the
 * page's appCallBack receive the whole object. loadTradeParams fills params first,
 * PriceRequestTask or WebHomeHandler later adds timeStamp, and JsCallbackTask reads params when
 * the handler runs it. handleAction chooses the page to load from the activity id.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import com.wellebex.sdk.common.biz.packet.BizPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.CryptoUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

public class WebHomePresenter {

	/**
	 * Shared with the request task, the handler and the callback task, which all reach it through
	 * this presenter.
	 */
	JSONObject params = new JSONObject();
	ResultHandler handler = new WebHomeHandler(this);
	WebHomeTradeActivity activity;

	public WebHomePresenter(WebHomeTradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs JsCallbackTask 100 ms later on the handler's thread, so the page call does not run on
	 * the HTTP worker thread that may call this method.
	 */
	final void scheduleCallBack() {
		handler.postDelayed(new JsCallbackTask(this), 100);
	}

	// webview初始化的时候，需要加载相关的参数
	public void loadTradeParams() {

		AccountInfo info = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		AppConfig appConfig = AppCore.getInstance().getConfigManager();
		CryptoUtils crptoUtils = new CryptoUtils();

		// A current account must exist, because info is dereferenced without a check. The account
		// content and the password are encrypted with CryptoUtils before being stored.
		try {
			params.put("account_content",
					crptoUtils.encrypt(info.getAccountContent()));
			params.put("op_entrust_way", appConfig.getConfig("entrust_way_secu"));
			params.put("content_type", info.getLoginParams().get("content_type"));
			params.put("client_ver", "5.7.1.4");
			params.put("mobile_uuid", AppCore.getInstance()
					.getPreferences().getDeviceUuid());
			params.put("password",
					crptoUtils.encrypt(info.getPassword()));
			params.put("op_station", AppCore.getInstance()
					.getPreferences().getStationInfo());
			params.put("terminal_way", AppCore.getInstance()
					.getConfigManager().getConfig("terminal_way"));
			String entrust_safety = info.getLoginParams().get("entrust_safety");
			params.put("entrust_safety",entrust_safety);
			params.put("input_content", info.getLoginParams().get("input_content"));
			params.put("mac_addr", info.getMacAddress());
			params.put("branch_no", info.getBranchNo());
			params.put("terminal_os", appConfig.getConfig("terminal_way"));
			params.put("ymd_channel", "mdbhczq");
			params.put("internal_ip", StringUtils.getLocalIpAddress(activity));

			if (!appConfig.getConfig("app_type").equals("hczq")) {
			}
			params.put("user_impType", "android");
			params.put("comp_id", "51130");
			// When get_current_time_url is not configured, the time comes from a 104/203 trade
			// request answered through handler. Otherwise a new thread fetches it from that URL.
			String baseUrl = appConfig.getConfig("get_current_time_url");
			if (baseUrl == null) {
				TradeRequests.sendRequestNoCheck(new BizPacket(104,
						203), handler);
			} else {
				new Thread(new PriceRequestTask(this, baseUrl)).start();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only activity id 1-21-55-1 loads a page, using the pre_stock_price_url config. Any other id
	 * loads nothing.
	 */
	public void handleAction(String activityId) {
		if (activityId.equals("1-21-55-1")) {
			String url = AppCore.getInstance().getConfigManager()
					.getConfig("pre_stock_price_url");

			activity.loadPage(url);
		}
	}

}
