/*
 * Builds the home screen's row of function buttons from the stored menu items and routes each tap,
 * by its jump id, to a menu view, a trade or login screen, a web page or an account-opening flow.
 * Each button carries a Bundle as its tag; createFunctionButton fills it with the jump id and
 * per-id values, and onClick reads it back. Some taps finish later. For 1-67 and 1-69 a quote
 * request is sent, and HomeMessageHandler turns its reply into an encrypted web-page URL. For 1-62
 * MainActivity is started with a UserSaveListener; the login it sends comes back to
 * HomeMessageHandler, which makes a trade account current through buildFundAccount. The fields
 * userName, password, loginInfo, titleName and useServiceIm carry state between these steps.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.protocol.biz.packet.trade.account.CorpAccountResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteItemConfig;
import com.wellebex.winner.application.menu.ViewMenuRegistry;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.data.menu.MenuItem;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.navigation.UrlBuilder;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeFunctionButtons extends BaseHomeComponent implements View.OnClickListener {
	/**
	 * The activity given to the constructor, kept as a Context for toasts, URL placeholders and
	 * navigation; onClick also casts it to HsMainActivity for two jump ids.
	 */
	private Context context;
	private LinearLayout functionButtons;
	/**
	 * Maps each jump id to its button; it is null until the first populateButtons call, and each
	 * later call empties and refills it.
	 */
	private Map<String, Button> buttonMap = null;
	/**
	 * False puts each icon above the button text, true puts it to the left.
	 */
	private boolean iconOnLeft = false;
	/**
	 * Menu click handler that passes taps on to a TradeJumpListener bound to this component.
	 */
	com.wellebex.winner.application.base.MenuClickListener clickHandler = new com.wellebex.winner.application.base.MenuClickListener(new TradeJumpListener(this));
	/**
	 * Receives the reply to the quote request sent for 1-67 and 1-69, and the reply to the login
	 * request sent by UserSaveListener.
	 */
	public Handler messageHandler = new HomeMessageHandler(this);
	/**
	 * title_name from the last tapped button's tag, used as the event label and as the web page
	 * title once the quote reply arrives; it is null for buttons built by populateButtons, whose
	 * tags never hold that key.
	 */
	String titleName;
	/**
	 * 使用IM
	 */
	boolean useServiceIm;

	public HomeFunctionButtons(Activity activity, Handler handler) {
		super(activity, handler);
		this.context = activity;
	}

	/**
	 * Makes an account of the given type current. If the current account already has that type,
	 * nothing changes. Otherwise each matching account is set current in turn, so the last match
	 * in the list wins. With no accounts, or none of that type, the current account stays as it
	 * was.
	 */
	private void removeAccountsByType(int type) {
		List<AccountInfo> accounts = AppCore.getInstance().getStockDataManager().getAccountList();
		if (accounts != null && accounts.size() > 0) {
			AccountInfo currentAccount = AppCore.getInstance().getStockDataManager().getCurrentAccount();
			if (currentAccount != null
					&& currentAccount.getAccountType().getValue() == type) {
				return;
			} else {
				int accountsSize = accounts.size();
				for (int i = 0; i < accountsSize; ++i) {
					AccountInfo accountInfo = accounts.get(i);
					if (type == accounts.get(i).getAccountType().getValue()) {
						AppCore.getInstance().getStockDataManager()
								.setCurrentAccount(accountInfo);
					}
				}
			}
		}
	}

	/**
	 * Fills the URL's common placeholders through UrlBuilder and opens it on screen 1-65 with the
	 * given title; no_title is only added when showReloadOnTitle is true. HomeMessageHandler calls
	 * this too.
	 */
	void openWebPage(String url, String title, Boolean showReloadOnTitle) {
		Intent i = new Intent();
		i.putExtra("url",
				UrlBuilder.replaceCommonPlaceholders(context, url));
		i.putExtra("title_name", title);
		if (showReloadOnTitle) {
			i.putExtra("no_title", showReloadOnTitle);
		}
		TradeNavigator.navigateWithIntent(activity, "1-65", i);
	}

	/**
	 * Merges bundle after url and title, so its keys can override them; a true isNoWinnerTitle in
	 * the merged extras sends the page to screen 2-38 instead of 1-65.
	 */
	private void openWebPageWithExtras(String url, String title, Boolean showReloadOnTitle, Bundle bundle) {
		Intent i = new Intent();
		i.putExtra("url",
				UrlBuilder.replaceCommonPlaceholders(context, url));
		i.putExtra("title_name", title);
		if (showReloadOnTitle) {
			i.putExtra("no_title", showReloadOnTitle);
		}
		if (bundle != null)
			i.putExtras(bundle);
		// getExtras cannot be null here, because url was always put above.
		if (i.getExtras().getBoolean("isNoWinnerTitle")) {
			TradeNavigator.navigateWithIntent(activity, "2-38", i);
		} else {
			TradeNavigator.navigateWithIntent(activity, "1-65", i);
		}
	}

	/**
	 * Set by UserSaveListener.saveUser, then copied into the account parameters by
	 * buildFundAccount.
	 */
	String userName, password;
	/**
	 * First holds the login request built by UserSaveListener; buildFundAccount then replaces it
	 * with the response parsed from the reply.
	 */
	CorpAccountResponse loginInfo;

	/**
	 * Returns null when the return code is not 200. It also returns null, and shows a toast, when
	 * the reply has no non-blank fund_account. Otherwise the account's parameters come from the
	 * reply fields plus the stored credentials.
	 */
	final AccountInfo buildFundAccount(Packet data) {
		AccountInfo accountInfo = null;
		if (data.getReturnCode() == 200) {
			FieldParser moneyAccountInfo = new FieldParser(data.getData());
			String fundAccount = moneyAccountInfo.getString("fund_account");
			if (fundAccount != null && fundAccount.trim().length() > 0) {
				Map<String, String> comParams = new HashMap<String, String>();
				comParams.put("fund_account", fundAccount);
				String branchNo = moneyAccountInfo.getString("branch_no");
				// A blank branch_no falls back to 1001, and both branch keys always receive the
				// same value.
				if (branchNo != null && branchNo.trim().length() > 0) {
					comParams.put("branch_no", branchNo);
					comParams.put("op_branch_no", branchNo);
				} else {
					comParams.put("branch_no", "1001");
					comParams.put("op_branch_no", "1001");
				}
				comParams.put("client_id",
						moneyAccountInfo.getString("client_id"));
				comParams.put("init_date",
						moneyAccountInfo.getString("init_date"));
				// login_date is built by AccountUtils from the reply's separate date and time
				// fields.
				comParams.put(
						"login_date",
						AccountUtils.buildLoginDate(
								moneyAccountInfo.getString("login_date"),
								moneyAccountInfo.getString("login_time")));
				comParams.put("client_rights",
						moneyAccountInfo.getString("client_rights"));

				loginInfo = new CorpAccountResponse(
						data.getData());
				comParams.put("SessionNo", loginInfo.getSessionNo());
				comParams.put("UserCode", loginInfo.getUserCode());
				comParams.put("UserParam1", loginInfo.getUserParam1());
				comParams.put("UserParam2", loginInfo.getUserParam2());
				comParams.put("UserParam3", loginInfo.getUserParam3());
				comParams.put("corp_end_date", loginInfo.getCorpEndDate());

				String corpRiskLevel = loginInfo.getCorpRiskLevel();
				comParams.put("corp_risk_level", loginInfo.getCorpRiskLevel());
				String corpRiskLevelName = loginInfo.getCorpRiskLevelName();
				// When the reply gives a risk level but no level name, the name is derived from
				// the level; if both are empty, the name is kept as returned.
				if (StringUtils.isEmpty(corpRiskLevelName)
						&& !StringUtils.isEmpty(corpRiskLevel)) {
					corpRiskLevelName = AccountInfo
							.formatRiskLevel(corpRiskLevel);
				}
				comParams.put("corp_valid_flag", loginInfo.getCorpValidFlag());
				comParams.put("corp_risklevel_name", corpRiskLevelName);
				comParams.put("input_content", "1");
				comParams.put("content_type", "0");
				// These credentials are the ones saveUser stored before the login request went
				// out; they are null if saveUser never ran.
				comParams.put("account_content", userName);
				comParams.put("password", password);
				comParams.put("entrust_safety", "1");
				accountInfo = new AccountInfo();
				accountInfo.setParams(comParams);

				// The first branch in the list is the template, so the branch list must hold at
				// least one entry; it is relabelled as branch type 1.
				AccountBranch branch = AppCore.getInstance()
						.getStockDataManager().getBranchList().get(0).copy();
				String assetType = moneyAccountInfo.getString("asset_type");
				branch.setBranchName("普通交易");
				branch.setBranchType(1);
				accountInfo.setBranch(branch);
				accountInfo.setLoginType("1");
				accountInfo.setFundAccount("资金账号");
			} else
				Toast.makeText(context, "柜台没有返回资金账号！", Toast.LENGTH_SHORT).show();
		}
		return accountInfo;
	}

	/**
	 * Stores 1 as the default trade type setting, then makes a type-1 account current if one
	 * exists.
	 */
	private void saveDefaultTradeType() {
		AppCore.getInstance()
				.getConfigManager()
				.setString("hs_setting_default_trade_type",
						String.valueOf(1));
		removeAccountsByType(1);
	}

	/**
	 * 创建一个功能按钮.<br>
	 * 
	 * @param jumpId
	 *            按钮对应的目标activity id
	 * @param buttonName
	 *            按钮的标题
	 * @param extra
	 *            传递给目标activity的参数值对，
	 */
	protected Button createFunctionButton(String jumpId, String buttonName,
			String extra) {

		// Starting icon. Only the hkShMenuId branch and the 沪港通 case under the quote menu keep it;
		// every other branch replaces it, and -1 means no icon at all.
		int resId = R.drawable.icon_home_shconnection;

		final Bundle bundle = new Bundle();

		// extra is a ;-separated list of pairs joined by '-': "a-b;c-d" stores a as b and c as d,
		// both as strings. A pair without '-' makes the [1] index throw. With extra dashes only
		// the first two parts count, so "a-b-c" stores a as b.
		if (extra != null && !extra.equals("")) {
			String[] extras = extra.split(";");
			for (int j = 0; j < extras.length; j++) {
				String string = extras[j];
				bundle.putString(string.split("-")[0], string.split("-")[1]);
			}
		}
		/* 处理特殊jumpid的按钮 例如 mystock、上交所等，传递不同的参数值，以便使用封装的方法生成按钮 */
		if (jumpId.equals("1-7")) {
			// 我的股盘
			resId = R.drawable.icon_home_mystock;
		} else if (jumpId.equals(ViewMenuRegistry.quoteMenuId)) {
			// Under the quote menu, 沪深 gets its own icon and 沪港通 gets index 1 and its market name;
			// any other name gets no icon.
			if (buttonName.equals("沪深")) {
				resId = R.drawable.icon_home_hsquote;
			} else if (buttonName.equals("沪港通")) {
				bundle.putInt("index", 1);
				bundle.putString("market_name", buttonName);
			}else {
				resId = -1;
			}
		} else if (jumpId.equals(ViewMenuRegistry.hkShMenuId)) {
		} else if (jumpId.equals("trade")) {
			// 交易
			resId = R.drawable.icon_home_trade;
		} else if (jumpId.equals(ViewMenuRegistry.regionMenuId)) {
			// 地域板块
			bundle.putString("market_name", buttonName);
			bundle.putInt("market_type", 42244);
			resId = R.drawable.icon_home_industry_plate;
		} else if (jumpId.equals("1-14")) {
			// 港股行情: the Hong Kong main board, handed on as the quote page's 更多 hands it on
			bundle.putString("market_name", buttonName);
			bundle.putInt("market_type", 8448);
			resId = R.drawable.home_trade;
		} else if (jumpId.equals("1-35")) {
			// 个股期权: its name, the options list's title, handed on as the quote page's 更多 hands it on
			bundle.putString("market_name", buttonName);
			resId = R.drawable.hs_newfutures_marketed;
		} else if (jumpId.equals(ViewMenuRegistry.quoteListMenuId)) {
			// 涨跌情况
			bundle.putString("market_name", buttonName);
			bundle.putByte("upDownType",
					(byte) 1);
			bundle.putInt("sequenceId",
					10057);
			bundle.putInt("market_type",
					4865);
			resId = R.drawable.icon_home_uplist;
		} else if (jumpId.equals("1-18")) {
			// 综合资讯
			resId = R.drawable.icon_home_comprehensive_info;
		} else if (jumpId.equals("1-19")) {
			// 帮助中心
			resId = R.drawable.icon_home_help;
		} else if (jumpId.equals(ViewMenuRegistry.dapanMenuId)) {
			// 大盘行情
			resId = R.drawable.icon_home_da_pan;
		} else if (jumpId.equals(ViewMenuRegistry.rankMenuId)) {
			// 导航菜单，涨跌情况
			resId = R.drawable.icon_home_uplist;
		} else if (jumpId.equals("1-35")) {
			// 期货即将上市
			resId = R.drawable.hs_newfutures_marketed;
		} else if (jumpId.equals("1-17")) {
			resId = R.drawable.hs_newfound_market;
		} else if (jumpId.equals("1-21-52")) {
			resId = R.drawable.icon_home_newstock;
		} else if (jumpId.equals("1-20")) {
			resId = R.drawable.icon_home_setting;
		} else if (jumpId.equals("1-22")) {
			// 新闻中心
			resId = R.drawable.icon_home_news_center;
		} else if (jumpId.equals("1-13")) {
			// 期货
			resId = R.drawable.icon_home_qihuo;
		} else if (jumpId.equals("1-27")) {
			// 退市整理
			resId = R.drawable.icon_home_delisting;
		} else if (jumpId.equals("1-48")) {
			resId = R.drawable.icon_home_rank_gz;
		} else if (jumpId.equals("1-18-6")) {
			resId = R.drawable.icon_home_comprehensive_info;
		} else if (jumpId.equals("1-63")) {
			resId = R.drawable.icon_home_app_integration;
		} else if (jumpId.equals("1-1-6")) {
			resId = R.drawable.hot_icon;
		} else if (jumpId.equals("1-1-5")) {
			resId = R.drawable.new_icon;
		}
		else {
			// Any jump id not listed above gets the home_trade icon.
			resId = R.drawable.home_trade;
		}

		// Inflated without a parent, so the caller has to add the button to a layout itself.
		Button button = (Button) activity.getLayoutInflater().inflate(
				getButtonLayoutId(), null);
		button.setText(buttonName);
		if (resId != -1) {
			if (iconOnLeft)
				button.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
			else
				button.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		}
		// 15dp of padding on the left and right and 12dp at the bottom, converted to pixels; the
		// top padding is 0.
		int buttonPadding = StringUtils.dipToPx(15.0F);
		int buttonpaddingBottom = StringUtils.dipToPx(12.0F);
		button.setPadding(buttonPadding, 0, buttonPadding, buttonpaddingBottom);
		// jumpId is put last, so it overrides any jumpId pair from extra; onClick and
		// TradeJumpListener read it from this tag.
		bundle.putString("jumpId", jumpId);
		button.setTag(bundle);
		button.setOnClickListener(this);
		return button;
	}

	/**
	 * 首页菜单
	 */
	protected void populateButtons(LinearLayout layout) {
		// One button per stored menu item, with the item's key as jump id, so button order follows
		// the map's key iteration order; extra is null, so each tag holds only the jump id and the
		// per-id values.
		HashMap<String, MenuItem> menuMap = AppCore.getInstance()
				.getStorageManager().getMenuItems();
		Iterator<String> iterator = menuMap.keySet().iterator();
		if (buttonMap == null)
			buttonMap = new HashMap<String, Button>();
		else
			buttonMap.clear();
		while (iterator.hasNext()) {
			String string = iterator.next();
			MenuItem menuItem = menuMap.get(string);
			Button button = createFunctionButton(string, menuItem.getName(),
					null);
			if (button != null) {
				buttonMap.put(string, button);
				layout.addView(button);
			}
		}

	}

	/**
	 * Nothing to do: the buttons are built once, in attachTo.
	 */
	@Override
	public void refresh() {
	}

	@Override
	public void attachTo(ViewGroup container) {
		// Inflating with a parent attaches the layout and returns the parent itself, so container
		// must be a LinearLayout for the cast, and the lookup below searches the whole container.
		View view = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.home_functionbuttons_layout, container);

		view = view.findViewById(R.id.function_buttons);
		functionButtons = (LinearLayout) view;
		populateButtons(functionButtons);
	}

	@Override
	public void onPacketReceived(Packet packet) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	/**
	 * 功能按钮的布局.<br>
	 * 可以通过覆盖这个方法.<br>
	 * 实现定制功能按钮的布局样式.<br>
	 */
	protected int getButtonLayoutId() {
		return R.layout.home_function_button_item;
	}

	@Override
	public void onClick(View v) {
		// The same tag bundle is handed on to menu views, after the index changes below are made
		// to it.
		Bundle bundle = (Bundle) v.getTag();
		String jumpId = ((Bundle) v.getTag()).getString("jumpId");
		titleName = ((Bundle) v.getTag()).getString("title_name");
		// Only the value "1" turns on the TCAgent events sent in the branches below.
		String talkingdataPermission = AppCore.getInstance().getConfigManager()
				.getString("talkigdata_enable");

		// Jump ids registered as menu views open through ViewNavigator. 1-36, 1-68 and 1-21-31 all
		// show view 1-21-31, with index 1, 2 and 0 put into the bundle.
		if (ViewMenuRegistry.getInstance().getMenuMap().containsKey(jumpId)) {
			if (jumpId.equals("1-7")) {
				if (talkingdataPermission.equals("1")) {
					TCAgent.onEvent(activity, "100005",
							titleName);
				}
			}
			if (jumpId.equals("1-36")) {
				bundle.putInt("index", 1);
				jumpId = "1-21-31";
			} else if (jumpId.equals("1-68")) {
				bundle.putInt("index", 2);
				jumpId = "1-21-31";
			} else if (jumpId.equals("1-21-31")) {
				bundle.putInt("index", 0);
				jumpId = "1-21-31";
			}
			ViewNavigator.getInstance().showView(jumpId, bundle);
		} else if (jumpId.equals("1-21-52")) {
			// When logged in, the tap goes to 1-3 with 1-21-1 next. Otherwise, with no current
			// account it goes to 1-21-1 with 1-21-4-14-7 next, and with an account it goes
			// straight to 1-21-4-14-7.
			Intent i = new Intent();
			// 股票类型
			i.putExtra("tradeType",
					1);
			i.putExtra("isAccountEnable", true);

			if (AppCore.getInstance().getPreferences().isLoggedIn()) {
				i.putExtra("next_activity_id", "1-21-1");
				ActivityNavigator.navigateWithIntent(v.getContext(), "1-3", i);

			} else {
				if (AppCore.getInstance().getStockDataManager()
						.getCurrentAccount() == null) {
					i.putExtra("next_activity_id", "1-21-4-14-7");
					ActivityNavigator.navigateWithIntent(activity, "1-21-1", i);
				} else {
					TradeNavigator.navigateWithIntent(activity, "1-21-4-14-7",
							i);
				}

			}

		} else if (jumpId.equals("1-21-4-6")) {
			if (talkingdataPermission.equals("1")) {
				TCAgent.onEvent(activity, "100005",
						titleName);
			}
			// Routes to 1-21-4 with trade type 1 and index 3, then records trade as the pending
			// jump id on the host, which must be an HsMainActivity or the cast throws.
			Intent intent = new Intent();
			intent.putExtra("tradeType", 1);
			intent.putExtra("index", 3);
			TradeNavigator.routeActivity(activity, "1-21-4", intent);

			((HsMainActivity) context).setPendingJumpId("trade");
		} else if (jumpId.equals("1-21-9") || jumpId.equals("1-21-9-1")) {
			// 融资融券: the margin home, through the credit account's login (trade type 3).
			Intent intent = new Intent();
			intent.putExtra("tradeType", 3);
			TradeNavigator.routeActivity(activity, "1-21-9", intent);
		} else if (jumpId.equals("1-21-20")) {
			// 统一认证: a trade screen (the trade menus' registry holds it), through the trade login
			// when no account is logged in.
			TradeNavigator.routeActivity(activity, "1-21-20", new Intent());
		} else if ("1-18-6".equals(jumpId)) {
			ActivityNavigator.navigateTo(v.getContext(), "1-18");
		} else if (jumpId.equals("1-64")) {
			if (talkingdataPermission.equals("1")) {
				TCAgent.onEvent(activity, "100006");
			}
			final QuoteItemConfig itemConfig = AppCore.getInstance()
					.getQuoteItemsExt();
			// No isNoWinnerTitle here, so the calendar page opens on screen 1-65, with isShow true
			// added.
			Bundle extras = new Bundle();
			extras.putBoolean("isShow", true);
			openWebPageWithExtras(itemConfig.getUrl("new_stock_calendar_url"), "", false, extras);
		} else if (jumpId.equals("1-65")) {
			openWebPage(AppCore.getInstance().getQuoteItemsExt()
					.getUrl("select_stock_url"), "", false);
		} else if (jumpId.equals("1-66")) {
			openWebPage(AppCore.getInstance().getQuoteItemsExt()
					.getUrl("stock_school_url"), "", false);
		} else if (jumpId.equals("1-63")) {
			// Unlike 1-65 and 1-66, this page takes its title from the tag's title_name.
			openWebPage(AppCore.getInstance().getQuoteItemsExt()
					.getUrl("app_integration_url"), bundle.getString("title_name"), false);
		} else if (jumpId.equals("2-38")) {
			if (talkingdataPermission.equals("1")) {
				TCAgent.onEvent(activity, "100005",
						titleName);
			}
			final QuoteItemConfig itemConfig = AppCore.getInstance()
					.getQuoteItemsExt();
			Bundle extras = new Bundle();
			// isNoWinnerTitle makes openWebPageWithExtras open the store page on screen 2-38.
			extras.putBoolean("isNoWinnerTitle", true);
			openWebPageWithExtras(itemConfig.getUrl("store_list_url"), "商城", false, extras);
		} else if (jumpId.equals("1-67")) {
			if (talkingdataPermission.equals("1")) {
				TCAgent.onEvent(activity, "100005",
						titleName);
				TCAgent.onEvent(activity, "100007",
						titleName);
			}
			// 1-67 and 1-69 send the same request for the same stock item; HomeMessageHandler puts
			// the reply's handle into the page URL.
			QuotePacket quoteReqeust = new QuotePacket(QuotePacket.QUOTE_SYSTEM, 2306);
			StockItem item = new StockItem("4352-1A0001");
			quoteReqeust.setStockItem(item);
			NetworkSender.send(quoteReqeust, messageHandler);
			// HomeMessageHandler reads this when the reply arrives: false picks
			// account_analyse_url and true picks service_im_url, so a second tap before the reply
			// changes the page the first reply opens.
			useServiceIm = false;
		} else if (jumpId.equals("1-69")) {
			if (talkingdataPermission.equals("1")) {
				TCAgent.onEvent(activity, "100005",
						titleName);
			}
			QuotePacket quoteReqeust = new QuotePacket(QuotePacket.QUOTE_SYSTEM, 2306);
			StockItem item = new StockItem("4352-1A0001");
			quoteReqeust.setStockItem(item);
			NetworkSender.send(quoteReqeust,
					messageHandler);
			useServiceIm = true;
		} else if (jumpId.equals("1-60")) {
			// For app type htzq, MainActivity opens in type 0 straight away. Otherwise, after the
			// event, it opens when the user is not logged in and either a trade account exists or
			// registration is forbidden. Every other case goes to 1-3 with kaihu set.
			if ("htzq".equals(AppCore.getInstance().getAppType())) {
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("mobileNo", AppCore.getInstance()
						.getPreferences().getString("user_telephone"));
				activity.startActivity(intent);
				return;
			} else {
				if (talkingdataPermission.equals("1")) {
					TCAgent.onEvent(activity, "100005",
							titleName);
				}
			}
			if (!AppCore.getInstance().getPreferences().isLoggedIn()
					&& (AppCore.getInstance().getPreferences()
							.hasTradeAccount()
							|| AppCore.getInstance()
									.getConfigManager()
									.getBoolean("is_forbidden_reg") || "htzq"
								.equals(AppCore.getInstance().getAppType()))) {

				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("mobileNo", AppCore.getInstance()
						.getPreferences().getString("user_telephone"));
				activity.startActivity(intent);
			} else {
				Intent i = new Intent();
				i.putExtra("kaihu", "true");
				ActivityNavigator.navigateWithIntent(activity, "1-3", i);

			}
		} else if (jumpId.equals("1-62")) {
			if (talkingdataPermission.equals("1")) {
				TCAgent.onEvent(activity, "100005",
						titleName);
			}

			// When logged in, user_active_mode 1 opens UserLoginActivity directly and any other
			// mode goes through screen 1-3; both carry zhangting true.
			if (AppCore.getInstance().getPreferences().isLoggedIn()) {
				Intent intent = new Intent();
				intent.putExtra("zhangting", true);

				if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
					intent.setClass(v.getContext(), UserLoginActivity.class);
					TradeNavigator.startActivityIntent(activity, intent);
				} else {
					TradeNavigator.navigateWithIntent(activity, "1-3", intent);
				}
			} else {

				// When not logged in, a type-1 account is made current first, so its user name and
				// password, if present, are passed to MainActivity.
				saveDefaultTradeType();
				AccountInfo accountInfo = AppCore.getInstance()
						.getStockDataManager().getCurrentAccount();
				Intent intent = new Intent(activity, MainActivity.class);
				if (accountInfo != null && accountInfo.getAccountType().getValue() == 1) {
					intent.putExtra("username",
							accountInfo.getUserName());
					intent.putExtra("password",
							accountInfo.getPassword());
				}

				intent.putExtra("type", 1);
				intent.putExtra("mobileNo", AppCore.getInstance()
						.getPreferences().getString("user_telephone"));
				activity.startActivity(intent);

				// Its saveUser callback sends the login request whose reply HomeMessageHandler
				// turns into the current account.
				MainActivity
						.setOnCRHBaseEventListener(new UserSaveListener(this));
			}

		} else if (jumpId.equals("1-70")) {
			ActivityNavigator.navigateTo(activity, "1-70");
		} else if (jumpId.equals("1-21-17-9")) {
			if (talkingdataPermission.equals("1")) {
				TCAgent.onEvent(activity, "100005",
						titleName);
			}
			Intent i = new Intent();
			i.putExtra("tradeType",
					1);
			// Works like 1-21-4-6: routes with trade type 1, then marks trade as pending on the
			// HsMainActivity host.
			TradeNavigator.routeActivity(activity, "1-21-17-9", i);

			((HsMainActivity) context).setPendingJumpId("trade");
			return;
		} else if ("1-1-5".equals(jumpId)||"1-1-6".equals(jumpId)) {
			Intent intent = new Intent();
			// Every tag value is passed as a String, jumpId included; an int such as index 1
			// arrives as "1", and a null value would throw.
			for (String key : bundle.keySet()) {
				intent.putExtra(key, bundle.get(key).toString());
			}
			ActivityNavigator.navigateWithIntent(context, jumpId, intent);
		} else if (jumpId.equals("1-80") && AppCore.getInstance().getStockDataManager().getAccountInfo() == null) {
			// 股价提醒 lists the account's reminders: with no account, through trade login first,
			// as the quote's bottom menu goes.
			Intent intent = new Intent();
			intent.putExtra("from_activity_id", "1-80");
			TradeNavigator.navigate(activity, "1-21-1", intent);
		} else {
			// All other ids, and 1-80 when account info exists, open the screen registered for the
			// jump id with no extras.
			ActivityNavigator.navigateWithIntent(context, jumpId, null);
		}
	}

}
