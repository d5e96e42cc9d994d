/*
 * A ListView of tick-by-tick trades for one stock, which loads quote packets through posted
 * LoadDataRunnable tasks and takes pushes from PushManager while its window is visible. setStock
 * copies the stock's trading sessions into segments, and toMinuteOfDay uses them to turn an
 * adapter position into a minute of the day. indexList works as a stack of page indices, and
 * notifyLastItem and notifyPrevItem pass its entries to the TickListener set through setListener.
 * init creates the TickAdapter and gesture listener, and both are given the view itself.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ListView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.model.time.TimeRange;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 明细成交表
 */
public class ChengjiaomingxiView extends ListView implements ListProvider {

	int startX;

	int startY;

	float density;

	private GestureDetector gestureDetector;

	private TickListener listener;

	private final int textPadding = 16;

	private final int linePadding = 11;

	private Context context = null;

	StockInfo stock = null;
	/** The lot size the volumes are shown in ("per_hand"), 0 for plain volumes. */
	int perHand;

	int interval = 30 * 2;

	boolean scrolling;

	boolean loading;

	private int textSize = 0;

	private float touchX = 0;

	// lineHeight为每行高度
	private int lineHeight = 0;

	private int leftColumn, rightColumn;

	float priceX = 0, priceY = 0;

	// 时间分段
	private List<TimeRange> segments = null;

	TickAdapter adapter;

	LinkedList<TickItem> tickList = null;

	// 明细成交表单页可查询显示的行数
	int rowCount = 0;

	// 查询列表信息
	List<Short> indexList = new ArrayList<Short>();

	ListView self;

	public ChengjiaomingxiView(Context context) {
		super(context);
		this.context = context;
		this.self = this;
		init();
	}

	public ChengjiaomingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.self = this;
		init();
	}

	/**
	 * Returns the first colour when the current price is below the previous one and the second
	 * otherwise, so an unchanged price gets the same colour as a rise.
	 */
	private int chooseColor(float now_price, float pre_price) {
		int c;
		if (now_price < pre_price) {
			c = 0xff07a75a;
		} else {
			c = 0xfff24957;
		}
		return c;
	}

	final void layoutItems(int width) {
		int ch = getHeight() - getPaddingTop() - getPaddingBottom();
	}

	private void init() {
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(false);

		gestureDetector = new GestureDetector(new TickGestureListener(this));
		tickList = new LinkedList<TickItem>();

		textSize = context.getResources().getDimensionPixelSize(R.dimen.mingxi_text_size);
		lineHeight = textSize + 22;

		adapter = new TickAdapter(this);
		setAdapter(adapter);
	}

	final void measureItems() {
		int mh = getHeight() - getPaddingTop() - getPaddingBottom();
	}

	/**
	 * Asks the listener for the page after the most recently stored index; nothing happens while
	 * indexList is empty.
	 */
	protected void notifyLastItem() {
		if (listener != null) {
			if (indexList.size() > 0) {
				listener.onNext(indexList.get(indexList.size() - 1));
			}
		}
	}

	private byte mode;

	/**
	 * Mode 1 shows columns 2 and 3 and mode 2 swaps them. Mode 3 is stored as mode 1 but shows
	 * columns 1 and 3. Any other value changes only mode and keeps the previous columns.
	 */
	public void setMode(byte mode) {
		this.mode = mode;
		if (mode == 1) {
			leftColumn = 2;
			rightColumn = 3;
		} else if (mode == 2) {
			leftColumn = 3;
			rightColumn = 2;
		} else if (mode == 3) {
			this.mode = 1;
			leftColumn = 1;
			rightColumn = 3;
		}
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setOffsets(int startX, int startY) {
		this.startX = startX;
		this.startY = startY;
	}

	@Override
	public void onRequest(PushMessage request) {
		if (stock == null) {
			return;
		}

		if (request.containsStock(stock.getStockItem())) {

		}
	}

	/**
	 * Loading is posted to the view's message queue, so each LoadDataRunnable runs on the UI
	 * thread in the order of the calls, even when this is called from another thread.
	 */
	public void loadData(QuotePacket response, StockItem stock, boolean isAppended) {
		Log.e("test", "----" + response.getFunctionId());
		post(new LoadDataRunnable(this, response, stock, isAppended));
	}

	public void setListener(TickListener listener) {
		this.listener = listener;
	}

	public void setStock(StockInfo stock) {
		this.stock = stock;
		if (this.stock != null && this.stock.getStockItem() != null) {
			// Sessions are copied into new TimeRange objects, and 9:30-11:30 plus 13:00-15:00 are
			// used when the market reports none. With a null stock or stock item, segments keep
			// their previous value.
			List<TimeRange> list = NumberFormats.getInstance().getTradeTimes(this.stock.getCodeType());
			if (list == null || list.size() == 0) {
				list = new ArrayList<TimeRange>();
				list.add(new TimeRange((short) (9 * 60 + 30), (short) (11 * 60 + 30)));
				list.add(new TimeRange((short) (13 * 60), (short) (15 * 60)));
			}
			segments = new ArrayList<TimeRange>();
			for (int i = 0; i < list.size(); i++) {
				TimeRange range = list.get(i);
				segments.add(new TimeRange(range.getStart(), range.getEnd()));
			}
		}
	}

	/**
	 * For stock and spot markets, position 0 maps to 9:25. Otherwise lId = position - 1 is walked
	 * through the sessions, losing each session's length until it fits inside one. With sessions
	 * 570-690 and 780-900, position 1 gives 570 (9:30), and position 125 gives 124 - 120 = 4 into
	 * the second session, which is 784 (13:04). A position past every session leaves 0. Results
	 * are wrapped into 0-1439. A stock must be set first.
	 */
	public int toMinuteOfDay(int adapterId) {
		int result = 0;
		int lId = adapterId - 1;
		if (-1 == lId && (StringUtils.MARKET_STOCK == this.stock.getStockItem().getMarketType() || StringUtils.MARKET_SPOT == this.stock.getStockItem().getMarketType())) {
			result = (9 * 60 + 25);
		} else {
			if (segments == null) {
				return result;
			}
			if (segments != null) {
				for (int i = 0; i < segments.size(); i++) {
					TimeRange range = segments.get(i);
					int delta = range.getEnd() - range.getStart();
					if (lId + range.getStart() >= range.getEnd()) {
						lId -= delta;
					} else {
						result += range.getStart();
						result += (lId);
						break;
					}
				}
			}
		}
		if (result < 0) {
			result += 24 * 60;
		}
		result %= 24 * 60;
		return result;
	}

	protected void notifyPrevItem() {
		if (listener != null) {
			// Needs at least two stored indices. It requests the one below the top, then pops the
			// top two entries.
			if (indexList.size() > 1) {
				listener.onPrevious(indexList.get(indexList.size() - 2));
				indexList.remove(indexList.size() - 1);
				indexList.remove(indexList.size() - 1);
			}
		}
	}

	public void setStockAndRefresh(StockInfo stock) {
		this.stock = stock;
		@SuppressWarnings("unused")
		StockItem item = this.stock.getStockItem();
		// 注册明细成交的推送
		PushManager.update(this);
	}

	/**
	 * 设置明细成交表显示行数
	 * 
	 * @param rowCount
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/**
	 * 清除明细数据
	 */
	public void clearData() {
		if (tickList != null) {
			tickList.clear();
			invalidate();
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// The push subscription follows window visibility: registered while visible, unregistered
		// for INVISIBLE or GONE.
		if (visibility == View.VISIBLE) {
			PushManager.register(this);
		} else {
			PushManager.unregister(this);
		}
	}

	@Override
	public List<StockItem> getStocks() {
		// Returns null, not an empty list, when no stock is set.
		List<StockItem> items = null;
		if (null != this.stock) {
			items = new ArrayList<StockItem>();
			items.add(this.stock.getStockItem());
		}
		return items;
	}


	public void setPerHand(int perHand) {
		this.perHand = perHand;
		// The adapter is notified so rows are rebuilt with the new lot size.
		adapter.notifyDataSetChanged();
	}
}
