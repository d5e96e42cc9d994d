/*
 * Builds a stock order form with account, code, price and amount fields, and keeps it in step with
 * code lookups. sendRequest sends a limited code query handled by tradeCallback.
 * dispatchQueryResult reads a reply packet and either settles on one stock, setting stockInfo,
 * currentCode and the name overlay, or fills the code drop-down with suggestions; a settled stock
 * then goes through refreshAfterQuery, which refills the account spinner and notifies the
 * listener. Two flags are shared state: updating stops field changes from echoing to the listener
 * during resets, and queryFlag marks a lookup whose reply should settle the stock. Many interface
 * methods are thin aliases onto getAccount, getCode, getPrice, getAmount, setEnableAmount and
 * validateInput.
 */
package com.wellebex.winner.trade.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.biz.packet.quote.QueryResult;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeSuggestionAdapter;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustData;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.navigation.QuantityInputHelper;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeInputValidator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.a.TradeInputView;
import com.wellebex.stockwinner.dhzq.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class HsTradeNormalEntrustView extends FrameLayout implements TradeInputView {
	public HsTradeNormalEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public HsTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HsTradeNormalEntrustView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Set only when a query reply settles on a stock, and cleared by reset. Null means no stock is
	 * chosen; hasStock, notifyPriceChanged, onPriceReceived and getExchangeType all check for
	 * that.
	 */
	protected com.wellebex.winner.model.StockInfo stockInfo;
	/**
	 * Taken from the reply's market code rather than from the typed text. isStockValid requires it
	 * to be non-blank.
	 */
	protected String currentCode;
	
	protected TextView accountLabel;
	protected Spinner accountSpinner;
	
	protected TextView codeLabel;	
    public TradeAutoCompleteTextView codeInput;
	
	protected TextView nameLabel;
	
	public EditText priceInput;
	protected TextView enableText;
	
	protected TextView amountLabel;
	public EditText amountInput;
	
	protected TextView priceUpLabel;
	protected TextView priceUp;
	protected TextView priceLowLabel;
	protected TextView priceLow;

    protected QuantityInputHelper quantityButtons;
	
	public EntrustCallback listener;
	
	/**
	 * Only one of these two watchers is on priceInput at a time. Both switch methods remove both
	 * watchers before adding one, so repeated switching never stacks listeners.
	 */
	private BranchSelectionCallback priceWatcher = new BranchSelectionCallback(4,100);

	private BranchSelectionCallback amountWatcher = new BranchSelectionCallback(10,100);
	
	QueryResult queryResult;
	/**
	 * setupCodeWatcher overwrites this with getCodeInputLength, so it ends up holding the code
	 * length handed to the code watcher.
	 */
	int priceScale = 6;

    /**
     * When a settling reply has other than exactly one row, the row whose code type, written as
     * decimal text, equals this value is chosen.
     */
    protected String pendingCode;
	boolean pendingQuery = false;
	/**
	 * A re-entry guard. reset and notifyPriceChanged set it while they work, so changes made there
	 * do not reach the listener a second time.
	 */
	boolean updating;
	/**
	 * An account waiting to be selected. updateAccountSpinner applies it only when its code equals
	 * pendingAccountName, and then clears it so it is used once.
	 */
	private String pendingSelection;
	private String pendingAccountName;
	
	/**
	 * Set by setStockCode and cleared after the next stock-code reply that has a data set. While
	 * it is false, replies only refresh the suggestions.
	 */
	boolean queryFlag = false;
	boolean resetFlag = false;
	/**
	 * Besides being the caption, it is the buy/sell switch in setEnableAmount, and reset writes it
	 * back into enableText.
	 */
	protected String enableLabelText = "可买股数";

	AlertDialog choiceDialog;

	public QuantityInputHelper getQuantityHelper() {
		return quantityButtons;
	}

	/**
	 * Attaches a fresh TextForwardListener on every call.
	 */
	public void switchToPriceWatcher() {
		priceInput.removeTextChangedListener(priceWatcher);
		priceInput.removeTextChangedListener(amountWatcher);
		
		priceWatcher.setListener(new TextForwardListener(this));
		priceInput.addTextChangedListener(priceWatcher);
	}

	/**
	 * Called once, from initViews. Each call adds another watcher to codeInput without removing an
	 * earlier one.
	 */
	private void setupCodeWatcher() {
		priceScale = getCodeInputLength();
		BranchSelectionCallback watcher = new BranchSelectionCallback(3,priceScale);
		watcher.setListener(new InputWatcher(this));
		watcher.setListener(new MinusSignListener(this));
		codeInput.addTextChangedListener(watcher);
	}
	public void switchToAmountWatcher() {
		priceInput.removeTextChangedListener(priceWatcher);
		priceInput.removeTextChangedListener(amountWatcher);
		
		priceInput.addTextChangedListener(amountWatcher);
	}	


	/**
	 * Every constructor calls this, so the layout is inflated and all fields are bound during
	 * construction. A subclass's initViews override therefore runs before the subclass's own field
	 * initialisers.
	 */
	protected void init(Context context) {

		inflate(context, R.layout.hs_trade_normal_entrust_view, this);
			
		initViews();

	}
	
	private LinearLayout realUsedDayLayout;
	private TextView realUsedDayText;

	/**
	 * Skips setText when the field is already empty, so the watchers on that field see no change
	 * event.
	 */
	public void clearText(TextView tv) {
		if (!TextUtils.isEmpty(tv.getText())) {
			tv.setText("");
		}
	}

	/**
	 * An empty hook that subclasses can override. It receives each stock-code reply before the
	 * data-set check, even one with no rows.
	 */
	public void onQueryLoaded(QueryResult qr) {
	}
	@Override
	public void onEntrustDataLoaded(EntrustData data) {
		
	}
	
	@Override
	public String getCurrentCode() {
		return currentCode;
	}
    @Override
    public void setEntrustMode(int mode) {

    }

    @Override
    public void setLotSize(int lotSize, String label) {
        this.quantityButtons.setLotSize(lotSize);
    }

    @Override
    public void registerSoftKeyBoard(MySoftKeyBoard softKeyboard) {
		softKeyboard.registerEditText(codeInput);
		softKeyboard.registerEditText(priceInput);
		softKeyboard.registerEditText(amountInput);
	}

	@Override
	public void setOnFieldChangeListener(EntrustCallback listener) {
		this.listener = listener;
	}
	
	String[] items;

	protected ResultHandler tradeCallback = new EntrustResultHandler(this);
	
	/**
	 * Sends a limited query for the given code, with tradeCallback handling the reply.
	 */
	protected void sendRequest(CharSequence code) {
		TradeRequests.sendLimitedQuery(tradeCallback, 4, code.toString());
	}

	@Override
	public void setCode(String code) {
		codeInput.setText(code);
	}
	

	/**
	 * Does nothing until both priceUp and priceLow are bound. The work is posted, so it runs on
	 * the UI thread after the current pass. reset calls this with nulls.
	 */
	@Override
	public void putFieldValue(String field, String value) {
		if (priceUp != null && priceLow != null) {
			post(new PriceColorRunnable(this, field, value));
		}
	}
	
	/**
	 * Runs with updating set, so clearing the fields does not echo to the listener. A partial
	 * reset keeps the typed code but still drops stockInfo and the name overlay, and it also
	 * rebuilds the account spinner.
	 */
	@Override
	public void reset(boolean fullreset) {
		quantityButtons.reset();
		updating = true;
		stockInfo = null;
		if (fullreset)
			clearText(codeInput);
		clearText(priceInput);
		clearText(amountInput);
		if (realUsedDayText != null) {
			clearText(realUsedDayText);
		}
		codeInput.setOverlayText("");
		if (enableText != null) {
			enableText.setText(enableLabelText);
		}
		initAccountSpinner();
		putFieldValue(null, null);
		updating = false;
	}

	/**
	 * Passes the text to listener.onNameUpdated. It is skipped while updating is set or while no
	 * stock is chosen, and it sets updating around the call so changes made by the listener do not
	 * re-enter.
	 */
	protected void notifyPriceChanged(CharSequence s) {
		if (updating || stockInfo == null) {
			return;
		}
		updating = true;
		
		if (listener != null) {
			listener.onNameUpdated(String.valueOf(s));
		}
		updating = false;
	}

	/**
	 * Builds the confirmation text one line per field. The account line appears only while a
	 * session exists; without one, the text begins with the newline before the name line. A blank
	 * name leaves that line with only its caption.
	 */
	@Override
	public String buildSummary() {
		StringBuilder sb = new StringBuilder();
		if (AppCore.getInstance().getStockDataManager().getCurrentSession() != null) {
			sb.append("股东代码：").append(getAccount());
		}
		sb.append("\n证券名称：");

		if (!StringUtils.isBlank((CharSequence)getStockName())) {
			sb.append(getStockName());
		}
		sb.append("\n证券代码：").append(getCode());

		
		sb.append("\n委托价格：").append(getPrice());
		sb.append("\n委托数量：").append(getAmount());

		return sb.toString();
	}

	public void showErrorResource(int strResid) {
		showToast(getResources().getString(strResid));
	}
	
	/**
	 * Blank or non-numeric input shows 0. For example, 1234 shows as 1200 under the buy caption
	 * and as 1234 under any other caption.
	 */
	@Override
	public void setEnableAmount(String amount) {

		if (!StringUtils.isBlank((CharSequence)amount) && StringUtils.isNumeric(amount)) {
			long l = NumberParser.parseLong(amount, 0L);
			// buyable amounts are rounded down to whole lots of 100
			String amountStr = String.valueOf(enableLabelText.equals("可买股数") ? l / 100L * 100L : l);
			
			enableText.setText(amountStr);
		} else {
			enableText.setText("0");
		}
	}

	/**
	 * Replaces the adapter with the accounts for this code. It selects the pending account if one
	 * was set for the same code, otherwise the first account; an empty list leaves nothing
	 * selected.
	 */
	public void updateAccountSpinner(String code) {
		ArrayList<String> al = AccountUtils.getAccountList(code);
		ArrayAdapter<CharSequence> aa = AccountUtils.getCodeAccountAdapter(getContext(), code);
		accountSpinner.setAdapter(aa);
		
		if (al.size() > 0) {
			if (!TextUtils.isEmpty(pendingSelection)
					&& code.equals(pendingAccountName)) {
				selectAccount(pendingSelection);
				pendingSelection = null;
			} else {
				selectAccount(al.get(0));
			}
		}
	}

	/**
	 * Matches by substring against each item's text, and the first item that contains the account
	 * wins. When nothing matches, the current selection is kept.
	 */
	public void selectAccount(String account) {
		SpinnerAdapter sa = accountSpinner.getAdapter();
		for (int i = 0; i < sa.getCount(); i++) {
			String item = String.valueOf(sa.getItem(i));
			if (item.contains(account)) {
				accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	protected void refreshAfterQuery() {
		
		updateAccountSpinner(getCurrentCode());
		
		
		if (listener != null) {
			listener.onModelChanged(stockInfo);
		}
	}

	/**
	 * A null packet is ignored. Function id 217 carries stock-code replies; every other id goes to
	 * onOtherResult.
	 */
	protected void dispatchQueryResult(Packet packet) {
		if (packet == null)
			return;

		// 217: stock code query response
		if (packet.getFunctionId() == 217) {
			QueryResult qr = new QueryResult(packet.getBody());

			// The last reply is kept even when it has no data set.
			queryResult = qr;

			onQueryLoaded(qr);

			if (qr == null || qr.getDataSet() == null) {
				// Returning here skips the reset below, so queryFlag stays set for the next reply.
				return;
			}
			int count = qr.getRowCount();
			// While a lookup is settling: exactly one row picks that stock; otherwise a
			// pendingCode picks a row; otherwise more than one row opens suggestions, and no rows
			// shows a not-found toast.
			if (queryFlag) {
				if (count == 1) {
					qr.moveTo(0);
					stockInfo = new com.wellebex.winner.model.StockInfo();
					stockInfo.setStockItem(new StockItem(qr.getStockCode(), (short) qr.getCodeType()));
					stockInfo.setStockName(qr.getStockName());

					currentCode = qr.getMarketCode();
					codeInput.setOverlayText(qr.getStockName());

					// A blank name or blank market code in the reply counts as not found, and the
					// message is chosen by code type.
					if (qr.getStockName().trim().length() > 0
							&& currentCode.trim().length() > 0) {
						refreshAfterQuery();
					} else {
						showCodeNotFound((short) qr.getCodeType());
					}

				} else if (pendingCode != null) {
					// Scans the rows for one whose code type, as decimal text, equals pendingCode.
					// If no row matches, the loop runs past the last row and stockcode keeps the
					// last row's code type.
					qr.beforeFirst();
					long stockcode = 0;
					try {
						stockcode = qr.getCodeType();
					} catch (Exception e) {
						e.printStackTrace();
					}

					while (qr.next()) {
						stockcode = qr.getCodeType();
						String instr = "" + stockcode;
						if (instr.equals(pendingCode))
							break;
					}

					stockInfo = new com.wellebex.winner.model.StockInfo();
					stockInfo.setStockItem(new StockItem(qr.getStockCode(), (short) stockcode));
					stockInfo.setStockName(qr.getStockName());

					currentCode = qr.getMarketCode();
					codeInput.setOverlayText(qr.getStockName());

					if (qr.getStockName().trim().length() > 0
							&& currentCode.trim().length() > 0) {
						refreshAfterQuery();
					} else {
						showCodeNotFound((short) stockcode);
					}
				} else if (count > 1) {
                    codeInput.setDropDownHeight(AppCore.screenHeight/4);

					showCodeSuggestions(qr);
				} else {
					if (qr.getRowCount() > 0) {
						return;
					}
					showToast("输入的代码不存在！");
				}
				queryFlag = false;
			} else if (count > 0) {
				showCodeSuggestions(qr);
			}
		} else {
			onOtherResult(packet);
		}
	}

	/**
	 * An empty hook for replies other than stock-code replies.
	 */
	protected void onOtherResult(Packet packet) {

	}
	
	@Override
	public void setPendingCode(String pendingCode) {
		this.pendingCode = pendingCode;
	}

	@Override
	public boolean isPriceShown() {
		return priceInput.isShown();
	}
	
	/**
	 * Picks the message by the market class of the code type. The third message covers every type
	 * that is neither a stock market nor a commodity market.
	 */
	void showCodeNotFound(int mktcode) {
		String message = null;
		if (StringUtils.isStockMarket(mktcode))
			message = "无此证券代码";
		else if (StringUtils.isCommodityMarket(mktcode))
			message = "无此商品代码";
		else
			message = "无此证券代码，或该账号不支持此类股票交易";
		if (message != null)
			showToast(message);
	}

	/**
	 * Builds a code-to-CodeInfo map and "code-name" display strings in row order, filters them by
	 * the typed text, installs the adapter, and adds a pre-draw listener for the drop-down. When
	 * two rows share a code, only the last CodeInfo stays in the map, but each row still gets its
	 * own display string.
	 */
	private void showCodeSuggestions(QueryResult qr) {
		HashMap<String, CodeInfo> map = new HashMap<>(qr.getRowCount());
		String[] names = new String[qr.getRowCount()];
		int index = 0;
		qr.beforeFirst();
		while (qr.next()) {
			CodeInfo info = new CodeInfo(qr.getStockCode(), (short) qr.getCodeType());
			info.setStockName(qr.getStockName());
			map.put(info.getCode(), info);
			names[index] = qr.getStockCode() + "-" + StringUtils.formatStockName(qr.getStockName().trim());
			index++;
		}
		CodeSuggestionAdapter adapter = new CodeSuggestionAdapter(getContext(), map, names);
		adapter.getFilter().filter(codeInput.getText());
		codeInput.setAdapter(adapter);
		codeInput.getViewTreeObserver().addOnPreDrawListener(new DropDownPreDrawListener(this));
	}
	
	@Override
	public boolean isPriceEnabled() {
		return this.priceInput.isEnabled();
	}
	
	public void showToast(String message) {
		StringUtils.showToast(message);
	}
	
	/**
	 * Requires stockInfo to be set. Two-decimal types step by 0.01; other types step by 0.1 raised
	 * to the item's decimal digits, so 3 digits gives 0.001.
	 */
	protected double getPriceStep() {
		StockItem si = stockInfo.getStockItem();

		if (si != null && StringUtils.isTwoDecimalType(si.getCodeType()))
			return 0.01;

		return Math.pow(0.1, NumberFormats.getDecimalDigits(stockInfo.getStockItem()));
	}
	/**
	 * Posted, so the text and focus change run on the UI thread.
	 */
	@Override
	public void setPriceAsync(String price) {
		post(new SetTextAndFocusRunnable(this, price));
	}

	/**
	 * With a stock known, the price is reformatted to that stock's decimals, so 12.5 becomes 12.50
	 * for a two-decimal type. Text that does not parse as a number is dropped and nothing is set.
	 * Without a stock, the text is set as given.
	 */
	@Override
	public void onPriceReceived(String text) {
		String price = text;
		
		if (stockInfo != null && stockInfo.getStockItem() != null) {
			try {
				if (StringUtils.isTwoDecimalType(stockInfo.getStockItem().getCodeType())) {
					DecimalFormat df = new DecimalFormat("0.00");
					price = df.format(Double.parseDouble(price));
				} else {
					price = StringUtils.formatPrice(stockInfo.getStockItem(),Double.parseDouble(price));
				}
			} catch (Exception e) {
				return;
			}
		}
		post(new SetTextRunnable(this, price));
	}

	@Override
	public void setHint(String text) {
		if (realUsedDayText != null) {	
			realUsedDayText.setText(text);
		}
	}

	@Override
	public void setSelection(int visibility){
		if (realUsedDayLayout != null) {
			realUsedDayLayout.setVisibility(visibility);
		}
	}

	@Override
	public String getExtraInfo() {
		return "";
	}

	/**
	 * When no account adapter is available yet, this starts an account query and disables the
	 * spinner. The adapter, which may be null, is set in either case; loadInitialData calls this
	 * again to fill the spinner.
	 */
	void initAccountSpinner() {
		ArrayAdapter<CharSequence> adapter = AccountUtils.getAccountAdapter(getContext());
		if (adapter == null) {
			AccountUtils.queryAccounts(new AccountLoadCallback(this));
			accountSpinner.setEnabled(false);
		} else {
			accountSpinner.setEnabled(true);
		}
		accountSpinner.setAdapter(adapter);
	}
	
	/**
	 * Subclasses with a different code length override this. setupCodeWatcher reads it once,
	 * during initViews.
	 */
	protected int getCodeInputLength() {
		return 6;
	}
	
	DialogInterface.OnClickListener dialogClickListener = new ItemChoiceDialogListener(this);

	
	public String getDefaultType() {
		return TradeConstants.labelSeven.toString();
	}
	
	private View.OnClickListener clickListener = new PriceStepClickListener(this);

	/**
	 * Rebinds enableText to the quantity helper after changing the caption. setDirection and
	 * setAmountLabel both go through this method.
	 */
	@Override
	public void setEnableLabel(String string) {
		this.enableLabelText = string;
		if (enableText != null) {
			enableText.setText(string);
		}
		quantityButtons.bindAmountView(enableText);
	}
	
	/**
	 * Fields are bound before the watchers and helpers that use them. quantityButtons is created
	 * here, so reset, setLotSize and setEnableLabel all need initViews to have run; its lot size
	 * starts at 1 until setLotSize changes it.
	 */
	protected void initViews() {
		accountLabel = (TextView) findViewById(R.id.account_label);
		accountSpinner = (android.widget.Spinner) findViewById(R.id.account_sp);
		accountSpinner.setOnItemSelectedListener(new HsEntrustItemSelectedListener(this));
		codeLabel = (TextView) findViewById(R.id.code_label);
		codeInput = (TradeAutoCompleteTextView) findViewById(R.id.code_et);
		codeInput.setOnItemClickListener(new StockItemClickListener(this));
		
		nameLabel = (TextView) findViewById(R.id.name_label);
		priceInput = (EditText) findViewById(R.id.price_et);
		enableText = (TextView) findViewById(R.id.enable_tv);
		
		// The price step buttons are optional in the layout, and both share clickListener.
		View btn = findViewById(R.id.price_add);
		if (btn != null) {
			btn.setOnClickListener(clickListener);
		}
		btn = findViewById(R.id.price_sub);
		if (btn != null) {
			btn.setOnClickListener(clickListener);
		}
		amountLabel = (TextView) findViewById(R.id.amount_label);
		amountInput = (EditText) findViewById(R.id.amount_et);
        codeInput.setThreshold(1);
        codeInput.setDropDownHeight(AppCore.screenHeight/4);

		BranchSelectionCallback watcher = new BranchSelectionCallback(1,20);
		watcher.setListener(new AmountInputListener(this));
		amountInput.addTextChangedListener(watcher);
		
		realUsedDayLayout = (LinearLayout) findViewById(R.id.real_used_day_ll);
		realUsedDayText = (TextView) findViewById(R.id.real_used_day_tv);
		
		priceUpLabel = (TextView) findViewById(R.id.price_up_label);
		priceUp = (TextView) findViewById(R.id.price_up);
		priceLowLabel = (TextView) findViewById(R.id.price_low_label);
		priceLow = (TextView) findViewById(R.id.price_low);

        quantityButtons = new QuantityInputHelper();

        quantityButtons.bindButton(this,R.id.trade_one_four_btn,4);
        quantityButtons.bindButton(this,R.id.trade_one_third_btn,3);
        quantityButtons.bindButton(this,R.id.trade_half_btn,2);
        quantityButtons.bindButton(this,R.id.trade_all_btn,1);
        quantityButtons.bindAmountView(enableText);
        quantityButtons.bindEditText(amountInput);
        quantityButtons.setLotSize(1);
		switchToPriceWatcher();

		setupCodeWatcher();
		initAccountSpinner();

		post(new FocusRunnable(this));
	}

	/**
	 * Returns the text after the first dash, so an item "SH-0123" gives "0123". A dash at index 0
	 * or at the very end leaves the text whole, and no selection gives null.
	 */
	@Override
	public String getAccount() {
		String account = null;
		if (accountSpinner.getSelectedItem() != null) {
			account = accountSpinner.getSelectedItem().toString();
			if (account.indexOf("-") > 0) {
				if (account.length() > account.indexOf("-") + 1)
					account = account.substring(account.indexOf("-") + 1);
			}
		} else {
			account = null;
		}
		return account;
	}
	
	/**
	 * Runs the checks in order and stops at the first failure, so at most one toast appears.
	 */
	@Override
	public boolean validateInput() {
		return checkAccount() && checkCode() && checkPrice() && checkAmount();
	}

	public boolean checkAccount() {
		String account = getAccount();
		if (account == null) {
			showToast("股东帐号不允许为空！");
			return false;
		}
		return true;
	}

	public boolean checkPrice() {
		// A hidden price field skips the price check entirely.
		if (priceInput.isShown()) {
			int error = TradeInputValidator.priceError(priceInput.getText().toString());
			if (error != 0) {
				showErrorResource(error);
				return false;
			}
		}
		return true;
	}

	public boolean checkCode() {
		if (TextUtils.isEmpty(getCode())) {
			showErrorResource(R.string.codeisnull);
			return false;
		}
		return true;
	}

	public boolean checkAmount() {
		int error = TradeInputValidator.amountError(amountInput.getText().toString());
		if (error != 0) {
			showErrorResource(error);
			return false;
		}
		return true;
	}

	/**
	 * Reads the current session only when the stock is a margin stock, so that case needs a
	 * session. It returns fourCode only for a margin stock on account type 1, and zeroCode
	 * otherwise.
	 */
	@Override
	public String getEntrustProp() {
		return StringUtils.isMarginStock(stockInfo)
				&& AppCore.getInstance().getStockDataManager().getCurrentSession().getAccountInfo().getAccountType() == 1
				? TradeConstants.fourCode.toString() : TradeConstants.zeroCode.toString();
	}

	@Override
	public void setPendingAccountNo(String accountNo) {
		pendingSelection = accountNo;
	}

	@Override
	public void setDefaultValue(String strValue) {
		pendingAccountName = strValue;
	}

	@Override
	public String getAmount() {
		return String.valueOf(amountInput.getText());
	}
	@Override
	public String getCode() {
		return String.valueOf(codeInput.getText());
	}
	@Override
	public String getPrice() {
		return StringUtils.isBlank(priceInput.getText())?null:priceInput.getText().toString();
	}
	@Override
	public String getStockName() {
		return codeInput.getOverlayText();
	}


	protected String exchangeType;
	private String key;
	protected String direction;

	@Override
	public void setCodeFocus(boolean focusCode) {
		if (focusCode) {
			codeInput.requestFocus();
		} else {
			priceInput.requestFocus();
		}
	}

	/** A code set from outside is looked up as if typed. */
	@Override
	public void setStockCode(String stockCode) {
		// Set first, so that the next stock-code reply settles the stock instead of only offering
		// suggestions.
		queryFlag = true;
		setCode(stockCode);
	}

	/** The order's direction (entrust_bs): "1" buy, "2" sell; it names the amount shown. */
	@Override
	public void setDirection(String direction) {
		this.direction = direction;
		setEnableLabel("2".equals(direction) ? "可卖股数" : "可买股数");
	}

	@Override
	public void setPrice(String price) {
		priceInput.setText(price);
	}

	@Override
	public void setLatestPrice(String price) {
		// Fills the price only when the field is blank, so a price the user typed is never
		// overwritten.
		if (StringUtils.isBlank(priceInput.getText())) {
			setPrice(price);
		}
	}

	@Override
	public String getVolume() {
		return getAmount();
	}

	@Override
	public void setVolume(String volume) {
		amountInput.setText(volume);
	}

	@Override
	public boolean checkVolume() {
		return checkAmount();
	}

	@Override
	public String getStockCode() {
		return getCode();
	}

	@Override
	public String getFundCode() {
		return getCode();
	}

	@Override
	public String getEntrustPrice() {
		return getPrice();
	}

	@Override
	public String getBizType() {
		return getEntrustProp();
	}

	@Override
	public String getEntrustAmount() {
		return getAmount();
	}

	@Override
	public void setBalance(String balance) {
		// Balance and available amount both go through setEnableAmount, so both are subject to the
		// same lot rounding under the buy caption.
		setEnableAmount(balance);
	}

	@Override
	public void setAvailableAmount(String amount) {
		setEnableAmount(amount);
	}

	@Override
	public String getEnableAmount() {
		return enableText == null ? null : enableText.getText().toString();
	}

	@Override
	public void setAvailableText(String text) {
		if (enableText != null) {
			enableText.setText(text);
		}
	}

	/** The caption of the amount available (a sell page's 可卖股数); it stands in the amount's place until one comes. */
	@Override
	public void setAmountLabel(String label) {
		if (amountLabel != null) {
			amountLabel.setText(label);
		}
		setEnableLabel(label);
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * The exchange set for the order, else the stock's: "2" Shenzhen, "1" Shanghai (by the code
	 * type's market bits), null while no stock is known.
	 */
	@Override
	public String getExchangeType() {
		if (!StringUtils.isBlank((CharSequence) exchangeType)) {
			return exchangeType;
		}
		int codeType;
		if (stockInfo != null && stockInfo.getStockItem() != null) {
			codeType = stockInfo.getStockItem().getCodeType();
		} else if (givenCodeType != 0) {
			codeType = givenCodeType;
		} else {
			return null;
		}
		// The first test is exact on the high byte, so 0x1201 gives "2". The second test needs
		// only both bits, so 0x1101 and 0x1300 both give "1". A given code type is used only while
		// no stock is known.
		if ((codeType & 0xFF00) == 0x1200) {
			return "2";
		}
		if ((codeType & 0x1100) == 0x1100) {
			return "1";
		}
		return null;
	}

	@Override
	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	@Override
	public String getMarket() {
		return getExchangeType();
	}

	@Override
	public String getStockAccount() {
		return getAccount();
	}

	@Override
	public String getShareholderCode() {
		return getAccount();
	}

	@Override
	public String getAccountNo() {
		return getAccount();
	}

	@Override
	public void setStockAccount(String account) {
		// Before any adapter is set, the account waits in pendingSelection, and
		// updateAccountSpinner applies it only for the code stored by setDefaultValue.
		if (accountSpinner.getAdapter() != null) {
			selectAccount(account);
		} else {
			setPendingAccountNo(account);
		}
	}

	@Override
	public void setShareholderCode(String account) {
		setStockAccount(account);
	}

	/** This form has no seat field. */
	@Override
	public String getSeat() {
		return null;
	}

	@Override
	public String getSeatNo() {
		return getSeat();
	}

	@Override
	public String getPriceType() {
		return getEntrustProp();
	}

	@Override
	public boolean isPriceMode() {
		return isPriceShown();
	}

	/** Its callers hand the quote's stock type with the order's direction: no field of this form is kept under that index. */
	@Override
	public void setFieldValue(int field, String value) {
	}

	@Override
	public void setUsedDays(String days) {
		setHint(days);
	}

	@Override
	public void setUsedDaysVisibility(int visibility) {
		setSelection(visibility);
	}

	@Override
	public void setSoftKeyBoard(MySoftKeyBoard boardController) {
		registerSoftKeyBoard(boardController);
	}

	/**
	 * 0 means unset. getExchangeType uses this only as a fallback, when no stock is known.
	 */
	private int givenCodeType;

	@Override
	public void setCodeType(String codeType) {
		// Null or unparsable text throws inside the try and resets the value to 0.
		try {
			givenCodeType = Integer.parseInt(codeType.trim());
		} catch (RuntimeException e) {
			givenCodeType = 0;
		}
	}

	/** The accounts are in: the account spinner is filled. */
	void loadInitialData() {
		initAccountSpinner();
	}

	@Override
	public void setScrollHelper(MySoftKeyBoard scrollHelper) {
		registerSoftKeyBoard(scrollHelper);
	}

	@Override
	public void setEntrustCallback(EntrustCallback callback) {
		setOnFieldChangeListener(callback);
	}

	@Override
	public String getContent() {
		return buildSummary();
	}

	@Override
	public String getConfirmInfo() {
		return buildSummary();
	}

	@Override
	public boolean hasStock() {
		return stockInfo != null;
	}

	@Override
	public boolean isReady() {
		return hasStock();
	}

	@Override
	public boolean isAvailable() {
		return hasStock() && getAccount() != null;
	}

	@Override
	public boolean isStockValid() {
		return hasStock() && !StringUtils.isBlank((CharSequence) currentCode);
	}

	@Override
	public boolean isInputValid() {
		return validateInput();
	}

	@Override
	public boolean isValid() {
		return validateInput();
	}

	@Override
	public boolean validate() {
		return validateInput();
	}

	@Override
	public void clear(boolean fullreset) {
		reset(fullreset);
	}

	@Override
	public void clearStock(boolean fullreset) {
		// Also drops the exchange type set from outside, so getExchangeType falls back to the
		// stock's code type or the given one.
		exchangeType = null;
		reset(fullreset);
	}
}
