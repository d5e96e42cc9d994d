/*
 * Shows a five-level order book, five buy and five sell rows each with a price and an amount, plus
 * upper and lower limit rows and a change-percent row, all inflated from one layout. Quote, trade,
 * detail and limit-price updates are posted to a Handler created with the view, so their view
 * writes happen on that handler's thread. In contrast, setData, resetPrices, updatePercent and the
 * visibility setters write to the views directly. The fields precision, priceUnit and quoteData
 * hold per-stock state set by setStock and updateBaseQuote. Every level cell starts as "--", and
 * resetPrices puts it back.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.fiverate.FiveRatePacket;
import com.wellebex.quote.protocol.packet.reply.snapshot.trade.TradeRecord;
import com.wellebex.sdk.common.packet.business.quote.level.FiveLevelQuote;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDetailListener;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.DateUtils;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.text.DecimalFormat;

public class FivePriceInfoView extends FrameLayout implements
		ColligateDetailListener {
	TextView buy1PriceTv;
	TextView buy1AmountTv;
	TextView buy2PriceTv;
	TextView buy2AmountTv;
	TextView buy3PriceTv;
	TextView buy3AmountTv;
	TextView buy4PriceTv;
	TextView buy4AmountTv;
	TextView buy5PriceTv;
	TextView buy5AmountTv;

	TextView sell1PriceTv;
	TextView sell1AmountTv;
	TextView sell2PriceTv;
	TextView sell2AmountTv;
	TextView sell3PriceTv;
	TextView sell3AmountTv;
	TextView sell4PriceTv;
	TextView sell4AmountTv;
	TextView sell5PriceTv;
	TextView sell5AmountTv;
	/**
	 * Decimal places for the current stock code, written by setStock and updateBaseQuote;
	 * updateFiveLevels does not read it and looks the precision up again into a local of the same
	 * name.
	 */
	public int precision = 2;
	private View limitSplit;
	private TextView percentTv;
	private TableRow percentRow;
	TextView upperPriceTv;
	TextView lowerPriceTv;
	private TableRow upperRow;
	private TableRow lowerRow;
	private TextView upperWenziTv;
	private TextView lowerWenziTv;
	private boolean limitVisible = true;
	/**
	 * Divisor that turns raw limit prices into display prices; it starts at 1000 and is replaced
	 * only when updateBaseQuote finds a StockEntry for the code type, so a missing entry keeps the
	 * previous stock's unit.
	 */
	private int priceUnit = 1000;

	/**
	 * One listener instance serves all ten level rows and both limit rows.
	 */
	private View.OnClickListener clickListener = new LimitClickListener(this);

	PriceInfoListener priceListener;

	RealtimeQuote quoteData;
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the view, normally
	 * the UI thread, which is where every posted task runs.
	 */
	Handler handler = new Handler();
	private Context context;

	/**
	 * Color for a price compared against a reference such as the previous close, as chosen by
	 * QuoteColors.compareColor.
	 */
	private int priceColor(float f, float colorBase) {
		return QuoteColors.compareColor(f, colorBase);
	}

	public FivePriceInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public FivePriceInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public FivePriceInfoView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * The layout is inflated into this frame first because bindViews finds every row and cell
	 * among the inflated children; calling bindViews earlier would return null views.
	 */
	private void initViews() {

		inflate(getContext(), R.layout.trade_five_sellbuy_table, this);
		bindViews();
	}

	private void bindViews() {

		findViewById(R.id.sell5_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell4_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell3_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell2_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell1_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy1_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy2_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy3_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy4_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy5_tr).setOnClickListener(clickListener);

		buy1PriceTv = (TextView) findViewById(R.id.buy1_price_tv);
		// Buy price cells carry the Integer tag 2 and sell price cells the Integer 1, while the
		// two limit price cells get the String "0", so code reading these tags has to handle both
		// types.
		buy1PriceTv.setTag(Integer.valueOf(2));
		buy2PriceTv = (TextView) findViewById(R.id.buy2_price_tv);
		buy2PriceTv.setTag(Integer.valueOf(2));
		buy3PriceTv = (TextView) findViewById(R.id.buy3_price_tv);
		buy3PriceTv.setTag(Integer.valueOf(2));
		buy4PriceTv = (TextView) findViewById(R.id.buy4_price_tv);
		buy4PriceTv.setTag(Integer.valueOf(2));
		buy5PriceTv = (TextView) findViewById(R.id.buy5_price_tv);
		buy5PriceTv.setTag(Integer.valueOf(2));

		buy1PriceTv.setText("--");
		buy2PriceTv.setText("--");
		buy3PriceTv.setText("--");
		buy4PriceTv.setText("--");
		buy5PriceTv.setText("--");

		sell1PriceTv = (TextView) findViewById(R.id.sell1_price_tv);
		sell1PriceTv.setTag(Integer.valueOf(1));
		sell2PriceTv = (TextView) findViewById(R.id.sell2_price_tv);
		sell2PriceTv.setTag(Integer.valueOf(1));
		sell3PriceTv = (TextView) findViewById(R.id.sell3_price_tv);
		sell3PriceTv.setTag(Integer.valueOf(1));
		sell4PriceTv = (TextView) findViewById(R.id.sell4_price_tv);
		sell4PriceTv.setTag(Integer.valueOf(1));
		sell5PriceTv = (TextView) findViewById(R.id.sell5_price_tv);
		sell5PriceTv.setTag(Integer.valueOf(1));

		sell1PriceTv.setText("--");
		sell2PriceTv.setText("--");
		sell3PriceTv.setText("--");
		sell4PriceTv.setText("--");
		sell5PriceTv.setText("--");

		buy1AmountTv = (TextView) findViewById(R.id.buy1_amount_tv);
		buy2AmountTv = (TextView) findViewById(R.id.buy2_amount_tv);
		buy3AmountTv = (TextView) findViewById(R.id.buy3_amount_tv);
		buy4AmountTv = (TextView) findViewById(R.id.buy4_amount_tv);
		buy5AmountTv = (TextView) findViewById(R.id.buy5_amount_tv);
		buy1AmountTv.setText("--");
		buy2AmountTv.setText("--");
		buy3AmountTv.setText("--");
		buy4AmountTv.setText("--");
		buy5AmountTv.setText("--");
		sell1AmountTv = (TextView) findViewById(R.id.sell1_amount_tv);
		sell2AmountTv = (TextView) findViewById(R.id.sell2_amount_tv);
		sell3AmountTv = (TextView) findViewById(R.id.sell3_amount_tv);
		sell4AmountTv = (TextView) findViewById(R.id.sell4_amount_tv);
		sell5AmountTv = (TextView) findViewById(R.id.sell5_amount_tv);
		sell1AmountTv.setText("--");
		sell2AmountTv.setText("--");
		sell3AmountTv.setText("--");
		sell4AmountTv.setText("--");
		sell5AmountTv.setText("--");
		upperRow = (TableRow) findViewById(R.id.upper_tr);
		lowerRow = (TableRow) findViewById(R.id.lowwer_tr);

		// The limit rows get the same click listener as the ten level rows.
		this.upperRow.setOnClickListener(clickListener);
		this.lowerRow.setOnClickListener(clickListener);
		this.upperPriceTv = (TextView) findViewById(R.id.upper_price_tv);
		this.lowerPriceTv = (TextView) findViewById(R.id.lowwer_price_tv);
		upperPriceTv.setTag("0");
		lowerPriceTv.setTag("0");
		this.limitSplit = findViewById(R.id.limit_split);
		this.upperWenziTv = (TextView) findViewById(R.id.upper_price_wenzi_tv);
		this.lowerWenziTv = (TextView) findViewById(R.id.lowwer_price_wenzi_tv);

		this.percentRow = (TableRow) findViewById(R.id.persent_tr);
		this.percentTv = (TextView) findViewById(R.id.percent_tv);
	}

	public void refresh() {

	}

	/**
	 * Despite the name, only the ten amount cells are recolored; price cells keep the colors
	 * updateFiveLevels gives them against the previous close.
	 */
	public void setPriceTextColor(int color) {

		buy1AmountTv.setTextColor(color);
		buy2AmountTv.setTextColor(color);
		buy3AmountTv.setTextColor(color);
		buy4AmountTv.setTextColor(color);
		buy5AmountTv.setTextColor(color);

		sell1AmountTv.setTextColor(color);
		sell2AmountTv.setTextColor(color);
		sell3AmountTv.setTextColor(color);
		sell4AmountTv.setTextColor(color);
		sell5AmountTv.setTextColor(color);
	}

	public void refreshPrice(QuoteSnapshot quoteData, StockInfo stockData) {
		// Snapshots for a different stock are dropped; otherwise the current price and the
		// previous close go through postPriceText, the same two-string path updateBaseQuote uses
		// for the upper and lower limits.
		if (!quoteData.isSameStock(stockData.getCode())) {
			return;
		}
		String currentPrice = quoteData.getCurrentPriceText();
		postPriceText(currentPrice, stockData.getPreCloseText());
	}

	public void setPriceListener(PriceInfoListener listener) {
		this.priceListener = listener;
	}

	public void onStockChanged(StockInfo sd) {

	}

	@Override
	public void updateQuote(final StockInfo sd, final QuoteSnapshot qd) {
		// The PriceUpdateTask carries the view, snapshot and stock and runs later on the handler's
		// thread, not on the caller's.
		handler.post(new PriceUpdateTask(this, qd, sd));
	}

	@Override
	public void reset() {
		resetPrices();
	}

	@Override
	public void setStock(StockInfo stock) {
		// Precision is refreshed before onStockChanged, which does nothing in this class.
		precision = NumberFormats.getPrecision(stock.getCode());
		onStockChanged(stock);
	}

	/** A new trade makes the stock's last price, and the percent row follows it. */
	public void updateTradeRecord(final StockInfo sd, TradeRecord record) {
		// The new price is stored on the caller's thread before posting, so updatePercent reads
		// the trade's price when the runnable runs.
		sd.setNewPrice(record.getPrice());
		handler.post(new Runnable() {
			public void run() {
				updatePercent(sd);
			}
		});
	}

	/** A five-level reply (554) for the stock shown. */
	public void setData(StockInfo sd, FiveRatePacket packet) {
		// Unlike the other update paths, this writes the cells directly without the handler, so it
		// has to be called on the thread that owns the views.
		updateFiveLevels(sd, new FiveLevelQuote(packet.getBody()));
	}

	public void postDetail(StockInfo sd, PushMessage pm) {
		// The AmountUpdateTask is queued with the push message and stock and runs on the handler's
		// thread.
		handler.post(new AmountUpdateTask(this, pm, sd));

	}
	
	/**
	 * All twenty level cells plus the limit and percent cells go back to "--"; text colors and the
	 * limit labels are left unchanged.
	 */
	public void resetPrices() {
		buy1PriceTv.setText("--");
		buy2PriceTv.setText("--");
		buy3PriceTv.setText("--");
		buy4PriceTv.setText("--");
		buy5PriceTv.setText("--");

		sell1PriceTv.setText("--");
		sell2PriceTv.setText("--");
		sell3PriceTv.setText("--");
		sell4PriceTv.setText("--");
		sell5PriceTv.setText("--");

		buy1AmountTv.setText("--");
		buy2AmountTv.setText("--");
		buy3AmountTv.setText("--");
		buy4AmountTv.setText("--");
		buy5AmountTv.setText("--");
		sell1AmountTv.setText("--");
		sell2AmountTv.setText("--");
		sell3AmountTv.setText("--");
		sell4AmountTv.setText("--");
		sell5AmountTv.setText("--");
		
		upperPriceTv.setText("--");
		lowerPriceTv.setText("--");
		percentTv.setText("--");
	}

	public void updateBaseQuote(final StockInfo sd, RealtimeQuote qd) {
		quoteData = qd;
		StockEntry info = NumberFormats.getInstance()
				.getStockEntry(sd.getCodeType());
		// If the code type has no StockEntry, priceUnit keeps its current value.
		if (info != null) {
			priceUnit = info.unit;
		}

		precision = NumberFormats.getPrecision(sd.getCode());

		// Codes without a price limit show "--" for both values. Decimal-price codes divide the
		// limit in floating point and format it with the code's format. Other codes divide
		// getUpperLimitValue and getLowerLimitValue by priceUnit and print the result with
		// String.valueOf.
		if (StringUtils.hasNoPriceLimit(sd.getCode())) {
			postPriceText("--", "--");
		} else {
			if (StringUtils.usesDecimalPrice(sd.getCode())) {
				// Multiplying by 1.0 forces double division: an upper limit of 12340 with a unit
				// of 1000 gives 12.34 before formatting.
				postPriceText(NumberFormats
						.getFormat(sd.getCode()).format(
								1.0 * qd.getUpperLimit() / priceUnit),
						NumberFormats
								.getFormat(sd.getCode()).format(
										1.0 * qd.getLowerLimit()
												/ priceUnit));
			} else {
				postPriceText(
						String.valueOf(qd.getUpperLimitValue() / priceUnit),
						String.valueOf(qd.getLowerLimitValue() / priceUnit));
			}
		}
	}

	public void updateFiveLevels(final StockInfo sd, FiveLevelQuote fl) {
		// A local precision, not the field, picks the pattern: 0 to 4 map to 0 to 4 decimal
		// places, and any other value keeps the default "0.00", so precision 3 shows 10.5 as
		// 10.500.
		int precision = NumberFormats.getPrecision(sd.getCode());
		DecimalFormat priceFormat = new DecimalFormat("0.00");
		if (precision == 2) {
			priceFormat = new DecimalFormat("0.00");
		} else if (precision == 3) {
			priceFormat = new DecimalFormat("0.000");
		} else if (precision == 0) {
			priceFormat = new DecimalFormat("0");
		} else if (precision == 1) {
			priceFormat = new DecimalFormat("0.0");
		} else if (precision == 4) {
			priceFormat = new DecimalFormat("0.0000");
		}
		
		// The previous close text is the color reference; when it is blank after trimming, the
		// price cells keep their earlier colors, and when it is not blank it must parse as a
		// float.
		String text = sd.getPreCloseText();
		buy1PriceTv.setText(priceFormat.format(fl.getBuyPrice1()));
		if (!TextUtils.isEmpty(text.trim())) {
			float base = Float.valueOf(text);
			// All ten price cells are colored against the same previous close value.
			buy1PriceTv.setTextColor(priceColor(fl.getBuyPrice1(), base));
			buy2PriceTv.setTextColor(priceColor(fl.getBuyPrice2(), base));
			buy3PriceTv.setTextColor(priceColor(fl.getBuyPrice3(), base));
			buy4PriceTv.setTextColor(priceColor(fl.getBuyPrice4(), base));
			buy5PriceTv.setTextColor(priceColor(fl.getBuyPrice5(), base));
			
			sell1PriceTv.setTextColor(priceColor(fl.getSellPrice1(), base));
			sell2PriceTv.setTextColor(priceColor(fl.getSellPrice2(), base));
			sell3PriceTv.setTextColor(priceColor(fl.getSellPrice3(), base));
			sell4PriceTv.setTextColor(priceColor(fl.getSellPrice4(), base));
			sell5PriceTv.setTextColor(priceColor(fl.getSellPrice5(),base));
		}
		buy2PriceTv.setText(priceFormat.format(fl.getBuyPrice2()));
		buy3PriceTv.setText(priceFormat.format(fl.getBuyPrice3()));
		buy4PriceTv.setText(priceFormat.format(fl.getBuyPrice4()));
		buy5PriceTv.setText(priceFormat.format(fl.getBuyPrice5()));

		buy1AmountTv.setText(DateUtils.formatAmount(fl.getBuyAmount1()));
		buy2AmountTv.setText(DateUtils.formatAmount(fl.getBuyAmount2()));
		buy3AmountTv.setText(DateUtils.formatAmount(fl.getBuyAmount3()));
		buy4AmountTv.setText(DateUtils.formatAmount(fl.getBuyAmount4()));
		buy5AmountTv.setText(DateUtils.formatAmount(fl.getBuyAmount5()));

		sell1PriceTv.setText(priceFormat.format(fl.getSellPrice1()));
		sell2PriceTv.setText(priceFormat.format(fl.getSellPrice2()));
		sell3PriceTv.setText(priceFormat.format(fl.getSellPrice3()));
		sell4PriceTv.setText(priceFormat.format(fl.getSellPrice4()));
		sell5PriceTv.setText(priceFormat.format(fl.getSellPrice5()));

		sell1AmountTv.setText(DateUtils.formatAmount(fl.getSellAmount1()));
		sell2AmountTv.setText(DateUtils.formatAmount(fl.getSellAmount2()));
		sell3AmountTv.setText(DateUtils.formatAmount(fl.getSellAmount3()));
		sell4AmountTv.setText(DateUtils.formatAmount(fl.getSellAmount4()));
		sell5AmountTv.setText(DateUtils.formatAmount(fl.getSellAmount5()));

	}

	/**
	 * Sets the label texts beside the upper and lower limit prices; a label is skipped if its id
	 * was not found in the layout.
	 */
	public void setLimitText(String upStr, String downStr) {
		if (upperWenziTv != null) {
			this.upperWenziTv.setText(upStr);
		}
		if (lowerWenziTv != null) {
			this.lowerWenziTv.setText(downStr);
		}

	}

	/**
	 * True hides the upper and lower rows and their split line and shows the percent row; false
	 * shows the limit rows and hides the percent row. The amount cells turn black in both cases.
	 */
	public void setLimitVisible(boolean v) {
		limitVisible = v;
		if (v) {
			this.setPriceTextColor(QuoteColors.getColor(R.color.black));
		} else {
			this.setPriceTextColor(QuoteColors.getColor(R.color.black));
		}
		upperRow.setVisibility(v ? View.GONE : View.VISIBLE);
		lowerRow.setVisibility(v ? View.GONE : View.VISIBLE);
		limitSplit.setVisibility(v ? View.GONE : View.VISIBLE);
		percentRow.setVisibility(v ? View.VISIBLE : View.GONE);
	}

	/**
	 * Only the two limit rows are hidden; the split line and the percent row keep their
	 * visibility, unlike in setLimitVisible.
	 */
	public void hideLimitRows() {
		if (upperRow != null) {
			upperRow.setVisibility(View.GONE);
		}
		if (lowerRow != null) {
			lowerRow.setVisibility(View.GONE);
		}
	}

	public void updatePercent(StockInfo info) {
		// A null stock leaves the cell unchanged, and a zero new price shows the no-data text in
		// the default color.
		if (info != null) {
			if (info.getNewPrice() == 0) {
				this.percentTv.setText(R.string.no_data);
				this.percentTv.setTextColor(this.getResources().getColor(
						R.color.default_color));
			} else {
				String percent = StringUtils.formatPercent(info
						.getChangePercent());
				int color = QuoteColors.compareColor(info.getNewPrice(),
						info.getPreClose());
				// Futures are compared against the previous settlement instead of the previous
				// close, replacing the color computed just above.
				if (StringUtils.isFutures(info
						.getCodeType())) {
					color = QuoteColors.compareColor(info.getNewPrice(),
							info.getPreSettlement());
				}
				// -16275622 is the falling color, -898729 the rising one
				if (-16275622 == color) {
					percent = "-" + percent;
					this.percentTv
							.setTextColor(this.getContext().getResources().getColor(
									R.color.title_bg_green));
				} else if (-898729 == color) {
					percent = "+" + percent;
					this.percentTv
					.setTextColor(this.getContext().getResources().getColor(
							R.color.title_bg_red));
				} else {
					this.percentTv.setTextColor(this.getResources().getColor(
							R.color.default_color));
				}
				this.percentTv.setText(percent);

			}

		}
	}

	/**
	 * Queues a LimitTextTask with the two strings in upper, lower order, as updateBaseQuote
	 * supplies them.
	 */
	public void postPriceText(String u, String l) {
		handler.post(new LimitTextTask(this, u, l));
	}
}
