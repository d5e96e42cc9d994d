/*
 * Fixed-price share transfer entry screen that first fetches today's entrusts so the user can pick
 * one. A reply with function id 333 becomes positionList, and its stock codes are sent as a batch
 * name query. The reply with function id 1039 fills the static stockNameMap and then opens the
 * choice dialog through showEntrustChoiceDialog. hasPendingQuery is cleared when the flow ends,
 * whether by error, by an empty list or by the name reply. confirmEntrust checks the extra
 * counterparty fields, builds an EntrustRequest and asks for confirmation before
 * TransferSubmitListener sends it.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.protocol.packet.data.quote.query.FortuneQuery;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.RecordSet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetAdapter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新三板交易-成份划转
 */
public class ShareTransferEachBuyActivity extends
		NewthridmarketEntrustBaseActivity {

	/**
	 * Static and rebuilt on each name reply, so row views can look names up without a reference to
	 * the activity; it stays null until the first reply.
	 */
	static HashMap<String, String> stockNameMap;

	public static String getStockName(String stockCode) {
		return stockNameMap.get(stockCode);
	}

	@Override
	protected void initViews() {
		// The base views are set up first, so softKeyBoard exists before the extra fields are
		// attached to it.
		super.initViews();

		agreementNoInput = (EditText) findViewById(R.id.agreementno_et);
		counterpartySeatInput = (EditText) findViewById(R.id.duifangxiwei_et);
		softKeyBoard.attach(counterpartySeatInput);

		counterpartyAccountInput = (EditText) findViewById(R.id.duifangstockaccount_et);
		quoteQueryButton = (ImageButton) findViewById(R.id.quote_query_bt);
		quoteQueryButton.setOnClickListener(clickListener);
		quoteQueryButton.setVisibility(View.GONE);
		findViewById(R.id.left_kuang).setVisibility(View.GONE);

		softKeyBoard.attach(agreementNoInput);
		softKeyBoard.attach(counterpartyAccountInput);

	}

	protected Button resetButton3;

	EditText agreementNoInput;

	EditText counterpartySeatInput;

	EditText counterpartyAccountInput;

	private AlertDialog entrustDialog;

	@Override
	protected void handleResponse(int functionId, byte[] data) {

		// 委托查询
		if (functionId == 333) {

			// The reply is reset so the hasNext loop below starts at the first record.
			positionList = new RecordSet(data);
			positionList.reset();

			int recordCount = positionList.getRecordCount();

			if (recordCount > 0) {

				entrustList = new ArrayList<StockItem>();
				// The loop is bounded by both the reported count and hasNext, so it stops early if
				// fewer records can be read than reported.
				for (int i = 0; i < recordCount; i++) {

					if (positionList.hasNext()) {
						StockItem stockItem = new StockItem();
						stockItem.setCode(positionList.getStockCode());
						stockItem.setMarket((short) 0x1C05);
						entrustList.add(stockItem);
					} else {
						break;
					}
				}

				TradeRequests.sendBatchBytesChecked(entrustList,
						new byte[] { 1 }, null, networkHandler);
			} else {
				hasPendingQuery = false;
				showToast("没有委托记录");
			}
		// 股票名称查询
		}else if(functionId == 1039){
			onStockNameResponse(data);
		} else {
			super.handleResponse(functionId, data);
		}

	}

	@Override
	protected void showError(Packet packet) {
		showToast(packet.getMessage());
		if (hasPendingQuery
				&& (packet.getFunctionId() == 333)) {
			hasPendingQuery = false;
		}
	};

	private ImageButton quoteQueryButton;

	boolean hasPendingQuery;

	protected void onStockNameResponse(byte[] data) {
		hasPendingQuery = false;
		FortuneQuery query = new FortuneQuery(data);
		query.setMode(0);
		// A new map replaces the old one. Codes that the reply does not contain get no entry, so
		// their name lookups return null.
		stockNameMap = new HashMap<String, String>();
		if (entrustList != null)
			for (StockItem b : entrustList) {
				if (query.hasItem(b)) {
					stockNameMap.put(b.getCode(), query.getValue());
				}
			}
		showEntrustChoiceDialog(positionList);
	}

	private void showEntrustChoiceDialog(RecordSet data) {
		
		if (entrustDialog == null || !entrustDialog.isShowing()) {
			dialogShowing = false;
		}
		if (!dialogShowing) {
			if (data == null || data.getRecordCount() == 0) {
				showToast("没有委托记录");
			} else {
				dialogShowing = true;

				try {
					DataSetAdapter<ShareTransferDiaglogListView> adapter = new DataSetAdapter<ShareTransferDiaglogListView>(this, ShareTransferDiaglogListView.class);
					adapter.setDataSet(data);

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setCancelable(true).setTitle("请选择要交易的委托编号")
							.setSingleChoiceItems(adapter, Integer.valueOf(data.getRecordCount()),
									new EntrustChoiceListener(this, data));

					entrustDialog = builder.show();
					builder.setOnCancelListener(new EntrustChoiceCancelListener(this));
				} catch (Exception e) {
					dialogShowing = false;
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * 用户记录信息，包括：1、记录最后一次查询的信息
	 */
	private RecordSet positionList;
	private ArrayList<StockItem> entrustList;
	boolean dialogShowing;

	private View.OnClickListener clickListener = new QuoteQueryClickListener(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set after the base setup and before initViews, which needs the views in
		// this layout. entrustMode EB is fixed before initViews runs.
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.trade_newthridmarket_eachbuysell);

		resetButton3 = (Button)findViewById(R.id.reset);
		resetButton3.setOnClickListener(new ResetClickListener(this));
		autoFill = false;
		entrustMode = EntrustMode.EB;
		initViews();
		numberAutoFill = true;
		fillAccountSpinner();
		requestAccountRefresh();
	}

	@Override
	protected void confirmEntrust() {
		String stockCode = getStockCode();
		String amount = getNumberText();
		String price = getPrice();
		// The order of checks is: base validation, agreement number, counterparty seat,
		// counterparty account, and then that the counterparty account differs from the selected
		// account. Only the first failure is shown as a toast.
		boolean validateInput = validateInput(stockCode, price, amount);

		if (validateInput) {
			if (StringUtils.isEmpty(agreementNoInput.getText().toString())) {
				showToast("成交约定号不能为空");
			} else if (StringUtils.isEmpty(counterpartySeatInput.getText()
					.toString())) {
				showToast("对方席位不能为空");
			} else if (StringUtils.isEmpty(counterpartyAccountInput.getText()
					.toString())) {
				showToast("对方股东账号不能为空");
			} else if (stockAccountSpinner != null
					&& counterpartyAccountInput != null
					&& stockAccountSpinner.getSelectedItem() != null
					&& stockAccountSpinner.getSelectedItem().toString()
							.equals(counterpartyAccountInput.getText().toString())) {
				showToast("对方股东账号不能与您的股东账号相同");
			} else if (validateInput) {
				final EntrustRequest newThirdMarketRequest = new EntrustRequest();
				newThirdMarketRequest.setTradeType("1");
				newThirdMarketRequest.setMarketType("9");
				newThirdMarketRequest.setStockCode(stockCode);
				newThirdMarketRequest.setAmount(amount);
				newThirdMarketRequest.setPrice(price);
				newThirdMarketRequest.setBizType(bizType);
				newThirdMarketRequest.setBsFlag(bsFlag);
				newThirdMarketRequest.setShareholderAccount(counterpartyAccountInput
						.getText().toString());
				newThirdMarketRequest
						.setCounterpartySeat(counterpartySeatInput.getText()
								.toString());
				newThirdMarketRequest.setAgreementNo(agreementNoInput.getText()
						.toString());

				String shareholderCode = "";
				// The shareholder code comes from row 1 of the stock data values, picked by the
				// spinner's position. For example, position 2 reads items[1][2]. If there are no
				// values, the code stays empty.
				CharSequence[][] items = AppCore.getInstance().getStockDataManager()
						.getStockData().getValues();
				if (items != null) {
					shareholderCode = items[1][stockAccountSpinner
							.getSelectedItemPosition()].toString();
				}
				newThirdMarketRequest.setShareholderCode(shareholderCode);
				DialogInterface.OnClickListener negativeListener = new TransferCancelListener(this);
				DialogInterface.OnClickListener positiveListener = new TransferSubmitListener(this,
						newThirdMarketRequest);
				String message = "";

				message += "股东代码："
						+ shareholderCode;
				message += "\n证券代码：" + stockCode;
				message += "\n委托价格：" + price;
				message += "\n委托数量：" + amount;
				message += "\n买卖方向：" + getCustomeTitle();
				message += "\n对方席位："
						+ this.counterpartySeatInput.getText().toString();
				message += "\n成交约定号："
						+ this.agreementNoInput.getText().toString();
				message += "\n对方股东账号："
						+ this.counterpartyAccountInput.getText().toString();
				message += "\n";
				message += "\n确定要发出该委托吗?";

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.tradeconfirm_dialog_title);
				builder.setIcon(android.R.drawable.ic_menu_agenda);
				builder.setMessage(message);
				builder.setPositiveButton(R.string.dialog_ok_btn_text,
						positiveListener);
				builder.setNegativeButton(R.string.dialog_cancel_btn_text,
						negativeListener);
				builder.show();
			}
		}
	}

	@Override
	protected void onStockCodeChanged() {
	    super.onStockCodeChanged();
	    
	    if (this.entrustMode == EntrustMode.ES) {
	      this.queryHolding(this.shareholderName);
	    } else if (StringUtils.isEmpty(this.priceEdit.getText())) {
	      this.availableQuantityView.setText("--");
	    } else {
	      this.queryMaxNumber(this.shareholderName);
	    }
	  }
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Focus goes back to the stock code field each time the screen resumes.
		stockCodeEdit.requestFocus();
	}
	
	

	@Override
	protected void resetForm() {
		super.resetForm();
		agreementNoInput.setText("");
		counterpartySeatInput.setText("");
		counterpartyAccountInput.setText("");
		// entrustList is dropped so a later name reply cannot match stale codes, and the accounts
		// are requested again.
		entrustList = null;
		requestAccountRefresh();
	}
	
}
