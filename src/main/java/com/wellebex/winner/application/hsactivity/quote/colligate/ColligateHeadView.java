/*
 * Drives the stock detail header: the current price with its change and percent, open, amount,
 * turnover or index rate, previous close or settle, and a panel for auction periods, trend
 * reference data or tick auction data. Callers hand in the stock through setStock, setStockData or
 * updateQuote, and price details through updateStockDetail; snapshot pushes arrive in
 * onPushMessage while the view is registered with PushManager. Header redraws and push updates are
 * posted to the view or to its handler, while updateStockDetail and the panel setters write views
 * directly on the calling thread. The stockInfo field, the static quoteModel and the scalar fields
 * filled by updateStockDetail are shared between these paths. Views are bound in onFinishInflate,
 * so the view must be inflated from its layout before any setter touches them.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.packet.data.quote.TimeSeries;
import com.wellebex.sdk.comm.message.packet.quote.TrendSeries;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.net.protocol.packet.snapshot.AuctionData;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.net.protocol.packet.snapshot.OrderQueueData;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.net.event.Packet;
import android.os.Message;
import com.wellebex.quote.net.protocol.packet.snapshot.SnapshotData;
import com.wellebex.quote.net.protocol.packet.snapshot.TickData;
import com.wellebex.quote.net.protocol.packet.snapshot.detail.PriceDetail;
import com.wellebex.base.protocol.packet.quote.util.UnitResolver;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailView;
import com.wellebex.winner.model.ColligateState;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ColligateHeadView extends LinearLayout implements View.OnClickListener, ListProvider, ColligateDetailListener
{
	/**
	 * Static, so every instance reads and writes one shared model; setStockData, updateQuote and
	 * quoteCallback all put the current stock into it.
	 */
	public static synchronized ColligateState getQuoteModel()
	{
		return quoteModel;
	}

	public void setActivity(Activity activity)
	{
		// Read only by selectActivityTab, which casts it to StockDetailActivity, so the host must
		// be of that type.
		hostActivity = activity;
	}

	/**
	 * Fills the open, amount, change and previous-close rows. stockInfo must already be set by
	 * setStock or updateQuote because it is dereferenced here.
	 */
	private void updateQuoteDetails(QuoteSnapshot snapshot, DecimalFormat numberFormatter)
	{
		// Only a positive open price is formatted; zero or a negative value shows the no_data
		// string.
		float last = snapshot.getOpenPrice();
		if (last > 0)
			openPriceValueView.setText(numberFormatter.format(last));
		else
			openPriceValueView.setText(getContext().getResources().getString(R.string.no_data));

		// Volume is shown in trade units: with a volume of 12345 and a unit of 100 the integer
		// division gives 123. A unit of 0, or a code type without trade units, is forced to 1 so
		// the division stays valid and the raw volume is shown.
		int unit = UnitResolver.getTradeUnit(snapshot.getSecurity());
		
		if (unit == 0 || StringUtils.hasNoTradeUnit(stockInfo.getCodeType())) {
			unit = 1;
		}
		long amount = snapshot.getVolume() / unit;
		if (amount > 0L)
			amountValueView.setText(StringUtils.formatWithUnit(amount + "", 2));
		else
			amountValueView.setText(getContext().getResources().getString(R.string.no_data));

		String text;
		// Index types show the change rate formatted with a unit; other types get turnover text
		// built from the volume field, which stays 0 until updateStockDetail has run.
		if (StringUtils.isIndexType(stockInfo.getCodeType()))
		{
			text = snapshot.getChangeRate() + "";
			text = StringUtils.formatWithUnit(text, 2);
		}
		else
		{
			text = snapshot.getTurnoverText(volume);
		}
		changeValueView.setText(text);
		// Futures take the previous settle text from the snapshot, and all other types take the
		// previous close text from the stock.
		if (StringUtils.isFutures(stockInfo.getCodeType()))
			lastCloseValueView.setText(snapshot.getPreSettleText());
		else
			lastCloseValueView.setText(stockInfo.getPreCloseText());
	}

	private void updateHeaderWithQuote(StockInfo stockInfo)
	{
		if (stockInfo != null)
		{
			// A zero new price means there is no trade price yet, so the previous settle (futures
			// or settlement types) or the previous close is shown instead, or no_data when that is
			// also zero. All change fields get no_data and neutral colors.
			if (stockInfo.getNewPrice() == 0.0F)
			{
				if (!StringUtils.isFutures(stockInfo.getCodeType()) && !StringUtils.hasSettlement(stockInfo.getCodeType()))
				{
					if (stockInfo.getPreClosePrice() == 0.0F)
					{
						priceCurrentView.setText(R.string.no_data);
					}
					else
					{
						priceCurrentView.setText(stockInfo.getPreCloseText());
					}
				}
				else
				{
					if (stockInfo.getPreSettlePrice() == 0.0F)
					{
						priceCurrentView.setText(R.string.no_data);
					}
					else
					{
						priceCurrentView.setText(stockInfo.getPreSettleText());
					}
				}
				
				upDownPercentView.setText(R.string.no_data);
				upDownValueView.setText(R.string.no_data);
				
				updownValueView.setText(R.string.no_data);
				updownPercentValueView.setText(R.string.no_data);
				
				priceCurrentView.setTextColor(getResources().getColor(R.color.white_list_bg));
				upDownPercentView.setTextColor(getResources().getColor(R.color.white_list_bg));
				upDownValueView.setTextColor(getResources().getColor(R.color.white_list_bg));

				updownPercentValueView.setTextColor(getResources().getColor(R.color.white_list_bg));
				updownValueView.setTextColor(getResources().getColor(R.color.white_list_bg));

				headLayoutView.setBackgroundColor(getResources().getColor(R.color.stock_detail_no_data));
				selectActivityTab(getResources().getColor(R.color.stock_detail_no_data));
			}
			else
			{
				priceCurrentView.setText(stockInfo.getNewPriceText());
				// Long price texts get the larger font resource: "1234.567" has 8 characters and
				// uses font_super_largest, while "12.34" uses font_32.
				if (stockInfo.getNewPriceText().length() >= 7)
				{
					priceCurrentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_super_largest));
				}
				else
				{
					priceCurrentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
				}

				// Both values are formatted without a sign; the sign is added only in the color
				// branch below.
				String upDownPercent = StringUtils.formatUnsigned(stockInfo.getUpDownPercent());
				String updownvalue = StringUtils.formatUnsigned(stockInfo.getUpDownValue());
				
				int colorUp = QuoteColors.getTrendColor(stockInfo.getNewPrice(), stockInfo.getPreClosePrice());
				// Futures measure the trend against the previous settle price, not the previous
				// close.
				if(StringUtils.isFutures(stockInfo.getCodeType())) {
					colorUp = QuoteColors.getTrendColor(stockInfo.getNewPrice(), stockInfo.getPreSettlePrice());
				}
				
				// 下跌颜色
				if (colorUp == -16275622)
				{
					headLayoutView.setBackgroundColor(getContext().getResources().getColor(R.color.title_bg_green));
					upDownPercent = "-" + upDownPercent;
					updownvalue = "-" + updownvalue;
					selectActivityTab(getContext().getResources().getColor(R.color.title_bg_green));
				}
				// 上涨颜色
				else if (colorUp == -898729)
				{
					headLayoutView.setBackgroundColor(getContext().getResources().getColor(R.color.title_bg_red));
					upDownPercent = "+" + upDownPercent;
					updownvalue = "+" + updownvalue;
					selectActivityTab(getContext().getResources().getColor(R.color.title_bg_red));
				}
				else
				{
					priceCurrentView.setTextColor(getResources().getColor(R.color.white_list_bg));
					upDownPercentView.setTextColor(getResources().getColor(R.color.white_list_bg));
					upDownValueView.setTextColor(getResources().getColor(R.color.white_list_bg));

					updownPercentValueView.setTextColor(getResources().getColor(R.color.white_list_bg));
					updownValueView.setTextColor(getResources().getColor(R.color.white_list_bg));

					headLayoutView.setBackgroundColor(getResources().getColor(R.color.stock_detail_no_data));
					selectActivityTab(getResources().getColor(R.color.stock_detail_no_data));
				}
				// The same signed texts go into both pairs of change views, so the two pairs
				// always show matching values.
				upDownPercentView.setText(upDownPercent);
				upDownValueView.setText(updownvalue);
				
				updownPercentValueView.setText(upDownPercent);
				updownValueView.setText(updownvalue);

			}
			// The listener receives the concatenated header after every redraw, including the
			// no-price path.
			if (listener != null)
			{
				listener.onHeaderTextChanged(getHeaderText());
			}
		}
	}

	/**
	 * 切换Activity标题 Tab的颜色.
	 * 
	 * @param color
	 */
	public void selectActivityTab(int color)
	{
		// When no host activity is set, the title color is simply left unchanged.
		if(hostActivity != null) {
			((StockDetailActivity) hostActivity).setTitleBackgroundColor(color);
		}
	}

	private void bindViews()
	{
		// Called from onFinishInflate; neither constructor binds views, so every view field is
		// null until inflation has finished.
		zuoshouLabelView = (TextView) findViewById(R.id.zuoshou_label);
		// 绑定事件
		loadMoreView = findViewById(R.id.load_more);
		headLayoutView = findViewById(R.id.rl_head);
		// load_more and rl_head share clickListener, while the price view is handled by this
		// class's own onClick.
		loadMoreView.setOnClickListener(clickListener);

		priceCurrentView = (TextView) findViewById(R.id.TV_price_current);
		priceCurrentView.setOnClickListener(this);
		upDownValueView = (TextView) findViewById(R.id.TV_up_down_value);
		upDownPercentView = (TextView) findViewById(R.id.TV_up_down_persent);
		lastCloseValueView = (TextView) findViewById(R.id.TV_last_close_value);
		openPriceValueView = (TextView) findViewById(R.id.TV_open_price_value);
		amountValueView = (TextView) findViewById(R.id.TV_amount_value);
		changeValueView = (TextView) findViewById(R.id.TV_change_value);
		changeLabelView = (TextView) findViewById(R.id.TV_change_label);

		tableRow3 = (LinearLayout) findViewById(R.id.tableRow3);
		tableRow4 = (LinearLayout) findViewById(R.id.tableRow4);

		updownValueView = (TextView) findViewById(R.id.TV_updown_value);
		updownPercentValueView = (TextView) findViewById(R.id.TV_updown_persent_value);
		
		cashLayout = (LinearLayout) findViewById(R.id.vcm_cas);
		balanceLayout = (LinearLayout) findViewById(R.id.balance_ll);
		referencePriceView = (TextView) findViewById(R.id.reference_price_value);
		upLimitPriceView = (TextView) findViewById(R.id.up_limit_price_value);
		downLimitPriceView = (TextView) findViewById(R.id.down_limit_price_value);
		iepValueView = (TextView) findViewById(R.id.iep_value);
		ievValueView = (TextView) findViewById(R.id.iev_value);
		balanceValueView = (TextView) findViewById(R.id.balance_value);
		iepLabelView = (TextView) findViewById(R.id.iep_label);
		ievLabelView = (TextView) findViewById(R.id.iev_label);
	}

	@Override
	public void reset()
	{
		// Puts no_data into the core price fields only; the amount, change and panel views keep
		// their previous text.
		String no_data = getResources().getString(R.string.no_data);
		openPriceValueView.setText(no_data);
        lastCloseValueView.setText(no_data);
        upDownPercentView.setText(no_data);
        
        priceCurrentView.setText(no_data);
        upDownValueView.setText(no_data);

        updownValueView.setText(no_data);
		
	}

	public ColligateHeadView(Context context)
	{
		super(context);

	}

	public ColligateHeadView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	public void setListener(QuoteBase quoteBase)
	{
		// The cast throws ClassCastException for any QuoteBase that is not SnapshotData. The
		// posted runnable reads the field when it runs, so a second call made before that draws
		// the newer snapshot.
		this.snapshotData = ((SnapshotData) quoteBase);
		
		this.post(new Runnable()
		{

			public void run()
			{
				updateQuoteInfo(ColligateHeadView.this.snapshotData);
			}
		});
	}

	public void updateQuoteInfo(QuoteSnapshot quoteSnapshot)
	{
		// Snapshots that arrive before a stock is set are dropped.
		if (stockInfo == null)
			return;
		updateQuoteDetails(quoteSnapshot, NumberFormats.getFormat(stockInfo.getStockItem()));
	}

	@Override
	public void onPushMessage(PushMessage pushMessage)
	{
		// Function ids 203 and 204 are routed without checking the stock or the enabled flag. Any
		// other message is shown only if a stock is set, the message contains that stock and push
		// is enabled.
		if (pushMessage.getFunctionId() == 203)
		{
			setListener((QuoteBase) pushMessage);
		}
		else if (pushMessage.getFunctionId() == 204)
		{
			setOrderQueueData(pushMessage);
		}
		else if (stockInfo != null)
		{
			if (pushMessage.containsStock(stockInfo.getStockItem()))
			{
				if (this.enabled)
				{
					dispatchUpdate(pushMessage);
				}
			}
		}
	}

	public void showAuctionData(AuctionData auctionData)
	{
		this.auctionData = auctionData;
		cashLayout.setVisibility(View.VISIBLE);
		balanceLayout.setVisibility(View.INVISIBLE);
		// Only the first item is read. Prices are divided by 1000 and shown with 3 decimals, so
		// 12345 becomes 12.345. The balance row is made INVISIBLE rather than GONE, so it keeps
		// its space.
		double referPrice = auctionData.getItem(0).getReferencePrice()/1000.0;
		double upLimitPrice = auctionData.getItem(0).getUpperLimit()/1000.0;
		double downLimitPrice = auctionData.getItem(0).getLowerLimit()/1000.0;
		String iepString = auctionData.getItem(0).getStartTime()+"";
		iepString = StringUtils.formatTime(iepString);
		String ievString = auctionData.getItem(0).getEndTime()+"";
		ievString = StringUtils.formatTime(ievString);
		// 获取价格的有效位数
		referencePriceView.setText(StringUtils.formatDecimal(3, String.valueOf(referPrice)));
		upLimitPriceView.setText(StringUtils.formatDecimal(3, String.valueOf(upLimitPrice)));
		downLimitPriceView.setText(StringUtils.formatDecimal(3, String.valueOf(downLimitPrice)));
		iepLabelView.setText("开始:");
		iepValueView.setText(iepString);
		ievLabelView.setText("结束:");
		ievValueView.setText(ievString);
	}

	/**
	 * Shows the period panel with the first trading period's start and end (HHmmss); the stock
	 * detail screen hides it again at the end time.
	 */
	public void setTimeSeries(TimeSeries timeSeries)
	{
		// A null or empty series returns early and leaves the panel as it was.
		if (timeSeries == null || timeSeries.getCount() <= 0)
		{
			return;
		}
		cashLayout.setVisibility(View.VISIBLE);
		iepLabelView.setText("开始:");
		iepValueView.setText(StringUtils.formatTime(String.valueOf(timeSeries.getItem(0).getStartTime())));
		ievLabelView.setText("结束:");
		ievValueView.setText(StringUtils.formatTime(String.valueOf(timeSeries.getItem(0).getEndTime())));
	}

	/** Shows the trend's latest point, the reference (equilibrium) price and volume, in the period panel. */
	public void setTrendSeries(TrendSeries trendSeries)
	{
		if (trendSeries == null || trendSeries.getCount() <= 0)
		{
			return;
		}
		// Moves the cursor to the last row so the following getString calls read the newest point.
		trendSeries.moveTo(trendSeries.getCount() - 1);
		cashLayout.setVisibility(View.VISIBLE);
		iepLabelView.setText("参考平衡价:");
		iepValueView.setText(trendSeries.getString("price"));
		ievLabelView.setText("参考平衡量:");
		ievValueView.setText(trendSeries.getString("volume"));
	}

	/**
	 * A static, option or index snapshot of the stock arrived and was applied to it; the header is
	 * redrawn from the stock.
	 */
	public void setStockData(StockInfo stock, QuotePacket snapshot)
	{
		// stockInfo and the model change at once on the calling thread. The posted redraw reads
		// the field when it runs, so a later setter that runs first decides what is drawn.
		stockInfo = stock;
		quoteModel.setStockInfo(stockInfo);
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				updateHeaderWithQuote(stockInfo);
			}
		});
	}

	public void setTitleCallback(TitleCallback callback)
	{
		setListener(callback);
	}

	public void setListener(HeaderTextListener listener)
	{
		this.listener = listener;
	}

	public void setStockDetailView(StockDetailView view)
	{
		stockDetailView = view;
	}

	/**
	 * 设置股票，并按类型切换昨收/昨结及换手率/成交额标签
	 */
	@Override
	public void setStock(StockInfo stock)
	{
		// stock must be non-null because it is dereferenced at once. Registering here starts push
		// delivery even before onWindowVisibilityChanged reports the view as visible.
		stockInfo = stock;
		if (StringUtils.isFutures(stockInfo.getCodeType()) || StringUtils.hasSettlement(stockInfo.getCodeType()))
		{
			zuoshouLabelView.setText("昨结");
		}
		else
		{
			zuoshouLabelView.setText("昨收");
		}
		if (StringUtils.isIndexType(stockInfo.getCodeType()))
		{
			changeLabelView.setText("成交额");
		}
		else
		{
			changeLabelView.setText("换手率");
		}

		headLayoutView.setOnClickListener(clickListener);
		PushManager.register(this);
	}
	
	@Override
	public void updateQuote(StockInfo stock, QuoteSnapshot snapshot) {
		// basePrice comes from an earlier updateStockDetail call; without one it is still 0 when
		// it is copied into the stock.
		stockInfo = stock;
		quoteModel.setStockInfo(stockInfo);
		DecimalFormat decimalFormat  = NumberFormats.getFormat(stockInfo.getStockItem());
		quoteModel.setNumberFormat(decimalFormat);
		turnoverRate = snapshot.getTurnoverRate();
		stock.setBasePrice(basePrice);
		stock.setTurnoverRate(turnoverRate);
		// The runnable captures the snapshot and stock parameters, not the fields, so it draws
		// exactly the data passed to this call.
		handler.post(new Runnable()
		{
			public void run()
			{
				// 更新行情中提供的信息
				updateQuoteDetails(snapshot, decimalFormat);
				// 更新头部价格信息
				updateHeaderWithQuote(stock);
			}
		});
	}
	

	public void updateStockDetail(StockInfo stock, PriceDetail detail)
	{
		stockInfo = stock;
		basePrice = detail.getBasePrice();
		openInterest = detail.getOpenInterest();
		ratio = detail.getRatio();
		referenceValue = detail.getReferenceValue();
		// Kind 2 takes the total volume and other kinds take the float volume, each multiplied by
		// 10000.
		if (stock.getStockItem().getKind() == 2)
			volume = detail.getTotalVolume() * 10000;
		else
			volume = detail.getFloatVolume() * 10000;
		amountScaled = detail.getTotalAmount() * 10000;
		// For the HK market the amount is multiplied by another 100 and also replaces volume: a
		// total amount of 5 gives 50000, then 5000000 for both fields.
		if (stock.getStockItem().getMarket() == StringUtils.MARKET_HK)
		{
			amountScaled *= 100;
			volume = amountScaled;
		}
		float upDownLimitDivider = 1000;
		// Limit prices are divided by 1000, or by 100 for two-decimal code types, so 10500 gives
		// 10.5 or 105.
		if (StringUtils.hasTwoDecimalPrice(stock.getStockItem().getCodeType()))
			upDownLimitDivider = 100;
		upperLimitText = NumberFormats.getFormat(stock.getStockItem()).format(detail.getUpperLimit() / upDownLimitDivider);
		lowerLimitText = NumberFormats.getFormat(stock.getStockItem()).format(detail.getLowerLimit() / upDownLimitDivider);
		sequenceNo = detail.getSequenceNo();
		// This view is written directly, not posted, so this method must run on the thread that
		// owns the view.
		lastCloseValueView.setText(stock.getPreCloseText());
	}

	public void addRequestFields(StockInfo stock, List<Byte> fields)
	{
		// Field ids are appended in a fixed order without checking for duplicates, so calling this
		// twice with one list adds every id twice.
		fields.add(Byte.valueOf((byte) 2));
		fields.add(Byte.valueOf((byte) 3));
		fields.add(Byte.valueOf((byte) 4));
		fields.add(Byte.valueOf((byte) 5));
		fields.add(Byte.valueOf((byte) 8));
		fields.add(Byte.valueOf((byte) 41));
		fields.add(Byte.valueOf((byte) 1));
		fields.add(Byte.valueOf((byte) 77));
		// Kind 2 requests id 12 and all other kinds request 14.
		if (stock.getStockItem().getKind() == 2)
			fields.add(Byte.valueOf((byte) 12));
		else
		{
			fields.add(Byte.valueOf((byte) 14));
		}
		// The extra ids are skipped only when the market is MARKET_STOCK and the kind is 3;
		// otherwise futures add 117 and other types add 40 and 7.
		if ((stock.getStockItem().getMarket() != StringUtils.MARKET_STOCK) || (stock.getStockItem().getKind() != 3))
		{
			if (StringUtils.isFutures(stock.getStockItem().getCodeType()))
			{
				fields.add(Byte.valueOf((byte) 117));
			}
			else
			{
				fields.add(Byte.valueOf((byte) 40));
				fields.add(Byte.valueOf((byte) 7));
			}
		}
	}

	public void updateTickData(QuoteBase tickData)
	{
		this.tickData = ((TickData) tickData);
		// A null value or one with no rows hides the panel with GONE. Only row 0 is shown: prices
		// and IEP are divided by 1000, while IEV is shown raw with 0 decimals.
		if ((this.tickData != null) && ((this.tickData.getRowCount() > 0)))
		{
			cashLayout.setVisibility(View.VISIBLE);
			double tickDataReferPrice = this.tickData.getItem(0).getReferencePrice()/1000.0;
			double tickDataUpLimit = this.tickData.getItem(0).getUpperLimit()/1000.0;
			double tickDataDownLimit = this.tickData.getItem(0).getLowerLimit()/1000.0;
			double tickDataIep = this.tickData.getItem(0).getIep()/1000.0;
			double tickDataIev = this.tickData.getItem(0).getIev();
			long tickDataBalance = this.tickData.getItem(0).getBalance();
			// The balance flag is a character code turned into a one-character string for the
			// comparisons below.
			String tickDataBalanceFlag = String.valueOf((char) this.tickData.getItem(0).getBalanceFlag());
			String upLimitText = String.valueOf(tickDataUpLimit);
			String downLimitText = String.valueOf(tickDataDownLimit);
			String referPriceText = String.valueOf(tickDataReferPrice);
			referencePriceView.setText(StringUtils.formatDecimal(3, referPriceText));
			upLimitPriceView.setText(StringUtils.formatDecimal(3, upLimitText));
			downLimitPriceView.setText(StringUtils.formatDecimal(3, downLimitText));
			iepLabelView.setText("IEP:");
			iepValueView.setText(StringUtils.formatDecimal(3, String.valueOf(tickDataIep)));
			ievLabelView.setText("IEV:");
			ievValueView.setText(StringUtils.formatDecimal(0, String.valueOf(tickDataIev)));
			// A zero balance or a blank flag shows "--"; N, B and S choose the label. Any other
			// flag leaves the previous balance text in place.
			if((tickDataBalance == 0) || (" ".equals(tickDataBalanceFlag)))
			{
				balanceValueView.setText("--");
			}
			else if("N".equals(tickDataBalanceFlag))
			{
				balanceValueView.setText("相等");
			}
			else if("B".equals(tickDataBalanceFlag))
			{
				balanceValueView.setText("买" + tickDataBalance);
			}
			else if("S".equals(tickDataBalanceFlag))
			{
				balanceValueView.setText("卖 " + tickDataBalance);
			}
		}else{
			cashLayout.setVisibility(View.GONE);
		}
	
	}
	
	public void dispatchUpdate(PushMessage pushMessage)
	{
		// Runs on the UI thread; any message that is not a QuoteSnapshot is ignored.
		post(new Runnable()
		{
			public void run()
			{
				if (pushMessage instanceof QuoteSnapshot)
				{
					updateQuoteInfo((QuoteSnapshot) pushMessage);
				}
			}
		});
	}

	public void setOrderQueueData(QuoteBase quoteBase)
	{
		orderQueueData = ((OrderQueueData) quoteBase);
		post(new Runnable()
		{

			public void run()
			{
			
			}
		});
	}

	public boolean isPushEnabled()
	{
		// Gates the dispatchUpdate path in onPushMessage; it starts as true.
		return this.enabled;
	}

	public String getHeaderText()
	{
		// Joins price, change value and percent with two spaces each, for example "12.34  +0.56
		// +4.75", read back from the views as they currently stand.
		String priceCurr = priceCurrentView.getText() + "";
		priceCurr += "  ";
		priceCurr += upDownValueView.getText();
		priceCurr += "  ";
		priceCurr += upDownPercentView.getText();
		return priceCurr;
	}

	public float getVolume()
	{
		return this.volume;
	}

	@Override
	public List<StockItem> getStockItems()
	{
		// Returns null rather than an empty list when no stock is set; otherwise a list with the
		// single stock item.
		List<StockItem> stocks = null;
		if (stockInfo != null)
		{
			stocks = new ArrayList<StockItem>();
			stocks.add(stockInfo.getStockItem());
		}
		return stocks;
	}

    @Override
    public void onClick(View view) {
        // Only clicks on the price view with a stock set are handled. HK stocks other than code
        // type 9729, and any futures market, only show a toast.
        if(this.stockInfo != null && view.getId() == R.id.TV_price_current) {
            if ((this.stockInfo.getCodeType() != 9729 && this.stockInfo.getStockItem().getMarket() == StringUtils.MARKET_HK) || (this.stockInfo.getStockItem().getMarket() == StringUtils.MARKET_FUTURES)) {
                StringUtils.showToast("不支持港股和期货交易");
            } else {
                // Price text that is not numeric, such as the no_data string, stops the click,
                // because it is parsed as a Double below.
                if (!StringUtils.isNumeric(((TextView) view).getText().toString())) {
                    return;
                }
                String tradeRuntimePage = "1-21-39";
                Intent intent = new Intent();
                // Code type 9729 opens the trade page as a sell at the clicked price, but is
                // refused while a logged-in account is not a general account.
                if (this.stockInfo.getCodeType() == 9729) {
                    if ((AppCore.getInstance().getStockDataManager().isTradeLogin()) && (!AppCore.getInstance().getStockDataManager().getCurrentAccount().isGeneralAccount())) {
                        StringUtils.showToast("请切换到普通交易账号,再重新操作");
                        return;
                    }
                    tradeRuntimePage = "1-21-39";
                    intent.putExtra("index", 1);
                    intent.putExtra("stock_key", this.stockInfo);
                    intent.putExtra("trade_is_buy_key", false);
                    intent.putExtra("stock_price_key", Double.valueOf(((TextView) view).getText().toString()));
                } else if (7168 == (0xFF00 & this.stockInfo.getCodeType())) {
                    if ((AppCore.getInstance().getCacheStore().get("1-21-30") == null)) {
                        StringUtils.showToast("本版本暂不支持股转交易");
                        return;
                    }
                    if ((AppCore.getInstance().getStockDataManager().isTradeLogin()) && (!AppCore.getInstance().getStockDataManager().getCurrentAccount().isGeneralAccount())) {
                        StringUtils.showToast("请切换到普通交易账号,再重新操作");
                        return;
                    }
                    tradeRuntimePage = "1-21-30-3";
                    intent.putExtra("index", "2");
                    intent.putExtra("stock_key", this.stockInfo);
                    intent.putExtra("trade_is_buy_key", true);
                } else {
                    // All other stocks go straight to the stock order screen and return, so
                    // navigateTradeActivity is reached only by the two branches above. getContext
                    // must be an Activity for this cast.
                    TradeNavigator.startStockOrder((Activity) getContext(), stockInfo, null, true, false, Double.valueOf(((TextView) view).getText().toString()).doubleValue());
                    return;
                }
                ActivityNavigator.navigateTradeActivity(getContext(), tradeRuntimePage, intent);
            }
        }
    }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);
		// Registration follows window visibility, so pushes stop while the window is hidden and
		// resume when it is shown.
		if (visibility == View.VISIBLE)
			PushManager.register(this);
		else
			PushManager.unregister(this);
	}
	
	
	protected View.OnClickListener clickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// The head area and load_more both open the detail window, but only after
			// setStockDetailView has supplied it.
			switch (v.getId())
			{
				case R.id.rl_head:
				case R.id.load_more:
					if (stockDetailView != null)
						stockDetailView.showWindow();
					break;
			}
		}
	};

	StockDetailView stockDetailView;
	TextView referencePriceView;
	TextView upLimitPriceView;
	TextView downLimitPriceView;
	TextView iepValueView;
	TextView ievValueView;
	TextView balanceValueView;
	LinearLayout balanceLayout;
	TextView iepLabelView;
	TextView ievLabelView;
	private TextView zuoshouLabelView;
	SnapshotData snapshotData;
	long lastUpdateTime;
	private AuctionData auctionData;
	OrderQueueData orderQueueData;
	public LinearLayout cashLayout;
	private TickData tickData;
	/**
	 * Shared by every instance and updated by both the setters and quoteCallback.
	 */
	static ColligateState quoteModel = new ColligateState();
	private boolean enabled = true;
	private View loadMoreView;
	private TextView priceCurrentView;
	private TextView upDownValueView;
	private TextView upDownPercentView;
	private String[] volumeTitles = { "成交量(手)", "换手率", "市盈率", "总市值" };
	private String[] amountTitles = { "成交额", "成交量(手)", "涨家数", "跌家数" };
	private String[] settleTitles = { "结算", "前结", "总持", "日增" };
	private String[] amplitudeTitles = { "成交额", "振幅", "总市值", "30日涨跌" };
	private String[] stockVolumeTitles = { "成交量(股)", "换手率", "市盈率", "总市值" };
	private String[] turnoverTitles = { "成交量", "换手", "市盈率", "跌停价" };
	private String[] limitTitles = { "成交量", "成交额", "涨停价", "跌停价" };
	private View headLayoutView;
	private LinearLayout tableRow3;
	private LinearLayout tableRow4;
	private TextView updownValueView;
	private TextView updownPercentValueView;
	private TextView lastCloseValueView;
	private TextView openPriceValueView;
	private TextView amountValueView;
	private TextView changeValueView;
	private TextView changeLabelView;
	StockInfo stockInfo;
	/**
	 * Volatile because it is set by setListener and read when header redraws run on the handler's
	 * thread.
	 */
	private volatile HeaderTextListener listener;
	private String upperLimitText;
	private String lowerLimitText;
	private float openInterest;
	private float referenceValue;
	private float amountScaled;
	private float ratio;
	/**
	 * Scaled by 10000 in updateStockDetail and read by updateQuoteDetails for the turnover text.
	 */
	private float volume;
	private float turnoverRate;
	private long sequenceNo;
	/**
	 * Set by updateStockDetail and copied into the stock by updateQuote.
	 */
	private float basePrice;
	private Activity hostActivity;
	String cachedText;
	String cachedLabel;

	ResultHandler quoteCallback = new ResultHandler()
	{
		/** A snapshot reply for the stock shown: the model takes the stock with it. */
		@Override
		public void onSuccess(Message msg)
		{
			// Acts only when the reply object is a Packet and the shared model already holds a
			// stock; the body is wrapped in a QuoteSnapshot for onStockResult.
			if (msg.obj instanceof Packet && quoteModel.getStock() != null)
			{
				onStockResult(quoteModel.getStock(), new QuoteSnapshot(((Packet) msg.obj).getBody()));
			}
		}

		@Override
		public void onFinish()
		{
			// Nothing is shown while the reply is awaited, so nothing is to be closed.
		}

		public void onStockResult(StockInfo resultInfo, QuoteSnapshot quoteSnapshot)
		{
			// Puts the stock back into the shared model.
			quoteModel.setStockInfo(resultInfo);
		}
	};

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view, normally
	 * the main thread, so the posted redraws run there.
	 */
	Handler handler = new Handler();

}
