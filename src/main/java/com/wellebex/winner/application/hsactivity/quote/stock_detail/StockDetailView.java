/*
 * Builds the stock detail screen for one StockInfo: setStock stores the stock and head view, then
 * inflates a type-specific detail panel, the intraday and k-line charts, a right-hand five-price
 * or deal tab and a period tab bar. Network replies arrive on requestHandler and chart messages on
 * messageHandler, and the public update methods fan each quote, order, trade or series packet out
 * to whichever panels exist. Most update methods check stock for null and do nothing before
 * setStock has run; the extra-period popup and the detail popup are built and dismissed on demand.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.MinuteSeries;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.quote.protocol.packet.reply.snapshot.order.OrderQueue;
import com.wellebex.quote.protocol.packet.reply.snapshot.trade.TradeRecord;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDetailListener;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateStockInfoView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.main.view.ChengjiaomingxiLayout;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockDetailLandscapeActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.TabAdapterCallback;
import com.wellebex.winner.application.widget.TabChangeListener;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.sdk.comm.message.packet.quote.TrendSeries;
import com.wellebex.sdk.common.packet.business.quote.level.FiveLevelQuote;
import com.wellebex.sdk.comm.packet.data.quote.level.OrderBook;
import com.wellebex.sdk.comm.message.packet.quote.DealSeries;
import com.wellebex.sdk.comm.message.packet.quote.IndexSnapshot;
import com.wellebex.sdk.comm.packet.data.quote.OptionSnapshot;
import com.wellebex.sdk.comm.packet.data.quote.realtime.MarketSnapshot;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.quote.snapshot.TradeDetailPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class StockDetailView extends LinearLayout {
	/**
	 * String resource id of the selected chart period: the first initTabView sets it to the
	 * intraday title and selectPeriodById changes it.
	 */
	int currentPeriodRes;
	private FenshiMainView fenshiMainView;
	private KlineViewMain klineView;
	/**
	 * Created once by initViews and reused when setStock runs again; klineView refers to it only
	 * after setKlineView accepts it.
	 */
	KlineViewMain klineMainView;
	private FenshiView fenshiView;
	private FenshiMainView fenshiMain;
	StockInfo stock;
	String[] tabTitles;
	private View downView;
	private PopupWindow detailPopup;
	/**
	 * These type codes are compile-time constants, which lets inflateDetailView use them directly
	 * as switch case labels.
	 */
	private final byte stockType = 0x0;
	private final byte indexType = 0x1;
	private final byte futureType = 0x2;
	private final byte optionType = 0x3;
	private final byte futureMainType = 0x7;
	private final byte fundType = 0x8;
	private ColligateHeadView headView;
	LinearLayout klineHead, fenshiHead;
	private com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDetailListener detailView, secondDetailView;

	FivePriceInfoView fivePriceView;
	MyTabView rightTabView;
	int defaultIndex = 0;
	String currentPeriodText = "";
	boolean showFiveDay;
	PopupWindow morePopup;
	ChengjiaomingxiLayout dealDetailLayout;

	private OnClickListener moreClickListener = new StockDetailClickListener(this);
	private View tabHeadView;
	MyTabView tabView;
	/**
	 * Order matters: selectTabIndex maps positions past the tab bar onto this array, first entry 5
	 * minutes, last 60 minutes.
	 */
	private final int[] minutePeriodIds = new int[] { R.id.colligate_5_minu, R.id.colligate_15_minu, R.id.colligate_30_minu,
			R.id.colligate_60_minu };
	LinearLayout detailLayout;

	public StockDetailView(Context context) {
		super(context);
	}

	public StockDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Reads the codeType of the field stock, not the argument. Index is tested first, so an index
	 * code never reaches the later checks; a code that is not a stock is then tried as future,
	 * option, future main and fund in that order, and anything unmatched stays stockType (0).
	 */
	private byte getStockType(StockInfo stock) {
		byte type = stockType;
		if (StringUtils.isIndex(this.stock.getCodeType())) {
			// 指数
			type = indexType;
		} else if (!StringUtils.isStock(this.stock.getCodeType())) {
			if (StringUtils.isFuture(this.stock.getCodeType())) {
				// 期货
				type = futureType;
			} else if (StringUtils.isOption(this.stock.getCodeType())) {
				// 期权
				type = optionType;
			} else if (StringUtils.isFutureMain(this.stock.getCodeType())) {
				// 期货主连
				type = futureMainType;
			} else if (StringUtils.isFund(this.stock.getStockItem())) {
				// 基金
				type = fundType;
			}
		}
		return type;
	}

	/**
	 * 行情字段列表
	 */
	private List<Byte> getSupportedTypes(final StockItem item) {
		// Starts with eight fixed field codes, then adds codes by category and code type; the
		// result is an ArrayList, so repeated adds keep duplicates.
		List<Byte> supportedTypes = new ArrayList<Byte>();
		supportedTypes.add((byte) 2);
		supportedTypes.add((byte) 3);
		supportedTypes.add((byte) 4);
		supportedTypes.add((byte) 5);
		supportedTypes.add((byte) 8);
		supportedTypes.add((byte) 41);

		supportedTypes.add((byte) 1);
		supportedTypes.add((byte) 77);

		// Category 2 gets field 12 and every other category gets 14, so exactly one of the two is
		// always in the list.
		if (item.getCategory() == 2) {
			supportedTypes.add((byte) 12);
		} else {
			supportedTypes.add((byte) 14);
		}
		// Stocks of category 3 in MARKET_STOCK skip this whole block and end with only the ten
		// codes above.
		if (!(item.getMarketType() == StringUtils.MARKET_STOCK && item.getCategory() == 3)) {
			if (StringUtils.isOption(item.getCodeType())) {
				supportedTypes.add((byte) 117);
			} else if (item.getCodeType() == 9729) {
				supportedTypes.add((byte) 6);
				supportedTypes.add((byte) 8);
				supportedTypes.add((byte) 120);

				supportedTypes.add((byte) 40);
				supportedTypes.add((byte) 31);

				supportedTypes.add((byte) 41);
				supportedTypes.add((byte) 17);
				supportedTypes.add((byte) 121);

				supportedTypes.add((byte) 44);
				supportedTypes.add((byte) 42);
				supportedTypes.add((byte) 18);
			} else {
				supportedTypes.add((byte) 40);
				supportedTypes.add((byte) 7);
			}
		}
		return supportedTypes;
	}

	public void setWindowAlpha(float alpha) {
		// Requires the view's context to be an Activity; any other context makes this cast throw
		// ClassCastException.
		Window window = ((Activity) getContext()).getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = alpha;
		// Sets the dim-behind flag together with the new alpha, and setAttributes applies both at
		// once.
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setAttributes(lp);
	}

	/**
	 * 更新k线头部数据
	 */
	void updateKlineHeader(Bundle bundle) {
		TextView time = (TextView) klineHead.findViewById(R.id.TV_time);
		TextView volumnTitle = (TextView) klineHead.findViewById(R.id.TV_amount);

		TextView openTv = (TextView) klineHead.findViewById(R.id.TV_open_price_value);
		TextView turnvoerValue = (TextView) klineHead.findViewById(R.id.TV_cheng_jiao_e_value);
		TextView lastCloseValue = (TextView) klineHead.findViewById(R.id.TV_close_price_value);
		TextView zhangfuValue = (TextView) klineHead.findViewById(R.id.TV_persent);
		TextView heightValue = (TextView) klineHead.findViewById(R.id.TV_highest_assets_value);
		TextView hsl = (TextView) klineHead.findViewById(R.id.TV_change);
		TextView lowValue = (TextView) klineHead.findViewById(R.id.TV_lowest_assets_value);

		// The "time" key must be present, because date.length() below throws on null.
		String date = bundle.getString("time");

		// An 8-character value keeps its last 6 characters and a 12-character one its last 8, so
		// "12345678" becomes "345678"; any other length is shown unchanged.
		if (date.length() == 8) {
			date = date.substring(2);
		} else if (date.length() == 12) {
			date = date.substring(4);
		}
		time.setText(date);

		openTv.setText(bundle.getString("openPrice"));
		int color = bundle.getInt("openPriceColor");
		openTv.setTextColor(color);

		lastCloseValue.setText("" + bundle.getString("closePrice"));
		int tempColor = bundle.getInt("closePriceColor");
		lastCloseValue.setTextColor(tempColor);

		Log.e("test", "--" + bundle.getString("range") + "-");
		// The range text is split on two spaces and only the second part is shown: "x  y" shows
		// "y", and text without a double space is shown whole.
		String temp[] = bundle.getString("range").split("  ");
		if (temp.length >= 2) {
			zhangfuValue.setText(temp[1]);
		} else {
			zhangfuValue.setText(bundle.getString("range"));
		}
		int tempTextColor = bundle.getInt("rangeColor");
		zhangfuValue.setTextColor(tempTextColor);

		heightValue.setText(bundle.getString("maxPrice"));
		int tempHeightColor = bundle.getInt("maxPriceColor");
		heightValue.setTextColor(tempHeightColor);

		lowValue.setText(bundle.getString("minPrice"));
		int tempDowngradeColor = bundle.getInt("minPriceColor");
		lowValue.setTextColor(tempDowngradeColor);

		turnvoerValue.setText(bundle.getString("money"));

		volumnTitle.setText(bundle.getString("amount"));
		// The turnover rate is the deal amount times the lot size, divided by the head view's
		// volume, times 100. For example, 5000 × 100 / 1000000 = 0.5, then × 100 = 50, shown as
		// the formatted 50 followed by "%".
		float temp1 = bundle.getLong("TotalDealAmount");
		float totalStock = headView.getVolume();
		// With a zero volume the division is skipped and hsl keeps whatever text it already had.
		if (totalStock != 0) {
			float b = (temp1 * stock.getLotSize()) / totalStock;
			b *= 100;
			String q = NumberFormats.percentFormat.format(b) + "%";
			hsl.setText(q);
		}
	}

	/**
	 * 更新分时头部数据
	 */
	void updateFenshiHeader(Bundle bundle) {
		TextView time = (TextView) fenshiHead.findViewById(R.id.TV_time);
		TextView priceValue = (TextView) fenshiHead.findViewById(R.id.TV_price);
		TextView zhangfuValue = (TextView) fenshiHead.findViewById(R.id.TV_persent);
		TextView averageValue = (TextView) fenshiHead.findViewById(R.id.TV_average_price);
		TextView volumnTitle = (TextView) fenshiHead.findViewById(R.id.TV_amount);

		time.setText(bundle.getString("fenshi_time"));

		priceValue.setText(bundle.getString("fenshi_price"));
		priceValue.setTextColor(bundle.getInt("fenshi_price_color"));

		String temp[] = bundle.getString("range").split("  ");
		if (temp.length >= 2) {
			zhangfuValue.setText(temp[1]);
		} else {
			zhangfuValue.setText(bundle.getString("range"));
		}
		zhangfuValue.setTextColor(bundle.getInt("rangeColor"));

		averageValue.setText(bundle.getString("fenshi_average_price"));
		averageValue.setTextColor(bundle.getInt("fenshi_average_price_color"));

		volumnTitle.setText(bundle.getString("amount"));
	}

	/**
	 * 显示更多
	 * 
	 * @param view
	 */
	void showMorePopup(View view) {
		// The popup is built only once; later calls re-show the same instance under the new
		// anchor.
		if (morePopup != null) {
			morePopup.showAsDropDown(view, 0, 0);
			return;
		}
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.colligate_more_pop_window, null);
		TextView fiveTv = (TextView) convertView.findViewById(R.id.colligate_5_minu);
		TextView fifteenTv = (TextView) convertView.findViewById(R.id.colligate_15_minu);
		TextView thirtyTv = (TextView) convertView.findViewById(R.id.colligate_30_minu);
		TextView sixthTv = (TextView) convertView.findViewById(R.id.colligate_60_minu);
		// Each period label gets its own MorePopupClickListener; selectPeriodById accepts these
		// view ids as well as the period string ids.
		fiveTv.setOnClickListener(new MorePopupClickListener(this));
		fifteenTv.setOnClickListener(new MorePopupClickListener(this));
		thirtyTv.setOnClickListener(new MorePopupClickListener(this));
		sixthTv.setOnClickListener(new MorePopupClickListener(this));

		morePopup = new PopupWindow(convertView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// -1 as an ARGB int is opaque white, which becomes the popup's background.
		ColorDrawable colorDrawable = new ColorDrawable(-1);
		morePopup.setBackgroundDrawable(colorDrawable);
		morePopup.setOutsideTouchable(true);
		morePopup.setAnimationStyle(android.R.style.Animation_Dialog);
		morePopup.update();
		morePopup.setTouchable(true);
		morePopup.setFocusable(true);
		morePopup.showAsDropDown(view, 0, 0);
	}

	/**
	 * 创建详情布局
	 */
	private View inflateDetailView() {
		// Returns null until a stock is set, and showWindow then has no downView to show.
		if (stock != null) {
			View view = null;
			byte type;
			type = getStockType(stock);
			// Each stock type from getStockType picks its own layout; anything else falls back to
			// the stock layout.
			switch (type) {
			case stockType:
				view = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);
				break;
			case indexType:
				view = inflate(getContext(), R.layout.quote_colligate_index_detail_down_view, null);
				break;
			case futureType:
				view = inflate(getContext(), R.layout.quote_colligate_future_detail_down_view, null);
				break;
			case optionType:
				view = inflate(getContext(), R.layout.quote_colligate_option_main_view, null);
				break;
			case futureMainType:
				view = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
				break;
			case fundType:
				view = inflate(getContext(), R.layout.quote_colligate_fund_detail_down_view, null);
				break;
			default:
				view = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);
				break;
			}
			bindDetailView(view, type);
			return view;
		}
		return null;
	}

	void advanceTimeByMinute() {
		if (stock != null) {
			getSupportedTypes(stock.getStockItem());
			// Asks for 5 minute entries starting at index 0; the reply is routed to
			// requestHandler.
			MinuteSeries minu = new MinuteSeries();
			minu.setStockItem(stock.getStockItem());
			minu.setCount((short) 5);
			short startIndex = 0;
			minu.setStart(startIndex);
			NetworkSender.send(minu, requestHandler);
		}
	}

	/**
	 * 打开横屏
	 */
	void openLandscape() {
		if (stock != null) {
			// The landscape screen is started for a result with request code 0, so the hosting
			// Activity receives its result.
			Intent intent = new Intent(getContext(), StockDetailLandscapeActivity.class);
			intent.putExtra("stock_key", stock);
			intent.putExtra("stock_detail_landscape_type", 1);
			intent.putExtra("quote_stock_time", "");
			intent.putExtra("stock_detail_landscape_type", currentPeriodText);
			((Activity) getContext()).startActivityForResult(intent, 0);
		}
	}

	private void bindDetailView(View view, byte type) {
		if (view != null) {

			// Whatever view carries this id must implement ColligateDetailListener or the cast
			// throws; if the layout has no such id, detailView becomes null and the update methods
			// skip it.
			detailView = (ColligateDetailListener) view.findViewById(R.id.quote_colligate_detail_view);
			if (detailView instanceof View) {
				((View) detailView).setVisibility(View.VISIBLE);
			}

		}
	}

	private void setKlineView(KlineViewMain kline) {
		// With no stock or no view, klineView keeps its earlier value, and onPriceUpdate and
		// onOrderUpdate skip it while it is null.
		if (kline != null && stock != null) {
			kline.setStock(stock);
			klineView = kline;
		}
	}

	/**
	 * 初始化各种布局
	 */
	private void initViews() {

		// The detail panel is built first because inflateDetailView needs stock; stock must
		// already be set, since the codeType reads below would throw on null.
		downView = inflateDetailView();
		detailLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.stock_detail_view, null);
		fenshiMainView = (FenshiMainView) detailLayout.findViewById(R.id.fen_shi_main_view);
		fenshiMainView.setOnClickListener(new LandscapeClickListener(this));

		// setFenshiMain prepares the chart and gives it the stock before requestQuotes asks for
		// data.
		setFenshiMain(fenshiMainView);
		fenshiMainView.requestQuotes();
		// rightTabView must be looked up before initTabs, which fills it with the five-price or
		// deal content.
		rightTabView = (MyTabView) detailLayout.findViewById(R.id.rightTabView);
		if (StringUtils.isIndex(stock.getCodeType())) {
			rightTabView.setVisibility(View.GONE);
		}
		initTabs();

		// Only the first call creates the k-line view; on later setStock calls the same instance
		// is reused and re-initialized.
		if (klineMainView == null) {
			klineMainView = new KlineViewMain(getContext());
			klineMainView.setBackgroundColor(getResources().getColor(R.color.white_list_bg));

		}

		setKlineView(klineMainView);
		klineMainView.initLayout(false);
		klineMainView.getKlineView().setHandler(this.messageHandler);

		klineMainView.setOnClickListener(new LandscapeClickListener(this));
		// 初始化tab界面

		List<String> list = new ArrayList<String>();
		list.add(getContext().getResources().getString(R.string.mt_FenShi));
		// The five-day tab appears only when the config value is exactly "true" and the code type
		// supports it, giving 5 or 6 tab titles.
		if (AppCore.getInstance().getConfig().getString("is_show_five_day").equals("true")) {
			showFiveDay = true;
		} else {
			showFiveDay = false;
		}
		if (StringUtils.supportsFiveDay(stock.getCodeType()) && showFiveDay) {
			list.add(getContext().getResources().getString(R.string.mt_FiveDay));
		}
		list.add(getContext().getResources().getString(R.string.PeriodDay));
		list.add(getContext().getResources().getString(R.string.PeriodWeek));
		list.add(getContext().getResources().getString(R.string.PeriodMonth));
		list.add(getContext().getResources().getString(R.string.Minute));
		// tabTitles must be filled before initTabView, which compares its length with the current
		// tab count.
		tabTitles = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			tabTitles[i] = list.get(i);
		}
		initTabView();

		// The k-line view gets the same tab bar that initTabView just built.
		klineMainView.setTabView(tabView);
	}

	private void initTabs() {
		// Both panels are always created, even though the right tab shows only one of them, so
		// later updates find non-null targets.
		fivePriceView = new FivePriceInfoView(getContext());
		fivePriceView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dealDetailLayout = new ChengjiaomingxiLayout(getContext());
		dealDetailLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		dealDetailLayout.setModel(stock);
		dealDetailLayout.setHandler(messageHandler);
		boolean hkMultiLevel = AppCore.getInstance().getConfig().getBoolean("is_support_hk_multi_level");
		String[] defaultTabs = new String[] { "五档", "明细", };
		String[] tabs = StringUtils.isNoLimitMarket(stock.getStockItem().getCodeType()) ? new String[] { "五档", "明细", } : new String[] { "五档", "明细", };
		rightTabView.setTabs(tabs, 14, 30, TabAdapterCallback.NORMAL, 0);
		rightTabView.setContentMargins(0, 0, 0, 0);
		rightTabView.setTabBarMargins(0, 0, 0, 0);
		rightTabView.setContentHeight(0, 1);
		rightTabView.addDivider();
		rightTabView.setOnTabChangeListener(new DetailTabChangeListener(this));
		// No-limit markets hide the limit rows. Hong Kong stocks show the deal list instead and
		// request their intraday series (requestStockInfo) and the deals the list shows. fivePriceView is
		// still created, so updates keep reaching it.
		if (StringUtils.isNoLimitMarket(stock.getStockItem().getCodeType())) {
			fivePriceView.hideLimitRows();
			rightTabView.setContentView(fivePriceView);
			// No-limit codes get an ItemSelectListener on the five-price panel, while the final
			// branch uses an ItemChangeListener.
			fivePriceView.setPriceListener(new ItemSelectListener(this));
		} else if (StringUtils.isHkStock(stock.getStockItem())) {
			// 港股显示成交明细
			{
				rightTabView.setContentView(dealDetailLayout);
				// Only the Hong Kong branch sends requests during setup; both use requestHandler,
				// so cancelRequest can drop them.
				requestStockInfo();
				requestTrendData();
			}
		} else {
			rightTabView.setContentView(fivePriceView);
			fivePriceView.setPriceListener(new ItemChangeListener(this));
		}
	}

	void requestStockInfo() {
		if (stock != null) {
			TradeRequests.requestSeries(stock.getStockItem(), requestHandler);
		}
	}

	/** The five-day chart's minutes (a 783 minute series comes back to requestHandler). */
	void requestDetailData() {
		advanceTimeByMinute();
	}

	/** The deal list's rows: the stock's trade details (1539) come back to requestHandler. */
	void requestTrendData() {
		if (stock != null) {
			TradeDetailPacket request = new TradeDetailPacket();
			request.setStockItem(stock.getStockItem());
			NetworkSender.send(request, requestHandler);
		}
	}

	/**
	 * The stock's own data (name, type, precision, status, previous close) changed: the panels and
	 * the intraday chart, whose base line is the previous close, take the stock again.
	 */
	private void onStockDataChanged() {
		// Every panel receives the same stock object again; panels that are still null are
		// skipped.
		if (stock == null) {
			return;
		}
		if (detailView != null) {
			detailView.setStock(stock);
		}
		if (secondDetailView != null) {
			secondDetailView.setStock(stock);
		}
		if (fivePriceView != null) {
			fivePriceView.setStock(stock);
		}
		if (fenshiView != null) {
			fenshiView.setStock(stock);
			// postInvalidate schedules a redraw and can be called from outside the UI thread.
			fenshiView.postInvalidate();
		}
	}

	public void updateData(MarketSnapshot snapshot) {
		// All three snapshot overloads end in onStockDataChanged; the panels re-read the shared
		// stock rather than the snapshot argument.
		onStockDataChanged();
	}

	public void updateData(OptionSnapshot snapshot) {
		onStockDataChanged();
	}

	public void updateData(IndexSnapshot snapshot) {
		onIndexUpdate(snapshot);
	}

	public void onIndexUpdate(IndexSnapshot snapshot) {
		onStockDataChanged();
	}

	/** The stock's deals fill the deal list. */
	public void updateData(DealSeries deals) {
		if (dealDetailLayout != null && stock != null) {
			// Nothing happens before setStock, since both the list and the stock are null until
			// then.
			dealDetailLayout.updateDeals(deals, stock);
		}
	}

	/** The five bid and ask levels fill the five-price panel. */
	public void updateData(OrderBook orderBook) {
		if (fivePriceView != null && stock != null) {
			// The book's body is wrapped in a FiveLevelQuote for the panel; a null orderBook
			// throws here.
			fivePriceView.updateFiveLevels(stock, new FiveLevelQuote(orderBook.getBody()));
		}
	}

	/** The trend's latest point goes to the head view. */
	public void onTrendUpdate(TrendSeries series) {
		// An empty series is ignored, so the head view keeps its last trend data.
		if (headView != null && series != null && series.getCount() > 0) {
			headView.setTrendSeries(series);
		}
	}

	void cancelRequest() {
		if (stock != null) {
			// Cancels pending requests for this stock that were registered with requestHandler.
			TradeRequests.cancel(stock.getStockItem(), requestHandler);
		}
	}

	/**
	 * The last tab of the bar; selectPeriodById relabels it with the chosen minute period.
	 */
	TextView periodTextView;

	public void initTabView() {
		// Returns at once when the bar already has one tab per title, so repeated calls only
		// rebuild after the title count changes, for example from 5 to 6 when the five-day tab
		// appears.
		if (tabView != null && tabView.getTabViews().size() == tabTitles.length) {
			return;
		}
		// The old header is removed before the new one is added so this view never holds two tab
		// bars; only the first build resets the period to intraday, and rebuilds keep it.
		if (tabHeadView != null) {
			removeView(tabHeadView);
		} else {
			currentPeriodRes = R.string.mt_FenShi;
		}
		// 顶部数据
		tabHeadView = View.inflate(getContext(), R.layout.quote_stockdetail_tab_view, null);
		fenshiHead = (LinearLayout) tabHeadView.findViewById(R.id.LL_fenshi_click_head);
		klineHead = (LinearLayout) tabHeadView.findViewById(R.id.LL_kline_click_head);

		tabView = (MyTabView) tabHeadView.findViewById(R.id.tabview);

		tabView.setOnTabChangeListener(tabClickListener);

		tabView.setTabs(tabTitles, 14, 35, TabAdapterCallback.NORMAL, 0);
		tabView.addDivider();
		// The tab bar starts in loading state until chart data arrives.
		tabView.showLoading();

		// Taken after setTabs, so it is the tab made from the last title.
		periodTextView = tabView.getTabViews().get(tabView.getTabViews().size() - 1);

		addView(tabHeadView);

	}

	/**
	 * Created while the view is constructed, before setStock, so it already exists when
	 * initTabView attaches it.
	 */
	TabChangeListener tabClickListener = new TabSwitchListener(this);

	/*
	 * 详单刷新
	 */
	public void onDetailUpdate(FieldParser parser) {
		// Only a ColligateStockInfoView detail panel receives field-parser updates; other panel
		// types ignore them.
		if (stock != null && detailView != null && detailView instanceof ColligateStockInfoView) {
			((ColligateStockInfoView) detailView).postQuote(stock, parser);
		}
	}

	/*
	 * 行情刷新消息
	 */
	public void onPriceUpdate(QuoteSnapshot snapshot) {
		if (stock != null) {
			if (detailView != null) {
				detailView.updateQuote(stock, snapshot);
			}
			// The snapshot's realtime fields give the colligate view its stock (the winners list asks by
			// it) and its base data.
			if (detailView instanceof ColligateStockInfoView) {
				((ColligateStockInfoView) detailView).updateQuote(stock, new RealtimeQuote(snapshot.getBody()));
			}
			if (fivePriceView != null) {
				// Non-Hong Kong stocks always update the five-price panel; Hong Kong stocks update
				// it only when the multi-level config flag is false.
				boolean hkMultiLevel = AppCore.getInstance().getConfig().getBoolean("is_support_hk_multi_level");
				if (!StringUtils.isHkStock(stock.getStockItem())) {
					fivePriceView.updateQuote(stock, snapshot);
				} else {
					if (!hkMultiLevel) {
						fivePriceView.updateQuote(stock, snapshot);
					}
				}
			}
			if (secondDetailView != null) {
				secondDetailView.updateQuote(stock, snapshot);
			}
			if (klineView != null) {
				// The k-line view's indicators take the same snapshot the panels received.
				klineView.setIndicatorData(snapshot);
			}
		}
	}

	public void onTickUpdate(PushMessage message) {
		if (stock != null && message != null) {
			if (fenshiView != null) {
				// The tick goes both to the intraday chart, which uses it to request its series,
				// and to the deal list.
				fenshiView.requestSeries(message, stock.getStockItem());
			}
			if (dealDetailLayout != null) {
				dealDetailLayout.onResponse(message);
			}

		}
	}

	/*
	 * 推送小图刷新消息
	 */
	public void onPushUpdate(DataSeries series) {
		if (stock != null) {
			if (detailView != null) {
				detailView.updateSeries(stock, series);
			}
			if (fivePriceView != null) {
				boolean hkMultiLevel = AppCore.getInstance().getConfig().getBoolean("is_support_hk_multi_level");
				// The same Hong Kong rule as onPriceUpdate applies: with the multi-level flag on,
				// the five-price panel is not updated.
				if (!StringUtils.isHkStock(stock.getStockItem())) {
					fivePriceView.updateSeries(stock, series);
					fivePriceView.postInvalidate();
				} else {
					if (!hkMultiLevel) {
						fivePriceView.updateSeries(stock, series);
						fivePriceView.postInvalidate();
					}
				}
			}
			if (secondDetailView != null) {
				secondDetailView.updateSeries(stock, series);
			}
			if (fenshiMain != null) {
				fenshiMain.setItem(stock.getStockItem());
			}
			if (fenshiView != null) {
				fenshiView.setStock(stock);
				// Only realtime and extended series reach the intraday chart here; a MinuteSeries
				// is handled by onMinuteUpdate.
				if (series instanceof RealtimeSeries) {
					fenshiView.setRealtimeSeries((RealtimeSeries) series, stock.getStockItem());
				} else if (series instanceof ExtendedSeries) {
					fenshiView.setExtendedSeries((ExtendedSeries) series, stock.getStockItem());
				}
				// The tab runnable is posted to the view's message queue, so it runs after the
				// chart has taken the series.
				post(new ShowTabRunnable(this));

			}
		}
	}

	/*
	 * 买卖盘刷新消息
	 */
	public void onOrderUpdate(OrderQueue data) {
		// A null order queue is ignored, and so is any queue that arrives before setStock.
		if (stock != null && data != null) {
			if (detailView != null) {
				detailView.updateOrderQueue(stock, data);
			}
			if (secondDetailView != null) {
				secondDetailView.updateOrderQueue(stock, data);
			}
			if (klineView != null) {
				klineView.updateQuote(data);
			}
			if (fivePriceView != null) {
				fivePriceView.updateOrderQueue(stock, data);
			}
		}
	}

	public void onTradeUpdate(TradeRecord data) {
		// Requires setStock to have run, because fivePriceView is created in initTabs and neither
		// it nor stock is checked here.
		fivePriceView.updateTradeRecord(stock, data);
	}

	private void setFenshiMain(FenshiMainView fenshiMain) {
		if (fenshiMain != null && stock != null) {
			// Initializes the chart with both flags false, then gives the inner FenshiView the
			// stock before the item is set.
			fenshiMain.init(getContext(), false, false);
			FenshiView view = (FenshiView) fenshiMain.findViewById(R.id.fenshi_view);
			view.setStock(stock);
			fenshiMain.setItem(stock.getStockItem());

			// This uses the field fenshiMainView, which initViews sets to the same object it
			// passes in.
			fenshiMainView.setPriceLayoutsInvisible();
			this.fenshiMain = fenshiMain;
			this.fenshiView = view;
			// The chart posts its header and landscape messages through messageHandler to
			// StockDetailHandler.
			view.setHandler(messageHandler);
		}
	}

	public void setStock(StockInfo stock, ColligateHeadView head) {
		// headView must be stored before initViews, because updateKlineHeader and showWindow use
		// it; calling again rebuilds the layouts for the new stock.
		this.stock = stock;
		this.headView = head;
		initViews();

	}

	/**
	 * 按标题选中tab，找不到时按周期选中，否则选中第一个
	 */
	public void selectPeriodTab(int resId, String title) {
		// The search skips the last tab, whose text is a period label; if no title matches, resId
		// is tried as a period, and failing that the first tab is clicked.
		List<TextView> v = tabView.getTabViews();
		tabView.setTabsVisible(false);
		for (int i = 0; i < v.size() - 1; i++) {
			if (v.get(i).getText().toString().trim().equals(title)) {
				v.get(i).performClick();
				return;
			}
		}
		if (!selectPeriodById(resId)) {
			v.get(0).performClick();
		}
	}

	public boolean selectPeriodById(int resId) {
		switch (resId) {
		// Each case takes either the period string id or the matching popup view id, then shows
		// loading, sets the k-line period, stores the id and label and selects the relabelled last
		// tab.
		case R.string.Period5Minute:
		case R.id.colligate_5_minu:
			tabView.showLoading();
			klineMainView.setPeriod(R.string.Period5Minute);
			currentPeriodRes = R.string.Period5Minute;
			periodTextView.setText("5分");
			// currentPeriodText is what openLandscape sends along to the landscape screen.
			currentPeriodText = "5分";
			tabView.selectTab(periodTextView);
			break;
		case R.string.Period15Minute:
		case R.id.colligate_15_minu:
			tabView.showLoading();
			klineMainView.setPeriod(R.string.Period15Minute);
			currentPeriodRes = R.string.Period15Minute;
			periodTextView.setText("15分");
			currentPeriodText = "15分";
			tabView.selectTab(periodTextView);
			break;
		case R.string.Period30Minute:
		case R.id.colligate_30_minu:
			tabView.showLoading();
			klineMainView.setPeriod(R.string.Period30Minute);
			currentPeriodRes = R.string.Period30Minute;
			periodTextView.setText("30分");
			currentPeriodText = "30分";
			tabView.selectTab(periodTextView);
			break;
		case R.string.Period60Minute:
		case R.id.colligate_60_minu:
			tabView.showLoading();
			klineMainView.setPeriod(R.string.Period60Minute);
			currentPeriodRes = R.string.Period60Minute;
			periodTextView.setText("60分");
			currentPeriodText = "60分";
			tabView.selectTab(periodTextView);
			break;
		// For any other id it returns false and leaves the period state unchanged.
		default:
			return false;
		}
		return true;
	}

	public void showWindow() {
		// Requires setStock to have run: downView comes from inflateDetailView and headView from
		// setStock, and a null either one throws.
		View view = downView.findViewById(R.id.close_detail_window);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// Each call builds a new popup; outside touches do not close it, so only the close
		// control, the back key or dismissWindow does.
		detailPopup = new PopupWindow(downView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		detailPopup.setFocusable(true);
		detailPopup.setOutsideTouchable(false);
		detailPopup.showAtLocation(headView, Gravity.CENTER, 0, 0);
		// The close control is focusable in touch mode so it can receive the back key through
		// BackKeyListener.
		view.setOnKeyListener(new BackKeyListener(this));
		detailPopup.setOnDismissListener(new PopupDismissListener(this));
		// Dims the whole window to half opacity while the detail popup is open.
		setWindowAlpha(0.5f);
		view.setOnClickListener(closeListener);

	}

	OnClickListener closeListener = new CloseClickListener(this);

	public void selectTabIndex(int resId) {
		List<TextView> v = tabView.getTabViews();
		// The index is 1-based. With 6 tabs, 1 to 5 click tabs 0 to 4 and 6 to 9 pick 5, 15, 30
		// and 60 minutes; 0 and larger values do nothing.
		if (resId >= 1 && resId < v.size()) {
			tabView.setTabsVisible(false);
			v.get(resId - 1).performClick();
		} else if (resId >= v.size() && resId < v.size() + minutePeriodIds.length) {
			tabView.setTabsVisible(false);
			selectPeriodById(minutePeriodIds[resId - v.size()]);
		}

	}

	/*
	 *  成交
	 */
	public void onDealUpdate(PushMessage value) {
		// Like onTradeUpdate, this relies on fivePriceView already existing and has no null check.
		fivePriceView.postDetail(stock, value);
	}

	/*
	 * 分时刷新消息
	 */
	public void onMinuteUpdate(DataSeries series) {
		if (stock != null) {
			if (fenshiMain != null) {
				fenshiMain.setItem(stock.getStockItem());
			}
			if (fenshiView != null) {
				fenshiView.setStock(stock);
				if (series instanceof RealtimeSeries) {
					fenshiView.setRealtimeSeries((RealtimeSeries) series, stock.getStockItem());
				} else if (series instanceof ExtendedSeries) {
					fenshiView.setExtendedSeries((ExtendedSeries) series, stock.getStockItem());
				} else if (series instanceof MinuteSeries) {
					fenshiView.setMinuteSeries((MinuteSeries) series, stock.getStockItem());
				}
			}
			// Hiding the progress is posted to the UI queue even when there is no chart to update.
			post(new HideProgressTask(this));
		}
	}

	public boolean dismissWindow() {
		// Returns true only when it closed a popup that was showing, so a caller can tell whether
		// the back press was used.
		if (detailPopup != null && detailPopup.isShowing()) {

			if (detailView instanceof ColligateStockInfoView) {
				// The detail panel's timer is stopped and purged before the popup closes.
				Timer timer = ((ColligateStockInfoView) detailView).getTimer();
				timer.cancel();
				timer.purge();
			}
			detailPopup.dismiss();
			return true;
		}
		return false;
	}

	public int getCurrentPeriod() {

		// Returns a string resource id; the intraday title until selectPeriodById chooses a minute
		// period.
		return currentPeriodRes;
	}

	/**
	 * Given to the k-line view, the deal list and the intraday chart as the target for their UI
	 * messages.
	 */
	private Handler messageHandler = new StockDetailHandler(this);
	/**
	 * Public, so network replies can be addressed to it; cancelRequest uses the same handler to
	 * drop this stock's requests.
	 */
	public Handler requestHandler = new StockDetailPacketHandler(this);
}
