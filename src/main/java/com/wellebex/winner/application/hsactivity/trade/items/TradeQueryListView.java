package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * A list of query records (holdings, new stocks) inside a screen: the records set on it, one row
 * each; the query handler is asked for the first records when it is set and for more at the
 * list's end; a tapped row goes to the item listener (its position) and the callback (its
 * stock code).
 */
public class TradeQueryListView extends LinearLayout {

	/** Asked for records: the first one wanted and how many. */
	public interface TradeQueryHandler {
		void askQueryData(int firstRecord, int requestRecordCount);
	}

	/** Hears the stock code of a tapped row. */
	public interface QueryListViewCallback {
		void onItemClick(String code);
	}

	static final int PAGE_SIZE = 20;

	private ListView listView;
	private FundListResponse data;
	private TradeQueryHandler queryHandler;
	private QueryListViewCallback callback;
	private OnItemClickListener itemListener;

	public TradeQueryListView(Context context) {
		super(context);
		init();
	}

	public TradeQueryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/** Builds the list once. */
	public void init() {
		if (listView != null) {
			return;
		}
		setOrientation(VERTICAL);
		listView = new ListView(getContext());
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onRowClick(position);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && queryHandler != null && data != null
						&& view.getLastVisiblePosition() >= view.getCount() - 1 && data.getRowCount() >= PAGE_SIZE) {
					queryHandler.askQueryData(data.getRowCount(), PAGE_SIZE);
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
	}

	public void initView() {
		init();
	}

	public void setQueryHandler(TradeQueryHandler handler) {
		this.queryHandler = handler;
		if (handler != null) {
			handler.askQueryData(0, PAGE_SIZE);
		}
	}

	public void setCallback(QueryListViewCallback callback) {
		this.callback = callback;
	}

	public void setOnItemActionListener(OnItemClickListener listener) {
		this.itemListener = listener;
	}

	public void setData(FundListResponse data) {
		this.data = data;
		listView.setAdapter(data == null ? null : TradeAbstractListActivity.recordsAdapter(getContext(), data));
	}

	public void clearData() {
		setData(null);
	}

	private void onRowClick(int position) {
		if (itemListener != null) {
			itemListener.onItemClick(position);
		}
		if (callback != null && data != null) {
			data.setIndex(position);
			callback.onItemClick(data.getString("stock_code"));
		}
	}
}
