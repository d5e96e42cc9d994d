/*
 * Builds the quote page's bottom bar from quote_bottom_menu_layout plus a more popup and a margin
 * popup, and routes taps to my-stock list changes, trade screens or the popups. Constructors
 * inflate the bar, bind this class as click listener and build both popups. setStock must follow
 * before buy, sell or add/remove is tapped, since those read stock, and it rebuilds the popups and
 * picks the visible buttons for the code type. On an HK stock, buy and sell either open the trade
 * at once or query the code, whose reply BottomMenuHandler and StockQuoteUpdater turn into a new
 * stock before calling openHkMainTrade or openShenHkTrade.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.quote.protocol.body.data.snapshot.model.QuoteModel;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.MenuClickListener;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StockQuoteHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade2.TradeEntry;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;

/**
 * 行情报价页面中的底部菜单
 * 
 */
public class BottomMenuView extends LinearLayout implements View.OnClickListener {
	private LinearLayout addOrDelLayout, moreLayout, doubleMarginLayout;
	LinearLayout buyLayout, sellLayout;

	private LinearLayout hkLayout;
	private TextView hkText, priceRemindText;
	private ImageView hkImage;

	TextView buyText, sellText;
	private TextView addStockText;
	private ImageView addStockImage;
	private LayoutInflater inflater;

	PopupWindow moreMenuPopup, marginMenuPopup;
	private TextView mingxiText, bankuaiText, f10Text,
			rzmrText, rqmcText, commonBuyText, commonSellText, xycdText;
	private View mingxiLine, bankuaiLine;
	private View rootView;
	/**
	 * Whether stock is in the my-stock list; set by setStock and flipped by each add/remove tap,
	 * which uses it to choose between removing and adding.
	 */
	private boolean inMyStock;
	/**
	 * Read only when buying or selling a fund code type, to put its code in the extras map, so
	 * setQuoteModel must come first for those.
	 */
	private QuoteModel quoteModel;
	/**
	 * Passed negated as the fourth openTrade argument; setStock resets it to false for every type
	 * that cannot show the margin button.
	 */
	private boolean flag = false;
	/**
	 * Chosen connect channel: false selects the ShHk path, true the SzHk path. setStock sets it
	 * from the code type or menu config, the hk button toggles it, and StockQuoteUpdater reads it
	 * to choose the trade call.
	 */
	boolean isShenHkTong = false;
	/**
	 * Set to 1 by a buy tap and 2 by a sell tap on an HK stock; openHkMainTrade and
	 * openShenHkTrade map 1 to true and 2 to false as openTrade's fifth argument, and do nothing
	 * for 0.
	 */
	private int tradeAction = 0;

	int status = 0;

	/**
	 * Stock shown by the bar; written by setStock and replaced by StockQuoteUpdater when a code
	 * query picks another listing.
	 */
	StockInfo stock;

	protected ResultHandler handler = new BottomMenuHandler(this);

	/**
	 * initViews must run first: it sets inflater and the button fields that bindClickListeners and
	 * both popup builders use.
	 */
	public BottomMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		bindClickListeners();
		initBuyPopup();
		initMarginPopup();
	}

	public BottomMenuView(Context context) {
		super(context);
		initViews(context);
		bindClickListeners();
		initBuyPopup();
		initMarginPopup();
	}

	/** The lot size the tick detail divides volumes by ("per_hand"); 0 opens the standard tick detail. */
	int menuFlag;

	/**
	 * Fills every {marketType} placeholder: hk for HK code types, jj for funds, otherwise the
	 * placeholder is removed; for a fund, a/{marketType}/b becomes a/jj/b. Needs stock set.
	 */
	String replaceMarketType(String url) {
		if (StringUtils.isHkType(stock.getCodeType())) {
			url = url.replace("{marketType}", "hk");
		} else if (StringUtils.isFund(stock.getStockItem())) {
			url = url.replace("{marketType}", "jj");
		} else {
			url = url.replace("{marketType}", "");
		}
		return url;
	}

	/**
	 * Makes an account whose session trade type equals sth current, only when accounts exist and
	 * the current one has another type. Each match is made current in turn, so the last match
	 * wins, and each registers its push alias when price reminders are enabled; with no match
	 * nothing changes.
	 */
	private void setAliasForStock(int sth) {
		List<AccountInfo> accounts = AppCore.getInstance().getAccountCenter().getAccounts();
		if (accounts != null && accounts.size() > 0
				&& AppCore.getInstance().getAccountCenter().getCurrentAccount().getSession().getTradeType() != sth) {
			int size = accounts.size();
			for (int i = 0; i < size; i++) {
				AccountInfo temp = accounts.get(i);
				if (sth == accounts.get(i).getSession().getTradeType()) {
					AppCore.getInstance().getAccountCenter().setCurrentAccount(temp);
					if ("1"
							.equals(AppCore.getInstance().getConfig().getString("priceremind_enable"))
							&& temp != null) {
						JPushInterface.setAlias(AppCore.getInstance().getAppContext(), 9999,
								temp.getPushAlias());
					}
				}
			}
		}
	}

	/**
	 * Overrides only positive dimensions and leaves the rest as laid out, so setViewSize(v, 270,
	 * 0) changes just the width; a null view is ignored.
	 */
	private void setViewSize(View view, int width, int hight) {
		if (view != null) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (width > 0) {
				params.width = width;
			}
			if (hight > 0) {
				params.height = hight;
			}
			view.setLayoutParams(params);
		}
	}

	
	
	/**
	 * 默认交易类型设为 3 并切换到对应账户
	 */
	final void setTradeTypeMargin() {
		AppCore.getInstance().getConfig()
				.putString("hs_setting_default_trade_type", String.valueOf(3));
		setAliasForStock(3);
	}

	/**
	 * 默认交易类型设为 1 并切换到对应账户
	 */
	final void setTradeTypeNormal() {
		// The buy and sell taps call this before opening any trade, so a type-1 account, when one
		// exists, is made current before openTrade runs.
		AppCore.getInstance().getConfig()
				.putString("hs_setting_default_trade_type", String.valueOf(1));
		setAliasForStock(1);
	}

	/**
	 * 沪港通买卖
	 */
	final void openHkMainTrade() {
		Intent intent = new Intent();
		intent.putExtra("tradeType", 1);
		// Only a ShHk connect code type reaches openTrade: tradeAction 1 passes true and 2 passes
		// false as the fifth argument, any other value does nothing. SzHk and other types only get
		// a toast.
		if (StringUtils.isShHkConnect(stock.getStockItem().getCodeType())) {
			if (tradeAction == 1) {
				TradeEntry.getInstance().openTrade(getContext(), stock.getCode(), "" + stock.getCodeType(), !flag, true, null);
			} else if (tradeAction == 2) {
				TradeEntry.getInstance().openTrade(getContext(), stock.getCode(), "" + stock.getCodeType(), !flag, false, null);
			}
		} else if (StringUtils.isSzHkConnect(stock.getStockItem().getCodeType())) {
			StringUtils.showToast("\u6b64\u4ee3\u7801\u4e0d\u5141\u8bb8\u505a\u6caa\u6e2f\u901a\u4e1a\u52a1");
		} else {
			StringUtils.showToast("\u4e0d\u652f\u6301\u6e2f\u80a1\u4e3b\u677f\u4ea4\u6613");
		}
	}

	/**
	 * 深港通买卖
	 */
	final void openShenHkTrade() {
		Intent intent = new Intent();
		intent.putExtra("tradeType", 1);
		// Mirror of openHkMainTrade with the two connect checks swapped: only a SzHk connect code
		// type reaches openTrade.
		if (StringUtils.isShHkConnect(stock.getStockItem().getCodeType())) {
			StringUtils.showToast("\u6b64\u4ee3\u7801\u4e0d\u5141\u8bb8\u505a\u6df1\u6e2f\u901a\u4e1a\u52a1");
		} else if (StringUtils.isSzHkConnect(stock.getStockItem().getCodeType())) {
			if (tradeAction == 1) {
				TradeEntry.getInstance().openTrade(getContext(), stock.getCode(), "" + stock.getCodeType(), !flag, true, null);
			} else if (tradeAction == 2) {
				TradeEntry.getInstance().openTrade(getContext(), stock.getCode(), "" + stock.getCodeType(), !flag, false, null);
			}
		} else {
			StringUtils.showToast("\u4e0d\u652f\u6301\u6e2f\u80a1\u4e3b\u677f\u4ea4\u6613");
		}
	}

	/**
	 * 绑定每一个menu的click事件
	 */
	protected void bindClickListeners() {
		// All six buttons share onClick, which tells them apart by view id.
		addOrDelLayout.setOnClickListener(this);
		buyLayout.setOnClickListener(this);
		sellLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		doubleMarginLayout.setOnClickListener(this);
		hkLayout.setOnClickListener(this);
	}

	protected void initViews(Context context) {
		inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate adds the layout under this view and returns this view,
		// so rootView is the bar itself, the anchor both popups show against.
		rootView = inflater.inflate(R.layout.quote_bottom_menu_layout, this,
				true);
		addOrDelLayout = (LinearLayout) rootView
				.findViewById(R.id.bmenu_addordel);
		buyLayout = (LinearLayout) rootView.findViewById(R.id.bmenu_mairu);
		sellLayout = (LinearLayout) rootView.findViewById(R.id.bmenu_maichu);
		moreLayout = (LinearLayout) rootView.findViewById(R.id.bmenu_more);
		doubleMarginLayout = (LinearLayout) rootView
				.findViewById(R.id.bmenu_double_margin);
		buyText = (TextView) rootView.findViewById(R.id.buy_text);
		sellText = (TextView) rootView.findViewById(R.id.sell_text);
		addStockImage = (ImageView) rootView
				.findViewById(R.id.add_my_stock_btn);
		addStockText = (TextView) rootView.findViewById(R.id.add_my_stock_text);
		hkLayout = (LinearLayout) rootView.findViewById(R.id.bmenu_double_hk);
		hkImage = (ImageView) rootView.findViewById(R.id.bmenu_double_img_hk);
		hkText = (TextView) rootView.findViewById(R.id.bmenu_double_text_hk);
	}

	public void setQuoteModel(QuoteModel quoteModel) {
		this.quoteModel = quoteModel;
	}

	/**
	 * 设置当前的menu选项，会根据不同的市场显示不同的menu选项
	 * 
	 * @param stock
	 *            这个view要显示的股票
	 */
	public void setStock(StockInfo stock) {
		this.stock = stock;
		inMyStock = AppCore.getInstance().getMyStockManager().isMyStock(stock.getStockItem());
		if (inMyStock) {
			addStockImage.setImageResource(R.drawable.del_my_stock_btn);
			addStockText.setText("\u5220\u9664\u81ea\u9009");
		} else {
			addStockImage.setImageResource(R.drawable.add_my_stock_btn);
			addStockText.setText("\u6dfb\u52a0\u81ea\u9009");
		}
		// Each call resets the main buttons to visible and rebuilds both popups, so hiding done
		// for a previous stock does not carry over.
		addOrDelLayout.setVisibility(View.VISIBLE);
		buyLayout.setVisibility(View.VISIBLE);
		sellLayout.setVisibility(View.VISIBLE);
		moreLayout.setVisibility(View.VISIBLE);
		initBuyPopup();
		initMarginPopup();
		int type = stock.getCodeType();
		// Index, block and futures types hide buy and sell and give the add/remove button a
		// different background colour from all other types.
		if (StringUtils.isIndexType(type) || StringUtils.isBlockType(stock.getCodeType()) || StringUtils.isFuturesType(stock.getCodeType())) {
			buyLayout.setVisibility(View.GONE);
			sellLayout.setVisibility(View.GONE);
			addOrDelLayout.setBackgroundColor(0xFFF24957);
		} else {
			addOrDelLayout.setBackgroundColor(0xFFF3F3F4);
		}
		// The more button hides for block, fund, index and futures types.
		if (StringUtils.isBlockType(stock.getCodeType()) || StringUtils.isFundType(type)
				|| StringUtils.isIndexType(type) || StringUtils.isFuturesType(stock.getCodeType())) {
			moreLayout.setVisibility(View.GONE);
		}
		// The margin button shows only for a type that is none of block, warrant, fund, bond,
		// index or HK, and only when function 1-21-9 is configured; the excluded types also reset
		// flag.
		if (!StringUtils.isBlockType(type) && !StringUtils.isWarrant(stock.getStockItem())
				&& !StringUtils.isFundType(type) && !StringUtils.isBondType(type)
				&& !StringUtils.isIndexType(type) && !StringUtils.isHkType(type)
				&& !StringUtils.isFund(stock.getStockItem())) {
			if (AppCore.getInstance().getFunctionConfig().getFunctions().containsKey("1-21-9")) {
				doubleMarginLayout.setVisibility(View.VISIBLE);
			} else {
				doubleMarginLayout.setVisibility(View.GONE);
			}
		} else {
			doubleMarginLayout.setVisibility(View.GONE);
			flag = false;
		}
		// Funds, bonds and warrants drop the bankuai item from the more popup; HK stocks and funds
		// drop its divider line too.
		if (StringUtils.isFund(stock.getStockItem()) || StringUtils.isBond(stock.getStockItem()) || StringUtils.isWarrant(stock.getStockItem())) {
			bankuaiText.setVisibility(View.GONE);
		}
		// For HK stocks the connect button shows only when menus 1-21-39 and 1-21-58 both exist,
		// styled after the stock's own connect type. With just one of them the channel is fixed to
		// it and the button hides; with neither, or with both and a type of neither connect,
		// isShenHkTong keeps its earlier value.
		if (StringUtils.isHkStock(stock.getStockItem())) {
			bankuaiLine.setVisibility(View.GONE);
			bankuaiText.setVisibility(View.GONE);
			hkLayout.setVisibility(View.VISIBLE);
			HashMap<String, MenuConfigItem> menu = AppCore.getInstance().getMenuConfig().getMenus();
			if (menu.containsKey("1-21-39") && menu.containsKey("1-21-58")) {
				if (StringUtils.isShHkConnect(type)) {
					hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_hg_bg));
					hkImage.setImageResource(R.drawable.stock_detail_double_hk_hg);
					hkText.setText("\u6caa\u6e2f\u901a");
					isShenHkTong = false;
				} else if (StringUtils.isSzHkConnect(type)) {
					hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_sg_bg));
					hkImage.setImageResource(R.drawable.stock_detail_double_hk_sg);
					hkText.setText("\u6df1\u6e2f\u901a");
					isShenHkTong = true;
				}
			} else {
				if (menu.containsKey("1-21-39")) {
					isShenHkTong = false;
				} else if (menu.containsKey("1-21-58")) {
					isShenHkTong = true;
				}
				hkLayout.setVisibility(View.GONE);
			}
		} else {
			hkLayout.setVisibility(View.GONE);
		}
		
		if (StringUtils.isFund(stock.getStockItem())) {
			bankuaiLine.setVisibility(View.GONE);
			bankuaiText.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilt on construction and by each setStock, replacing moreMenuPopup and the text and line
	 * fields that setStock then hides.
	 */
	protected void initBuyPopup() {
		View convertView = inflater.inflate(R.layout.quote_bottom_popmenu_layout, null);
		moreMenuPopup = new PopupWindow(convertView, StringUtils.dip2px(90.0F), LayoutParams.WRAP_CONTENT);
		// The empty ColorDrawable background together with focusable and outside-touchable lets a
		// tap outside close the popup.
		moreMenuPopup.setBackgroundDrawable(new ColorDrawable());
		moreMenuPopup.setFocusable(true);
		moreMenuPopup.setOutsideTouchable(true);
		BottomMenuClickListener menuClickListener = new BottomMenuClickListener(
				this);
		int width;
		// Items get a fifth of the screen width when function 1-23-1 exists, else a quarter: on a
		// 1080-pixel screen that is 216 or 270 pixels. Only widths change.
		if (AppCore.getInstance().getFunctionConfig().hasFunction("1-23-1")) {
			width = getResources().getDisplayMetrics().widthPixels / 5;
		} else {
			width = getResources().getDisplayMetrics().widthPixels / 4;
		}
		priceRemindText = (TextView) convertView.findViewById(R.id.bmenu_tixing);
		// The price-remind item is shown and clickable only when priceremind_enable is "1".
		if ("1".equals(AppCore.getInstance().getConfig().getString("priceremind_enable"))) {
			priceRemindText.setVisibility(View.VISIBLE);
			priceRemindText.setOnClickListener(menuClickListener);
		} else {
			priceRemindText.setVisibility(View.GONE);
		}
		mingxiText = (TextView) convertView.findViewById(R.id.widget_menu_mingxi);
		mingxiLine = convertView.findViewById(R.id.mingxi_line);
		mingxiText.setOnClickListener(menuClickListener);
		setViewSize(mingxiText, width, 0);
		bankuaiText = (TextView) convertView.findViewById(R.id.widget_menu_guanlianbankuai);
		bankuaiText.setOnClickListener(menuClickListener);
		bankuaiLine = convertView.findViewById(R.id.bankuai_line);
		setViewSize(bankuaiText, width, 0);
		f10Text = (TextView) convertView.findViewById(R.id.widget_menu_f10);
		f10Text.setOnClickListener(menuClickListener);
		setViewSize(f10Text, width, 0);
	}

	protected void initMarginPopup() {
		View convertView = inflater.inflate(R.layout.quote_margin_bottom_popmenu_layout, null);
		marginMenuPopup = new PopupWindow(convertView, StringUtils.dip2px(90.0F), LayoutParams.WRAP_CONTENT);
		marginMenuPopup.setBackgroundDrawable(new ColorDrawable());
		marginMenuPopup.setFocusable(true);
		marginMenuPopup.setOutsideTouchable(true);
		// Closing this popup runs BottomMenuDismissListener, which resets the buy and sell labels
		// and shows both buttons.
		marginMenuPopup.setOnDismissListener(new BottomMenuDismissListener(this));
		BottomMenuClickListener menuClickListener = new BottomMenuClickListener(
				this);
		int width;
		if (AppCore.getInstance().getFunctionConfig().hasFunction("1-23-1")) {
			width = getResources().getDisplayMetrics().widthPixels / 5;
		} else {
			width = getResources().getDisplayMetrics().widthPixels / 4;
		}
		rzmrText = (TextView) convertView.findViewById(R.id.widget_menu_rzmr);
		rzmrText.setOnClickListener(menuClickListener);
		setViewSize(rzmrText, width, 0);
		rqmcText = (TextView) convertView.findViewById(R.id.widget_menu_rqmc);

		setViewSize(rqmcText, width, 0);
		rqmcText.setOnClickListener(menuClickListener);
		commonBuyText = (TextView) convertView.findViewById(R.id.widget_menu_commonbuy);
		setViewSize(commonBuyText, width, 0);
		commonBuyText.setOnClickListener(menuClickListener);
		commonSellText = (TextView) convertView.findViewById(R.id.widget_menu_commonsell);
		setViewSize(commonSellText, width, 0);
		commonSellText.setOnClickListener(menuClickListener);
		xycdText = (TextView) convertView.findViewById(R.id.widget_menu_xycd);
		setViewSize(xycdText, width, 0);
		// Unlike the other items, xycd carries a Bundle tag with jump id 1-21-4-5 and tradeType 3,
		// and its click goes to clickDispatcher.
		Bundle b = new Bundle();
		b.putString("jumpId", "1-21-4-5");
		b.putInt("tradeType", 3);
		xycdText.setTag(b);
		xycdText.setOnClickListener(clickDispatcher);
	}

	/**
	 * Field initializers run before the constructor body, so clickDispatcher, like handler,
	 * already exists when the constructors call initMarginPopup.
	 */
	MenuClickListener clickDispatcher = new MenuClickListener(
			new BottomMenuItemCallback(this));

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// TCAgent events fire only when this config value equals "1".
		String account = AppCore.getInstance().getConfig().getString("talkigdata_enable");
		switch (v.getId()) {
		case R.id.bmenu_double_hk:
			// The channel toggle acts only when the configured trade types string contains "4";
			// each tap flips isShenHkTong and restyles the button to match.
			if (AppCore.getInstance().getConfig().getString(AppConfig.TRADE_TYPES).contains("4")) {
				if (isShenHkTong) {
					isShenHkTong = false;
					hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_hg_bg));
					hkImage.setImageResource(R.drawable.stock_detail_double_hk_hg);
					hkText.setText("\u6caa\u6e2f\u901a");
				} else {
					isShenHkTong = true;
					hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_sg_bg));
					hkImage.setImageResource(R.drawable.stock_detail_double_hk_sg);
					hkText.setText("\u6df1\u6e2f\u901a");
				}
			}
			break;
		case R.id.bmenu_double_margin:
			if (account.equals("1")) {
				TCAgent.onEvent(v.getContext(), "200023");
			}
			// Both popups anchor to rootView's bottom edge: the margin popup at the left, the more
			// popup at the right.
			marginMenuPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, rootView.getHeight());
			break;
		case R.id.bmenu_mairu:
			if (account.equals("1")) {
				TCAgent.onEvent(v.getContext(), "200019");
			}
			intent.putExtra("tradeType", 1);
			setTradeTypeNormal();
			HashMap<String, String> map = null;
			// For fund code types the quote model's code travels to openTrade in a map; otherwise
			// the map stays null.
			if (StringUtils.isFundType(stock.getCodeType())) {
				map = new HashMap<String, String>();
				map.put("code", quoteModel.getCodeInfo().getCode());
			}
			// On an HK stock, a channel that matches the stock's connect type opens the trade at
			// once. A mismatch, such as isShenHkTong true on a ShHk code, queries the code and
			// lets StockQuoteUpdater find the listing for the chosen channel. Other HK types get a
			// toast.
			if (StringUtils.isHkStock(stock.getStockItem())) {
				tradeAction = 1;
				if (StringUtils.isSzHkConnect(stock.getStockItem().getCodeType())
						|| StringUtils.isShHkConnect(stock.getStockItem().getCodeType())) {
					if ((!isShenHkTong && StringUtils.isShHkConnect(stock.getStockItem().getCodeType()))
							|| (isShenHkTong && StringUtils.isSzHkConnect(stock.getStockItem().getCodeType()))) {
						TradeEntry.getInstance().openTrade(getContext(), stock.getCode(),
								"" + stock.getCodeType(), !flag, true, map);
					} else {
						TradeRequests.queryStockCode(stock.getCode(), handler);
					}
				} else {
					StringUtils.showToast("\u4e0d\u652f\u6301\u6e2f\u80a1\u4e3b\u677f\u4ea4\u6613");
				}
			} else {
				// Non-HK stocks open the trade directly; the fifth argument is true here and false
				// in the sell branch.
				TradeEntry.getInstance().openTrade(getContext(), stock.getCode(), "" + stock.getCodeType(), !flag, true, map);
			}
			break;
		case R.id.bmenu_maichu:
			if (account.equals("1")) {
				TCAgent.onEvent(v.getContext(), "200020");
			}
			intent.putExtra("tradeType", 1);
			setTradeTypeNormal();
			HashMap<String, String> extras = null;
			if (StringUtils.isFundType(stock.getCodeType())) {
				extras = new HashMap<String, String>();
				extras.put("code", quoteModel.getCodeInfo().getCode());
			}
			if (StringUtils.isHkStock(stock.getStockItem())) {
				// Same flow as buy, with tradeAction 2 and false as openTrade's fifth argument.
				tradeAction = 2;
				if (StringUtils.isSzHkConnect(stock.getStockItem().getCodeType())
						|| StringUtils.isShHkConnect(stock.getStockItem().getCodeType())) {

					if ((!isShenHkTong && StringUtils.isShHkConnect(stock.getStockItem().getCodeType()))
							|| (isShenHkTong && StringUtils.isSzHkConnect(stock.getStockItem().getCodeType()))) {

						TradeEntry.getInstance().openTrade(getContext(), stock.getCode(),
								"" + stock.getCodeType(), !flag, false, extras);
					} else {

						TradeRequests.queryStockCode(stock.getCode(), handler);
					}
				} else {
					StringUtils.showToast("\u4e0d\u652f\u6301\u6e2f\u80a1\u4e3b\u677f\u4ea4\u6613");
				}
			} else {
				TradeEntry.getInstance().openTrade(getContext(), stock.getCode(), "" + stock.getCodeType(), !flag, false, extras);
			}
			break;
		case R.id.bmenu_addordel:
			if (account.equals("1")) {
				TCAgent.onEvent(v.getContext(), "200021");
			}
			// The icon, label and inMyStock flip whether or not removeStock or addStock returns
			// true; the toast and change notice need success and a stock item.
			if (inMyStock) {
				if (AppCore.getInstance().getMyStockManager().removeStock(stock.getCodeInfo())) {
					if (stock.getStockItem() != null) {
						StringUtils.showToast(stock.getName() + " \u5220\u9664\u6210\u529f");
						StockQuoteHelper.notifyMyStockChanged();
					}
				}
				addStockImage.setImageResource(R.drawable.add_my_stock_btn);
				addStockText.setText("\u6dfb\u52a0\u81ea\u9009");
				inMyStock = false;
			} else {
				if (AppCore.getInstance().getMyStockManager().addStock(stock.getStockItem())) {
					if (stock.getStockItem() != null) {
						StringUtils.showToast(stock.getName() + " \u6dfb\u52a0\u6210\u529f");
						StockQuoteHelper.notifyMyStockChanged();
					}
				}
				addStockImage.setImageResource(R.drawable.del_my_stock_btn);
				addStockText.setText("\u5220\u9664\u81ea\u9009");
				inMyStock = true;
			}
			// The my-stock page refreshes only when the navigator's current view is exactly
			// MyStockView, not a subclass.
			if (ViewNavigator.getInstance().getCurrentView().getClass() == MyStockView.class) {
				MyStockView my = (MyStockView) ViewNavigator.getInstance().getCurrentView();
				my.refreshPage();
			}
			break;
		case R.id.bmenu_more:
			if (account.equals("1")) {
				TCAgent.onEvent(v.getContext(), "200014");
			}
			moreMenuPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT,
					0, rootView.getHeight());
			break;
		}
	}

}
