/*
 * Lays out a vertical page with a top container (entrust_main) for the subclass's form and, below
 * it, a holdings list that fills the remaining height. On create, the page sends the subclass's
 * default request, if there is one, and asks for the holdings. Both replies arrive on
 * resultHandler on the main thread. Errors go to handleError, the holdings reply, matched by
 * holdRequestId, replaces stockDataset, and every other reply goes to handleResponse. Amounts
 * typed in the rows are kept in amountMap by row position and are cleared each time the holdings
 * arrive.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.sdk.common.biz.packet.BizPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A stock pledge entrust page: its form (createMainView) above the account's holdings, where an
 * amount is typed for each stock to pledge (amountMap, by row). The page's first request
 * (getDefaultRequest) and its submits reply to handleResponse, errors to handleError.
 */
public abstract class RepurchaseNormalEntrustPage extends AbstractTradeActivity {

	protected TradeEntrustMainView mainView;
	/** Row of the holdings to the amount typed for it. */
	protected Map<Integer, String> amountMap = new HashMap<Integer, String>();
	/** The holdings the stock list shows. */
	protected TradeDataPacket stockDataset;
	protected Map<Integer, String> requestNames;
	protected String resultMessage = "";
	protected int pendingCount;
	protected int sentCount;
	protected float totalMarketValue;
	protected float totalAmount;
	private StockList stockList;
	/**
	 * Stays at -1 until reload stores the id of the holdings request; only a reply carrying the
	 * latest id is read as holdings.
	 */
	private int holdRequestId = -1;

	/**
	 * Bound to the main looper, so handleMessage can update views; a message whose obj is not a
	 * Packet is dropped.
	 */
	protected Handler resultHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (!(msg.obj instanceof Packet)) {
				return;
			}
			Packet packet = (Packet) msg.obj;
			// The error check comes first, so a failing holdings reply also goes to handleError
			// and leaves stockDataset unchanged.
			if (packet.getErrorNum() != 0) {
				handleError(packet);
			} else if (packet.getRequestId() == holdRequestId) {
				dismissProgressDialog();
				stockDataset = new TradeDataPacket(packet.getData());
				// A fresh map is needed because old amounts are keyed by row position and would
				// otherwise land on different stocks in the new list.
				amountMap = new HashMap<Integer, String>();
				stockList.adapter.notifyDataSetChanged();
			} else {
				handleResponse(packet);
			}
		}
	};

	/**
	 * A null return leaves the top container empty.
	 */
	protected abstract TradeEntrustMainView createMainView();

	/**
	 * A null return sends nothing and shows no progress dialog; otherwise the reply reaches
	 * handleResponse, or handleError if it carries an error.
	 */
	protected abstract BizPacket getDefaultRequest();

	protected abstract String getConfirmMessage();

	protected abstract void submitEntrust();

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout entrustMain = new LinearLayout(this);
		entrustMain.setOrientation(LinearLayout.VERTICAL);
		entrustMain.setId(R.id.entrust_main);
		root.addView(entrustMain, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		stockList = new StockList(this);
		// Height 0 with weight 1 gives the list all the space left below the form.
		root.addView(stockList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		TradeEntrustMainView view = createMainView();
		if (view != null) {
			entrustMain.addView(view);
		}
		// A mainLayout that is already set, for example during createMainView, is kept; only a
		// null one is pointed at the top container.
		if (mainLayout == null) {
			mainLayout = entrustMain;
		}
		BizPacket request = getDefaultRequest();
		if (request != null) {
			showProgressDialog();
			TradeRequests.sendRequestNoCheck(request, resultHandler);
		}
		// The default request and the holdings request may be answered in either order; the
		// handler tells them apart by request id.
		stockList.reload();
	}

	/** The account's holdings, each with the amount to pledge. */
	protected StockList getStockList() {
		return stockList;
	}

	/** A reply to the page's own requests. */
	protected void handleResponse(Packet data) {
		// Overrides read their reply here and should still dismiss the dialog, because this base
		// method does nothing else.
		dismissProgressDialog();
	}

	/** A reply with an error: its message is shown. */
	protected boolean handleError(Packet data) {
		dismissProgressDialog();
		StringUtils.showToast(this, data.getErrorInfo());
		return true;
	}

	/** The holdings list: a row a stock, its name, code, available amount and the amount typed. */
	protected class StockList extends ListView {

		/**
		 * getView builds a new row on every call and ignores convertView, so a typed amount
		 * survives scrolling only through amountMap.
		 */
		final BaseAdapter adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return stockDataset == null ? 0 : stockDataset.getRowCount();
			}

			@Override
			public Object getItem(int position) {
				return amountMap.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				Context context = parent.getContext();
				LinearLayout row = new LinearLayout(context);
				// Moves the dataset cursor to this row, so the getString calls that follow read
				// this row's values.
				stockDataset.moveTo(position);
				TextView info = new TextView(context);
				info.setText(stockDataset.getString("stock_name") + " " + stockDataset.getString("stock_code")
						+ "\n可用:" + stockDataset.getString("enable_amount"));
				row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				EditText amount = new EditText(context);
				amount.setInputType(InputType.TYPE_CLASS_NUMBER);
				amount.setHint("数量");
				String typed = amountMap.get(position);
				// The saved text is restored before the watcher is attached, so restoring it does
				// not write back into amountMap.
				amount.setText(typed == null ? "" : typed);
				amount.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Each edit stores the whole text; clearing the field stores "" rather
						// than removing the entry.
						amountMap.put(position, s.toString());
					}
				});
				row.addView(amount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				return row;
			}
		};

		StockList(Context context) {
			super(context);
			setAdapter(adapter);
		}

		/** Asks the holdings again. */
		public void reload() {
			// With no current account, the request is sent with a null fund account.
			AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
			holdRequestId = TradeRequests.sendTwoStringRequest(resultHandler, null,
					account == null ? null : account.getFundAccount());
		}
	}
}
