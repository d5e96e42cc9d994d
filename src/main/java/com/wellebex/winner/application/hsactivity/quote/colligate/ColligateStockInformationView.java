/*
 * Shows a stock's information list one page at a time: loadPage installs an empty title adapter
 * and requests pageLength+1 entries starting at pageOffset. Replies reach InfoResultHandler, and
 * showInfo builds either an item adapter (infoType 1) or a title adapter (infoType 0), then posts
 * a task through that handler to install it. The paging callbacks move pageOffset by pageLength
 * and call loadPage again. onAttachedToWindow repeats the stored request, which does nothing until
 * a stock has been given.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.packet.model.info.InfoPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.InfoItemAdapter;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.list.TitleListAdapter;
import com.wellebex.winner.application.hsactivity.info.activity.InfoDetailDialog;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageScrollable;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

public class ColligateStockInformationView extends MovePageListView implements
		PageScrollable {
	@Override
	public void onDimensionsChanged(int w, int h) {
	}

	private StockItem request;
	/**
	 * Page size, 20 by default and replaced on each loadPage call.
	 */
	short pageLength = 20;
	/**
	 * Offset of the current page; it starts at 0 and moves by pageLength.
	 */
	private short pageOffset;

	/**
	 * 请求资讯
	 *
	 * @param stock
	 * @param pageLenth
	 */
	public void loadPage(StockItem stock, short pageLenth) {
		if (stock == null || pageLength <= 0) {
			return;
		}

		// The stock and page size are stored so that paging and reattaching can repeat the
		// request.
		pageLength = pageLenth;
		request = stock;

		TitleListAdapter adapter = new TitleListAdapter(
				getContext(), ColligateInfoTitleView.class);
		this.setAdapter(adapter);
		// Example: with pageLength 20 and offset 40, this asks for 21 entries starting at 40,
		// after the fresh empty adapter has cleared the list.
		TradeRequests.sendStringShortRemarkRequest(stock.getCode(), pageOffset,
				(short) (pageLength + 1), responseListener, requestToken);
	}

	@Override
	public void onPreviousPage() {
		// At offset 0 shows a first-page toast; otherwise the offset drops by one page, for
		// example from 40 to 20, and the page is loaded again.
		if (pagingEnabled) {
			if (pageOffset == 0) {
				StringUtils.showToast("已经是第一页了");
			} else {
				pageOffset -= pageLength;
				loadPage(request, pageLength);
			}
		}
	}

	@Override
	public void onNextPage() {
		if (pagingEnabled) {
			// Moves forward only while hasNextPage is true, for example from offset 20 to 40.
			if (!hasNextPage) {
				StringUtils.showToast("已经是最后一页了");
			} else {
				pageOffset += pageLength;
				loadPage(request, pageLength);
			}
		}
	}

	int lastPosition;
	int currentPosition;

	private boolean pagingEnabled = true;
	private String requestToken;
	InfoItemAdapter<MyStockInfoItemView> infoAdapter;

	private boolean wrapHeight = false;

	public ColligateStockInformationView(Context context) {
		super(context);
	}

	public ColligateStockInformationView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public ColligateStockInformationView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private ResultHandler responseListener = new InfoResultHandler(this);

	/**
	 * Reloads the current page every time the view is attached to a window; before the first
	 * loadPage the null request makes this call do nothing.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.loadPage(this.request, this.pageLength);
	}

	AdapterView.OnItemClickListener itemClickListener = new InfoItemClickListener(this);

	private InfoDetailDialog infoDialog;

	private byte infoType;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.setOnItemClickListener(itemClickListener);
		this.setPageListener(this);
	}

	String[] columnNames;
	String[] rowTitles;
	String[] columnValues;
	String[] headerValues;
	String[] footerValues;
	String category;
	boolean hasNextPage;

	/**
	 * An infoType other than 0 or 1 builds nothing. In both branches the adapter is installed by a
	 * task posted through responseListener, not here.
	 */
	void showInfo(InfoPacket mData) {

		if (infoType == 1) {
			infoAdapter = new InfoItemAdapter<>(getContext(), MyStockInfoItemView.class);
			infoAdapter
					.setTextColor(getResources().getColor(
							R.color.colligate_stock_infomation));
			infoAdapter.setItemBackground(R.drawable.geguzixun_bgd);
			infoAdapter.setData(
					mData,
					new InfoItemBinder(this));
			responseListener.post(new InfoAdapterTask(this));
		} else if (infoType == 0) {
			TitleListAdapter adapter = new TitleListAdapter(getContext(),
					ColligateInfoTitleView.class);
			adapter.setData(mData);
			responseListener.post(new TitleAdapterTask(this, adapter));
		}
	}

	// 显示详情dialog
	final void showInfoDialog(String[] columnNames, String[] columnValues,
			String[] rowTitles, int rowCount, int columnCount, String[] headerValues,
			String[] footerValues) {
		// The dialog is created once and reused; each call replaces all of its contents before it
		// is shown.
		if (this.infoDialog == null) {
			this.infoDialog = new InfoDetailDialog(
					getContext());
		}
		this.infoDialog.setRowTitles(rowTitles);
		this.infoDialog.setColumnNames(columnNames);
		this.infoDialog.setColumnValues(columnValues);
		this.infoDialog.setColumnCount(columnCount);
		this.infoDialog.setRowCount(rowCount);
		this.infoDialog.setCancelable(true);
		this.infoDialog.setHeaderValues(headerValues);
		this.infoDialog.setFooterValues(footerValues);
		this.infoDialog.show();
	}

	/**
	 * 设置列表类型
	 *
	 * @param type
	 *            0 或 1
	 */
	public void setInfoType(byte type) {
		this.infoType = type;
	}

	/**
	 * 按内容总高度调整列表高度
	 */
	public void resizeToContent() {
		// Acts only when wrapHeight is set and an adapter exists. It measures each row with
		// unspecified size and adds dividers between rows: three 60px rows with a 2px divider give
		// 184px.
		ListAdapter adapter = getAdapter();
		if (wrapHeight && adapter != null) {
			int count = adapter.getCount();
			int adapterHeight = 0;
			for (int i = 0; i < count; i++) {
				View listItem = adapter.getView(i, null, this);
				listItem.measure(0, 0);
				adapterHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = getLayoutParams();
			params.height = adapterHeight
					+ getDividerHeight() * (adapter.getCount() - 1);
			setLayoutParams(params);
		}
	}

	/**
	 * Always refuses focus, so the list never takes focus away from other views.
	 */
	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		return false;
	}
}
