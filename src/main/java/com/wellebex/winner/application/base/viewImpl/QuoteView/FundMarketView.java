/*
 * Shows a paged list of fund companies and opens a company's detail screen when a row is tapped.
 * requestPage works out a start offset from the page number and the paging direction, then sends a
 * query through NetworkSender with requestHandler as the reply target. Replies reach showFundList,
 * which turns them into a QueryPacket, adds the bank column and bank names in fillResponse, and
 * then passes the packet to postResponse, which runs FundMarketUpdater on the UI thread.
 * onLoadPage and onScrollNext move pageNo forward or back, and reversePaging and restartFromTop
 * decide which offset rule requestPage uses.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.data.model.table.cell.builder.Cell;
import com.wellebex.sdk.data.model.table.cell.builder.CellBuilder;
import com.wellebex.sdk.data.model.table.factory.DefaultCellFactory;
import com.wellebex.sdk.comm.packet.body.info.FundQuotePacket;
import com.wellebex.sdk.protocol.model.packet.trade.QueryPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.AbstractListView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundSituationView;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.winner.cache.fund.FundInfoCache;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

import java.util.Map;
import java.util.Vector;

public class FundMarketView extends AbstractListView implements
		AdapterView.OnItemClickListener {
    ItemAdapter<FundSituationView> situationHolder;
    /**
     * 1-based number of the current page; onLoadPage raises it after each request and onScrollNext
     * lowers it.
     */
    private int pageNo = 1;

	/**
	 * Id returned by NetworkSender.sendPacket for the latest query.
	 */
	int requestId = 0;
	boolean firstPage = true;

	/**
	 * Set from the bundle's "bank" entry, or -1 when that entry is absent or not a number; -1
	 * makes fillResponse return without touching the reply.
	 */
	private int bankType = -1;

	private boolean reversePaging = false;

	private CellBuilder dataParser = CellBuilder.create(new DefaultCellFactory());

	/**
	 * Row offset sent as the query start; it is a short, so offsets above 32767 wrap to negative
	 * values.
	 */
	private short startIndex = 0;

	public int pageSize = 20;

	public FundMarketView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initData();

	}

	/**
	 * Query replies are delivered to a FundMarketHandler bound to this view.
	 */
	private Handler requestHandler = new FundMarketHandler(this);

	/**
	 * Passes the packet to FundMarketUpdater on the UI thread of the hosting activity; context
	 * must be an HsMainActivity for the cast to succeed.
	 */
	private void postResponse(QueryPacket response) {
		((HsMainActivity) context).runOnUiThread(new FundMarketUpdater(this,
				response));

	}

	// Package-level access to the private response handling
	static void fillResponseOf(FundMarketView view, QueryPacket response) {
		view.fillResponse(response);
	}

	/**
	 * With pageSize 20: without pull paging, page 3 starts at (3 - 1) * 20 = 40, and reverse pull
	 * paging uses the same rule. A forward pull starts at 0 while restartFromTop is set, else at
	 * pageSize * pageNo, so page 2 starts at 40.
	 */
	private void requestPage(int pageNo) {

		((HsMainActivity) context).showLoading();

		if (!isPullEnabled()) {

			startIndex = (short) ((pageNo - 1) * pageSize);

		} else {
		
			if (reversePaging) {

				startIndex = (short) ((pageNo - 1) * pageSize);

			} else {

				if (restartFromTop) {

					startIndex = 0;

				} else {

					startIndex = (short) (pageSize * pageNo);

				}

			}

		}

		QueryPacket request = new QueryPacket();

		request.setStart(String.valueOf(startIndex));

		// Asks for 21 rows, one more than the default pageSize, whatever pageSize holds.
		request.setCount(String.valueOf(21));

		requestId = NetworkSender.sendPacket(request, requestHandler);

	}

	private void fillResponse(QueryPacket response) {

		if (response == null || bankType == -1)
			return;

		// Adds an empty column for the bank and fills in the bank names
		Vector<Cell> datas = new Vector<Cell>();
		// Builds one empty cell per row, counting rows 1 to count inclusive, so a 5-row reply gets
		// a 5-cell column.
		for (int i = 1, len = response.getDataSet().getRowCount(); i <= len; i++) {
			datas.add(dataParser.build((Object) null));
		}
		// The new column is added together with bankType, and the bank type is then recorded on
		// the packet.
		response.getDataSet().addColumn(datas, bankType);

		response.setBankType(bankType);

		Map<String, String> bankNames = FundInfoCache
				.getInstance().getBankNames();
		// A null or empty name map skips the name pass.
		if (bankNames != null && bankNames.size() != 0) {
			for (String key : bankNames.keySet()) {
				String bankName = bankNames.get(key);
				response.getDataSet().putValue(key, bankName);
			}
		}

	}

	// Package-level access to the private response posting
	static void postResponseOf(FundMarketView view, QueryPacket response) {
		view.postResponse(response);
	}

	/**
	 * Takes focus off the back and search buttons; any failure, such as a missing view or a view
	 * of another type, is printed and ignored.
	 */
	final void disableNavFocus() {
		try {
			((ImageButton) this.findView(R.id.left_back_button))
					.setFocusable(false);
			((ImageButton) this.findView(R.id.search_button)).setFocusable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initData() {
		// The layout is inflated before the base setup runs.
		rootView = (LinearLayout) inflater.inflate(
				R.layout.fund_market_company, null);
		super.initData();
		
		getListView().setFocusable(true);
		getListView().requestFocus();
		getListView().setItemsCanFocus(true);
		// Key, touch, scroll and item-click listeners are attached only with pull paging on, so
		// taps reach onItemClick only in that mode.
		if (isPullEnabled()) {
			listView.setOnKeyListener(getKeyListener());
			listView.setOnTouchListener(getTouchListener());
			listView.setOnScrollListener(getScrollListener());
			listView.setOnItemClickListener(this);
		}
		// Must run after super.initData, since bundle is read here.
		bankType = StringUtils.parseInt(bundle.getString("bank"), -1);
		TitleBarManager.getInstance().setTitle((String) this.checkListView());
	}

	@Override
	protected void initView() {
	}

	/**
	 * Forward paging clears reversePaging and requests the page at pageNo, then raises pageNo and
	 * toasts the new number. From pageNo 1, page 1 is requested and 第2页 is shown.
	 */
	@Override
	protected void onLoadPage(short pageno, int varpageid) {
		this.startIndex = pageno;
		reversePaging = false;
		requestPage(pageNo);
		 StringUtils.showToast("第" + (++pageNo) + "页");
		 
		
	}

	/**
	 * Backward paging sets reversePaging and requests pageNo - 1, then lowers pageNo. From pageNo
	 * 3, page 2 (start 20) is requested and 第2页 is shown. Stepping back from pageNo 2 also sets
	 * restartFromTop, so the next forward pull starts at row 0.
	 */
	@Override
	protected void onScrollNext(short pageno, int varpageid) {
		this.startIndex = (short) (pageno - 1);
		if(pageNo == 2)
		{
			restartFromTop = true;
		}
		reversePaging = true;
		requestPage(pageNo - 1);
		StringUtils.showToast("第" + (--pageNo) + "页");
		
	}

	/**
	 * While set, a forward pull requests from row 0. It starts true and is set again on pause and
	 * when stepping back from page 2.
	 */
	boolean restartFromTop = true;

	/** The row the list shows at its top after a reply. */
	int scrollPosition;

	/** A reply from the top again: the list starts over on its first page with a new adapter. */
	void restartList(FundQuotePacket result) {
		pageNo = 1;
		firstPage = true;
		scrollPosition = 0;
	}

	/** Shows the rows of a reply, with the bank column filled in. */
	void showFundList(FundQuotePacket result) {
		// Uses the packet directly when it is already a QueryPacket, otherwise wraps its body in a
		// new one. The bank column is filled before posting, so the update sees it.
		QueryPacket response = result instanceof QueryPacket ? (QueryPacket) result
				: new QueryPacket(result.getBody());
		fillResponse(response);
		postResponse(response);
	}

	void setListAdapter(ListAdapter listAdapter) {
		setAdapter(listAdapter);
	}

	boolean isListReady() {
		// True only when the list exists and holds at least one row.
		return getListView() != null && getListView().getCount() > 0;
	}

	void resetScroll() {
		scrollPosition = 0;
		getListView().setSelection(0);
	}

	/**
	 * Takes the title from menu item "1-17" in storage and falls back to the fixed title when that
	 * item is missing.
	 */
	public CharSequence checkListView() {
		FunctionItem titleItem = (FunctionItem) AppCore
				.getInstance().getStorageManager().getMenuItems()
				.get("1-17");
		if (titleItem != null) {
			return titleItem.getTitle();
		} else {
			return "基金行情";
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// 去入行情详细界面
		LinearLayout linearlayout=(LinearLayout)view;
		// Reads the code and name from the tapped row's TextViews, so the row layout must contain
		// both ids.
		TextView cpmpanycodeTv = (TextView) linearlayout
				.findViewById(R.id.fundcompanycode);
		TextView cpmpanynameTv = (TextView)linearlayout.findViewById(R.id.fundcompanynameTv);
		String tcode = cpmpanycodeTv.getText().toString();
		String name = cpmpanynameTv.getText().toString();
		
		// An empty code only shows a toast, with no navigation.
		if (tcode == null || tcode.equals("")) {
			((HsMainActivity) context).showToast("没有基金公司代码");
		} else {
			// The all-companies row sends a fixed code and no name, while any other row sends its
			// own code and name; both go to function "1-17-1".
			if(tcode.equals(FundInfoCache.getInstance().getAllCompanyCode())){
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", "AAAAAAA");
				ActivityNavigator.navigateWithIntent(context,
						"1-17-1", intent);
			}
			else{
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", tcode);
				intent.putExtra("fundcompanyname", name);
				ActivityNavigator.navigateWithIntent(context,
						"1-17-1", intent);
			}
			
		}

	}

	@Override
	public void onPause() {
		restartFromTop = true;
	}
	
	@Override
	public void onResume() {
		 super.onResume();
		 // Each resume re-requests the page at the current pageNo.
		 requestPage(pageNo);
	}

}
