/*
 * Runs a single form for either ETF purchase or ETF redemption. The user picks a shareholder
 * account from a spinner, types a fund code and enters an amount, and every request is sent
 * through TradeRequests with requestHandler as the reply target. When the code reaches six
 * characters, onCodeChanged sends a lookup. onFundQueryResult then takes the result and calls
 * queryStockInfo, which asks for available money and the purchase limit (purchase) or for the
 * position in that code (redemption). The entrust button checks the code and the stored
 * shareholder number, then opens a confirmation dialog whose OK listener is handed the code, the
 * exchange type and the amount. lastCode, selectedAccountId, stockAccountCode and the pending
 * flags are package-visible state shared with the handler and listener classes.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.packet.business.common.trade.stock.EtfPurchaseLimitQuery;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeListAdapter;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * One screen serves both ETF purchase and redemption. isPurchase, read from the intent in
 * onWellebexCreate, picks the labels, the queries and the dialog title.
 */
public class ETFPurchaseRedemptActivity extends TradeAbstractActivity implements AdapterView.OnItemClickListener {

    /**
     * Three header cells above the list; onFundListLoaded fills each one with two field titles
     * joined by a slash.
     */
    private TextView[] infoViews;
    private EditText codeEdit, purchaseBalanceEdit;
    private TextView nameView, enableMoneyShowView, purchaseBalanceShowView;
    TextView enableMoneyView, upLimitView;
    private Spinner accountSpinner;
    private Button entrustButton = null;
    private TableRow purchaseLimitRow;
    private ListView listView = null;
    /**
     * Code that last triggered a lookup; onCodeChanged compares new input against it, and
     * clearInputs resets it to null.
     */
    String lastCode;
    /**
     * Matched against the exchange-type row of the account table in selectDefaultAccount, and sent
     * as the exchange type in the limit query and the confirm listener.
     */
    String selectedAccountId;
    /**
     * Shareholder number from row 1 of the account table at the spinner position; it starts empty,
     * so validateInput rejects a submit until queryStockInfo or showConfirmDialog fills it.
     */
    String stockAccountCode = "";
    /**
     * pendingPositionQuery is set true only by loadPosition, just before it sends the all-holdings
     * request.
     */
    boolean pendingFlag, pendingPositionQuery = false;
    /**
     * accountListPending is raised whenever the account table is requested because the session has
     * none; nameLookupPending is cleared only by a successful fund lookup.
     */
    boolean accountListPending = false, nameLookupPending = false;
    boolean isPurchase = true;
    /**
     * Indexed by list row in onItemClick; while it is null, taps on the list are ignored.
     */
    String[] codeList;

    private InputWatcher inputWatcher = new EtfCodeInputWatcher(this);

    private View.OnClickListener submitClickListener = new EtfSubmitClickListener(this);

    /**
     * Reply target for every request this screen sends: accounts, code lookup, money, limit and
     * positions.
     */
    Handler requestHandler = new EtfRequestHandler(this);

    /**
     * Builds and shows the confirmation view. If the session has no account table it requests one
     * (type 1) and shows a toast, but the dialog is still built with whatever stockAccountCode
     * already holds.
     */
    private AlertDialog showConfirmDialog(String stockAccountIdParam, String amount, String fundCode, String stockAccount) {

        CharSequence[][] p = getWinnerApplication().getStockDataManager().getTradeSession().getStockAccounts();
        if (p == null) {
            accountListPending = true;
            showProgressDialog();
            TradeRequests.sendTypedRequest(requestHandler, 1);
        }
        // p[0] holds exchange types and p[1] holds shareholder numbers; the spinner position lines
        // up with these columns because loadAccounts builds the spinner from them in the same
        // order.
        if (p != null && p[0].length != 0) {
            stockAccountCode = p[1][accountSpinner.getSelectedItemPosition()].toString();
        } else {
            showToast("股东账号获取错误！");
        }
        String stockaccountstr = getResources().getString(R.string.lof_fund_stockaccount) + "  :  " + stockAccountCode;
        String fundname = getResources().getString(R.string.lof_fund_name) + "  :  " + nameView.getText().toString();
        String fundcode = getResources().getString(R.string.lof_fund_code) + "  :  " + fundCode;
        // The amount label follows the mode: purchase money when buying, redeem balance when
        // redeeming.
        String fundPurchaseMoney = isPurchase ? getResources().getString(R.string.lof_fund_purchase_money) + "  :  "
                + amount : getResources().getString(R.string.ot_loffund_redeem_redeemBalance) + "  :  " + amount;
        // 获得分辨率
        Display display = getWindowManager().getDefaultDisplay();
        // Screen size drives the padding and the scroll box size, so the dialog scales with the
        // display.
        int width = display.getWidth();
        int height = display.getHeight();

        LinearLayout parLayout = new LinearLayout(this);
        // 外层ScrollView
        ScrollView sv = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        // 创建textView
        TextView tv = new TextView(getApplicationContext());
        tv.setText(stockaccountstr);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);

        // 创建textView2
        TextView tv2 = new TextView(getApplicationContext());
        tv2.setText(fundcode);
        tv2.setTextColor(Color.WHITE);
        tv2.setTextSize(16);

        // 创建textView3
        TextView tv3 = new TextView(getApplicationContext());
        tv3.setText(fundname);
        tv3.setTextColor(Color.WHITE);
        tv3.setTextSize(16);

        // 创建textView4
        TextView tv4 = new TextView(getApplicationContext());
        tv4.setText(fundPurchaseMoney);
        tv4.setTextColor(Color.WHITE);
        tv4.setTextSize(16);

        // 创建textView5
        TextView tv5 = new TextView(getApplicationContext());
        tv5.setText("确定要发出委托吗?");
        tv5.setTextColor(Color.WHITE);
        tv5.setTextSize(16);

        // At 1080x1920 this gives 27 px side padding and 38 px top and bottom; the question line
        // below gets 76 px on top to set it apart from the details.
        int padLeft = (int) (width * 0.025);
        int padTop = (int) (height * 0.02);
        int padRight = (int) (width * 0.025);
        int padBottom = (int) (height * 0.02);
        tv.setPadding(padLeft, padTop, padRight, padBottom);
        tv2.setPadding(padLeft, padTop, padRight, padBottom);
        tv3.setPadding(padLeft, padTop, padRight, padBottom);
        tv4.setPadding(padLeft, padTop, padRight, padBottom);
        tv5.setPadding(padLeft, (int) (height * 0.04), padRight, padBottom);
        linearLayout.setPadding(padLeft, padTop, padRight, padBottom);
        linearLayout.addView(tv);
        linearLayout.addView(tv2);
        linearLayout.addView(tv3);
        linearLayout.addView(tv4);
        linearLayout.addView(tv5);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        sv.addView(linearLayout);
        // The scroll area is fixed at 95% of the width and 40% of the height, for example 1026x768
        // on a 1080x1920 screen.
        parLayout.addView(sv, (int) (width * 0.95), (int) (height * 0.4));


        // The OK listener keeps the code, selectedAccountId as the exchange type, and the amount
        // as they are at this moment.
        DialogInterface.OnClickListener lsn = new EtfConfirmClickListener(this, fundCode, stockAccountIdParam, amount);
        DialogInterface.OnClickListener lsn2 = new EtfCancelClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setPositiveButton(android.R.string.ok, lsn)
                .setNegativeButton(android.R.string.cancel, lsn2)
                .setIcon(android.R.drawable.ic_dialog_alert).setView(parLayout).create();


        if (isPurchase) {
            dialog.setTitle(getResources().getString(R.string.stock_etf_purchase_title));
        } else {
            dialog.setTitle(getResources().getString(R.string.stock_etf_redemption_title));
        }

        dialog.show();
        return dialog;
    }

    /**
     * Static, so any activity can use it; it cannot be cancelled, so the user must press the
     * button to close it.
     */
    public static void showWarningDialog(Activity activity, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.show();
    }

    /**
     * The spinner is reselected first whatever the outcome. A null result means an unknown code,
     * and stock type 0 means an index. Only a valid fund fills the name, starts the money or
     * position queries and clears nameLookupPending.
     */
    void onFundQueryResult(StockInfo result) {
        selectDefaultAccount();
        if (result == null) {
            showToast("基金代码错误,请重新输入!");
        } else if (result.getStockType() == 0) {
            showToast("指数不能进行买卖,请重新输入!");
        } else {
            nameView.setText(result.getStockName());
            queryStockInfo();
            nameLookupPending = false;
        }
    }

    /**
     * Fills the spinner with one "exchange name-shareholder number" label per account. If the
     * session has no table and dialogOnEmpty is true, it requests one; unlike queryStockInfo, it
     * does not raise accountListPending.
     */
    private void loadAccounts(boolean dialogOnEmpty) {
        CharSequence[][] data = AppCore.getInstance().getStockDataManager().getTradeSession().getStockAccounts();
        if (data == null) {
            if (dialogOnEmpty) {
                showProgressDialog();
                TradeRequests.sendTypedRequest(requestHandler, 1);
            }
        } else {
            // For index i, the label is the exchange name of data[0][i], a hyphen, then
            // data[1][i], so spinner row i matches column i.
            int t = data[0].length;
            CharSequence[] accountList = new CharSequence[t];
            for (int i = 0; i < t; i++) {
                accountList[i] = StringUtils.getExchangeTypeName(data[0][i]).toString() + "-"
                        + data[1][i];
            }
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    this, R.layout.spinner_item_mktbuy, accountList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(adapter);
        }
    }

    /**
     * Only the code and the account are checked, in that order, and only the first blank one gets
     * a toast.
     */
    private boolean validateInput(String amount, String fundCode, String stockAccount) {
        if (fundCode == null || fundCode.trim().length() <= 0) {
            showToast("代码不能为空!");
        } else if (stockAccount == null || stockAccount.trim().length() <= 0) {
            showToast("股东账号不能为空!");
        } else {
            return true;
        }
        return false;
    }

    private void bindViews() {
        infoViews = new TextView[3];
        infoViews[0] = (TextView) findViewById(R.id.etfleftview);
        infoViews[1] = (TextView) findViewById(R.id.etfcenterview);
        infoViews[2] = (TextView) findViewById(R.id.etfrightview);
        purchaseLimitRow = (TableRow) findViewById(R.id.lfp_enablepurchaseuplimit_row);
        accountSpinner = (Spinner) findViewById(R.id.ot_loffund_purchase_stockAccount_SP);
        codeEdit = (EditText) findViewById(R.id.ot_loffund_purchase_stockCode_ET);
        nameView = (TextView) findViewById(R.id.ot_loffund_purchase_stockName_TV);
        enableMoneyShowView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show);
        enableMoneyView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value);
        upLimitView = (TextView) findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV);
        purchaseBalanceShowView = (TextView) findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show);
        purchaseBalanceEdit = (EditText) findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET);
        entrustButton = (Button) findViewById(R.id.ot_loffund_purchase_entrust_Btn);
        listView = (ListView) findViewById(R.id.etf_list);
        listView.setOnItemClickListener(this);
        entrustButton.setOnClickListener(submitClickListener);
        // Edits to the code field reach inputWatcher through a BranchSelectionCallback.
        BranchSelectionCallback w = new BranchSelectionCallback(1, 6);
        w.setInputWatcher(inputWatcher);
        codeEdit.addTextChangedListener(w);

        // Purchase mode shows the limit row; redemption mode keeps the same widgets and relabels
        // the money and balance captions.
        if (isPurchase) {
            purchaseLimitRow.setVisibility(View.VISIBLE);
        } else {
            enableMoneyShowView.setText(getResources().getString(R.string.ot_loffund_redeem_enableRedeemAmount));
            purchaseBalanceShowView.setText(getResources().getString(R.string.ot_loffund_redeem_redeemBalance));
        }
    }

    /**
     * Needs the account table. If it is missing, it requests the table and raises
     * accountListPending; if it is present but empty, nothing is sent. Otherwise it stores the
     * selected shareholder number and, for purchase, sends a money query (type 0) and a limit
     * query with direction "1", or, for redemption, a position query for the typed code.
     */
    final void queryStockInfo() {
        String code = codeEdit.getText().toString();
        CharSequence[][] p = AppCore.getInstance().getStockDataManager().getTradeSession().getStockAccounts();
        if (p == null) {
            accountListPending = true;
            showProgressDialog();
            TradeRequests.sendTypedRequest(requestHandler, 1);
        } else if (p[0].length != 0) {
            stockAccountCode = p[1][accountSpinner.getSelectedItemPosition()].toString(); // 获取选定的股东号码
            // 查询可用资金
            if (isPurchase) {
                showProgressDialog();
                TradeRequests.sendMoneyTypeQuery(0, requestHandler);
                EtfPurchaseLimitQuery tyParam = new EtfPurchaseLimitQuery();
                tyParam.setStockAccount(stockAccountCode);
                tyParam.setStockCode(codeEdit.getText().toString());
                tyParam.setEntrustDirection("1");
                tyParam.setExchangeType(selectedAccountId);
                TradeRequests.sendTyRequest(tyParam, requestHandler);
            } else {
                showProgressDialog();
                TradeRequests.sendPositionRequest(requestHandler, code, false);
            }
        }
    }

    /**
     * Complete means exactly six characters; shorter or longer input does not count.
     */
    private boolean isCodeComplete() {
        String s = codeEdit.getText().toString();
        return s != null && s.length() == 6;
    }

    /**
     * The in-app keyboard serves the code and amount fields and scrolls the sv container to keep
     * them visible.
     */
    private void setupSoftKeyboard() {
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        softKeyBoard.addEditText(codeEdit);
        softKeyBoard.addEditText(purchaseBalanceEdit);
    }

    /**
     * Accounts are loaded first, requesting them if absent, then the full position list.
     */
    private void initData() {
        loadAccounts(true);
        loadPosition();
    }

    /**
     * A null code asks for all holdings; pendingPositionQuery is set before sending, so it is
     * already raised when the reply arrives.
     */
    private void loadPosition() {
        showProgressDialog();
        pendingPositionQuery = true;
        TradeRequests.sendPositionRequest(requestHandler, null, false);
    }

    /**
     * Resetting lastCode to null lets retyping the same code trigger a new lookup.
     */
    final void clearInputs() {
        codeEdit.setText("");
        lastCode = null;
        nameView.setText("");
        enableMoneyView.setText("");
        purchaseBalanceEdit.setText("");
        upLimitView.setText("");
    }

    /**
     * Selects the spinner row whose exchange type equals selectedAccountId. If there is no match,
     * or no table, the current selection stays.
     */
    protected void selectDefaultAccount() {
        CharSequence[][] accounts = AppCore.getInstance().getStockDataManager().getTradeSession().getStockAccounts();
        if (accounts != null) {
            for (int i = 0; i < accounts[0].length; ++i) {
                if (accounts[0][i].equals(selectedAccountId)) {
                    accountSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return isPurchase ? getString(R.string.stock_etf_purchase_title) : getString(R.string.stock_etf_redemption_title);
    }

    protected void onViewClick(View v) {
        if (v.getId() == R.id.ot_loffund_purchase_entrust_Btn) {
            submitEntrust();
        }
    }

    /**
     * Ignores an empty result. Up to seven titles are read, but only the first six are shown, as
     * pairs in three cells. The list adapter is set even when the title ids are missing.
     */
    protected void onFundListLoaded(TradePacket result) {
        if (result.getRowCount() > 0) {
            String[] nameArray = new String[]{"", "", "", "", "", "", ""};
            int[] requestIds = result.getDisplayFieldIds();
            if (requestIds == null) {
                showToast("标题信息返回异常");
            } else {
                for (int i = 0; i < requestIds.length && i < nameArray.length; i++) {
                    String str = result.getFieldTitle(requestIds[i]);
                    nameArray[i] = str;
                }
                infoViews[0].setText(new StringBuilder().append(nameArray[0]).append("/").append(nameArray[1]));
                infoViews[1].setText(new StringBuilder().append(nameArray[2]).append("/").append(nameArray[3]));
                infoViews[2].setText(new StringBuilder().append(nameArray[4]).append("/").append(nameArray[5]));
                for (TextView tv : infoViews) {
                    String str = tv.getText().toString();

                    // A trailing slash means the second title was empty: "Code/" has length 5 and
                    // the slash at index 4, so it becomes "Code", and a lone "/" becomes "".
                    if (str.length() - 1 == str.indexOf("/")) {
                        tv.setText(str.substring(0, str.indexOf("/")));
                    }
                }
            }
            TradeListAdapter adapter = new TradeListAdapter(this,
                    SixInfoViewIncome.class);
            adapter.setDataSet(result);
            listView.setAdapter(adapter);
        }
    }

    protected void onCodeChanged(CharSequence newCode) {
        // A query runs only when the code reaches 6 characters and differs from lastCode. Retyping
        // the same code sends nothing unless clearInputs has reset lastCode.
        if (newCode.length() == 6 && (lastCode == null && isCodeComplete() || lastCode != null && !codeEdit.getText().toString().equals(lastCode))) {
            lastCode = codeEdit.getText().toString();
            showProgressDialog();
            // The old name, money, amount and limit are blanked before the new lookup, so values
            // from the previous code do not linger while it runs.
            nameView.setText("");
            enableMoneyView.setText("");
            purchaseBalanceEdit.setText("");
            upLimitView.setText("");
            // Lookup type 4 for the six-character code; the progress dialog shown above stays up
            // while it runs.
            TradeRequests.sendLimitedQuery(requestHandler, 4, lastCode);
        }
    }

    /**
     * The account comes from stockAccountCode as captured by the last query, not re-read from the
     * spinner here.
     */
    protected void submitEntrust() {
        String fundCode = codeEdit.getText().toString();
        String amount = purchaseBalanceEdit.getText().toString();
        String stockAccount = stockAccountCode;
        if (validateInput(amount, fundCode, stockAccount)) {
            AlertDialog dialog = showConfirmDialog(selectedAccountId, amount, fundCode, stockAccount);
            dialog.show();
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_etffund_purchase_activity);
        // The mode defaults to purchase when the extra is absent, and it must be read before
        // bindViews, which sets labels by it.
        isPurchase = getIntent().getBooleanExtra("PurchaseRedeemFlag", true);
        bindViews();
        setupSoftKeyboard();
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Putting the row's code into the field fires the code watcher, which can start a lookup
        // for that code.
        if (codeList != null)
            codeEdit.setText(codeList[position]);
    }
}
