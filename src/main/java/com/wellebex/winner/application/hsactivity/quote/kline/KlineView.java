/*
 * Keeps the K-line items as float rows, with their dates in a parallel list. A window over them
 * (startIndex, endIndex and itemWidth) decides what onDraw maps onto the view: the upper 68% of
 * the height holds prices, and the rest holds volume or the chosen indicator's lines. Data enters
 * through setKlineData, as a fresh load or as an earlier page put in front, and through
 * updateQuote. Each data change runs refreshView, which recomputes indicatorLines. Touches move
 * the cursor or scroll the window. Cursor moves reach the header handler as messages 9997 and
 * 9998. Scrolling to item 0 asks loadCallback once for an earlier page and then waits until
 * setLoading clears the flag.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.sdk.comm.protocol.packet.quote.reply.QuoteData;
import com.wellebex.quote.snapshot.HistorySeries;
import com.wellebex.sdk.comm.protocol.packet.quote.DividendPacket;
import com.wellebex.sdk.comm.protocol.packet.quote.KlineDatePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.KlinePacket;
import com.wellebex.winner.application.hsactivity.base.callback.ActivityCallback;
import com.wellebex.winner.application.hsactivity.quote.base.items.HistoryTrendDialog;
import com.wellebex.winner.application.hsactivity.quote.main.view.ShapeStrategy;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

import java.util.ArrayList;
import java.util.List;

/**
 * The K-line chart: candles (or OHLC bars, or the close line) of the items a K-line reply holds,
 * with their 5/10/20 moving averages, and under them the volume or one technical indicator, all
 * computed from the items. A touch shows a cursor on the nearest item (a touch on it takes it
 * away); scrolling to the first item asks for the previous page.
 */
public class KlineView extends View {
	/** The K-line kinds of the type menu, in the order of their saved index. */
	static final String[] KLINE_TYPES = { "蜡烛线", "美国线", "收盘价线" };
	/**
	 * zoom compares its argument against these two values; any other value leaves the width as it
	 * is.
	 */
	static final int ZOOM_IN = 19;
	static final int ZOOM_OUT = 20;
	/**
	 * These are the pixel bounds of an item. zoom steps by 2, so from 8 it goes down 6, 4, 3 and
	 * up to 40.
	 */
	private static final int MIN_ITEM_WIDTH = 3;
	private static final int MAX_ITEM_WIDTH = 40;
	private static final int[] MA_DAYS = { 5, 10, 20 };
	/**
	 * The first three colours draw the 5, 10 and 20 averages, and the fourth draws the close line.
	 * Indicator line l takes colour l % 4.
	 */
	private static final int[] LINE_COLORS = { 0xFFE0E000, 0xFFFF00FF, 0xFF00A0FF, 0xFF00C000 };
	/**
	 * An item is drawn in the rise colour when its close is at or above its open, otherwise in the
	 * fall colour. Candles and volume bars both follow this rule.
	 */
	static final int RISE_COLOR = 0xFFF24957;
	static final int FALL_COLOR = 0xFF00A934;

	/**
	 * This is an index into items. setKlineData shifts it by the number of items put in front, so
	 * it stays on the same item.
	 */
	public int cursorIndex;
	/**
	 * touchX is the reference point for a drag. It is reset after each scroll step, so later steps
	 * are measured from there.
	 */
	float touchX;
	float touchY;
	Context hostContext;
	PopupWindow labelPopup;
	TextView labelText;
	final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * This is the width of one item in pixels. setExpanded sets it to 8 or 6, and zoom changes it
	 * within the bounds.
	 */
	int itemWidth = 8;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** One item a row: date, open, high, low, close, volume, amount. */
	private final List<float[]> items = new ArrayList<float[]>();
	/**
	 * Dates has the same index as items. It holds column 0 as a long because a float cannot hold
	 * nine-digit minute values exactly.
	 */
	private final List<Long> dates = new ArrayList<Long>();
	private KlinePacket klinePacket;
	private KlineDatePacket datePacket;
	private DividendPacket dividendPacket;
	/** The history trend dialog shown for the cursor's day, which takes that day's trend (772). */
	private HistoryTrendDialog history;
	private final List<Object> extraData = new ArrayList<Object>();
	private StockInfo stock;
	private Handler handler;
	private Handler replyHandler;
	private ActivityCallback loadCallback;
	private LinearLayout infoLayout;
	private View indicatorView;
	private ShapeStrategy shapeStrategy;
	/**
	 * In SHAPE mode with a strategy set, touches go to the strategy instead of moving the cursor
	 * or scrolling.
	 */
	private KlineDrawMode drawMode = KlineDrawMode.NORMAL;
	/**
	 * This flag is set when an earlier page is asked for, which stops repeat requests while the
	 * window sits at item 0. Only setLoading clears it.
	 */
	private boolean loading;
	private boolean expanded;
	private boolean showVolume = true;
	private boolean cursorShown;
	private int indicatorType;
	private int indicatorId;
	private int klineType;
	/**
	 * setPeriodIndex does nothing unless its period equals this value.
	 */
	private short period = 16;
	/**
	 * This counts the earlier pages put in front since the last fresh load.
	 */
	private int pageIndex;
	/** The first item shown; the window ends at the last item unless setRange says otherwise. */
	private int startIndex;
	/**
	 * A value of -1 pins the window's end to the last item, so items added at the end show at the
	 * right.
	 */
	private int endIndex = -1;
	/**
	 * Each array here has one value per item. refreshView fills them from computeIndicator.
	 */
	private List<float[]> indicatorLines = new ArrayList<float[]>();

	public KlineView(Context context) {
		super(context);
		init(context);
	}

	public KlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		hostContext = context;
		// The text size also sets the top of the price area (text size + 4), leaving room for the
		// cursor line.
		textPaint.setTextSize(20f);
		textPaint.setColor(Color.GRAY);
	}

	// ---- data ----

	/** Takes the items of a K-line reply: a later page goes before the items already held. */
	public void setKlineData(KlinePacket packet, Handler handler, boolean append) {
		// The handler is kept even for an empty reply. sendCursor falls back to it, and
		// setPeriodIndex sends its request with it.
		this.replyHandler = handler;
		if (packet == null || packet.getKlineData() == null) {
			// An empty reply for an earlier page keeps the items already held, while an empty
			// fresh load clears them.
			if (!append) {
				clearData();
			}
			return;
		}
		List<float[]> newItems = new ArrayList<float[]>();
		List<Long> newDates = new ArrayList<Long>();
		// Rows that parseRow rejects are skipped for both lists, so items and dates keep the same
		// length.
		for (List<String> row : packet.getKlineData()) {
			float[] item = parseRow(row);
			if (item != null) {
				newItems.add(item);
				newDates.add(parseLong(row.get(0)));
			}
		}
		// Putting the page in front shifts every index. The window bounds and the cursor move by
		// the same count so they stay on the same items. For example, with the window at 40, fifty
		// more items move it to 90.
		if (append) {
			items.addAll(0, newItems);
			dates.addAll(0, newDates);
			startIndex += newItems.size();
			if (endIndex >= 0) {
				endIndex += newItems.size();
			}
			cursorIndex += newItems.size();
			pageIndex++;
		} else {
			items.clear();
			dates.clear();
			items.addAll(newItems);
			dates.addAll(newDates);
			klinePacket = packet;
			// This shows the last full window: with 300 items and 90 visible, it starts at 210 and
			// the cursor sits on item 299.
			startIndex = Math.max(0, items.size() - getVisibleCount());
			endIndex = -1;
			cursorIndex = items.size() - 1;
			pageIndex = 0;
		}
		refreshView();
	}

	/**
	 * A row needs at least six fields. With exactly six, the amount (index 6) stays 0. One
	 * unparsable field drops the whole row.
	 */
	static float[] parseRow(List<String> row) {
		if (row == null || row.size() < 6) {
			return null;
		}
		try {
			float[] item = new float[7];
			for (int i = 0; i < 7 && i < row.size(); i++) {
				item[i] = Float.parseFloat(row.get(i).trim());
			}
			return item;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * An unreadable date becomes 0 and does not drop the item.
	 */
	private static long parseLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return 0L;
		}
	}

	public void clearData() {
		items.clear();
		dates.clear();
		indicatorLines.clear();
		klinePacket = null;
		cursorIndex = 0;
		startIndex = 0;
		endIndex = -1;
		cursorShown = false;
		// postInvalidate can be called from any thread, whereas invalidate must run on the UI
		// thread.
		postInvalidate();
	}

	public int getItemCount() {
		return items.size();
	}

	/** The item's open, high, low, close, volume, amount. */
	public float[] getItem(int index) {
		return items.get(index);
	}

	/** The moving average of the close over the given days, at an item; 0 before enough items. */
	public float getMovingAverage(int index, int days) {
		// For 5 days the first average comes at index 4, from the closes of items 0 to 4.
		if (index < days - 1 || index >= items.size()) {
			return 0f;
		}
		float sum = 0f;
		for (int i = index - days + 1; i <= index; i++) {
			sum += items.get(i)[4];
		}
		return sum / days;
	}

	/** The live quote moves the last item's close, high and low. */
	public void updateQuote(StockInfo stock, QuoteData quote) {
		this.stock = stock;
		if (items.isEmpty() || quote == null) {
			return;
		}
		float price = quote.getPrice();
		// A price of zero or less leaves the items unchanged.
		if (price <= 0) {
			return;
		}
		// The last row is changed in place, and its open stays as it was. refreshView then
		// recomputes the indicators with the new close.
		float[] last = items.get(items.size() - 1);
		last[4] = price;
		last[2] = Math.max(last[2], price);
		last[3] = Math.min(last[3], price);
		refreshView();
	}

	public void setStock(StockInfo stock) {
		this.stock = stock;
	}

	public KlinePacket getKlinePacket() {
		return klinePacket;
	}

	public void setDatePacket(KlineDatePacket datePacket) {
		this.datePacket = datePacket;
	}

	public KlineDatePacket getDatePacket() {
		return datePacket;
	}

	public DividendPacket getDividendPacket() {
		return dividendPacket;
	}

	public boolean hasDividendPacket() {
		return dividendPacket != null;
	}

	public boolean hasSpecialInfoPacket() {
		return dividendPacket != null;
	}

	public boolean hasHistory() {
		return history != null && history.isShowing();
	}

	public void setHistoryDialog(HistoryTrendDialog dialog) {
		history = dialog;
	}

	public void addHistory(HistorySeries series) {
		history.updateTrend(series);
	}

	public void addRange(Object range) {
		extraData.add(range);
	}

	public void addTrades(Object trades) {
		extraData.add(trades);
	}

	public void addIndicator(Object indicator) {
		extraData.add(indicator);
	}

	/** The date of the item under the cursor, or of the last item. */
	public long getCurrentDate() {
		// The value is returned as stored, so a minute item gives its compact minute form.
		if (dates.isEmpty()) {
			return 0L;
		}
		int i = cursorShown ? Math.max(0, Math.min(cursorIndex, dates.size() - 1)) : dates.size() - 1;
		return dates.get(i);
	}

	/**
	 * The item of a date (yyyyMMdd): -1 before the items held, -2 after them, -3 a day between
	 * them that has no item.
	 */
	public int findDateIndex(int date) {
		if (dates.isEmpty()) {
			return -1;
		}
		// The scan relies on dates being ascending, because the first later date ends it.
		for (int i = 0; i < dates.size(); i++) {
			long d = toDay(dates.get(i));
			if (d == date) {
				return i;
			}
			// A later date at item 0 means the date is before all items; a later date further on
			// means the day falls in a gap.
			if (d > date) {
				return i == 0 ? -1 : -3;
			}
		}
		return -2;
	}

	private static long toDay(long value) {
		// Minute items carry (yyyyMMdd - 19900000) * 10000 + HHmm.
		if (value / 100000000L > 0) {
			return value / 10000L + 19900000L;
		}
		return value;
	}

	/** An item's time as the stock header shows it: a day's yyyyMMdd, a minute item's yyyyMMddHHmm. */
	private static long time(long value) {
		// A minute item becomes its day times 10000 plus the low four digits, which are its HHmm.
		return value / 100000000L > 0 ? toDay(value) * 10000L + value % 10000L : value;
	}

	public void moveToIndex(int index) {
		if (index < 0 || index >= items.size()) {
			return;
		}
		int count = getVisibleCount();
		// This centres the item in the window, clamped to the ends. With 200 items and 90 visible,
		// index 10 starts the window at 0 and index 190 starts it at 110.
		startIndex = Math.max(0, Math.min(index - count / 2, items.size() - count));
		endIndex = -1;
		cursorIndex = index;
		cursorShown = true;
		refresh();
	}

	// ---- settings ----

	public void setPeriod(short period) {
		this.period = period;
		// The held items belong to the old period, so they are dropped. The caller has to load the
		// new period.
		clearData();
	}

	/**
	 * The history trend moves by offset days from the cursor's (0: that day): the cursor goes to
	 * the day, and the day's trend (772) is asked, its reply to the K-line's handler.
	 */
	public void setPeriodIndex(short period, int offset) {
		if (period != this.period || items.isEmpty() || stock == null) {
			return;
		}
		// The offset counts from the cursor, or from the last item when the cursor is hidden, and
		// is clamped to the items held.
		int from = cursorShown ? cursorIndex : items.size() - 1;
		moveToIndex(Math.max(0, Math.min(from + offset, items.size() - 1)));
		HistorySeries request = new HistorySeries();
		request.setStockItem(stock.getStockItem());
		// moveToIndex has already set cursorIndex, so the request asks for the day that is now
		// under the cursor.
		request.setField("date", String.valueOf(toDay(dates.get(cursorIndex))));
		NetworkSender.send(request, replyHandler);
	}

	/**
	 * What its callers hand here is a price adjustment, not a window of days: the 复权 toggle's mode
	 * (3 none, 0 forward, 1 backward, with 0) and KlineViewMain's startPos/endPos, or a setting's id
	 * and value. The chart keeps no rights data to adjust by, so it redraws the days it shows.
	 */
	public void setRange(int start, int end) {
		postInvalidate();
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		// The window is not moved here; the next draw takes its items through getFirstShown.
		itemWidth = expanded ? 8 : 6;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setLoadCallback(ActivityCallback callback) {
		this.loadCallback = callback;
	}

	public void setInfoLayout(LinearLayout layout) {
		this.infoLayout = layout;
	}

	public void setIndicatorView(View view, int id) {
		this.indicatorView = view;
		this.indicatorId = id;
		updateIndicatorText();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setShowVolume(boolean showVolume) {
		this.showVolume = showVolume;
		refreshView();
	}

	public void setVolumeMode(boolean volumeMode) {
		setShowVolume(volumeMode);
	}

	public void setIndicatorType(int type) {
		this.indicatorType = type;
		refreshView();
	}

	public void setKlineType(int type) {
		this.klineType = type;
		postInvalidate();
	}

	/**
	 * A name not in the menu keeps the current type.
	 */
	static int getKlineTypeIndex(KlineView view, String name) {
		for (int i = 0; i < KLINE_TYPES.length; i++) {
			if (KLINE_TYPES[i].equals(name)) {
				return i;
			}
		}
		return view.klineType;
	}

	public void setDrawMode(KlineDrawMode mode) {
		this.drawMode = mode;
		postInvalidate();
	}

	public void setShapeStrategy(ShapeStrategy strategy) {
		this.shapeStrategy = strategy;
	}

	public void clearShapes() {
		if (shapeStrategy != null) {
			shapeStrategy.clear();
		}
		postInvalidate();
	}

	/** Bigger (19) or smaller (20) items, keeping the last item shown at the right. */
	public void zoom(int how) {
		int old = itemWidth;
		if (how == ZOOM_IN) {
			itemWidth = Math.min(MAX_ITEM_WIDTH, itemWidth + 2);
		} else if (how == ZOOM_OUT) {
			itemWidth = Math.max(MIN_ITEM_WIDTH, itemWidth - 2);
		}
		if (old != itemWidth) {
			// The last item shown stays the anchor. With 300 items pinned at the end and 80
			// visible after zooming, the window runs from 220 to 299, and endIndex stays -1.
			int last = getLastShown();
			startIndex = Math.max(0, last - getVisibleCount() + 1);
			endIndex = last >= items.size() - 1 ? -1 : last;
			invalidate();
		}
	}

	public void reset() {
		cursorShown = false;
		refresh();
	}

	/**
	 * refreshView recomputes the indicators after a change to data or type, while refresh only
	 * updates the cursor display.
	 */
	public void refreshView() {
		indicatorLines = computeIndicator(indicatorType);
		updateIndicatorText();
		postInvalidate();
	}

	public void refresh() {
		if (infoLayout != null) {
			infoLayout.setVisibility(cursorShown ? View.VISIBLE : View.GONE);
		}
		updateIndicatorText();
		postInvalidate();
	}

	/** Tells the stock header the item under the cursor (9997), or that the cursor left (9998). */
	private void sendCursor() {
		// A handler set through setHandler takes priority over the one passed with the K-line
		// reply.
		Handler target = handler != null ? handler : replyHandler;
		if (target == null || items.isEmpty()) {
			return;
		}
		if (!cursorShown) {
			target.sendEmptyMessage(9998);
			return;
		}
		int i = Math.max(0, Math.min(cursorIndex, items.size() - 1));
		float[] it = items.get(i);
		// Prices are coloured against the previous close. The first item has none, so its own open
		// serves as the base.
		float base = i > 0 ? items.get(i - 1)[4] : it[1];
		Message msg = target.obtainMessage(9997);
		Bundle b = new Bundle();
		putPrice(b, "openPrice", it[1], base);
		putPrice(b, "maxPrice", it[2], base);
		putPrice(b, "minPrice", it[3], base);
		putPrice(b, "closePrice", it[4], base);
		b.putString("range", StringUtils.formatPercentOfPrice(it[4], base));
		b.putInt("rangeColor", QuoteColors.compareColor(it[4], base));
		b.putString("time", String.valueOf(time(dates.get(i))));
		// Under these keys, "money" carries column 6 and both "amount" and "TotalDealAmount" carry
		// column 5.
		b.putString("money", StringUtils.formatWithUnit(String.valueOf((long) it[6]), 2));
		b.putString("amount", StringUtils.formatWithUnit(String.valueOf((long) it[5]), 2));
		b.putLong("TotalDealAmount", (long) it[5]);
		msg.setData(b);
		target.sendMessage(msg);
	}

	private static void putPrice(Bundle b, String key, float price, float base) {
		b.putString(key, String.format("%.2f", price));
		b.putInt(key + "Color", QuoteColors.compareColor(price, base));
	}

	private void updateIndicatorText() {
		if (indicatorView instanceof TextView && !items.isEmpty()) {
			int i = Math.max(0, Math.min(cursorIndex, items.size() - 1));
			// With volume shown, the volume lines (type 12: volume, 5 and 10 averages) are
			// computed here. Otherwise the cached indicator lines are used. Values are read at
			// cursorIndex even when the cursor is hidden.
			StringBuilder text = new StringBuilder(showVolume ? "VOL" : INDICATOR_NAMES[indicatorType]);
			for (float[] line : showVolume ? computeIndicator(12) : indicatorLines) {
				text.append("  ").append(String.format("%.2f", line[i]));
			}
			((TextView) indicatorView).setText(text);
		}
	}

	// ---- geometry ----

	int getVisibleCount() {
		// Before layout the width is 0, so the count is taken as 240 or 90 items. After layout,
		// for example, 720 px at 8 px gives 90.
		int w = getWidth() > 0 ? getWidth() : (expanded ? 240 : 90) * itemWidth;
		return Math.max(1, w / itemWidth);
	}

	private int getLastShown() {
		// An endIndex of -1 or one past the end means the last item. With no items the result is
		// 0.
		int last = endIndex < 0 ? items.size() - 1 : Math.min(endIndex, items.size() - 1);
		return Math.max(last, 0);
	}

	private int getFirstShown() {
		// The window takes the later of startIndex and the start that still reaches the last shown
		// item. With startIndex 0, last item 299 and 90 visible, it starts at 210.
		return Math.max(0, Math.max(startIndex, getLastShown() - getVisibleCount() + 1));
	}

	private float chartBottom() {
		// Prices take the top 68% of the height, and the lower panel starts 8 px below that.
		return getHeight() * 0.68f;
	}

	static boolean isInChartArea(KlineView view, float x, float y) {
		return x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight() && !view.items.isEmpty();
	}

	static int getIndexAtX(KlineView view, float x) {
		// With 8 px items, x = 83 lands ten items after the first shown, clamped to the last
		// shown.
		int index = view.getFirstShown() + (int) (x / view.itemWidth);
		return Math.max(0, Math.min(index, view.getLastShown()));
	}

	boolean isCursorShown() {
		return cursorShown;
	}

	boolean isOnCursor(float x, float y) {
		// Only x counts: a touch within one item width of the cursor's centre is on it.
		return Math.abs(x - ((cursorIndex - getFirstShown()) * itemWidth + itemWidth / 2f)) <= itemWidth;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (drawMode == KlineDrawMode.SHAPE && shapeStrategy != null) {
			shapeStrategy.onTouch(event);
			invalidate();
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchX = event.getX();
			touchY = event.getY();
			// A touch on the cursor takes it away; elsewhere it moves the cursor there.
			boolean onCursor = cursorShown && isOnCursor(touchX, touchY);
			// The runnable runs before cursorShown changes, so it sees the cursor state from
			// before this touch.
			new KlineTouchRunnable(this).run();
			cursorShown = !onCursor && !items.isEmpty();
			refresh();
			sendCursor();
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - touchX;
			if (cursorShown) {
				touchX = event.getX();
				touchY = event.getY();
				cursorIndex = getIndexAtX(this, touchX);
				refresh();
				sendCursor();
			} else if (Math.abs(dx) >= itemWidth) {
				scrollItems((int) (-dx / itemWidth));
				touchX = event.getX();
			}
			return true;
		case MotionEvent.ACTION_UP:
			// The cursor stays on its item, so its day can be looked at (the history trend).
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private void scrollItems(int delta) {
		int count = getVisibleCount();
		// The start is clamped so the window does not run past either end.
		int first = Math.max(0, Math.min(getFirstShown() + delta, items.size() - count));
		startIndex = first;
		// Reaching the last item pins the window there again (-1).
		endIndex = first + count - 1 >= items.size() - 1 ? -1 : first + count - 1;
		// Only the first arrival at item 0 asks for a page. It passes the count held so far, and
		// loading stays set until setLoading clears it.
		if (first == 0 && loadCallback != null && !loading) {
			loading = true;
			loadCallback.onPageChanged(items.size());
		}
		invalidate();
	}

	// ---- drawing ----

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (items.isEmpty()) {
			return;
		}
		int first = getFirstShown();
		int last = getLastShown();
		float top = textPaint.getTextSize() + 4;
		float bottom = chartBottom();
		// The price range comes from the highs and lows of the items shown, not of all items.
		float max = -Float.MAX_VALUE;
		float min = Float.MAX_VALUE;
		for (int i = first; i <= last; i++) {
			float[] it = items.get(i);
			max = Math.max(max, it[2]);
			min = Math.min(min, it[3]);
		}
		// A flat range is widened by 1 so the scale below never divides by zero.
		if (max <= min) {
			max = min + 1f;
		}
		// This is pixels per price unit. With top 24, bottom 680 and prices from 10 to 12, it is
		// 328.
		float scale = (bottom - top) / (max - min);
		paint.setStrokeWidth(1f);
		for (int i = first; i <= last; i++) {
			float[] it = items.get(i);
			float x = (i - first) * itemWidth;
			float cx = x + itemWidth / 2f;
			paint.setColor(it[4] >= it[1] ? RISE_COLOR : FALL_COLOR);
			float yOpen = bottom - (it[1] - min) * scale;
			float yClose = bottom - (it[4] - min) * scale;
			float yHigh = bottom - (it[2] - min) * scale;
			float yLow = bottom - (it[3] - min) * scale;
			// Type 2 draws only the close line, joining each shown item to the one before it.
			if (klineType == 2) {
				if (i > first) {
					float px = cx - itemWidth;
					paint.setColor(LINE_COLORS[3]);
					canvas.drawLine(px, bottom - (items.get(i - 1)[4] - min) * scale, cx, yClose, paint);
				}
				continue;
			}
			canvas.drawLine(cx, yHigh, cx, yLow, paint);
			// Type 1 draws bars with the open ticked to the left and the close to the right. The
			// other types draw a candle body, which is at least 1 px tall because of the +1.
			if (klineType == 1) {
				canvas.drawLine(x, yOpen, cx, yOpen, paint);
				canvas.drawLine(cx, yClose, x + itemWidth, yClose, paint);
			} else {
				canvas.drawRect(x + 1, Math.min(yOpen, yClose), x + itemWidth - 1, Math.max(yOpen, yClose) + 1, paint);
			}
		}
		for (int m = 0; m < MA_DAYS.length; m++) {
			paint.setColor(LINE_COLORS[m]);
			// The start must leave index i-1 with a full average, so the 20 line begins no earlier
			// than item 20.
			for (int i = Math.max(first + 1, MA_DAYS[m]); i <= last; i++) {
				float a = getMovingAverage(i - 1, MA_DAYS[m]);
				float b = getMovingAverage(i, MA_DAYS[m]);
				canvas.drawLine((i - first - 0.5f) * itemWidth, bottom - (a - min) * scale,
						(i - first + 0.5f) * itemWidth, bottom - (b - min) * scale, paint);
			}
		}
		canvas.drawText(String.format("%.2f", max), 2, top, textPaint);
		canvas.drawText(String.format("%.2f", min), 2, bottom, textPaint);
		// The lower panel runs from 8 px under the price area down to the bottom of the view.
		drawLower(canvas, first, last, bottom + 8, getHeight());
		if (cursorShown) {
			paint.setColor(Color.GRAY);
			float cx = (cursorIndex - first + 0.5f) * itemWidth;
			canvas.drawLine(cx, 0, cx, getHeight(), paint);
			float[] it = items.get(Math.max(0, Math.min(cursorIndex, items.size() - 1)));
			// The cursor's item header is drawn on the first text line, which top keeps free of
			// prices.
			canvas.drawText(String.format("%d 开%.2f 高%.2f 低%.2f 收%.2f", time(dates.get(Math.min(cursorIndex, dates.size() - 1))),
					it[1], it[2], it[3], it[4]), 2, textPaint.getTextSize(), textPaint);
		}
		if (drawMode == KlineDrawMode.SHAPE && shapeStrategy != null) {
			shapeStrategy.draw(canvas);
		}
	}

	private void drawLower(Canvas canvas, int first, int last, float top, float bottom) {
		if (showVolume) {
			// Starting the maximum at 1 keeps an all-zero volume window from dividing by zero.
			// Bars are scaled to the largest volume shown.
			float max = 1f;
			for (int i = first; i <= last; i++) {
				max = Math.max(max, items.get(i)[5]);
			}
			for (int i = first; i <= last; i++) {
				float[] it = items.get(i);
				paint.setColor(it[4] >= it[1] ? RISE_COLOR : FALL_COLOR);
				float x = (i - first) * itemWidth;
				canvas.drawRect(x + 1, bottom - it[5] / max * (bottom - top), x + itemWidth - 1, bottom, paint);
			}
			return;
		}
		// One shared range across all lines keeps the indicator's lines on the same scale.
		float max = -Float.MAX_VALUE;
		float min = Float.MAX_VALUE;
		for (float[] line : indicatorLines) {
			for (int i = first; i <= last; i++) {
				max = Math.max(max, line[i]);
				min = Math.min(min, line[i]);
			}
		}
		if (max <= min) {
			max = min + 1f;
		}
		float scale = (bottom - top) / (max - min);
		for (int l = 0; l < indicatorLines.size(); l++) {
			float[] line = indicatorLines.get(l);
			paint.setColor(LINE_COLORS[l % LINE_COLORS.length]);
			for (int i = first + 1; i <= last; i++) {
				canvas.drawLine((i - first - 0.5f) * itemWidth, bottom - (line[i - 1] - min) * scale,
						(i - first + 0.5f) * itemWidth, bottom - (line[i] - min) * scale, paint);
			}
		}
	}

	// ---- indicators ----

	static final String[] INDICATOR_NAMES = { "MACD", "RSI", "WR", "KDJ", "PSY", "BIAS", "BOLL", "DMA", "ASI",
			"VR", "OBV", "DMI", "VOL", "CCI" };

	/** The lines of an indicator over all items (types as KlineViewMain.selectIndicator sets them). */
	List<float[]> computeIndicator(int type) {
		// Every array returned has one value per item, so drawing can index it with item indexes.
		List<float[]> lines = new ArrayList<float[]>();
		int n = items.size();
		if (n == 0) {
			return lines;
		}
		float[] close = column(4);
		float[] high = column(2);
		float[] low = column(3);
		float[] vol = column(5);
		switch (type) {
		case 0: {
			float[] dif = new float[n];
			float[] dea = new float[n];
			float[] bar = new float[n];
			// Both averages start at the first close and use the weight 2/(N+1) for N = 12 and 26.
			// DEA smooths DIF with 2/10, and the bar is twice their difference.
			float e12 = close[0], e26 = close[0];
			for (int i = 0; i < n; i++) {
				e12 = e12 + (close[i] - e12) * 2f / 13f;
				e26 = e26 + (close[i] - e26) * 2f / 27f;
				dif[i] = e12 - e26;
				dea[i] = i == 0 ? dif[i] : dea[i - 1] + (dif[i] - dea[i - 1]) * 2f / 10f;
				bar[i] = 2f * (dif[i] - dea[i]);
			}
			lines.add(dif);
			lines.add(dea);
			lines.add(bar);
			break;
		}
		case 1:
			// Gains and absolute moves are smoothed by 1/days. Item 0 stays 0, and a stretch
			// without moves reads 50.
			for (int days : new int[] { 6, 12, 24 }) {
				float[] rsi = new float[n];
				float up = 0f, all = 0f;
				for (int i = 1; i < n; i++) {
					float d = close[i] - close[i - 1];
					up = up + (Math.max(d, 0) - up) / days;
					all = all + (Math.abs(d) - all) / days;
					rsi[i] = all == 0 ? 50f : up / all * 100f;
				}
				lines.add(rsi);
			}
			break;
		case 2:
			for (int days : new int[] { 10, 6 }) {
				float[] wr = new float[n];
				for (int i = 0; i < n; i++) {
					// Each window covers days items up to and including i, and is shorter near the
					// start. A flat window gives 0.
					float h = max(high, i - days + 1, i), l = min(low, i - days + 1, i);
					wr[i] = h == l ? 0f : (h - close[i]) / (h - l) * 100f;
				}
				lines.add(wr);
			}
			break;
		case 3: {
			float[] k = new float[n], d = new float[n], j = new float[n];
			float pk = 50f, pd = 50f;
			for (int i = 0; i < n; i++) {
				// The window is nine items (i-8 to i). K and D start at 50 and each moves a third
				// of the way to its input, and J = 3K - 2D.
				float h = max(high, i - 8, i), l = min(low, i - 8, i);
				float rsv = h == l ? 50f : (close[i] - l) / (h - l) * 100f;
				pk = (2f * pk + rsv) / 3f;
				pd = (2f * pd + pk) / 3f;
				k[i] = pk;
				d[i] = pd;
				j[i] = 3f * pk - 2f * pd;
			}
			lines.add(k);
			lines.add(d);
			lines.add(j);
			break;
		}
		case 4: {
			float[] psy = new float[n];
			for (int i = 0; i < n; i++) {
				int ups = 0;
				// Up to twelve steps are counted, but the count is always divided by 12. At item
				// 3, with three rises, the value is 25.
				for (int t = Math.max(1, i - 11); t <= i; t++) {
					if (close[t] > close[t - 1]) {
						ups++;
					}
				}
				psy[i] = ups * 100f / 12f;
			}
			lines.add(psy);
			break;
		}
		case 5:
			for (int days : new int[] { 6, 12, 24 }) {
				float[] bias = new float[n];
				for (int i = 0; i < n; i++) {
					float ma = average(close, i - days + 1, i);
					bias[i] = ma == 0 ? 0 : (close[i] - ma) / ma * 100f;
				}
				lines.add(bias);
			}
			break;
		case 6: {
			float[] mid = new float[n], up = new float[n], dn = new float[n];
			for (int i = 0; i < n; i++) {
				// This uses a 20-item window and the population deviation of the closes, with
				// bands two deviations either side.
				int from = Math.max(0, i - 19);
				mid[i] = average(close, from, i);
				float var = 0f;
				for (int t = from; t <= i; t++) {
					var += (close[t] - mid[i]) * (close[t] - mid[i]);
				}
				float sd = (float) Math.sqrt(var / (i - from + 1));
				up[i] = mid[i] + 2f * sd;
				dn[i] = mid[i] - 2f * sd;
			}
			lines.add(mid);
			lines.add(up);
			lines.add(dn);
			break;
		}
		case 7: {
			float[] dma = new float[n], ama = new float[n];
			for (int i = 0; i < n; i++) {
				// This is the 10-item minus the 50-item average of the closes; AMA averages that
				// difference over 10. Windows shrink near the start.
				dma[i] = average(close, i - 9, i) - average(close, i - 49, i);
				ama[i] = average(dma, i - 9, i);
			}
			lines.add(dma);
			lines.add(ama);
			break;
		}
		case 8: {
			float[] asi = new float[n];
			float[] open = column(1);
			for (int i = 1; i < n; i++) {
				float a = Math.abs(high[i] - close[i - 1]), b = Math.abs(low[i] - close[i - 1]);
				float c = Math.abs(high[i] - low[i - 1]), d = Math.abs(close[i - 1] - open[i - 1]);
				// R is chosen by which of a, b and c is largest, with the earlier open-close move
				// d added at a quarter.
				float r = a > b && a > c ? a + b / 2f + d / 4f : (b > c && b > a ? b + a / 2f + d / 4f : c + d / 4f);
				float x = close[i] - close[i - 1] + (close[i] - open[i]) / 2f + close[i - 1] - open[i - 1];
				float si = r == 0 ? 0 : 16f * x / r * Math.max(a, b);
				asi[i] = asi[i - 1] + si;
			}
			lines.add(asi);
			break;
		}
		case 9: {
			float[] vr = new float[n];
			for (int i = 0; i < n; i++) {
				float up = 0, down = 0, flat = 0;
				// The window is 26 steps. A flat step adds half its volume to both sides.
				for (int t = Math.max(1, i - 25); t <= i; t++) {
					if (close[t] > close[t - 1]) {
						up += vol[t];
					} else if (close[t] < close[t - 1]) {
						down += vol[t];
					} else {
						flat += vol[t];
					}
				}
				// With no falling or flat volume the value is set to 100 to avoid dividing by
				// zero.
				vr[i] = down + flat / 2f == 0 ? 100f : (up + flat / 2f) / (down + flat / 2f) * 100f;
			}
			lines.add(vr);
			break;
		}
		case 10: {
			float[] obv = new float[n];
			for (int i = 1; i < n; i++) {
				// Each item adds its volume on a rise, subtracts it on a fall, and adds nothing on
				// a flat close.
				obv[i] = obv[i - 1] + Math.signum(close[i] - close[i - 1]) * vol[i];
			}
			lines.add(obv);
			break;
		}
		case 11: {
			float[] pdi = new float[n], mdi = new float[n], adx = new float[n];
			float tr = 0, pdm = 0, mdm = 0, dx = 0;
			for (int i = 1; i < n; i++) {
				// True range, the directional moves and DX are smoothed by 1/14, 1/14 and 1/6, and
				// the smoothed DX is drawn as ADX.
				float t = Math.max(high[i] - low[i], Math.max(Math.abs(high[i] - close[i - 1]), Math.abs(low[i] - close[i - 1])));
				float upMove = high[i] - high[i - 1], downMove = low[i - 1] - low[i];
				tr += (t - tr) / 14f;
				pdm += ((upMove > downMove && upMove > 0 ? upMove : 0) - pdm) / 14f;
				mdm += ((downMove > upMove && downMove > 0 ? downMove : 0) - mdm) / 14f;
				pdi[i] = tr == 0 ? 0 : pdm / tr * 100f;
				mdi[i] = tr == 0 ? 0 : mdm / tr * 100f;
				float sum = pdi[i] + mdi[i];
				dx += ((sum == 0 ? 0 : Math.abs(pdi[i] - mdi[i]) / sum * 100f) - dx) / 6f;
				adx[i] = dx;
			}
			lines.add(pdi);
			lines.add(mdi);
			lines.add(adx);
			break;
		}
		case 12: {
			float[] ma5 = new float[n], ma10 = new float[n];
			for (int i = 0; i < n; i++) {
				ma5[i] = average(vol, i - 4, i);
				ma10[i] = average(vol, i - 9, i);
			}
			// The raw volume column is the first line, followed by its 5 and 10 averages.
			lines.add(vol);
			lines.add(ma5);
			lines.add(ma10);
			break;
		}
		case 13: {
			float[] tp = new float[n], cci = new float[n];
			for (int i = 0; i < n; i++) {
				tp[i] = (high[i] + low[i] + close[i]) / 3f;
				// This uses a 14-item window of typical prices, their mean deviation, and the
				// factor 0.015. A zero deviation gives 0.
				float ma = average(tp, i - 13, i);
				float md = 0f;
				int from = Math.max(0, i - 13);
				for (int t = from; t <= i; t++) {
					md += Math.abs(tp[t] - ma);
				}
				md /= (i - from + 1);
				cci[i] = md == 0 ? 0 : (tp[i] - ma) / (0.015f * md);
			}
			lines.add(cci);
			break;
		}
		// An unknown type returns no lines, so the lower panel draws nothing.
		default:
			break;
		}
		return lines;
	}

	private float[] column(int c) {
		float[] v = new float[items.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = items.get(i)[c];
		}
		return v;
	}

	private static float average(float[] v, int from, int to) {
		// A window that starts before item 0 is cut at 0 and averaged over the items it has: from
		// -3 to 2 covers three items.
		from = Math.max(0, from);
		float sum = 0f;
		for (int i = from; i <= to; i++) {
			sum += v[i];
		}
		return sum / (to - from + 1);
	}

	private static float max(float[] v, int from, int to) {
		// Like average, the window is cut at item 0.
		float m = -Float.MAX_VALUE;
		for (int i = Math.max(0, from); i <= to; i++) {
			m = Math.max(m, v[i]);
		}
		return m;
	}

	private static float min(float[] v, int from, int to) {
		float m = Float.MAX_VALUE;
		for (int i = Math.max(0, from); i <= to; i++) {
			m = Math.min(m, v[i]);
		}
		return m;
	}
}
