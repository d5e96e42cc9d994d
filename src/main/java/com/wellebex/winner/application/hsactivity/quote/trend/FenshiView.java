/*
 * Draws an intraday price chart for one stock: dashed grid, time-axis labels, the price and
 * average lines scaled around the previous close, an optional overlaid compare series, optional
 * volume bars and a touch-driven crosshair. The series setters and setHistoryData store the data
 * and set pointCount and totalMinutes. setStock reads the market's trade sessions and open time to
 * build the axis labels. getActiveSeries chooses the series that onDraw and the cursor read.
 * Touches go through the gesture detector and onTouchEvent to moveCursor, which maps x to a
 * 1-based index, moves the series there and posts that point's values to the handler. onDraw and
 * moveCursor stop early while stock is null.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.session.TradeSession;
import com.wellebex.sdk.model.trend.TradeDetail;
import com.wellebex.quote.protocol.packet.reply.snapshot.trade.TradeRecord;
import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.HistorySeries;
import com.wellebex.quote.snapshot.MinuteSeries;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.base.protocol.packet.quote.util.UnitResolver;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TimeFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FenshiView extends View {

	public static final Typeface TYPEFACE = Typeface.create(Typeface.DEFAULT,
			Typeface.NORMAL);

	int cursorX;

	int labelX, labelY, labelHeight;

	/**
	 * Height in pixels kept below the price area for the time labels; initViews replaces it with a
	 * dimension resource.
	 */
	private int timeAxisHeight = 40;

	/**
	 * Index 0 means no cursor; cursorIndex is 1-based, so index n selects point n - 1.
	 */
	private final int minCursorIndex = 0;

	private final int tickStep = 5;
	/**
	 * 默认交易时段的总分钟数
	 */
	private final int tradingMinutes = 241;

	private final String[] timeLabelsDefault = { "时间", "现价", "涨跌", "幅度", "均价" };
	/**
	 * Axis labels that onDraw uses until buildTimeLabels has produced timeLabelsCurrent.
	 */
	private final String[] timeLabels = { "9:30", "10:30", "11:30|13:00",
			"14:00", "15:00" };
	/**
	 * Built from tradeRanges by buildTimeLabels; stays null until setStock finds sessions.
	 */
	private String[] timeLabelsCurrent = null;

	private Context context = null;

	/**
	 * 当前要显示的股票。
	 */
	StockInfo stock = null;

	/**
	 * 保存收到的数据。
	 */
	RealtimeSeries realtimeSeries = null;
	/**
	 * Read instead of realtimeSeries while isExtended is set; its average is a ratio to the
	 * previous close, not a price.
	 */
	ExtendedSeries extendedSeries = null;
	/**
	 * A past day's series from setHistoryData; while non-null it wins over the extended and
	 * realtime series, but not over minute mode.
	 */
	private HistorySeries seriesOverride = null;

	/**
	 * 分钟行情
	 */
	MinuteSeries minuteSeries = null;

	/**
	 * 4 pixels drawn, 2 skipped, for the horizontal grid lines.
	 */
	private DashPathEffect dashEffect = new DashPathEffect(new float[] { 4, 2 },
			0);

	/**
	 * Receives the cursor messages; while it is null, moveCursor and hideCursor send nothing.
	 */
	Handler handler;

	/**
	 * 实时数据点的数量。
	 */
	int pointCount = 0;

	/**
	 * 分时线的总分钟数
	 */
	private int totalMinutes = tradingMinutes;

	private int priceTextSize = 14;

	/**
	 * Text size plus 4, set in updatePaintMetrics; it is the height of the top label row and the
	 * offset of the time labels under the chart.
	 */
	private int fontHeight = 0;

	private int leftPadding = 0;

	private int rightPadding = 0;

	/**
	 * 用于显示数据的数据的宽度。
	 */
	private int dataWidth = 80;

	/**
	 * x of the cursor's point, set by moveCursor; isNearCursor measures touches against it.
	 */
	private float selectedX = 0.0f;

	/**
	 * Set by setExtendedSeries and cleared by setRealtimeSeries.
	 */
	boolean isExtended = false;

	/**
	 * Built from the stock in setStock; onDraw uses it for the price label at the chart's top
	 * edge.
	 */
	DecimalFormat volumeFormat;
	/**
	 * 指向当前光标所在位置的数据索引，为0时表示不显示光标
	 */
	public int cursorIndex = minCursorIndex;

	/**
	 * Used as the base price when above 0; otherwise stock.getPrevClose() is the base.
	 */
	private float prevClose = 0;

	private FenshiMainView mainView = null;

	/**
	 * Half-width in pixels of the band around selectedX that isNearCursor accepts.
	 */
	private final float touchSlop = 50f;

	/**
	 * Drawn relative to its own first point; requestCompareSeries appends pushed points, and
	 * clearData drops it.
	 */
	DataSeries compareSeries;

	/**
	 * Sessions, or session halves, that buildTimeLabels turns into axis labels.
	 */
	private List<TradeSession> tradeRanges = null;

	/**
	 * Time zone offset in hours; toTradingMinute multiplies it by 60.
	 */
	private int sessionOffset = 0;

	/**
	 * Open time in minutes since midnight, taken from the HHMM code in setStock.
	 */
	private int sessionStart = 1;

	/**
	 * 是否显示成交量
	 */
	private boolean showVolume = false;

	/**
	 * Pixel position of the last drawn price point, updated by each onDraw that has data; -1
	 * before that.
	 */
	int lastPointX = -1;

	int lastPointY = -1;

	int dotRadius = 10;

	int dotAlpha = 200;

	Paint dotPaint = null;

	private Timer refreshTimer = null;

	/**
	 * 是否允许显示光标（如果不希望显示此光标，设为false即可）
	 */
	boolean cursorEnabled = true;

	/**
	 * 是否分钟模式
	 */
	public boolean isMinuteMode = false;

	/**
	 * 是否按交易时段换算时间
	 */
	private boolean useSessionTime = true;

	/**
	 * 是否取得了开盘时间
	 */
	private boolean hasSessionTime = true;

	/**
	 * Top-left of the price area, set by updatePaintMetrics.
	 */
	private int chartLeft, chartTop;

	/**
	 * Never below 2, so chartWidth - 1 in indexAtX and xAt and chartHeight / 2 in yAt stay
	 * nonzero.
	 */
	private int chartWidth, chartHeight;

	/**
	 * Bounds of a box that isNearCursor also counts as near the cursor.
	 */
	private float highlightLeft, highlightTop;

	private int highlightWidth, highlightHeight;

	private Bitmap graypointBitmap;

	private NinePatch focusPatch;

	/**
	 * Shared by grid lines and text; onDraw switches its style and clears the dash effect before
	 * drawing text.
	 */
	private Paint gridPaint;

	private GestureDetector gestureDetector;

	private GestureDetector.OnGestureListener gestureListener = new FenshiGestureListener(
			this);

	private Handler touchHandler = new Handler();

	private final float cursorTouchRange = 30.0f;

	/**
	 * Where the last ACTION_DOWN landed, recorded by onTouchEvent.
	 */
	float downX = 0.0f;

	float downY = 0.0f;

	private float moveDistanceX = 0.0f;

	private float moveDistanceY = 0.0f;

	private final float tapSlop = StringUtils.scaleDip(3.0f);

	private final int tapTimeout = 500;

	private boolean waitingLongPress = false;

	private boolean parentScrolling = false;

	private final float scrollSlop = StringUtils.scaleDip(0.6f);

	/**
	 * Posted by requestCompareSeries after a pushed point has been appended.
	 */
	private Runnable updateRunnable = new FenshiUpdateRunnable(this);

	public FenshiView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public FenshiView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		initViews();
	}

	// 将分钟数换算为以开盘时间为起点的交易分钟
	private int toTradingMinute(int i) {
		// Shifts the minute from the open (sessionStart) and time zone to the open in minutes of the
		// same table, as the tick screens' StringUtils.adjustTime does, then wraps into 0..1439.
		// With sessionStart 570 and sessionOffset 0, minute 570 stays 570 (9:30).
		int compare = NumberFormats.getMarketInfo().getOpenOffset(stock.getStockItem())
				- (sessionStart + sessionOffset * 60);
		int tradingMinute = (compare + i);
		// A sum down to one day below zero moves into the previous day; the modulo then handles
		// sums of 1440 and above.
		if (tradingMinute < 0) {
			tradingMinute += 24 * 60;
		}
		tradingMinute %= 24 * 60;

		return tradingMinute;
	}

	/**
	 * Wraps a minute count into a day without any session shift: -30 gives 1410 and 1500 gives 60.
	 * Below -1440 the result stays negative, since Java's % keeps the sign.
	 */
	private int normalizeMinute(int minute) {
		int index = minute;

		if (minute < 0) {
			index += 24 * 60;
		}

		index %= 24 * 60;

		return index;
	}

	/**
	 * The session shift applies only while it is enabled and setStock found an open time.
	 */
	private int toDisplayMinute(int minute) {
		if (useSessionTime && hasSessionTime) {
			return toTradingMinute(minute);
		}
		return normalizeMinute(minute);
	}

	/**
	 * 设置预收价格。
	 * 
	 * @param prevClose
	 */
	public void setPrevClose(float prevClose) {
		this.prevClose = prevClose;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Fills a Bundle with the cursor point's time, price, average, change and volume, each with a
	 * color, and sends it to handler with what 987. Outside minute mode the getters read the
	 * series' current point, so the caller must first move the series to cursorIndex - 1, as
	 * moveCursor does.
	 */
	private void sendHighlightInfo() {
		// Divisor that turns the minute record's volume into 手.
		int unit = UnitResolver.getUnit(stock.getStockItem());
		DecimalFormat dformat = NumberFormats.getFormat(stock.getStockItem());
		DecimalFormat rangFormat = new DecimalFormat("0.00");

		if (isMinuteMode) {
			float closePrice = stock.getPrevClose();
			MinuteSeries minuteSeries = (MinuteSeries) this.getActiveSeries();
			// The 1-based cursorIndex gives record cursorIndex - 1.
			TradeRecord record = minuteSeries.getRecord(cursorIndex - 1);

			Message msg = new Message();
			msg.what = 987;

			Bundle bd = new Bundle();
			bd.putString("fenshi_time",
					TimeFormatter.formatTime("", record.getTime()));

			// Minute records hold prices in units of getPriceUnit, so dividing gives the shown
			// price.
			String price = dformat.format(record.getPrice()
					/ minuteSeries.getPriceUnit());
			bd.putString("fenshi_price", price);

			int color = QuoteColors.compareColor(record.getPrice()
					/ minuteSeries.getPriceUnit(), closePrice);
			bd.putInt("fenshi_price_color", color);
			bd.putFloat("prevClosePrice", stock.getPrevClose());

			String avg_price = dformat.format(minuteSeries
					.getAveragePriceAt(cursorIndex - 1));

			bd.putString("fenshi_average_price", avg_price);

			// The formatted average is parsed back only to pick its color; text that Float cannot
			// parse leaves 0 for the comparison.
			float avg_price_f = 0f;
			try {
				avg_price_f = Float.valueOf(avg_price).floatValue();
			} catch (Exception e) {

			}

			int color_avg_price = QuoteColors.compareColor(avg_price_f,
					closePrice);
			bd.putInt("fenshi_average_price_color", color_avg_price);
			String range = "";
			// Change against the previous close: a price of 10.50 on a close of 10.00 gives 0.5,
			// shown as +5.00%.
			float rangefloat = (record.getPrice() / minuteSeries.getPriceUnit() - closePrice);
			if (rangefloat > 0)
				range = "+";
			range = range + rangFormat.format(rangefloat * 100 / closePrice)
					+ "%";
			// The empty check reads the series' current price, not the record's.
			if (StringUtils.isEmptyValue(minuteSeries.getPrice()))
				// 没有数据就显示--
				range = "--";
			bd.putString("range", range);

			int color_range = QuoteColors.compareColor(record.getPrice()
					/ minuteSeries.getPriceUnit(), closePrice);
			bd.putInt("rangeColor", color_range);

			String amount = "--";
			// A negative volume is shown as --.
			if (record.getVolume() < 0)
				amount = "--";
			else {

				// Integer division: 12500 with unit 100 gives 125手; share-unit and no-volume types
				// show the raw count in 股 instead.
				long volume = record.getVolume() / unit;
				if (stock != null
						&& (StringUtils.usesShareUnit(stock.getStockItem()) || StringUtils
								.isNoVolumeType(stock.getCode()))) {
					amount = StringUtils.formatNumber(record.getVolume() + "", 2)
							+ "股";
				} else
					amount = StringUtils.formatNumber(volume + "", 2) + "手";

			}
			bd.putString("amount", amount);
			msg.setData(bd);
			handler.sendMessage(msg);
		} else {
			// A close from setPrevClose or a history day wins over the stock's own.
			float closePrice = prevClose > 0 ? prevClose : stock.getPrevClose();
			DataSeries series = this.getActiveSeries();
			Message msg = new Message();
			msg.what = 987;

			Bundle bd = new Bundle();
			bd.putString("fenshi_time", series.getTimeText(cursorIndex - 1));

			String price = dformat.format(series.getPrice());
			bd.putString("fenshi_price", price);
			int color = QuoteColors.compareColor(series.getPrice(), closePrice);
			bd.putInt("fenshi_price_color", color);
			bd.putFloat("prevClosePrice", stock.getPrevClose());

			String avg_price = dformat.format(series.getAveragePrice());
			// The extended average is a ratio to the previous close in 1/10000 steps: 150 on a
			// close of 20.00 gives (150 + 10000) * 20 / 10000 = 20.30.
			if (isExtended && series instanceof ExtendedSeries) {
				ExtendedSeries extendedSeries = (ExtendedSeries) series;
				float p = stock.getPrevClose();
				avg_price = dformat
						.format((extendedSeries.getAverageRatio() + 10000f) * p / 10000f);
			}
			bd.putString("fenshi_average_price", avg_price);

			float avg_price_f = 0f;
			try {
				avg_price_f = Float.valueOf(avg_price).floatValue();
			} catch (Exception e) {

			}

			int color_avg_price = QuoteColors.compareColor(avg_price_f,
					closePrice);
			bd.putInt("fenshi_average_price_color", color_avg_price);
			String range = "";
			float rangefloat = (series.getPrice() - closePrice);
			if (rangefloat > 0)
				range = "+";
			String change_percent = rangFormat.format(rangefloat * 100
					/ closePrice);

			// Outside minute mode the range shows both the absolute and the percent change, for
			// example +0.50  +5.00%.
			String strRange = range + dformat.format(rangefloat) + "  ";

			String percent = range + change_percent + "%";

			strRange = strRange + percent;

			// With no price the bundle gets no rangeColor key at all.
			if (StringUtils.isEmptyValue(series.getPrice()))
				// 没有数据就显示--
				strRange = "--";
			else {
				int color_range = QuoteColors.compareColor(series.getPrice(),
						closePrice);
				bd.putInt("rangeColor", color_range);
			}
			bd.putString("range", strRange);

			String amount = "--";
			if (series.getVolume() < 0)
				amount = "--";
			else {

				long volume = series.getVolume();
				if (stock != null
						&& (StringUtils.usesShareUnit(stock.getStockItem()) || StringUtils
								.isNoVolumeType(stock.getCode()))) {
					// Share counts come from getShareVolume, not from getVolume.
					amount = StringUtils.formatNumber(series.getShareVolume() + "", 2) + "股";
				} else
					amount = StringUtils.formatNumber(volume + "", 2) + "手";

			}

			bd.putString("amount", amount);
			msg.setData(bd);
			handler.sendMessage(msg);
		}

	}

	/**
	 * Called by both constructors before any metrics are computed; reads the text size, axis
	 * height and focus nine-patch from resources.
	 */
	private void initViews() {
		gridPaint = new Paint();
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		gestureDetector = new GestureDetector(gestureListener);
		priceTextSize = (getResources()
				.getDimensionPixelSize(R.dimen.fenshi_price_text_size));
		timeAxisHeight = (int) getResources().getDimension(
				R.dimen.space_chengjiaoliang_height);

		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.s_focus_bgd);
		// The NinePatch uses the chunk stored in the decoded bitmap.
		focusPatch = new NinePatch(bmp, bmp.getNinePatchChunk(), null);
	}

	/**
	 * For example, with minute mode off, a history series set and isExtended true, the history
	 * series is returned.
	 */
	private DataSeries getActiveSeries() {
		return isMinuteMode ? minuteSeries
				: (((null != seriesOverride) ? seriesOverride
						: (isExtended ? extendedSeries : realtimeSeries)));
	}

	/**
	 * A null series or stock leaves all state as it was; totalMinutes becomes 1210, so xAt and
	 * indexAtX spread the points over 1210 slots.
	 */
	public void setMinuteSeries(MinuteSeries series, StockItem stock) {
		if (series == null || stock == null)
			return;
		this.minuteSeries = series;
		this.minuteSeries.setStock(stock);
		isMinuteMode = true;

		pointCount = series.getRecordCount();
		totalMinutes = 1210;

	}

	/**
	 * The load runs later, in SeriesLoadTask, through this view's message queue on the UI thread.
	 */
	public void requestSeries(PushMessage invocationContext, StockItem stock) {
		this.post(new SeriesLoadTask(this, invocationContext, stock));
	}

	/** Drops the day's series (no day chosen), so the chart draws empty. */
	public void clearData() {
		// seriesOverride and prevClose are kept; with pointCount 0, onDraw stops after the grid
		// and labels.
		realtimeSeries = null;
		extendedSeries = null;
		minuteSeries = null;
		compareSeries = null;
		isMinuteMode = false;
		pointCount = 0;
		postInvalidate();
	}

	/**
	 * postInvalidate, so this may be called off the UI thread.
	 */
	public void setCompareSeries(DataSeries compareSeries) {
		this.compareSeries = compareSeries;

		postInvalidate();
	}

	/**
	 * Clears the extended and minute modes. setStock(this.stock) then reruns the session and label
	 * setup, so a stock must already be set.
	 */
	public void setRealtimeSeries(RealtimeSeries series, StockItem stock) {
		if (series == null || stock == null)
			return;
		this.realtimeSeries = series;
		this.realtimeSeries.setStock(stock);
		isExtended = false;

		pointCount = series.getCount();
		isMinuteMode = false;
		setStock(this.stock);

	}

	/**
	 * Unlike setRealtimeSeries it does not rerun setStock, and it fixes totalMinutes at 241.
	 */
	public void setExtendedSeries(ExtendedSeries series, StockItem stock) {

		if (series == null || stock == null)
			return;
		this.extendedSeries = series;
		this.extendedSeries.setStock(stock);
		isExtended = true;

		pointCount = series.getCount();
		totalMinutes = 241;
		isMinuteMode = false;

	}

	/**
	 * Shows a past day's trend in place of the live series, drawn against that day's previous close;
	 * data that is not valid clears it.
	 */
	public void setHistoryData(HistorySeries series, String name, boolean valid) {
		seriesOverride = valid ? series : null;
		pointCount = valid && series != null ? series.getCount() : 0;
		if (pointCount > 0) {
			// The series is moved to its first point before its previous close is read.
			series.moveTo(0);
			prevClose = series.getPrevClosePrice();
		} else if (!valid) {
			prevClose = 0;
		}
		// The name replaces the current stock's name and stays after the history is cleared.
		if (stock != null && name != null) {
			stock.setName(name);
		}
	}

	public void setMainView(FenshiMainView mainView) {
		this.mainView = mainView;
	}

	/**
	 * The stock must not be null. A stock with no StockItem returns before the paint metrics are
	 * refreshed.
	 */
	public void setStock(StockInfo stock) {
		this.stock = stock;

		StockItem stockItem = stock.getStockItem();
		volumeFormat = NumberFormats.getFormat(stock.getStockItem());
		if (stockItem == null)
			return;
		if (!isMinuteMode) {
			if (stock != null
					&& NumberFormats.getMarketInfo() != null) {
				List<TradeSession> temporaryRange = new ArrayList<TradeSession>();
				List<TradeSession> sessions = NumberFormats.getMarketInfo()
						.getTradeSessions(stock.getCode());
				if (sessions != null && sessions.size() > 0) {
					totalMinutes = 0;
					// Exactly three sessions are kept as they are. Any other count splits each
					// session at its midpoint, so 9:30-11:30 becomes 9:30-10:30 and 10:30-11:30.
					if (sessions.size() == 3) {
						for (int i = 0; i < sessions.size(); i++) {
							TradeSession session = sessions.get(i);
							totalMinutes += session.getEnd() - session.getStart();
							temporaryRange.add(new TradeSession(session.getStart(),
									session.getEnd()));
						}
					} else {
						// 每个时段拆成前后两半
						for (int i = 0; i < sessions.size(); i++) {
							TradeSession session = sessions.get(i);
							totalMinutes += session.getEnd() - session.getStart();
							temporaryRange.add(new TradeSession(session.getStart(),
									(short) ((session.getEnd() + session
											.getStart()) / 2)));
							temporaryRange.add(new TradeSession(
									(short) ((session.getEnd() + session
											.getStart()) / 2), session.getEnd()));
						}
					}
				}
				// Only a zero sum takes this default of two ranges. If no sessions came back,
				// totalMinutes keeps its earlier value, tradeRanges ends up empty and the labels
				// are not rebuilt.
				if (totalMinutes == 0) {
					totalMinutes = 241;
					temporaryRange.clear();
					temporaryRange.add(new TradeSession((short) (9 * 60 + 30),
							(short) (11 * 60 + 30)));
					temporaryRange.add(new TradeSession((short) (13 * 60),
							(short) (15 * 60)));

				}
				int offsetCode = NumberFormats.getMarketInfo().getOpenTime(
						stock.getStockItem());
				// -1 means there is no open time, and labels then use plain wrapping.
				if (-1 != offsetCode) {
					hasSessionTime = true;
					// HHMM to minutes: 930 gives 9 * 60 + 30 = 570.
					sessionStart = ((offsetCode / 100) * 60) + (offsetCode % 100);
					sessionOffset = NumberFormats.getMarketInfo().getTimeZoneOffset(
							stock.getStockItem());
				} else {
					hasSessionTime = false;
				}

				tradeRanges = temporaryRange;
				buildTimeLabels();
			}
		}
		updatePaintMetrics();
	}

	/**
	 * Labels are the first range's start, the second's start, an end/start label joining the
	 * second's end to the third's start, the third's end and the fourth's end. Sessions 9:30-11:30
	 * and 13:00-15:00, split and with no shift, give 9:30, 10:30, 11:30/13:00, 14:00, 15:00.
	 */
	private void buildTimeLabels() {
		if (tradeRanges != null && tradeRanges.size() > 0) {
			String middleHour = "";
			int length = tradeRanges.size();
			List<String> labelList = new ArrayList<String>();
			for (int i = 0; i < length; i++) {
				TradeSession range = tradeRanges.get(i);
				int startHour = toDisplayMinute(range.getStart()) / 60;
				int startMinute = toDisplayMinute(range.getStart()) % 60;
				int endHour = toDisplayMinute(range.getEnd()) / 60;
				int endMinute = toDisplayMinute(range.getEnd()) % 60;
				if (i == 0) {
					// Minutes below 10 get a leading zero, so 9:05 rather than 9:5.
					if (startMinute < 10) {
						labelList.add(startHour + ":0" + startMinute);
					} else {
						labelList.add(startHour + ":" + startMinute);
					}
				} else if (i == 1) {
					if (startMinute < 10) {
						labelList.add(startHour + ":0" + startMinute);
					} else {
						labelList.add(startHour + ":" + startMinute);
					}

					if (endMinute < 10) {
						middleHour = endHour + ":0" + endMinute;
					} else {
						middleHour = endHour + ":" + endMinute;
					}
				} else if (i == 2) {
					if (startMinute < 10) {
						labelList.add(middleHour + "/" + startHour + ":0"
								+ startMinute);
					} else {
						labelList.add(middleHour + "/" + startHour + ":"
								+ startMinute);
					}
					if (endMinute < 10) {
						labelList.add(endHour + ":0" + endMinute);
					} else {
						labelList.add(endHour + ":" + endMinute);
					}

				} else if (i == 3) {
					if (endMinute < 10) {
						labelList.add(endHour + ":0" + endMinute);
					} else {
						labelList.add(endHour + ":" + endMinute);
					}

				}
			}
			// Only index 1 sets middleHour, so a single range gives its start followed by an empty
			// label.
			if (1 == length) {
				labelList.add(middleHour);
			}

			String[] label = timeLabels;

			int size = labelList.size();
			if (size > 0) {
				label = new String[size];
				for (int i = 0; i < size; i++) {
					label[i] = labelList.get(i);
				}
			}

			timeLabelsCurrent = label;

		}
	}

	public void setShowVolume(boolean showVolume) {
		this.showVolume = showVolume;

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Any one test is enough: inside the box's x span, inside its y span, or within touchSlop of
	 * selectedX.
	 */
	protected boolean isNearCursor(float x, float y) {
		boolean isNear = (x > highlightLeft && x < (highlightLeft + highlightWidth))
				|| (y > highlightTop && y < (highlightTop + highlightHeight))
				|| (x >= selectedX - touchSlop && x <= selectedX + touchSlop);
		return isNear;
	}

	/**
	 * 根据X坐标确定数据点的索引位置。
	 * */
	protected int indexAtX(float x) {
		// Left of the chart, the current index is kept.
		int index = cursorIndex;
		if (x >= chartLeft && x <= (chartLeft + chartWidth)) {
			// Maps x linearly onto 1..totalMinutes (1-based, as cursorIndex). With chartWidth 481
			// and totalMinutes 241, an offset of 240 pixels gives 240 * 240 / 480 + 1 = 121.
			// chartWidth must be above 1.
			index = (int) (((x - chartLeft) * (totalMinutes - 1)) / (chartWidth - 1)) + 1;
			if (index == 0) {
				index = 1;
			}
		}

		// Right of the chart, the last point is selected.
		if (x >= chartLeft + chartWidth) {
			index = pointCount;
		}

		// Capped at the points received: with 31 points, any x that maps beyond 31 gives 31.
		if (index > pointCount) {
			index = pointCount;
		}
		return index;

	}

	/** The chart's areas from the view's size: the price lines, the time axis, then the volume bars. */
	void updatePaintMetrics() {
		gridPaint.setTextSize(priceTextSize);
		gridPaint.setTypeface(TYPEFACE);
		fontHeight = priceTextSize + 4;
		chartLeft = leftPadding;
		chartTop = fontHeight;
		chartWidth = Math.max(2, getWidth() - leftPadding - rightPadding);
		int height = getHeight() - chartTop - timeAxisHeight;
		// With volume shown, the price area gets two thirds of the height left after the top row
		// and the time axis, for example 200 of 300; the bars use the rest.
		chartHeight = Math.max(2, showVolume ? height * 2 / 3 : height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updatePaintMetrics();
	}

	/** The x of the point at an index (0-based) on the time axis. */
	float xAt(int index) {
		// Index 120 of 241 minutes on a width of 481 gives chartLeft + 120 * 480 / 240 = chartLeft
		// + 240.
		return chartLeft + index * (chartWidth - 1) / (float) Math.max(1, totalMinutes - 1);
	}

	/** Shows a push's new point for the stock, if the push carries one. */
	public void requestCompareSeries(PushMessage message, StockItem stock) {
		if (compareSeries != null && message.containsStock(stock)) {
			SeriesLoadTask.append(compareSeries, message, stock);
			// The redraw goes through updateRunnable on the UI queue.
			post(updateRunnable);
		}
	}

	/** Puts the cursor on the point under x and tells the handler its values. */
	void moveCursor(float x) {
		if (!cursorEnabled || pointCount == 0 || stock == null) {
			return;
		}
		cursorIndex = indexAtX(x);
		// Keeps selectedX on the crosshair's vertical line, which isNearCursor relies on.
		selectedX = xAt(cursorIndex - 1);
		if (handler != null) {
			DataSeries series = getActiveSeries();
			if (isMinuteMode || series != null) {
				// Minute mode reads records by index in sendHighlightInfo, so only the other
				// series need moving.
				if (!isMinuteMode) {
					series.moveTo(cursorIndex - 1);
				}
				sendHighlightInfo();
			}
		}
		invalidate();
	}

	/**
	 * Index 0 makes onDraw skip the crosshair; the handler gets an empty message with what 988.
	 */
	void hideCursor() {
		cursorIndex = minCursorIndex;
		if (handler != null) {
			handler.sendEmptyMessage(988);
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector sees every event first, and anything it consumes skips the rest.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Returning true for the down event keeps the following moves coming to this view.
			return true;
		case MotionEvent.ACTION_MOVE:
			// A move drags the cursor only after it has been shown; while the index is 0, moves
			// change nothing.
			if (cursorIndex != minCursorIndex) {
				moveCursor(event.getX());
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * The price line and the average line of the active series over the time axis, scaled around
	 * the last close so that both limits of the day's move fit; the compare series (an overlaid
	 * index) in percent on the same scale; the volume bars below; the cursor.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Rerun on every draw, since showVolume can change without a size change.
		updatePaintMetrics();
		gridPaint.setColor(QuoteColors.grayColor | 0xFF000000);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setPathEffect(dashEffect);
		// Five dashed lines at each quarter of the price area's height.
		for (int i = 0; i <= 4; i++) {
			float y = chartTop + chartHeight * i / 4f;
			canvas.drawLine(chartLeft, y, chartLeft + chartWidth, y, gridPaint);
		}
		gridPaint.setPathEffect(null);
		gridPaint.setStyle(Paint.Style.FILL);
		String[] labels = timeLabelsCurrent != null ? timeLabelsCurrent : timeLabels;
		for (int i = 0; i < labels.length; i++) {
			// Labels are spread evenly across the width and clamped so the first and last stay
			// inside the chart.
			float x = chartLeft + chartWidth * i / (float) Math.max(1, labels.length - 1);
			float w = gridPaint.measureText(labels[i]);
			canvas.drawText(labels[i], Math.max(chartLeft, Math.min(x - w / 2, chartLeft + chartWidth - w)),
					chartTop + chartHeight + fontHeight, gridPaint);
		}
		DataSeries series = getActiveSeries();
		if (series == null || stock == null || pointCount == 0) {
			return;
		}
		float base = prevClose > 0 ? prevClose : stock.getPrevClose();
		// Bounded by both pointCount and the series' own count.
		int count = Math.min(pointCount, series.getCount());
		float[] prices = new float[count];
		float[] averages = new float[count];
		float[] volumes = new float[count];
		float maxDiff = 0f;
		float maxVolume = 1f;
		for (int i = 0; i < count; i++) {
			series.moveTo(i);
			prices[i] = series.getPrice();
			averages[i] = series.getAveragePrice();
			volumes[i] = series.getVolume();
			// maxDiff is the largest distance from base; only averages above 0 count.
			maxDiff = Math.max(maxDiff, Math.abs(prices[i] - base));
			if (averages[i] > 0) {
				maxDiff = Math.max(maxDiff, Math.abs(averages[i] - base));
			}
			maxVolume = Math.max(maxVolume, volumes[i]);
		}
		// A flat day uses 1% of base, so a base of 20 gives 0.2.
		if (maxDiff == 0f) {
			maxDiff = base > 0 ? base * 0.01f : 1f;
		}
		// The price at the chart's top edge, base + maxDiff.
		canvas.drawText(volumeFormat != null ? volumeFormat.format(base + maxDiff) : String.valueOf(base + maxDiff),
				chartLeft, chartTop - 2, gridPaint);
		Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
		line.setStrokeWidth(2f);
		line.setColor(0xFF2F6FD8);
		drawLine(canvas, prices, base, maxDiff, line);
		line.setColor(0xFFE8A317);
		drawLine(canvas, averages, base, maxDiff, line);
		if (compareSeries != null && compareSeries.getCount() > 0) {
			// Compare points past totalMinutes are not drawn.
			int n = Math.min(compareSeries.getCount(), totalMinutes);
			compareSeries.moveTo(0);
			// The compare series' first point is its reference.
			float first = compareSeries.getPrice();
			float[] compare = new float[n];
			for (int i = 0; i < n; i++) {
				compareSeries.moveTo(i);
				// The index's change in percent, drawn on the stock's percent scale.
				compare[i] = first == 0 ? base : base * compareSeries.getPrice() / first;
			}
			line.setColor(0xFF9B59B6);
			drawLine(canvas, compare, base, maxDiff, line);
		}
		if (showVolume) {
			float top = chartTop + chartHeight + fontHeight + 4;
			float bottom = getHeight();
			for (int i = 0; i < count; i++) {
				// A bar lower than the previous point's price gets one color; the first bar and
				// any bar at or above its predecessor get the other.
				line.setColor(i > 0 && prices[i] < prices[i - 1] ? 0xFF00A934 : 0xFFF24957);
				float x = xAt(i);
				// maxVolume starts at 1, so all-zero volumes give zero-height bars rather than a
				// division by zero.
				canvas.drawLine(x, bottom, x, bottom - volumes[i] / maxVolume * (bottom - top), line);
			}
		}
		lastPointX = (int) xAt(count - 1);
		lastPointY = (int) yAt(prices[count - 1], base, maxDiff);
		// The crosshair is drawn only while the cursor lies within the drawn points.
		if (cursorIndex > minCursorIndex && cursorIndex <= count) {
			line.setColor(0xFF888888);
			float x = xAt(cursorIndex - 1);
			canvas.drawLine(x, chartTop, x, chartTop + chartHeight, line);
			float y = yAt(prices[cursorIndex - 1], base, maxDiff);
			canvas.drawLine(chartLeft, y, chartLeft + chartWidth, y, line);
		}
	}

	/**
	 * base sits mid-height, base + maxDiff at chartTop: with chartTop 18, chartHeight 200, base 10
	 * and maxDiff 0.5, a price of 10.25 gives 18 + 100 - 50 = 68.
	 */
	private float yAt(float price, float base, float maxDiff) {
		return chartTop + chartHeight / 2f - (price - base) / maxDiff * (chartHeight / 2f);
	}

	/**
	 * Values of 0 or less are skipped, so a gap is bridged by a straight segment from the last
	 * drawn point, and an array with no positive value draws an empty path.
	 */
	private void drawLine(Canvas canvas, float[] values, float base, float maxDiff, Paint paint) {
		Path path = new Path();
		boolean started = false;
		for (int i = 0; i < values.length; i++) {
			if (values[i] <= 0) {
				continue;
			}
			float x = xAt(i);
			float y = yAt(values[i], base, maxDiff);
			if (!started) {
				path.moveTo(x, y);
				started = true;
			} else {
				path.lineTo(x, y);
			}
		}
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
	}

	public void o_placeholder_never_used_marker() {
	}
}
