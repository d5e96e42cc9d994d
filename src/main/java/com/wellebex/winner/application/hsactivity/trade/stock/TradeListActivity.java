package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.CheckableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;

import java.util.Map;

/**
 * A trade list whose rows are views of type T (getItemViewClass), one a record of the reply; a
 * row's buttons get getItemClickListener with the row's index as tag.  Withdraw screens set
 * withdrawMode; they ask for the list again themselves after a cancel's reply.
 */
public abstract class TradeListActivity<T extends View> extends TradeAbstractListActivity {

	public int requestFunctionId;
	protected String functionCode;
	protected boolean withdrawMode;
	public FundListResponse dataSet;
	/** The list's reply as a screen receives it, before it filters the rows to show. */
	public FundListResponse fundList;
	public ListView listView;
	public BaseAdapter listAdapter = new RowAdapter();
	/** A tapped row's detail, for screens that show one. */
	protected TradeDetailDialog detailDialog;
	/** A grouped list's config: the column its records come grouped by. */
	protected String[] tableConfig;
	/** The list query's parameter, for screens that send one. */
	protected String queryParam;
	/** The menu id of the screen a row's action leads to. */
	protected String nextActivityId;

	@Override
	public ListView getListView() {
		if (listView == null) {
			listView = super.getListView();
		}
		return listView;
	}

	// Asking for the list: one of these names is the screen's.

	@Override
	protected boolean requestData() {
		return queryWithdrawList();
	}

	protected boolean queryWithdrawList() {
		return refreshList();
	}

	protected boolean refreshList() {
		return sendQueryRequest();
	}

	protected boolean sendQueryRequest() {
		return super.requestData();
	}

	// A reply: one of these names is the screen's; the last shows the records.

	@Override
	protected void onReceive(byte[] data, int functionId) {
		onReceiveData(data, functionId);
	}

	/** The reply to the screen's list query (queryFunctionId) is its list; handleResponse gets the others first. */
	protected void onReceiveData(byte[] data, int functionId) {
		if (queryFunctionId != 0 && functionId == queryFunctionId) {
			onUnhandledResponse(data, functionId);
			return;
		}
		handleResponse(data, functionId);
	}

	protected void onReceiveUpdate(byte[] data, int functionId) {
		onReceiveData(data, functionId);
	}

	protected void handleResponse(byte[] data, int functionId) {
		handleMessage(data, functionId);
	}

	protected void handleMessage(byte[] data, int functionId) {
		onMessage(data, functionId);
	}

	protected void onMessage(byte[] data, int functionId) {
		handleResponseData(data, functionId);
	}

	/** A reply to the list's own request (functionId) is the list; any other first goes to onResultReceived. */
	protected void handleResponseData(byte[] data, int functionId) {
		if (this.functionId != 0 && functionId == this.functionId) {
			onUnhandledResponse(data, functionId);
		} else {
			onResultReceived(data, functionId);
		}
	}

	protected void onResultReceived(byte[] data, int functionId) {
		onUnhandledResponse(data, functionId);
	}

	protected void onUnhandledResponse(byte[] data, int functionId) {
		super.onReceive(data, functionId);
	}

	/** The list's reply, which a screen may show its own way (showListResult). */
	@Override
	protected void onSubmitResult(byte[] data, int functionId) {
		if (data == null) {
			return;
		}
		TradeDataPacket result = new TradeDataPacket(data);
		result.setFunctionId(functionId);
		showListResult(result);
	}

	protected void showListResult(TradeDataPacket result) {
		showDefaultResult(result);
	}

	/** The reply shown one row a record (onDataLoaded on to showResponse). */
	protected void showDefaultResult(TradeDataPacket result) {
		super.onSubmitResult(result.getBody(), result.getFunctionId());
	}

	/** A list whose rows come in groups under their headers. */
	public void setGroupAdapter(android.widget.ListAdapter adapter) {
		setListAdapter(adapter);
	}

	/** The rows' buttons, each label with what it does; null gives the one of getButtonText. */
	public Map<String, View.OnClickListener> getButtonConfig() {
		return null;
	}

	@Override
	protected void onDataSetReceived(FundListResponse result) {
		onDataReady(result);
	}

	protected void onDataReady(FundListResponse result) {
		onAccountListLoaded(result);
	}

	protected void onAccountListLoaded(FundListResponse result) {
		response = result;
		showResponse(result);
	}

	/**
	 * Shows one row per record; none empties the list and shows emptyMessage.
	 */
	protected void showResponse(FundListResponse result) {
		dataSet = result;
		tradeDataset = result;
		ListView list = getListView();
		if (list != null && list.getAdapter() != listAdapter) {
			list.setAdapter(listAdapter);
		}
		listAdapter.notifyDataSetChanged();
		if (result == null || result.getRowCount() <= 0) {
			showToast(emptyMessage);
		}
	}

	@Override
	protected void showRecords(FundListResponse result) {
		showResponse(result);
	}

	/**
	 * The row view's class: T as the screen's class declares it; null (T not declared) shows each
	 * record through the detail list.
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> getItemViewClass() {
		for (Class<?> c = getClass(); c != null && c != TradeListActivity.class; c = c.getSuperclass()) {
			java.lang.reflect.Type t = c.getGenericSuperclass();
			if (t instanceof java.lang.reflect.ParameterizedType
					&& ((java.lang.reflect.ParameterizedType) t).getRawType() == TradeListActivity.class) {
				java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()[0];
				return arg instanceof Class ? (Class<T>) arg : null;
			}
		}
		return null;
	}

	/**
	 * Fills a row for record index (the current one of dataSet): a six-field row shows it, and
	 * the row's button (or the row) goes to the screen's item listener with the index as tag.
	 */
	protected void bindRow(T row, int index) {
		row.setTag(index);
		View.OnClickListener l = getItemClickListener();
		if (row instanceof SixTradeView) {
			((SixTradeView) row).setData(dataSet);
		}
		if (row instanceof SixTradeButtonView) {
			((SixTradeButtonView) row).setButton(getButtonText(), l, index);
		} else if (l != null) {
			row.setOnClickListener(l);
		}
	}

	// The row buttons' listener: one of these names is the screen's.

	public View.OnClickListener getItemClickListener() {
		return getButtonClickListener();
	}

	public View.OnClickListener getButtonClickListener() {
		return getButtonListener();
	}

	public View.OnClickListener getButtonListener() {
		return getCancelClickListener();
	}

	public View.OnClickListener getCancelClickListener() {
		return getOnClickListener();
	}

	public View.OnClickListener getOnClickListener() {
		return getOrderClickListener();
	}

	public View.OnClickListener getOrderClickListener() {
		return getClickListener();
	}

	// The row button's label: one of these names is the screen's.

	public String getButtonText() {
		return getActionName();
	}

	public String getActionName() {
		return getOperationName();
	}

	public String getOperationName() {
		return getOperationTitle();
	}

	public String getOperationTitle() {
		return getWithdrawTitle();
	}

	public String getWithdrawTitle() {
		return getEntrustTypeName();
	}

	public String getEntrustTypeName() {
		return getTitleText();
	}

	public String getTitleText() {
		return getActionTitle();
	}

	/**
	 * Shows data with a row per record that can be checked: the list's adapter is a
	 * CheckableListAdapter keeping the checked rows, and each row's check box, tagged with its
	 * index, goes to getCheckedChangeListener.
	 */
	public void setListData(FundListResponse data) {
		dataSet = data;
		tradeDataset = data;
		CheckableListAdapter<T> adapter = new CheckableListAdapter<T>(this, getItemViewClass()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = viewClass.isInstance(convertView) ? convertView : newRowView();
				if (row instanceof SixTradeCheckView) {
					SixTradeCheckView check = (SixTradeCheckView) row;
					check.setOnCheckedChangeListener(null);
					getDataSet().setIndex(position);
					check.setData(getDataSet());
					check.setTag(position);
					check.setChecked(isSelected(position));
					check.setOnCheckedChangeListener(getCheckedChangeListener());
				}
				return row;
			}
		};
		adapter.setDataSet(data);
		ListView list = getListView();
		if (list != null) {
			list.setAdapter(adapter);
		}
		if (data == null || data.getRowCount() <= 0) {
			showToast(emptyMessage);
		}
	}

	/** Told when a row of setListData is checked or unchecked; none by default. */
	public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
		return null;
	}

	private class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return dataSet == null ? 0 : Math.max(dataSet.getRowCount(), 0);
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			dataSet.setIndex(position);
			Class<T> cls = getItemViewClass();
			if (cls == null) {
				TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(TradeListActivity.this);
				text.setText(recordText(dataSet, position));
				return text;
			}
			T row;
			if (cls.isInstance(convertView)) {
				row = cls.cast(convertView);
			} else {
				try {
					row = cls.getConstructor(Context.class).newInstance(TradeListActivity.this);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(cls.getName(), e);
				}
			}
			bindRow(row, position);
			return row;
		}
	}
}
