/*
 * Shows a stock's detail panel with three tabs (basic data, a winners list and related blocks),
 * keeping one detached content view at a time inside moreContentFrame. Quote updates come in
 * through setStock, postQuote and the two updateQuote overloads, which store values in fields and
 * post tasks to handler so the widgets change on the handler's thread. The winners tab gets its
 * data from an HTTP request that needs a cached cloud token, and its JSON reply is parsed in
 * parseWinnersJson. The related-block tab sends a TradeRequests request, which only goes out once
 * updateQuote has set stock. initView must run first: it inflates every view, sets the adapter and
 * selects the basic-data tab, and only then binds the listeners.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.packet.model.quote.QuoteRecord;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.CacheManager;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.network.http.OkHttpUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Implements ColligateDetailListener so a host screen can push stock and quote changes in;
 * setStock and reset change widgets directly, while the updateQuote overloads and postQuote only
 * post tasks to handler.
 */
public class ColligateStockInfoView extends LinearLayout implements ColligateDetailListener {
	private Button baseDataButton;
	private Button winnersListButton;
	private Button relationBlockButton;
	/**
	 * Holds the content of the selected tab, and selectTab removes all its children before adding
	 * one; on the winners tab it can stay empty while the request is pending.
	 */
	FrameLayout moreContentFrame;
	View closeDetailWindow;

	/**
	 * Stays null unless the is_show_winners_list config equals "true" (see inflateViews).
	 */
	private WinnersViewHolder winnersHolder;

	private View basicDataView;
	View winnersListView;
	private GridView relationBlockGridView;
	View emptyView;

	RelationBlockAdapter relationBlockAdapter;
	/**
	 * selectTab cancels and purges this timer on every call, before it checks which button was
	 * pressed; getTimer hands out the same instance.
	 */
	private Timer timer = new Timer();

	TextView openPriceText;
	TextView highestPriceText;
	TextView preCloseText;
	TextView lowestPriceText;
	TextView volumeText;
	TextView currentAmountText;
	TextView amountText;

	TextView turnoverLabelText;
	TextView volumeRateText;
	TextView orderRateText;
	TextView outerPlateText;
	TextView traysText;

	LinearLayout stockParameterLayout;
	LinearLayout bondParameterLayout;

	TextView realtimeAverageRatioText;
	TextView preCloseAverageRatioText;
	TextView weightAverageRatioText;
	TextView recentUdText;
	
	LinearLayout purchasePriceLayout;

	TextView peRatioText;
	TextView pbRatioText;
	TextView liuTongText;
	TextView totalMarketValueText;
	TextView totalShareText;
	TextView circulatingMarketValueText;
	TextView earningsText;
	TextView netAssetText;
	TextView netAssetLabelText;
	float earningsPerShare;
	float bookValuePerShare;
	
	TextView purchasePriceText;
	TextView accountableDayText;

	/**
	 * These values from the last RealtimeQuote are kept in fields, not passed to BasicDataTask, so
	 * they outlive the updateQuote call that posts it.
	 */
	float totalVolume;
	float circulatingVolume;
	long circulatingShares;
	float turnover;
	float bookValue;
	float dividendYield;
	String industry;
	String region;
	/**
	 * Assigned only in updateQuote(StockInfo, RealtimeQuote).
	 */
	StockInfo stock;
	QuoteRecord quoteRecord;
	/**
	 * Price unit: 1000 by default, and replaced in setStock by StockEntry.priceUnit when
	 * NumberFormats has an entry for the code.
	 */
	float priceUnit = 1000.0F;
	float lastPrice = 0.0F;
	DecimalFormat priceFormat = StringUtils.getDecimalFormat();

	/**
	 * Passed as the key bytes of the related-block request in requestRelationBlock.
	 */
	private byte[] requestKey = { 113, 112, 116, 108, 110 };
	byte[] fieldCodes = { 36, 35, 41, 40, 38 };

	/**
	 * Parsed winners reply. While it is null, entering the winners tab starts a request; once it
	 * is set but has no entries, the empty state is shown instead.
	 */
	WinnersListData winnersData;

	private TextView findWinnersTextView(int id) {
		return (TextView) this.winnersListView.findViewById(id);
	}

	/**
	 * Switches the visible tab by view id; tapping the tab that is already selected returns early,
	 * so its content is not rebuilt or requested again. Any other id only cancels the timer.
	 */
	void selectTab(View view) {
		this.timer.cancel();
		this.timer.purge();
		switch (view.getId()) {
		default:
			return;
		case R.id.BT_base_data:
			if (this.baseDataButton.isSelected())
				return;
			this.baseDataButton.setSelected(true);
			this.relationBlockButton.setSelected(false);
			this.winnersListButton.setSelected(false);
			this.moreContentFrame.removeAllViews();
			this.moreContentFrame.addView(this.basicDataView);
			return;
		case R.id.BT_winners_list:
			if (this.winnersListButton.isSelected())
				return;
			this.winnersListButton.setSelected(true);
			this.baseDataButton.setSelected(false);
			this.relationBlockButton.setSelected(false);
			this.moreContentFrame.removeAllViews();
			// No reply yet: request one and leave the frame empty; parseWinnersJson later posts
			// either WinnersFillTask or the empty state.
			if (this.winnersData == null) {
				requestStockHeroInfo();
				return;
			}
			if ((this.winnersData.data == null)
					|| (this.winnersData.data.size() == 0)) {
				showWinnersEmpty();
				return;
			}
			this.moreContentFrame.addView(this.winnersListView);
			return;
		case R.id.BT_relation_block:
			if (this.relationBlockButton.isSelected())
				return;
			this.relationBlockButton.setSelected(true);
			this.baseDataButton.setSelected(false);
			this.winnersListButton.setSelected(false);
			// The cache is created on first use and emptied every time this tab is entered, so
			// related blocks are requested again rather than reused; with no stock yet the request
			// is skipped and the grid is added anyway.
			if (this.relationBlockCache == null) {
				this.relationBlockCache = new HashMap<>();
			}
			this.relationBlockCache.clear();
			requestRelationBlock();
			this.moreContentFrame.removeAllViews();
			this.moreContentFrame.addView(this.relationBlockGridView);
		}
	}

	private TextView findBasicTextView(int id) {
		return (TextView) this.basicDataView.findViewById(id);
	}

	/**
	 * Shows the purchase-price row only when the last three characters of the code parse to 1..14.
	 * The code must have at least three characters ending in digits, or substring and
	 * Integer.valueOf throw. Example: a code ending "007" gives interval 7; with newPrice 2.0 and
	 * interestRate 3.65 the text is 2.0*3.65/365+100 = "100.020".
	 */
	private void updatePurchasePrice(StockInfo stockInfo) {
		String code = stockInfo.getCode();

		if (TextUtils.isEmpty(code)) {
			this.purchasePriceLayout.setVisibility(View.GONE);
		}
		else {
			// term taken from the last three digits of the code
			int interval = Integer.valueOf(code.substring(code.length() - 3, code.length())).intValue();

			// Suffixes such as "000" or "015" fall outside 1..14 and hide the row.
			if ((interval > 14) || (interval <= 0)) {
				this.purchasePriceLayout.setVisibility(View.GONE);
			}
			else {
				// Falls back to the previous close when the latest price is zero or negative.
				float rate = stockInfo.getNewPrice();
				if (rate <= 0.0f) {
					rate = stockInfo.getPreClosePrice();
				}

				this.purchasePriceLayout.setVisibility(View.VISIBLE);
				float value = rate * this.interestRate / 365.0f + 100.0f;
				this.purchasePriceText.setText(String.format("%.3f", Float.valueOf(value)));
			}
		}
	}
	
	//初始化view
	public ColligateStockInfoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Field initializers such as timer and handler have already run at this point, so
		// selectTab inside initView can use the timer.
		initView();
	}

	/**
	 * Target for all UI updates posted from quote pushes and network callbacks. It is also handed
	 * to sendFundBytesRequest, and because it is created with the view it runs tasks on the thread
	 * that built the view.
	 */
	public Handler handler = new InfoViewHandler(this);

	/**
	 * Created lazily in selectTab and cleared each time the related-block tab is entered.
	 */
	Map<Integer, RelationBlockData> relationBlockCache;

	public ColligateStockInfoView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Rate used in updatePurchasePrice, where it is multiplied by the price and divided by 365.
	 */
	float interestRate;
	/**
	 * The adapter must exist before the first selectTab. Since no button is selected yet, passing
	 * baseDataButton makes basic data the starting tab.
	 */
	private void setupAdapter() {
		this.relationBlockAdapter = new RelationBlockAdapter(this);
		this.relationBlockGridView.setAdapter(this.relationBlockAdapter);
		selectTab(this.baseDataButton);
	}

	/**
	 * view的监听器
	 */
	private void bindListeners() {
		// One listener instance serves all three tab buttons.
		TabClickListener tabClickListener = new TabClickListener(this);
		this.baseDataButton.setOnClickListener(tabClickListener);
		this.winnersListButton.setOnClickListener(tabClickListener);
		this.relationBlockButton.setOnClickListener(tabClickListener);
		this.relationBlockGridView.setOnItemClickListener(new RelationBlockItemClickListener(this));
		this.winnersListView.findViewById(R.id.TV_winners_list_more)
				.setOnClickListener(new WinnersMoreClickListener(this));
	}

	/**
	 * Order matters: the views must exist before setupAdapter uses relationBlockGridView and
	 * baseDataButton, and before bindListeners looks up the buttons and TV_winners_list_more.
	 */
	private void initView() {
		//动态创建view
		inflateViews();
		//绑定adapter
		setupAdapter();
		//点击事件
		bindListeners();
	}

	/**
	 * 动态创建view
	 */
	private void inflateViews() {

		// The tab bar is inflated into this view, while the four content views use a null root and
		// stay detached, so selectTab can add and remove them in moreContentFrame.
		inflate(getContext(), R.layout.quote_colligate_stockinfo_view, this);
		this.basicDataView = inflate(getContext(), R.layout.quote_more_basic_data_view, null);
		this.winnersListView = inflate(getContext(), R.layout.quote_more_winners_list_view, null);
		this.relationBlockGridView = ((GridView) inflate(getContext(), R.layout.quote_more_relation_block_view, null));
		this.emptyView = inflate(getContext(), R.layout.quote_more_empty, null);

		// These ids are looked up in the attached layout, whereas findBasicTextView searches the
		// detached basicDataView.
		this.baseDataButton = ((Button) findViewById(R.id.BT_base_data));
		this.winnersListButton = ((Button) findViewById(R.id.BT_winners_list));
		this.relationBlockButton = ((Button) findViewById(R.id.BT_relation_block));
		this.moreContentFrame = ((FrameLayout) findViewById(R.id.fl_more_content));
		this.closeDetailWindow = findViewById(R.id.close_detail_window);

		this.openPriceText = findBasicTextView(R.id.TV_open_price_value);
		this.highestPriceText = findBasicTextView(R.id.TV_highest_price_value);
		this.preCloseText = findBasicTextView(R.id.TV_pre_close_value);
		this.lowestPriceText = findBasicTextView(R.id.TV_lowest_price_value);

		this.volumeText = findBasicTextView(R.id.TV_cheng_jiao_liang_value);
		this.currentAmountText = findBasicTextView(R.id.TV_current_amount_value);
		this.amountText = findBasicTextView(R.id.TV_cheng_jiao_e_value);

		//换手率
		this.turnoverLabelText = findBasicTextView(R.id.TV_huan_shou_label_value);
		//量比
		this.volumeRateText = findBasicTextView(R.id.TV_volume_rate_value);
		//委比
		this.orderRateText = findBasicTextView(R.id.TV_order_rate_value);
		//外盘
		this.outerPlateText = findBasicTextView(R.id.TV_outerplate_value);
		//托盘
		this.traysText = findBasicTextView(R.id.TV_trays_value);
		//申购价
		this.purchasePriceText = findBasicTextView(R.id.TV_purchasePrice_value);
		//交款日
		this.accountableDayText = findBasicTextView(R.id.TV_accountableDay_value);

		this.purchasePriceLayout = (LinearLayout)this.basicDataView.findViewById(R.id.ll_11);

		
		// 股票
		this.stockParameterLayout = (LinearLayout) this.basicDataView
				.findViewById(R.id.stock_parameter);
		// 债券
		this.bondParameterLayout = (LinearLayout) this.basicDataView
				.findViewById(R.id.bond_parameter);

		//加权市价比
		this.realtimeAverageRatioText = findBasicTextView(R.id.TV_realtime_average_ratio_value);
		this.preCloseAverageRatioText = findBasicTextView(R.id.TV_preclose_average_ratio_value);
		this.weightAverageRatioText = findBasicTextView(R.id.TV_weight_average_ratioUD_value);
		//近期涨跌
		this.recentUdText = findBasicTextView(R.id.TV_recentUD_value);
		
		//市盈率
		this.peRatioText = findBasicTextView(R.id.TV_market_pe_ratio_value);
		//市净率
		this.pbRatioText = findBasicTextView(R.id.TV_market_pb_ratio_value);
		//流通
		this.liuTongText = findBasicTextView(R.id.TV_liu_tong_value);
		//总市值
		this.totalMarketValueText = findBasicTextView(R.id.TV_zong_shi_zhi_value);
		//总股本
		this.totalShareText = findBasicTextView(R.id.TV_zong_gu_ben_value);
		//流通市值
		this.circulatingMarketValueText = findBasicTextView(R.id.TV_liu_tong_shi_zhi_value);
		//每股收益
		this.earningsText = findBasicTextView(R.id.TV_stock_shou_yi_value);
		//每股净资产
		this.netAssetText = findBasicTextView(R.id.TV_stock_jing_zhi_value);
		this.netAssetLabelText = findBasicTextView(R.id.TV_stock_jing_zhi_label);
		
		// Any config value other than exactly "true" hides the winners container and leaves
		// winnersHolder null.
		if (AppCore.getInstance().getConfigManager().getConfig("is_show_winners_list").equals("true")) {
			bindWinnersViews();
		} else {
			findViewById(R.id.fl_winners_list).setVisibility(View.GONE);
		}
	}

	/**
	 * Binds the text views for indexes 0..4 of buyRows and saleRows, so each array needs at least
	 * five non-null row objects before these assignments.
	 */
	private void bindWinnersViews() {
		this.winnersHolder = new WinnersViewHolder(this);

		this.winnersHolder.netBalanceText = findWinnersTextView(R.id.TV_net_balance);
		this.winnersHolder.netRateText = findWinnersTextView(R.id.TV_net_rate);
		this.winnersHolder.tradingDateText = findWinnersTextView(R.id.TV_trading_date);
		this.winnersHolder.nameText = findWinnersTextView(R.id.TV_name);

		this.winnersHolder.buyRows[0].rateText = findWinnersTextView(R.id.TV_buy_rate1);
		this.winnersHolder.buyRows[1].rateText = findWinnersTextView(R.id.TV_buy_rate2);
		this.winnersHolder.buyRows[2].rateText = findWinnersTextView(R.id.TV_buy_rate3);
		this.winnersHolder.buyRows[3].rateText = findWinnersTextView(R.id.TV_buy_rate4);
		this.winnersHolder.buyRows[4].rateText = findWinnersTextView(R.id.TV_buy_rate5);

		this.winnersHolder.buyRows[0].balanceText = findWinnersTextView(R.id.TV_buy_balance1);
		this.winnersHolder.buyRows[1].balanceText = findWinnersTextView(R.id.TV_buy_balance2);
		this.winnersHolder.buyRows[2].balanceText = findWinnersTextView(R.id.TV_buy_balance3);
		this.winnersHolder.buyRows[3].balanceText = findWinnersTextView(R.id.TV_buy_balance4);
		this.winnersHolder.buyRows[4].balanceText = findWinnersTextView(R.id.TV_buy_balance5);

		this.winnersHolder.buyRows[0].departmentText = findWinnersTextView(R.id.TV_buy_department_name1);
		this.winnersHolder.buyRows[1].departmentText = findWinnersTextView(R.id.TV_buy_department_name2);
		this.winnersHolder.buyRows[2].departmentText = findWinnersTextView(R.id.TV_buy_department_name3);
		this.winnersHolder.buyRows[3].departmentText = findWinnersTextView(R.id.TV_buy_department_name4);
		this.winnersHolder.buyRows[4].departmentText = findWinnersTextView(R.id.TV_buy_department_name5);

		this.winnersHolder.saleRows[0].rateText = findWinnersTextView(R.id.TV_sale_rate1);
		this.winnersHolder.saleRows[1].rateText = findWinnersTextView(R.id.TV_sale_rate2);
		this.winnersHolder.saleRows[2].rateText = findWinnersTextView(R.id.TV_sale_rate3);
		this.winnersHolder.saleRows[3].rateText = findWinnersTextView(R.id.TV_sale_rate4);
		this.winnersHolder.saleRows[4].rateText = findWinnersTextView(R.id.TV_sale_rate5);

		this.winnersHolder.saleRows[0].balanceText = findWinnersTextView(R.id.TV_sale_balance1);
		this.winnersHolder.saleRows[1].balanceText = findWinnersTextView(R.id.TV_sale_balance2);
		this.winnersHolder.saleRows[2].balanceText = findWinnersTextView(R.id.TV_sale_balance3);
		this.winnersHolder.saleRows[3].balanceText = findWinnersTextView(R.id.TV_sale_balance4);
		this.winnersHolder.saleRows[4].balanceText = findWinnersTextView(R.id.TV_sale_balance5);

		this.winnersHolder.saleRows[0].departmentText = findWinnersTextView(R.id.TV_sale_department_name1);
		this.winnersHolder.saleRows[1].departmentText = findWinnersTextView(R.id.TV_sale_department_name2);
		this.winnersHolder.saleRows[2].departmentText = findWinnersTextView(R.id.TV_sale_department_name3);
		this.winnersHolder.saleRows[3].departmentText = findWinnersTextView(R.id.TV_sale_department_name4);
		this.winnersHolder.saleRows[4].departmentText = findWinnersTextView(R.id.TV_sale_department_name5);

	}

	/**
	 * Reads stock, which only updateQuote assigns, so nothing is requested until a quote has
	 * arrived.
	 */
	private void requestRelationBlock() {
		if (this.stock == null)
			return;
		TradeRequests.sendFundBytesRequest((short) 0, (short) 5, -1, (byte) 0,
				this.requestKey, this.stock.getCodeInfo(), this.handler);
	}

	/**
	 * With no cached cloud_server_token, asks CacheManager for a token and shows the empty state;
	 * winnersData stays null, so a later entry to the tab tries again. With a token, sends
	 * access_token and secu_code as parameters to cloud_server_url plus the stock-hero path (or to
	 * the built-in address when no URL is configured), and StockHeroCallback receives the reply.
	 */
	private void requestStockHeroInfo() {
		CacheManager cacheManager = AppCore.getInstance().getPushManager().getCacheManager();
		String token = cacheManager.getString("cloud_server_token", null);
		Map params = new HashMap<>();
		if (TextUtils.isEmpty(token)) {
			cacheManager.requestCloudToken();
			this.showWinnersEmpty();
		}
		else {
			params.put("access_token", token);
			params.put("secu_code", StringUtils.getSecuCode(this.stock));
			String url = AppCore.getInstance().getConfigManager().getConfig("cloud_server_url");
			if (StringUtils.isEmpty(url)) {
				url = "https://api.quotes.example/info/v3/stock_hero_info";
			}
			else {
				StringBuilder builder = new StringBuilder();
				builder.append(url);
				builder.append("/info/v3/stock_hero_info");
				url = builder.toString();
			}

			OkHttpUtil.getWithParams(url, params, new StockHeroCallback(this));
		}
	}

	/**
	 * Posts the refresh only while the related-block tab is selected, so a reply that arrives
	 * after the user switches tabs leaves the grid alone.
	 */
	final void refreshRelationBlock() {
		if (this.relationBlockButton.isSelected())
			this.handler.post(new RelationBlockRefreshTask(this));
	}

	/**
	 * Can be reached from network callbacks; the check and the post keep the change on handler's
	 * thread and apply it only while the winners tab is selected.
	 */
	final void showWinnersEmpty() {
		if (this.winnersListButton.isSelected())
			this.handler.post(new WinnersEmptyTask(this));
	}

	/**
	 * Shows only the first entry of data. The net balance is shown in units of 10000, rounded half
	 * up: 1234567 gives (int)(123.4567+0.5) = 123. A balance of zero or less takes the net-sell
	 * branch and the sign is dropped, so -1234567 also shows 123.
	 */
	final void fillWinnersData() {
		if ((this.winnersData.data == null)
				|| (this.winnersData.data.size() == 0)) {
			showWinnersEmpty();
			return;
		}
		WinnersListData.ContentData contentData = this.winnersData.data
				.get(0);
		double balance = contentData.net_balance;
		//四舍五入
		int netBalance = (int) (balance / 10000.0D + 0.5D);
		if (contentData.net_balance > 0.0D) {
			this.winnersHolder.netBalanceText.setTextColor(-898729);
			this.winnersHolder.netRateText.setTextColor(-898729);
			this.winnersHolder.nameText.setText("净买入");
		} else {
			this.winnersHolder.netBalanceText.setTextColor(-16275622);
			this.winnersHolder.netRateText.setTextColor(-16275622);
			// Stripping the minus sign changes the stored winnersData, so filling again shows the
			// same unsigned rate.
			if (contentData.net_rate.startsWith("-")) {
				contentData.net_rate = contentData.net_rate.substring(1);
			}
			this.winnersHolder.nameText.setText("净卖出");
			netBalance = (int) (-balance / 10000.0D + 0.5D);
		}
		this.winnersHolder.netRateText.setText(contentData.net_rate);
		String str = "" + netBalance;
		this.winnersHolder.netBalanceText.setText(str);
		this.winnersHolder.tradingDateText.setText(contentData.trading_date);
		//买入
		for (int j = 0; j < contentData.buys.size(); j++) {
			this.winnersHolder.buyRows[j].rateText.setText(contentData.buys.get(j).buy_rate);
			this.winnersHolder.buyRows[j].rateText.setTextColor(-898729);
		}

		for (int k = 0; k < contentData.buys.size(); k++) {
			// Divides by 100, rounds half up to a long, then divides by 100 again: 1234567 gives
			// (long)(12345.67+0.5) = 12346, shown as 123.46.
			String buy_balance = "" + (long)(contentData.buys.get(k).buy_balance / 100.0D + 0.5D) /100.0D;
			this.winnersHolder.buyRows[k].balanceText.setText(buy_balance);
			this.winnersHolder.buyRows[k].balanceText.setTextColor(-898729);
		}

		for (int m = 0; m < contentData.buys.size(); m++) {
			this.winnersHolder.buyRows[m].departmentText.setText(contentData.buys.get(m).sales_department_name);
		}
		//卖出
		for (int n = 0; n < contentData.sales.size(); n++) {
			this.winnersHolder.saleRows[n].rateText
					.setText(contentData.sales.get(n).sale_rate);
			this.winnersHolder.saleRows[n].rateText.setTextColor(-16275622);
		}

		for (int i = 0; i < contentData.sales.size(); i++) {
			String sale_balance = ""
					+ (long)(contentData.sales.get(i).sale_balance / 100.0D + 0.5D)
					/ 100.0D;
			this.winnersHolder.saleRows[i].balanceText.setText(sale_balance);
			this.winnersHolder.saleRows[i].balanceText.setTextColor(-16275622);
		}

		for (int i = 0; i < contentData.sales.size(); i++)
			this.winnersHolder.saleRows[i].departmentText
					.setText(contentData.sales.get(i).sales_department_name);
	}

	/**
	 * Writes the no-data string into some of the basic-data fields only; fields such as
	 * openPriceText, preCloseText and the market-value texts keep their last values.
	 */
	@Override
	public void reset() {
		String empty_value = getResources().getString(R.string.no_data);
		this.orderRateText.setText(empty_value);
		this.currentAmountText.setText(empty_value);

		this.highestPriceText.setText(empty_value);
		this.traysText.setText(empty_value);
		this.totalShareText.setText(empty_value);

		this.volumeRateText.setText(empty_value);
		this.lowestPriceText.setText(empty_value);
		this.outerPlateText.setText(empty_value);

		this.liuTongText.setText(empty_value);
		this.netAssetText.setText(empty_value);

	}

	/**
	 * Ignores a null stock or null code info. The fund check comes before the bond check, and a
	 * code that is neither gets the per-share net-asset label.
	 */
	@Override
	public void setStock(StockInfo stockInfo) {
		StockEntry stockEntry;

		if (stockInfo == null || stockInfo.getCodeInfo() == null) {
			return;
		}

		// 价格单位
		if ((stockEntry = NumberFormats.getInstance().getStockEntry(
				stockInfo.getCodeInfo().getCode())) != null) {
			this.priceUnit = stockEntry.priceUnit;
		}

		if (StringUtils.isFund(stockInfo.getCodeInfo())) {
			this.netAssetLabelText
					.setText(R.string.fund_nav_short_label);
		}else if(StringUtils.isBond(stockInfo.getCodeInfo())){
			this.netAssetLabelText
				.setText(R.string.bund_lixi_label);
		} else {
			this.netAssetLabelText
					.setText(R.string.stock_jing_zhi_label);
		}

	}

	/**
	 * Parsing of the fields is left to QuoteFieldsTask, which runs on handler's thread.
	 */
	public void postQuote(StockInfo stockInfo, FieldParser parser) {
		this.handler.post(new QuoteFieldsTask(this, parser, stockInfo));
	}

	/**
	 * This overload only posts; no field of this view changes until TradeDataTask runs.
	 */
	@Override
	public void updateQuote(StockInfo stockInfo, QuoteSnapshot quote) {
		this.handler.post(new TradeDataTask(this, quote, stockInfo));
	}

	/**
	 * 更新报价信息
	 * @param stockInfo 股票数据
	 * @param fieldValue 报价
     */
	public void updateQuote(StockInfo stockInfo, RealtimeQuote fieldValue) {
		// From here on requestRelationBlock can send requests, because stock is no longer null.
		stock = stockInfo;
		// For bond, index and futures codes the three tab buttons are hidden and the single
		// BT_base_data_only button is shown instead.
		if(StringUtils.isBond(stockInfo.getCodeInfo())||StringUtils.isIndexType(stockInfo.getCodeInfo())||StringUtils.isFuturesType(stockInfo.getCodeInfo())){
			this.findViewById(R.id.BT_base_data_only).setVisibility(View.VISIBLE);
			this.baseDataButton.setVisibility(View.INVISIBLE);
			this.winnersListButton.setVisibility(View.GONE);
			this.relationBlockButton.setVisibility(View.GONE);
		}
		lastPrice = fieldValue.getLastPrice();
		earningsPerShare = fieldValue.getEarningsPerShare();

		bookValuePerShare = fieldValue.getBookValuePerShare();

		bookValue = fieldValue.getBookValue();
		dividendYield = fieldValue.getDividendYield();
		// Volumes arrive in units of 10000 and are stored as absolute numbers: 12.5 becomes
		// 125000.
		totalVolume = fieldValue.getTotalVolume() * 10000.0F;
		// For market type 2 the tradable volume is used as the circulating volume; other markets
		// use the circulating volume.
		if (stockInfo.getCodeInfo().getMarketType() == 2)
			circulatingVolume = (fieldValue.getTradableVolume() * 10000.0F);
		else
			circulatingVolume = (fieldValue.getCirculatingVolume() * 10000.0F);
		// code type 8192: scale the total volume and use it as circulating volume
		if (stockInfo.getCodeInfo().getCodeType() == 8192) {
			// After the earlier multiplication by 10000, a raw 3.0 ends up as 3000000, and the
			// circulating volume is set to the same value.
			totalVolume = totalVolume * 100f;
			circulatingVolume = totalVolume;
		}
		circulatingShares = fieldValue.getCirculatingShares();
		turnover = fieldValue.getTurnover();
		industry = fieldValue.getIndustry();
		region = fieldValue.getRegion();
		// Posted only after every field above is written, so the task sees values from this quote.
		this.handler.post(new BasicDataTask(this, stockInfo));
	}

	/**
	 * 解析大赢家返回的json信息
	 * @param result_data
     */
	public void parseWinnersJson(String result_data) {
		// A nonzero error_no, or any exception, shows the empty state; this includes the null
		// result Gson returns for null or empty input. winnersData is replaced only when the reply
		// succeeds.
		try {
			WinnersListData result = new com.google.gson.Gson().fromJson(
					result_data, WinnersListData.class);
			if (result.error_no != 0)
				showWinnersEmpty();
			else {
				this.winnersData = result;
				this.handler.post(new WinnersFillTask(this));
			}
		} catch (Exception exception) {
			showWinnersEmpty();
		}
	}

	public Timer getTimer() {
		return this.timer;
	}

}
