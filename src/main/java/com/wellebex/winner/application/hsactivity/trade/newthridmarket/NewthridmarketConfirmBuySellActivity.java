/*
 * Shows the confirm screen for agreement orders: the user picks an agreement quote, fills the seat
 * and agreement number, and confirms an AgreementEntrustPacket. A reply to request 393 is an
 * AgreementQuotePacket whose rows become stockList. If the packet carries names, they go straight
 * into the static agreementNames map and fillFromQuery opens the choice dialog. Otherwise the
 * codes go out in a batch request, and a reply with id 1039 is read by handleAgreementData to
 * build the map before the same dialog opens. The shared flags querying and dialogShowing track an
 * open query and an open dialog. onWellebexCreate sets the entrust mode and builds the views
 * before queryHelper exists, so onTradeFailed can fill quoteAdapter for showQuoteList.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.packet.data.quote.batch.StockNameBatchPacket;
import com.wellebex.sdk.net.packet.data.trade.thirdmarket.AgreementEntrustPacket;
import com.wellebex.sdk.net.packet.data.trade.thirdmarket.AgreementQuotePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetListAdapter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.ListRow;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新三板委托确认界面
 */
public class NewthridmarketConfirmBuySellActivity extends NewthridmarketEntrustBaseActivity {

	/**
	 * Page code handed to TradeFactory.createQueryPage in onWellebexCreate to build queryHelper.
	 */
	protected String quoteCode;
	protected Button searchButton;
	private Button resetButton2;
	protected EditText agreementEdit;
	protected ImageButton queryButton;
	/**
	 * Cleared when the name reply arrives, when request 393 returns no rows, or when request 393
	 * fails.
	 */
	boolean querying;
	Dialog quoteDialog;
	EditText seatEdit;// 对方席位
	private AgreementQuotePacket agreementPacket;
	private ArrayList<StockItem> stockList;
	/**
	 * Blocks a second agreement dialog; fillFromQuery resets it whenever agreementDialog is absent
	 * or no longer showing.
	 */
	boolean dialogShowing;
	private AlertDialog agreementDialog;
	/**
	 * Raw fields of the last packet passed to onTradeFailed.
	 */
	FieldParser quoteRecord;

	protected TitleListAdapter quoteAdapter;
	private TitleListView titleListView = null;
	String placeholder = "";

	private TradeQueryDataSource queryHelper;

	/**
	 * Maps stock code to name for the dialog rows, read through getAgreementName. It is replaced
	 * on each quote result and is null until the first one arrives.
	 */
	static HashMap<String, String> agreementNames;

	private View.OnClickListener clickListener = new QuoteQueryClickListener(this);

	View.OnClickListener actionListener = new EntrustActionListener(this);

	/**
	 * For activity ids 1-21-30-5 and 1-21-30-6, the account is chosen from exchangeType, and price
	 * entry, its step buttons and the account spinner are locked.
	 */
	private void disableForActivity() {
		// 禁止价格输入
		if (getActivityId().equals("1-21-30-5") || getActivityId().equals("1-21-30-6")) {
			this.selectAccount(exchangeType);
			priceReduceButton.setEnabled(false);
			priceAddButton.setEnabled(false);
			priceEdit.setEnabled(false);
			stockAccountSpinner.setEnabled(false);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();

		// Config value "1" keeps the search button and hides the query button. Any other value
		// hides search, shows the image button and locks the stock code field.
		String searchMode = AppCore.getInstance().getConfigManager().getConfig("trade_thirdmarket_quote_search");

		searchButton = (Button) findViewById(R.id.search_btn);
		agreementEdit = (EditText) findViewById(R.id.agreementno_et);
		if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
			// Input type 0 (TYPE_NULL) keeps the keyboard from opening, so the field acts only as
			// a tap target for clickListener.
			agreementEdit.setInputType(0);
		}
		seatEdit = (EditText) findViewById(R.id.duifangxiwei_et);
		softKeyBoard.attach(seatEdit);
		queryButton = (ImageButton) findViewById(R.id.quote_query_bt);

		agreementEdit.setOnClickListener(clickListener);
		queryButton.setOnClickListener(clickListener);

		if (searchMode.equals("1")) {
			queryButton.setVisibility(View.GONE);
		} else {
			searchButton.setVisibility(View.GONE);
			queryButton.setVisibility(View.VISIBLE);
			stockCodeEdit.setEnabled(false);
		}
		searchButton.setOnClickListener(clickListener);

		resetButton2 = (Button) findViewById(R.id.reset);
		resetButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearInputs();
			}
		});
	}

	/**
	 * Returns the name stored by the latest quote result, or null for a code not in the map.
	 */
	public static String getAgreementName(String stockCode) {
		return agreementNames.get(stockCode);
	}

	@Override
	protected void handleResponse(int requestID, byte[] data) {
		// Request 393 carries agreement quotes. With no stock name in the packet, the distinct
		// codes (code type 7173) are sent in a batch request first. With names present, the map is
		// filled here and the dialog opens at once.
		if (requestID == 393) {
			agreementPacket = new AgreementQuotePacket(data);
			// Rewinds the cursor so the first next() lands on row 0. The loop stops early if
			// next() runs out before count.
			agreementPacket.beforeFirst();
			int count = agreementPacket.getRowCount();
			AppCore.getInstance().getConfigManager().getConfig("counter_type");
			if (count > 0) {
				stockList = new ArrayList<StockItem>();
				if (agreementPacket.getStockName() == null || agreementPacket.getStockName().length() == 0) {
					for (int i = 0; i < count; i++) {
						if (!agreementPacket.next()) {
							break;
						}
						StockItem stockItem = new StockItem();
						stockItem.setCode(agreementPacket.getStockCode());
						stockItem.setCodeType((short) 7173);
						// Keeps one entry per code when several agreements share a stock; this
						// depends on how StockItem defines equality.
						if (!stockList.contains(stockItem)) {
							stockList.add(stockItem);
						}
					}
					TradeRequests.sendBatchBytesChecked(stockList, new byte[] { 1 }, null, networkHandler);
				} else {
					agreementNames = new HashMap<String, String>();
					for (int i = 0; i < count; i++) {
						if (!agreementPacket.next()) {
							break;
						}
						StockItem stockItem = new StockItem();
						stockItem.setCode(agreementPacket.getStockCode());
						stockItem.setCodeType((short) 7173);
						// Duplicates are not filtered in this branch, and the map keeps the last
						// name seen for a code.
						stockList.add(stockItem);
						if (stockList != null) {
							agreementNames.put(agreementPacket.getStockCode(), agreementPacket.getStockName());
						}
					}
					fillFromQuery(agreementPacket);
				}
			} else {
				// An empty result ends the query and tells the user there is no agreement quote.
				querying = false;
				this.showToast("没有协议行情");
			}
		} else if (requestID == 1039) {
			handleAgreementData(data);
		} else {
			super.handleResponse(requestID, data);
		}
	}

	@Override
	protected void showError(Packet packet) {
		this.showToast(packet.getErrorInfo());
		if (querying && packet.getFunctionId() == 393) {
			querying = false;
		}
	}

	/**
	 * Looks up each item of stockList in the batch reply and keeps names only for codes found. If
	 * clearInputs has nulled stockList, the map stays empty. The dialog is then built from the
	 * packet saved from request 393.
	 */
	protected void handleAgreementData(byte[] data) {
		querying = false;
		StockNameBatchPacket reader = new StockNameBatchPacket(data);
		reader.setIndex(0);

		agreementNames = new HashMap<String, String>();
		if (stockList != null) {
			for (StockItem item : stockList) {
				if (reader.moveToStock(item)) {
					agreementNames.put(item.getCode(), reader.getStockName());
				}
			}
		}
		fillFromQuery(agreementPacket);
	}

	/**
	 * Builds a single-choice dialog over the packet's rows, each drawn by
	 * NewthridmarketDiaglogListView, with the choice handled by AgreementChoiceListener. A null or
	 * empty packet only shows a toast.
	 */
	private void fillFromQuery(AgreementQuotePacket packet) {
		// A dialog that was never built or has been dismissed clears a stale flag, so only a
		// dialog on screen blocks a new one.
		if (agreementDialog == null || !agreementDialog.isShowing())
			dialogShowing = false;
		if (dialogShowing)
			return;
		if (packet == null || packet.getRowCount() == 0) {
			this.showToast("没有协议行情");
			return;
		}
		// Set before building; the catch below resets it if any step throws.
		dialogShowing = true;
		try {
			DataSetListAdapter<NewthridmarketDiaglogListView> adapter = new DataSetListAdapter<NewthridmarketDiaglogListView>(this,
					NewthridmarketDiaglogListView.class);
			adapter.setDataSet(packet);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true).setTitle("请选择要交易的协议编号!").setSingleChoiceItems(adapter, Integer.valueOf(packet.getRowCount()), new AgreementChoiceListener(this, packet));
			agreementDialog = builder.show();
			// For this app type the dialog is stretched to nearly fill the screen after show().
			if ("xsdzq".equals(AppCore.getInstance().getConfigManager().getConfig("app_type"))) {
				agreementDialog.getWindow().setAttributes(getDialogLayoutParams());
			}
			agreementDialog.getListView().setSelection(0);
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					NewthridmarketConfirmBuySellActivity.this.dialogShowing = false;
				}
			});
		} catch (Exception e) {
			this.dialogShowing = false;
			e.printStackTrace();
		}
	}

	/**
	 * Makes the dialog 5 pixels smaller than the screen each way, so a 1080x1920 display gives
	 * 1075x1915. It edits the shown dialog's own attributes, so agreementDialog must already
	 * exist.
	 */
	private WindowManager.LayoutParams getDialogLayoutParams() {
		WindowManager.LayoutParams lp = this.agreementDialog.getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int dialogWidth = dm.widthPixels - 5;
		int dialogHeight = dm.heightPixels - 5;

		lp.width = dialogWidth;
		lp.height = dialogHeight;

		return lp;
	}

	@Override
	protected void confirmEntrust() {
		String stockCode = this.getStockCode();
		String count = getNumberText();
		String price = getPrice();
		if (!validateInput(stockCode, price, count))
			return;
		AgreementEntrustPacket request = new AgreementEntrustPacket();
		request.setEntrustProp("1");
		request.setExchangeType("9");
		request.setStockCode(stockCode);
		request.setEntrustAmount(count);
		request.setEntrustPrice(price);
		request.setBizType(bizType);
		request.setEntrustBs(bsFlag);
		request.setSeatNo(seatEdit.getText().toString());
		request.setConferNo(agreementEdit.getText().toString());
		String shareholderCode = "";
		// The shareholder code is read from row 1 of the account table at the spinner's position,
		// and stays empty when there are no accounts.
		CharSequence[][] shareholders = AppCore.getInstance().getStockDataManager().getTradeAccount().getStockAccounts();
		if (shareholders != null) {
			shareholderCode = shareholders[1][stockAccountSpinner.getSelectedItemPosition()].toString();
		}
		request.setStockAccount(shareholderCode);

		EntrustCancelListener cancelListener = new EntrustCancelListener(this);
		EntrustConfirmListener dialogListener = new EntrustConfirmListener(this, request);
		String msg = "股东代码：" + shareholderCode;
		msg += "\n证券代码：" + stockCode;
		msg += "\n股票名称：" + stockNameView.getText().toString();
		msg += "\n委托价格：" + price;
		msg += "\n委托数量：" + count;
		msg += "\n买卖方向：" + getCustomeTitle();
		msg += "\n对方席位：" + seatEdit.getText().toString();
		msg += "\n成交约定号：" + agreementEdit.getText().toString();
		msg += "\n";
		msg += "\n确定要发出该委托吗?";

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.tradeconfirm_dialog_title);
		builder.setIcon(android.R.drawable.ic_menu_agenda);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.dialog_ok_btn_text, dialogListener);
		builder.setNegativeButton(R.string.dialog_cancel_btn_text, cancelListener);
		builder.show();
	}

	@Override
	public void onTradeFailed(Packet packet) {

		quoteRecord = new FieldParser(packet.getData());
		List<ListRow> items = queryHelper.parseResponse(packet);
		quoteAdapter.setItems(items);

		quoteAdapter.setConfig(queryHelper.getColumns());
		if (queryHelper.getColumns() != null) {
			// The column count is halved and rounded up: 6 columns give 3 and 7 give 4.
			if (queryHelper.getColumns().getColumnCount() % 2 == 0) {
				quoteAdapter.initColumnCount(queryHelper.getColumns().getColumnCount() / 2);
			} else {
				quoteAdapter.initColumnCount((queryHelper.getColumns().getColumnCount() + 1) / 2);
			}
		}
		showQuoteList();
	}

	@Override
	protected void clearInputs() {
		super.clearInputs();

		agreementEdit.setText("");
		seatEdit.setText("");

		stockList = null;
	}

	@Override
	protected void onStockCodeChanged() {
		super.onStockCodeChanged();

		if (entrustMode == EntrustMode.IS) {
			this.queryHolding(shareholderName);
		} else {
			if (StringUtils.isEmpty(priceEdit.getText()))
				availableQuantityView.setText("--");
			else
				this.queryMaxNumber(shareholderName);
		}
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		setContentView(R.layout.trade_newthridmarket_confirmbuysell);
		quoteAdapter = new TitleListAdapter(this);
		Intent intent = getIntent();
		// Prefixing "" turns a missing extra into the text "null", so the equals checks below
		// cannot throw.
		String activityId = "" + intent.getStringExtra("next_activity_id");
		EntrustMode tradetype = null;
		if (activityId.equals("1-21-8-5") || activityId.equals("1-21-30-5")) {
			tradetype = EntrustMode.IB;
		} else if (activityId.equals("1-21-8-6") || activityId.equals("1-21-30-6")) {
			tradetype = EntrustMode.IS;
		}
		// Ids other than the four listed fall back to IB.
		entrustMode = tradetype == null ? EntrustMode.IB : tradetype;// 委托类型

		initViews();

		int itemIndex = intent.getIntExtra("dataset_index", -1);
		numberAutoFill = true;
		fillAccountSpinner();
		if (-1 != itemIndex) {
			FieldParser record = TradeNavigator.takeTradeCallback(itemIndex);
			// numberAutoFill is off only while the stock code is written, then restored before the
			// price and amount are set from the record.
			numberAutoFill = false;
			stockCodeEdit.setText(record.getString("stock_code"));
			numberAutoFill = true;
			priceEdit.setText(record.getString("entrust_price"));
			numberEdit.setText(record.getString("entrust_amount"));
			agreementEdit.setText(record.getString("confer_no"));
			seatEdit.setText(record.getString("seat_no"));
			onStockCodeChanged();
			TradeRequests.sendLongKeyRequest(networkHandler, 0L, record.getString("stock_code"));
		}
		queryHelper = TradeFactory.createQueryPage(quoteCode);
		// Runs after fillAccountSpinner because it selects an account by exchangeType.
		disableForActivity();
	}

	/**
	 * The dialog is built once and reused; later calls only rebind the titles and refresh the
	 * adapter before showing. Its size is screen width minus 40 by three quarters of screen
	 * height, so 1080x1920 gives 1040x1440.
	 */
	public void showQuoteList() {
		if (quoteDialog == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View layout = inflater.inflate(R.layout.neeq_quote_list_layout, null);
			titleListView = (TitleListView) layout.findViewById(R.id.title_list);
			((TextView) layout.findViewById(R.id.close_btn)).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					quoteDialog.dismiss();
				}
			});

			// Row taps in the quote list go to QuoteItemClickListener.
			titleListView.setActionListener(new QuoteItemClickListener(this));

			titleListView.bindTitles(quoteAdapter);
			titleListView.setAdapter(quoteAdapter);
			quoteDialog = new Dialog(this, R.style.FullScreenDialog);
			quoteDialog.setCanceledOnTouchOutside(true);
			quoteDialog.setCancelable(true);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(AbstractTradeActivity.screenWidth - 40,
					AbstractTradeActivity.screenHeight * 3 / 4);
			quoteDialog.addContentView(layout, lp);
		} else {
			if (titleListView != null)
				titleListView.bindTitles(quoteAdapter);
			quoteAdapter.notifyDataSetChanged();
		}
		quoteDialog.show();
	}

}
