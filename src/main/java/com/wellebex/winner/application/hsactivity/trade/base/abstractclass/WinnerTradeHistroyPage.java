package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeTableAdapter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A table page over a date range: the query (getQeuryRequest of the range, by default the
 * business's loadHistroy) fills the table (getTableView) under its column headers; the range is
 * the date views' text (a month ago to today at first). A screen's own layout (getLayoutId) goes
 * above them; replies to its other requests go to handleExtraResponse.
 */
public class WinnerTradeHistroyPage extends WinnerTradeTablePage {

	protected String beginDate;
	protected String endDate;
	protected TextView[] headerViews = new TextView[3];
	protected HistoryList historyList;
	protected TradeTableAdapter tableAdapter;
	protected List<Object> rowList;
	private int queryRequestId = -1;

	/** The table's list. */
	public static class HistoryList extends ListView {
		public HistoryList(Context context) {
			super(context);
		}

		public void setTableAdapter(ListAdapter adapter) {
			setAdapter(adapter);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
		Calendar c = Calendar.getInstance();
		endDate = f.format(c.getTime());
		c.add(Calendar.MONTH, -1);
		beginDate = f.format(c.getTime());

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		if (getLayoutId() != 0) {
			LayoutInflater.from(this).inflate(getLayoutId(), root, true);
		}
		LinearLayout dates = new LinearLayout(this);
		startDateView = dateView(dates, beginDate);
		endDateView = dateView(dates, endDate);
		Button query = new Button(this);
		query.setText("查询");
		query.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				queryData();
			}
		});
		dates.addView(query);
		root.addView(dates);
		LinearLayout header = new LinearLayout(this);
		String[] titles = { "日期", "名称", "金额" };
		for (int i = 0; i < headerViews.length; i++) {
			headerViews[i] = new TextView(this);
			headerViews[i].setText(titles[i]);
			header.addView(headerViews[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		root.addView(header);
		historyList = new HistoryList(this);
		root.addView(historyList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	private TextView dateView(LinearLayout row, String date) {
		final TextView view = new TextView(this);
		view.setText(date);
		view.setPadding(16, 16, 16, 16);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dateTarget = view;
				showDialog(DIALOG_DATE);
			}
		});
		row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return view;
	}

	/** The screen's own layout above the table; 0 for none. */
	protected int getLayoutId() {
		return 0;
	}

	/** The records' date field, shown first. */
	protected String getDateField() {
		return "init_date";
	}

	protected TradeTableAdapter getTableView() {
		return new TradeTableAdapter(this, getDateField());
	}

	/** The query of the range begin to end. */
	protected FieldParser getQeuryRequest(String begin, String end) {
		return business == null ? null : business.loadHistroy(begin, end);
	}

	/** The query of the date views' range; null sends none. */
	protected FieldParser createQueryRequest() {
		String begin = startDateView != null ? startDateView.getText().toString() : beginDate;
		String end = endDateView != null ? endDateView.getText().toString() : endDate;
		return getQeuryRequest(begin, end);
	}

	@Override
	protected boolean queryData() {
		FieldParser query = createQueryRequest();
		if (query == null) {
			return false;
		}
		showProgressDialog();
		queryRequestId = TradeRequests.sendRequestNoCheck(query, tradeHandler);
		return true;
	}

	@Override
	protected void onTradeReply(Packet packet) {
		if (packet.getRequestId() == queryRequestId) {
			showQueryResult(new TradeDataPacket(packet.getData()));
		} else {
			handleExtraResponse(packet);
		}
	}

	/** A reply to another request of the page. */
	protected void handleExtraResponse(Packet packet) {
		if (business != null) {
			business.handleEvent(packet);
		}
	}

	/** Fills the table with the records of entity; null empties it. */
	protected void showQueryResult(TradeDataPacket entity) {
		if (rowList == null) {
			rowList = new ArrayList<Object>();
		}
		if (entity == null) {
			tableAdapter = null;
			historyList.setTableAdapter(null);
			return;
		}
		tableAdapter = getTableView();
		tableAdapter.setData(entity, rowList);
		historyList.setTableAdapter(tableAdapter);
		if (entity.getRowCount() == 0) {
			StringUtils.showToast(this, "无记录");
		}
	}
}
