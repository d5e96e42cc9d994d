/*
 * Screen for the tick detail of the current stock. It sends paged requests through TradeRequests,
 * and TickHandler routes the replies into a TurnChengjiaomingxiView. Query mode 1 fetches the most
 * recent ticks. Mode 2 fetches from the time in startTimeEdit, which timeToPosition turns into a
 * session-based position using segments that buildSegments builds once. setQueryMode must run
 * after the view is found, because the page size comes from the view's height and line height. The
 * first request is sent from onAttachedToWindow, and each later resume resets tickIds and requests
 * again.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.model.time.TimeRange;
import com.wellebex.quote.protocol.packet.data.snapshot.CurrDayTickPacket;
import com.wellebex.quote.protocol.packet.data.snapshot.LimitTickPacket;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class TurnChengjiaomingxiActivity extends AbstractStockActivity implements View.OnClickListener {

	TurnChengjiaomingxiView tickView;

	private byte queryMode;

	private Button queryButton;
	private Button recentButton;
	/** 时间的格式 */
	private String timeFormat = "HH:mm";
	/** 该股票有交易时间 */
	private boolean hasTradeTime = true;
	/** 开盘 */
	private boolean isMarketOpen = true;
	/**
	 * Minute offsets passed to StringUtils.shiftMinute when the market has an open time; set in
	 * buildSegments.
	 */
	private int offsetStart = 0;
	private int offsetEnd = 0 + 1;

	/* 查询页 */
	int pageIndex;
	/* 时间分段 */
	private SessionRanges segments;
	/* 存储唯一标示 */
	ArrayList<Byte> tickIds;
	/* 数值间隔 */
	int tickSpan = 1;
	/** 开始时间 */
	EditText startTimeEdit;
	/** 查询布局控件 */
	private LinearLayout searchLayout;
	/**
	 * Start index sent with mode 2 requests; it is reset to 0 before each one.
	 */
	short startIndex;

	/**
	 * 网络请求返回后的数据处理。
	 */
	public Handler handler = new TickHandler(this);

	/**
	 * 将时间转化为输入下标
	 */
	private int toPosition(int minuteOfDay) {
		// Shifts by the open-time offsets only when both flags hold; otherwise the minute is only
		// normalized.
		if (hasTradeTime && isMarketOpen) {
			return StringUtils.shiftMinute(minuteOfDay, offsetEnd, offsetStart);
		} else {
			return StringUtils.normalizeMinute(minuteOfDay);
		}
	}

	/**
	 * 时间转为position
	 */
	private int timeToPosition(String time) {
		int resultInt = 0;
		// Input must have the form H:M, and anything else returns 0. A non-numeric part makes
		// parseInt throw NumberFormatException.
		String[] timeArr = time.split("\\:");
		if (timeArr.length != 2) {
			return resultInt;
		}

		// 转换成分钟
		int minutes = Integer.parseInt(timeArr[0]) * 60 + Integer.parseInt(timeArr[1]);
		List<TimeRange> ranges = NumberFormats.getInstance().getTradeTimes(currentStock.getStockItem().getCodeType());
		if (ranges.size() <= 0) {
			return resultInt;
		}
		// Segments are built on first use and reused by later calls.
		if (segments == null) {
			segments = buildSegments(ranges);
		}
		// 计算position
		int segLength = segments.count;
		if (segLength <= 0) { // 无时间分段直接返回
			return resultInt;
		}

		// 算出总分钟数
		int totalLength = 0;
		int count = 0;
		for (count = 0; count < segLength; ++count) {
			int s = segments.starts[count].intValue();
			int e = segments.ends[count].intValue();
			totalLength += e - s;
		}

		// Positions start at 1 and count minutes across sessions. With segments 570-690 and
		// 780-900, 10:00 (600) gives 600 - 570 + 1 = 31, and 13:30 (810) gives 120 + 30 + 1 = 151.
		int pos = 0;
		// 算出当前选中时间在第几个position
		for (count = 0; count < segLength; ++count) {
			int segStart = segments.starts[count].intValue();
			int segEnd = segments.ends[count].intValue();
			// 当前选中时间落在该时间段内
			if (minutes >= segStart && minutes < segEnd) {
				// 该时间段内的相差分钟数没算pos，最后加1
				return pos + minutes - segStart + 1;
			}
			// 用来计算pos个数
			pos += segEnd - segStart;
		}
		// 选中时间早于第一个时间段
		if (minutes < segments.starts[0].intValue()) {
			return resultInt;
		}

		// 找出第一个在选中时间之前结束的时间段，没有则为0
		int segIndex = 0;
		// Stops at the first session that ends before the chosen minute, and falls back to index 0
		// when none does. For 12:00 (720) with the sessions above it stops at 0.
		for (segIndex = 0; segIndex < segLength; ++segIndex) {
			if (minutes > segments.ends[segIndex]) {
				break;
			}
		}
		if (segIndex >= segLength) {
			segIndex = 0;
		}
		// With a single session, any minute after it ends up here and gets the total length plus
		// 2, so index 1 below is read only when there are two or more sessions.
		if (segIndex == segLength - 1) {
			return totalLength + 2;
		}

		// 目前只支持分为两段的股票市场
		int firstSegStart = segments.starts[0];
		int firstSegEnd = segments.ends[0];
		int secondSegStart = segments.starts[1];
		int secondSegEnd = segments.ends[1];
		// 靠前的时间段：优先选前面的
		if (minutes > firstSegStart && minutes < secondSegStart) {
			// A time in the gap between the first two sessions maps to the first position after
			// the first session, so 12:00 gives 690 - 570 + 1 = 121.
			return firstSegEnd - firstSegStart + 1;
		}
		// 靠后的时间段
		else if (minutes >= secondSegEnd) {
			// A time at or after the end of the second session counts from the second session's
			// start, so 16:00 (960) gives 120 + 180 + 1 = 301.
			return firstSegEnd - firstSegStart + minutes - secondSegStart + 1;
		}

		return resultInt;
	}

	/**
	 * 创建时间分段
	 */
	private SessionRanges buildSegments(List<TimeRange> ranges) {
		// The open time must be read before the loop, because toPosition depends on isMarketOpen
		// and the offsets set here. A value of 930 becomes 9 * 60 + 30 = 570 minutes, and -1 turns
		// the shift off.
		int mypp = NumberFormats.getInstance().getOpenTime(currentStock.getStockItem());
		if (-1 != mypp) {
			this.isMarketOpen = true;
			offsetEnd = mypp / 100 * 60 + mypp % 100;
			offsetStart = NumberFormats.getInstance().getOpenOffset(currentStock.getStockItem());
		} else {
			this.isMarketOpen = false;
		}

		int rangeCount = ranges.size();
		List<Integer> starts = new ArrayList<Integer>();
		List<Integer> ends = new ArrayList<Integer>();

		for (int i = 0; i < rangeCount; ++i) {
			TimeRange range = ranges.get(i);
			int start = toPosition(range.getStart());
			int end = toPosition(range.getEnd());
			// A session that crosses midnight, starting below 0 or ending past 1440, is split into
			// two pairs: one ending at 1440 and one starting at 0.
			if (range.getStart() < 0 && range.getEnd() > 0) {
				starts.add(Integer.valueOf(start));
				ends.add(Integer.valueOf(1440));
				starts.add(Integer.valueOf(0));
				ends.add(Integer.valueOf(end));
			} else if (range.getStart() < 1440 && range.getEnd() > 1440) {
				starts.add(Integer.valueOf(start));
				ends.add(Integer.valueOf(1440));
				starts.add(Integer.valueOf(0));
				ends.add(Integer.valueOf(end));
			} else {
				starts.add(Integer.valueOf(start));
				ends.add(Integer.valueOf(end));
			}
		}
		return new SessionRanges(this, starts, ends);
	}

	/**
	 * 设置请求前的初始化值
	 */
	private void initActivityIds() {
		if (tickView != null) {
			// Before layout the view height is 0, so the display height is used instead.
			int height = tickView.getHeight();
			if (height == 0) {
				Display display = getWindowManager().getDefaultDisplay();
				height = display.getHeight();
			}

			int span = 0;
			if (queryMode == 1) {
				span = 2;
			} else if (queryMode == 2) {
				span = 3;
			}

			// Rows per screen times 2 for mode 1 or 3 for mode 2, with the division done first;
			// any other mode gives 0. Height 1200 and line height 60 give 20 * 2 = 40, and
			// requests ask for one more than this.
			pageIndex = height / tickView.getLineHeight() * span;
			tickView.setRowCount(pageIndex);
		}
	}

	private void setQueryMode(byte queryMode) {
		// queryMode must be stored before initActivityIds, which picks the span from it.
		this.queryMode = queryMode;
		tickView.setMode(queryMode);
		initActivityIds();
	}

	/**
	 * 处理当日明细数据包
	 */
	void handleDayTickPacket(CurrDayTickPacket response) {
		if ((response != null) && (response.getData() != null)) {
			// The stock is attached to the packet and the view before loading, and day ticks are
			// loaded with isAppended true.
			response.setStock(this.currentStock.getStockItem());
			this.tickView.setStock(this.currentStock);
			this.tickView.loadData(response, this.currentStock.getStockItem(), true);
			this.tickView.postInvalidate();
			Log.d("TurnChengjiaomingxiView", "QuoteCurrDayTickQueryPacket != null");
		}
	}

	/**
	 * 处理LimitTick数据包
	 */
	void handleLimitTickPacket(LimitTickPacket response) {
		if ((response != null) && (response.getData() != null)) {
			response.setStock(this.currentStock.getStockItem());
			this.tickView.setStock(this.currentStock);
			// Limit ticks are loaded with isAppended false.
			this.tickView.loadData(response, this.currentStock.getStockItem(), false);
			this.tickView.postInvalidate();
			Log.d("TurnChengjiaomingxiView", "QuoteLimitTickPacket != null");
		}
	}

	/**
	 * 清空当前的id列表
	 */
	private void resetTickIds() {
		// Replaces the list instead of clearing it, so a list already passed to a request keeps
		// its contents.
		tickIds = new ArrayList<Byte>();
	}

	private void initViews() {
		this.tickView = ((TurnChengjiaomingxiView) findViewById(R.id.chengjiaogmingxi_view));
		this.startTimeEdit = ((EditText) findViewById(R.id.ET_start_time));
		this.searchLayout = ((LinearLayout) findViewById(R.id.search_layout));
		if ((StringUtils.isTimeSearchHidden(this.currentStock.getCodeType()))) {
			this.searchLayout.setVisibility(View.GONE);
		} else {
			this.searchLayout.setVisibility(View.VISIBLE);
		}

		// 设置开始时候
		startTimeEdit.setOnClickListener(this);
		// TYPE_NULL keeps the soft keyboard from opening; the time is picked from the dialog
		// opened in onClick.
		startTimeEdit.setInputType(InputType.TYPE_NULL);
		short startMinute = 0;
		List<TimeRange> list = NumberFormats.getInstance().getTradeTimes(this.currentStock.getCodeType());
		if (list != null && list.size() > 0) {
			startMinute = NumberFormats.getInstance().getTradeTimes(this.currentStock.getCodeType()).get(0).getStart();
		}
		// The first session's start, or 0 without trade times, is shown zero-padded, so 570
		// becomes 09:30.
		int h = startMinute / 60;
		int m = startMinute % 60;
		startTimeEdit.setText((h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m));

		queryButton = (Button) findViewById(R.id.BTN_trade_detail_query);
		recentButton = (Button) findViewById(R.id.BTN_recent_trade_detail);

		queryButton.setOnClickListener(this);
		recentButton.setOnClickListener(this);
		// The screen starts in recent mode, which needs tickView to have been looked up above.
		setQueryMode((byte) 1);

		initGestureDetector();

		tickView.setOnTouchListener(new TickTouchListener(this));
		tickView.setListener(new TickScrollListener(this));

	}

	void requestTickData() {
		showProgressDialog();
		// Both branches send the same requests; a changed stock only refreshes the title first.
		if (isColligateStockDifferent()) {
			refreshTitle();
			if (queryMode == 1) {
				// Mode 1 passes -1 for both the time position and the start index.
				TradeRequests.sendFundOrderRequest(currentStock.getStockItem(), tickIds, pageIndex + 1, null,
						handler, (short) -1, (short) -1);
			} else {
				// Mode 2 clears the list first and starts at index 0 from the position of the
				// entered time.
				tickView.clearData();
				startIndex = 0;
				TradeRequests.sendFundOrderRequest(currentStock.getStockItem(), tickIds, pageIndex + 1, null, handler, (short) timeToPosition(startTimeEdit
						.getText().toString()), startIndex);
			}
		} else if (queryMode == 1) {
			TradeRequests.sendFundOrderRequest(currentStock.getStockItem(), tickIds, pageIndex + 1, null,
					handler, (short) -1, (short) -1);
		} else {
			tickView.clearData();
			startIndex = 0;
			TradeRequests.sendFundOrderRequest(currentStock.getStockItem(), tickIds, pageIndex + 1, null,
					handler, (short) timeToPosition(startTimeEdit.getText().toString()), startIndex);
		}
	}

	@Override
	protected void showStock(StockInfo stockInfo) {
		// Showing or refreshing a stock reopens the tick detail screen through ActivityNavigator.
		ActivityNavigator.openTickDetail((Context) this, stockInfo);
	}

	@Override
	protected void refreshStock(StockInfo stockInfo) {
		ActivityNavigator.openTickDetail((Context) this, stockInfo);
	}

	@Override
	protected boolean canSwitchStock() {
		return false;
	}

	@Override
	protected TimePickerDialog.OnTimeSetListener createTimeSetListener() {
		return new TickTimeSetListener(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first request waits for the window, and attached is set after it, so onResume
		// re-requests only on later resumes.
		requestTickData();
		this.attached = true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.BTN_recent_trade_detail) {
			setQueryMode((byte) 1);
			requestTickData();
			return;
		} else if (id == R.id.BTN_trade_detail_query) {
			setQueryMode((byte) 2);
			requestTickData();
			return;
		} else if (id == R.id.ET_start_time) {
			// The tapped field is kept in timeEditText before dialog 8 is shown.
			timeEditText = (EditText) v;
			showDialog(8);
			return;
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.turn_quote_tick_activity);
		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// tickIds starts empty for the request below.
		resetTickIds();
		if(attached){
			requestTickData();
		}
		// The lot size comes from the launching intent's per_hand extra, and is 0 when absent.
		tickView.setPerHand(getIntent().getIntExtra("per_hand", 0));
	}

	@Override
	public void refreshTitle() {
		super.refreshTitle();
		// The left and right title buttons are hidden after the base class has set up the title.
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * False until onAttachedToWindow has sent the first request.
	 */
	private boolean attached = false;

}
