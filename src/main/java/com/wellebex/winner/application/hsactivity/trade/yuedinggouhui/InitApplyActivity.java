/*
 * Screen where the user types or picks a stock code, has it looked up, gets market and stock
 * accounts filled in, and submits the form. Text edits pass through ApplyCodeInputWatcher, which
 * calls requestCodeQuery. handleResponse routes code-query replies to handleQueryResponse and
 * every other packet to onEntrustResponse. Choosing a stock, by single match, matching code type
 * or dropdown tap, sets currentStock and marketType and then reloads the accounts for that market.
 * Subclasses adjust behaviour through getMaxCodeLength, onEntrustResponse and the other protected
 * hooks.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.data.quote.StockQueryPacket;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.StockCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;
import com.wellebex.stockwinner.dhzq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class InitApplyActivity extends TradeAbstractActivity {
	protected Spinner stockAccountSpinner;
	/**
	 * Rows of the most recent code-query reply. The item click listener indexes into it by
	 * dropdown position, so it must be the packet the dropdown was built from.
	 */
	StockQueryPacket stockList;
	/**
	 * True only while resetForm runs. The code watcher then skips its query logic, so clearing
	 * fields cannot start a lookup.
	 */
	boolean suppressCodeWatcher;
	/**
	 * Stock chosen by lookup or tap. It is null after resetForm, which makes the watcher treat any
	 * text as a new code.
	 */
	protected StockInfo currentStock;
	TradeAutoCompleteTextView codeEdit;

	EditText entrustAmountEdit;

	EditText entrustMoneyEdit;

	EditText initialDateEdit;

	EditText repurchaseDateEdit;
	EditText fundUseEdit;
	private Button entrustButton;

	protected String targetCode;
	protected boolean codeLookupEnabled = true;
	protected boolean validateOnEntry = true;
	protected boolean submitInProgress = false;
	/**
	 * Market of the current stock, taken from the query reply and later sent as exchange_type. A
	 * full-length code sets it to empty until the lookup answers.
	 */
	protected String marketType = "9";
	/**
	 * Overwritten by initCodeWatcher with getMaxCodeLength before any edit is watched.
	 */
	int maxCodeLength = 6;
	boolean stockAccountLoaded = false;
	/**
	 * True when the next query reply should settle on a stock instead of only refreshing the
	 * dropdown. handleQueryResponse clears it after acting.
	 */
	boolean pendingLookup = false;
	/**
	 * Set by the dash key listener and cleared by the code watcher on the next change.
	 */
	boolean ignoreNextChange = false;
	View.OnClickListener submitClickListener = new ApplySubmitClickListener(this);
	/**
	 * One handler receives both code-query and submission replies.
	 */
	protected ResultHandler responseHandler = new ApplyResponseHandler(this);

	/**
	 * 设置最大可输入代码长度
	 */
	protected int getMaxCodeLength() {
		// Returns 6, so a six-character code triggers an exact lookup in the watcher.
		return 6;
	}

	/**
	 * 输入代码错误时候给出提示
	 */
	void showCodeError(int codeType) {
		String str = null;
		// Security types are tested first, then commodity types. A code type matching neither and
		// not equal to 0 shows no toast.
		if (StringUtils.isSecurityType(codeType)) {
			str = "无此证券代码";
		} else if (StringUtils.isCommodityType(codeType)) {
			str = "无此商品代码";
		} else if (codeType == 0)
			str = "无此代码";

		if (str != null) {
			showToast(str);
		}
	}

	/**
	 * 把输入的代码信息装到自动提示框的adapter中去
	 */
	private void fillCodeDropdown(StockQueryPacket queryPacket) {
		// Builds a code-to-entry map alongside a label array of "code-name" strings. A duplicate
		// code keeps one map entry but two labels.
		HashMap stockMap = new HashMap(
				queryPacket.getRowCount());
		String[] items = new String[queryPacket.getRowCount()];
		int i = 0;
		queryPacket.beforeFirst();
		while (queryPacket.nextRow()) {
			StockEntry stockEntry = new StockEntry(
					queryPacket.getStockCode(),
					(short) queryPacket.getCodeType());
			stockEntry.setName(queryPacket.getStockName());
			stockMap.put(stockEntry.getCode(), stockEntry);
			items[i] = (queryPacket.getStockCode() + "-" + StringUtils
					.formatName(queryPacket.getStockName().trim()));
			i++;
		}
		StockCodeAdapter codeAdapter = new StockCodeAdapter(this,
				stockMap, items);
		// Filtering with the current text before attaching shows only matching labels. The
		// pre-draw listener then opens the dropdown once the field is about to draw.
		codeAdapter.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(codeAdapter);
		codeEdit.getViewTreeObserver().addOnPreDrawListener(
				new ApplyDropDownOnDrawListener(this));
	}

	/**
	 * 处理代码查询的返回包
	 */
	private void handleQueryResponse(Packet packet) {
		// Every reply replaces stockList, so a later dropdown tap reads rows from the latest
		// reply.
		stockList=new StockQueryPacket(packet.getBody());
		if ((stockList != null)
				&& (stockList.getRecords() != null)) {
			int i = stockList.getRowCount();
			if (pendingLookup) {
				// With a pending lookup and exactly one row, the stock is taken directly, as a tap
				// would take it.
				if (i == 1) {
					stockList.setIndex(0);
					currentStock = new StockInfo();
					currentStock
							.setStockItem(new StockItem(stockList.getStockCode(), (short) stockList.getCodeType()));
					currentStock.setName(stockList.getStockName());
					marketType = stockList.getMarketType();
					this.codeEdit.setOverlayText(stockList.getStockName());
					if ((stockList.getStockName().trim().length() > 0)
							&& (marketType.trim().length() > 0))
						refreshStockAccounts();
					else
						showCodeError((short) stockList.getCodeType());
				} else if (targetCode != null) {
					// With a targetCode, the first row whose code type, as text, equals targetCode
					// is taken. For example, targetCode "2" skips rows of type 1. No match,
					// including a reply with no rows, shows a not-found toast and ends the lookup
					// early.
					stockList.beforeFirst();
					long l;
					boolean found;
					while ((found = stockList.nextRow())
							&& (!(stockList.getCodeType() + "")
									.equals(targetCode)))
						;
					if (!found) {
						showToast("输入的代码不存在！");
						pendingLookup = false;
						return;
					}
					this.currentStock = new StockInfo();
					l = 0L;
					// If reading the code type throws, l stays 0 and the stock gets code type 0.
					try {
						l = stockList.getCodeType();
					} catch (Exception e) {
						e.printStackTrace();
					}
					currentStock.setStockItem(new StockItem(stockList.getStockCode(),
							(short) l));
					currentStock.setName(stockList.getStockName());
					marketType = stockList.getMarketType();
					this.codeEdit.setOverlayText(stockList.getStockName());
					if ((stockList.getStockName().trim().length() > 0)
							&& (marketType.trim().length() > 0))
						refreshStockAccounts();
					else {
						showCodeError((short) l);
					}
				} else if (i > 1) {
					// Without a target code, several rows open a dropdown a quarter of the screen
					// tall for the user to choose from.
					codeEdit.setDropDownHeight(AppCore.screenHeight / 4);
					this.fillCodeDropdown(stockList);
				} else if (stockList.getRowCount() > 0) {
					return;
				} else {
					// Reached when the reply holds no rows.
					showToast("输入的代码不存在！");
				}
				pendingLookup = false;
			} else if (i > 0) {
				// Without a pending lookup, a non-empty reply only refreshes the suggestions.
				fillCodeDropdown(stockList);
			}
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		this.softKeyBoard = new MySoftKeyBoard(this, 0);
		this.softKeyBoard.setScrollView((ScrollView) findViewById(R.id.sv));
		this.stockAccountSpinner = ((Spinner) findViewById(R.id.stockaccount_sp));

		codeEdit = (TradeAutoCompleteTextView) findViewById(R.id.code_et);

		entrustAmountEdit = (EditText) findViewById(R.id.entrust_amount_et);

		entrustMoneyEdit = (EditText) findViewById(R.id.entrust_money_et);

		initialDateEdit = (EditText) findViewById(R.id.initial_date_et);

		repurchaseDateEdit = (EditText) findViewById(R.id.repurchase_date_et);

		fundUseEdit = (EditText) findViewById(R.id.fund_use_et);

		// 设置默认日期为当天
		String nowDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Both date fields start on today's date as eight digits in yyyyMMdd form, so a user who
		// leaves them alone sends today's date.
		this.initialDateEdit.setText(nowDate);
		this.repurchaseDateEdit.setText(nowDate);

		softKeyBoard.addEditText(codeEdit);

		softKeyBoard.addEditText(entrustMoneyEdit);
		softKeyBoard.addEditText(entrustAmountEdit);

		softKeyBoard.addEditText(initialDateEdit);
		softKeyBoard.addEditText(repurchaseDateEdit);



		this.codeEdit.setOnItemClickListener(new ApplyItemClickListener(this));

		this.entrustButton = ((Button) findViewById(R.id.entrust_btn));
		this.entrustButton.setOnClickListener(submitClickListener);
		// The watcher needs codeEdit, and the spinner setup needs stockAccountSpinner, so both run
		// after the views are found.
		this.initCodeWatcher();
		this.initStockAccountSpinner();
	}

	final void initStockAccountSpinner() {
		ArrayAdapter accountAdapter = AccountUtils
				.getStockAccountAdapter(this);
		// Without loaded accounts the spinner is disabled and given a null adapter.
		// ApplyStockAccountCallback calls back here when loading ends.
		if (accountAdapter == null) {
			AccountUtils
					.setLoadCallback(new ApplyStockAccountCallback(this));
			this.stockAccountSpinner.setEnabled(false);
		} else {
			this.stockAccountSpinner.setEnabled(true);
		}
		this.stockAccountSpinner.setAdapter(accountAdapter);
	}

	/**
	 * 设置过滤
	 */
	private void initCodeWatcher() {
		// The subclass's maximum is read here, so it governs both the watcher's limit and the
		// full-length check.
		maxCodeLength = getMaxCodeLength();
		BranchSelectionCallback codeWatcher = new BranchSelectionCallback(
				3, maxCodeLength);
		codeWatcher
				.setInputWatcher(new ApplyCodeInputWatcher(this));
		codeWatcher
				.setKeyInputListener(new ApplyDashInputListener(this));
		this.codeEdit.addTextChangedListener(codeWatcher);
	}

	/**
	 * 获取股东代码
	 */
	public String getStockAccount() {
		// Returns null when nothing is selected. A label with a dash after its first character
		// yields the part after the first dash: "A-123456" gives "123456", while "-123" or "A-"
		// come back unchanged.
		String str = null;
		if (stockAccountSpinner.getSelectedItem() != null) {
			str = stockAccountSpinner.getSelectedItem()
					.toString();
			if ((str.indexOf("-") > 0)
					&& (str.length() > 1 + str.indexOf("-")))
				str = str.substring(1 + str.indexOf("-"));
		}
		return str;
	}

	public void clearText(TextView textView) {
		// Empty fields are left untouched, so they fire no text change.
		if (!TextUtils.isEmpty(textView.getText()))
			textView.setText("");
	}

	/**
	 * Default handling for every reply other than a code query (the application's 7770 reply):
	 * shows its serial and order numbers; subclasses override it.
	 */
	protected void onEntrustResponse(Packet packet) {
		FieldParser reply = new FieldParser(packet.getData());
		StringUtils.showToast("申请已提交，流水号：" + reply.getString("serial_no") + "，委托号："
				+ reply.getString("entrust_no"));
	}

	protected void requestCodeQuery(CharSequence code) {
		TradeRequests.sendLimitedQuery(this.responseHandler, 4,
				code.toString());
	}

	public void loadStockAccounts(String exchangeType) {
		// Records the market in AccountUtils and swaps in that market's accounts, replacing the
		// list set by initStockAccountSpinner.
		AccountUtils.setExchangeType(exchangeType);
		ArrayAdapter accountAdapter = AccountUtils.getExchangeAccountAdapter(this,
				exchangeType);
		this.stockAccountSpinner.setAdapter(accountAdapter);
	}

	public void resetForm(boolean clearCode) {
		// The watcher is muted for the whole reset. The date and fund-use fields keep their
		// values.
		this.suppressCodeWatcher = true;
		this.currentStock = null;
		if (clearCode) {
			this.clearText(this.codeEdit);
		}
		this.clearText(this.entrustAmountEdit);
		this.clearText(this.entrustMoneyEdit);
		this.codeEdit.setOverlayText("");
		// Rebuilding the spinner drops any market-specific list from loadStockAccounts until a
		// stock is chosen again.
		this.initStockAccountSpinner();
		this.suppressCodeWatcher = false;
	}

	protected void handleResponse(Packet packet) {
		// Function id 217 marks a code-query reply. Every other non-null packet goes to
		// onEntrustResponse, and a null packet is dropped.
		if (packet != null)
			if (packet.getFunctionId() == 217)
				this.handleQueryResponse(packet);
			else
				this.onEntrustResponse(packet);
	}

	public String getMarketType() {
		return this.marketType;
	}

	protected void refreshStockAccounts() {
		loadStockAccounts(getMarketType());
	}

	public void onWellebexCreate(Bundle saveInstanceState) {
		// The layout is set before super.onWellebexCreate and initViews, so the views that
		// initViews looks up exist.
		setContentView(R.layout.initial_application);

		super.onWellebexCreate(saveInstanceState);
		this.initViews();

	}

	@Override
	public void showToast(int resId) {
		// Resolves the resource text and routes it through the String overload.
		showToast(getResources().getString(resId));
	}

	public void showToast(String message) {
		StringUtils.showToast(message);
	}
}
