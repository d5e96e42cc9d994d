/*
 * Runs one LOF fund order screen in one of three modes chosen by intent flags: subscription (认购),
 * purchase or redemption. A six-digit fund code typed into stockCodeEdit is sent as a code query.
 * Each reply reaches uiHandler, and handleResult then processes it on the UI thread. A valid code
 * fills in the fund name and calls sendEntrust, which queries either the available amount and
 * limit or the redeemable position for the chosen shareholder account. The entrust button
 * validates the inputs, shows a confirmation dialog and sends FundEntrustRequest. The isRengou and
 * isPurchase flags select the labels, the request fields and the titles.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.model.StockCodeInfo;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.packet.request.trade.fund.entrust.FundEnableQuery;
import com.wellebex.sdk.net.app.packet.margin.FundEntrustRequest;
import com.wellebex.sdk.common.business.packets.trade.fund.FundInfoQuery;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

public class OTLofFundPurchaseRedeemActivity extends TradeAbstractActivity {
    private Spinner stockAccountSpinner;
    private EditText stockCodeEdit;
    private EditText purchaseBalanceEdit;
    private TextView stockNameView;
    private TextView enableMoneyLabelView;
    private TextView purchaseBalanceLabelView;
    private LinearLayout upLimitRow;
    Button entrustButton = null;
    TextView enableMoneyValueView;
    TextView enableUpLimitView;
    /**
     * Last six-digit code that was queried. onCodeChanged compares against it so that re-entering
     * the same code does not send the query again.
     */
    String lastStockCode;
    boolean unusedFlag;
    String entrustNo;
    /**
     * Shareholder account number, read from row 1 of the session's account table at the spinner's
     * position. sendEntrust and showConfirmDialog set it, and sendEntrustRequest sends it.
     */
    protected String selectedAccount = "";
    boolean stockCodeChanging = false;
    boolean fundInfoPending = false;
    /**
     * Mode flags read from the intent. Every branch tests isRengou before isPurchase, so
     * subscription wins when both are true, and redemption applies only when both are false.
     */
    boolean isPurchase = true;
    boolean isRengou = false;
    protected TradeQueryDataSource queryHelper;
    protected FundListResponse requestHelper;

    /**
     * 基金代码输入变化时的回调
     */
    private InputWatcher fundInfoCallback = new InputWatcher() {
        @Override
        public void onTextChanged(CharSequence text) {
            onCodeChanged(text);
        }
    };
    int pendingAccountIndex;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OTLofFundPurchaseRedeemActivity.this.onClick(v);
        }
    };
    /**
     * Messages whose obj is not a Packet are dropped. A packet with a non-zero error number closes
     * the progress dialog, clears every input including the code, and shows the server's error
     * text.
     */
    protected Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (!(message.obj instanceof Packet)) {
                return;
            }
            Packet packet = (Packet) message.obj;
            if (packet.getErrorNum() == 0) {
                OTLofFundPurchaseRedeemActivity.this.handleResult(packet);
            } else {
                OTLofFundPurchaseRedeemActivity.this.dismissProgressDialog();
                OTLofFundPurchaseRedeemActivity.this.clearInputs(true);
                showTipDialog(OTLofFundPurchaseRedeemActivity.this, packet.getErrorInfo());
            }
        }
    };
    TitleListAdapter listAdapter;
    /**
     * Tapping a row and choosing a menu item both load that row's fund code into the code field.
     */
    OnRowActionListener titleListCallback = new OnRowActionListener() {

        @Override
        public void onRowOperate(int row) {
            OTLofFundPurchaseRedeemActivity.this.onStockSelected(row);
        }

        @Override
        public void onMenuClick(TitleListAdapter itemAdapter, com.wellebex.winner.trade.views.listview.MenuItem item, int row, int col) {
            OTLofFundPurchaseRedeemActivity.this.onStockSelected(row);
        }

    };
    protected TitleListView titleList;

    /**
     * 显示提示对话框
     */
    public static void showTipDialog(Activity context, String message) {
        AlertDialog.Builder buider = new AlertDialog.Builder(context);
        buider.setTitle("温馨提示");
        buider.setPositiveButton(R.string.dialog_ok_btn_text, null);
        // The dialog is not cancelable, so only its OK button closes it.
        buider.setCancelable(false);
        buider.setMessage(message);
        buider.show();
    }

    /**
     * 查询基金详情
     *
     * @param codeRequest
     */
    private void requestFundInfo(StockCodeInfo codeRequest) {
        FundInfoQuery request = new FundInfoQuery();
        request.setFundCode(codeRequest.getCode());
        TradeRequests.sendFundDetailRequest(request, uiHandler);
    }

    /**
     * The session's account table holds account types in row 0 and account numbers in row 1,
     * matched by column. When the table is missing, accounts are requested only if doRequest is
     * true, and the spinner is left as it is.
     */
    private void loadAccountSpinner(boolean doRequest) {

        CharSequence[][] stockHolders = AppCore.getInstance().getStockDataManager()
                .getCurrentSession().getStockAccounts();
        if (stockHolders == null) {
            if (doRequest) {
                TradeRequests.sendTypedRequest(uiHandler, 1);
            }
        } else {
            int cnt = stockHolders[0].length;
            CharSequence[] stockHolders2 = new CharSequence[cnt];
            for (int i = 0; i < cnt; i++) {
                // Each spinner label is the type's display name, a dash and the number, so a
                // column holding type X and number N shows as "<name of X>-N".
                stockHolders2[i] = StringUtils.getAccountTypeName(stockHolders[0][i]).toString()
                        + "-" + stockHolders[1][i];
            }
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    this, R.layout.spinner_item_mktbuy, stockHolders2);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            this.stockAccountSpinner.setAdapter(adapter);
        }
    }

    /**
     * 处理查询结果
     */
    private void onFundInfoReceived(StockCodeInfo reader) {
        // The spinner is moved to the account matching entrustNo before sendEntrust reads its
        // position.
        selectAccountByEntrustNo();
        if (reader == null) {
            showToast("基金代码错误,请重新输入!");
        } else {
            // Code type 0 marks an index, which cannot be traded, so no availability query is
            // sent.
            if (reader.getCodeType() == 0) {
                showToast("指数不能进行买卖,请重新输入!");
            } else {
                this.stockNameView.setText(reader.getName());
                sendEntrust();
                this.fundInfoPending = false;
            }
        }
    }

    /**
     * lastStockCode becomes "" rather than null. onCodeChanged therefore uses its "differs from
     * last code" branch for the next six-digit code.
     */
    private void clearInputs(boolean resetCode) {
        lastStockCode = "";

        if (resetCode) {
            stockCodeEdit.setText("");
        }

        purchaseBalanceEdit.setText("");

        stockNameView.setText("");
        enableMoneyValueView.setText("");
        enableUpLimitView.setText("");
    }

    /**
     * Checks run in order: code, then account, then amount. Only the first failure is reported.
     * The account comes from selectedAccount, so it stays empty until sendEntrust has run for a
     * fund.
     */
    private boolean checkEntrustInput(String balance, String stockCode,
                                      String stockAccount) {
        boolean checkResult = false;
        if (stockCode == null || stockCode.trim().length() <= 0) {
            showToast("代码不能为空!");
        } else if (stockAccount == null || stockAccount.trim().length() <= 0) {
            showToast("股东账号不能为空!");
        } else if (!StringUtils.isValidNumber(balance)) {
            showToast(this.purchaseBalanceLabelView.getText()
                    + "格式不正确,请重新输入!");
        } else {
            checkResult = true;
        }
        return checkResult;
    }

    private void initViews() {

        this.upLimitRow = (LinearLayout) findViewById(R.id.lfp_enablepurchaseuplimit_row);
        this.stockAccountSpinner = (Spinner) findViewById(R.id.ot_loffund_purchase_stockAccount_SP);
        this.stockCodeEdit = (EditText) findViewById(R.id.ot_loffund_purchase_stockCode_ET);
        this.stockNameView = (TextView) findViewById(R.id.ot_loffund_purchase_stockName_TV);
        this.enableMoneyLabelView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show);
        this.enableMoneyValueView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value);
        this.enableUpLimitView = (TextView) findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV);
        this.purchaseBalanceLabelView = (TextView) findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show);
        this.purchaseBalanceEdit = (EditText) findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET);
        this.entrustButton = (Button) findViewById(R.id.ot_loffund_purchase_entrust_Btn);

        this.entrustButton.setOnClickListener(clickListener);

//      基金代码输入
        BranchSelectionCallback branch = new BranchSelectionCallback(1, 6);
        // The code field's changes reach onCodeChanged through fundInfoCallback.
        branch.setInputWatcher(fundInfoCallback);
        this.stockCodeEdit.addTextChangedListener(branch);

        // Subscription shows the limit row with a subscription label. Purchase shows the limit row
        // with the layout's own labels. Redemption keeps the limit row's layout state and relabels
        // the fields as redeemable amount and redemption amount.
        if (isRengou) {
            upLimitRow.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.lfp_enablepurchaseuplimit))
                    .setText(getResources().getString(R.string.lof_fund_rengouuplimit));
            purchaseBalanceLabelView.setText(getResources().getString(
                    R.string.ot_loffund_redeem_rengouBalance));
        } else if (isPurchase) {
            upLimitRow.setVisibility(View.VISIBLE);
        } else {
            enableMoneyLabelView.setText(getResources().getString(
                    R.string.ot_loffund_redeem_enableRedeemAmount));
            purchaseBalanceLabelView.setText(getResources().getString(
                    R.string.ot_loffund_redeem_redeemBalance));
        }

        // The list is optional, so when the layout has no lof_trade_titlelist the row callbacks
        // are never wired.
        titleList = (TitleListView) findViewById(R.id.lof_trade_titlelist);
        if (titleList != null) {
            listAdapter = new TitleListAdapter(this);
            titleList.setAdapter(listAdapter);
            titleList.setActionListener(this.titleListCallback);
        }
    }

    /**
     * 按当前股东账号查询可用数据，认购、申购与赎回分别发送不同请求
     */
    final void sendEntrust() {
        String stockCode = stockCodeEdit.getText().toString();

        // When no account table is loaded yet, accounts are requested and no availability query is
        // sent. An empty table sends nothing at all.
        CharSequence[][] stockHolders = AppCore.getInstance().getStockDataManager()
                .getCurrentSession().getStockAccounts();
        if (stockHolders == null) {
            stockCodeChanging = true;
            TradeRequests.sendTypedRequest(uiHandler, 1);
        } else if (stockHolders[0].length != 0) {
            // The chosen spinner position indexes row 1, which holds the account numbers, so the
            // spinner must have been filled from this same table.
            selectedAccount = stockHolders[1][stockAccountSpinner
                    .getSelectedItemPosition()].toString();
            if (isRengou) {
                TradeRequests.sendMoneyTypeQuery(0, uiHandler);
                FundEnableQuery reader = new FundEnableQuery();
                reader.setStockAccount(selectedAccount);
                reader.setStockCode(stockCodeEdit.getText().toString());
                reader.setEntrustBs("1");
                // For subscription, counter type 7 uses entrust property "0L" and any other
                // counter uses "3". Purchase always uses "L". Subscription and purchase both also
                // send a money-type query.
                if (AppCore.getInstance().getConfigManager().getInt("counter_type") == 7) {
                    reader.setEntrustProp("0L");
                } else {
                    reader.setEntrustProp("3");
                }
                reader.setExchangeType(this.entrustNo);
                TradeRequests.sendTyRequest(reader, uiHandler);
            } else if (isPurchase) {
                TradeRequests.sendMoneyTypeQuery(0, uiHandler);
                FundEnableQuery reader = new FundEnableQuery();
                reader.setStockAccount(selectedAccount);
                reader.setStockCode(stockCodeEdit.getText().toString());
                reader.setEntrustBs("1");
                reader.setEntrustProp("L");
                reader.setExchangeType(this.entrustNo);
                TradeRequests.sendTyRequest(reader, uiHandler);
            } else {
                // Redemption shows a progress dialog and asks for the position of this code.
                // handleResult fills the redeemable amount from the reply with function id 403.
                showProgressDialog();
                TradeRequests.sendPositionRequest(uiHandler, stockCode, false);
            }
        }
    }

    private boolean isStockCodeComplete() {
        String code = stockCodeEdit.getText().toString();
        return code != null && code.length() == 6;
    }

    private void initSoftKeyboard() {
        ScrollView scrollView = (ScrollView) this.findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(scrollView);
        softKeyBoard.addEditText(this.stockCodeEdit);
        softKeyBoard.addEditText(this.purchaseBalanceEdit);
    }

    private void refreshAccounts() {
        loadAccountSpinner(true);
    }

    /**
     * Unlike clearInputs, this also nulls lastStockCode, entrustNo and selectedAccount. A later
     * confirm then fails the account check until sendEntrust runs again.
     */
    final void resetFields() {
        stockCodeEdit.setText("");
        stockNameView.setText("");
        enableMoneyValueView.setText("");
        purchaseBalanceEdit.setText("");
        enableUpLimitView.setText("");

        lastStockCode = null;
        entrustNo = null;
        selectedAccount = null;
    }

    /**
     * Compares entrustNo with the row-0 account types and selects the first matching column. When
     * nothing matches, or no table is loaded, the spinner is left unchanged.
     */
    protected void selectAccountByEntrustNo() {
        CharSequence[][] stockHolders = AppCore.getInstance()
                .getStockDataManager().getCurrentSession().getStockAccounts();
        if (stockHolders == null)
            return;
        for (int i = 0; i < stockHolders[0].length; i++) {
            if (stockHolders[0][i].equals(this.entrustNo)) {
                this.stockAccountSpinner.setSelection(i);
                return;
            }
        }
    }

    protected void onStockSelected(int row) {

        // The row index has to be set on requestHelper before getString reads that row's
        // stock_code.
        requestHelper.setIndex(row);
        String stockCode = requestHelper
                .getString("stock_code");
        this.resetFields();
        // Setting the code passes through the text listener installed in initViews, the same path
        // as typing, which starts a new code query.
        stockCodeEdit.setText(stockCode);
    }

    protected void onClick(View view) {
        if (view.getId() == R.id.ot_loffund_purchase_entrust_Btn) {
            this.confirmEntrust();
        }
    }

    /**
     * Replies arrive on uiHandler and are posted back to the UI thread. Every reply closes the
     * progress dialog first, and any function id not listed here is ignored after that.
     */
    protected void handleResult(final Packet packet) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                int functionId = packet.getFunctionId();
                if (functionId == StockCodeInfo.FUNCTION_ID) {
                    StockCodeInfo reader = new StockCodeInfo(packet);
                    // A code reply sends a fund detail query for the same code, then validates the
                    // code and triggers sendEntrust.
                    requestFundInfo(reader);
                    onFundInfoReceived(reader);
                } else if (functionId == FundEnableQuery.FUNCTION_ID) {
                    FundEnableQuery reader = new FundEnableQuery(packet);
                    enableMoneyValueView.setText(reader.getEnableBalance());
                    enableUpLimitView.setText(reader.getUpLimit());
                } else if (functionId == 403) {
                    // The redemption's position query (sendEntrust): the fund's shares that may be redeemed.
                    enableMoneyValueView.setText(new FieldParser(packet.getData()).getString("enable_amount"));
                } else if (functionId == FundEntrustRequest.FUNCTION_ID) {
                    FundEntrustRequest reader = new FundEntrustRequest(packet);
                    // A successful entrust clears all inputs, shows the returned entrust number
                    // and re-enables the button that showConfirmDialog disabled.
                    clearInputs(true);
                    showTipDialog(OTLofFundPurchaseRedeemActivity.this,
                            "申请已发出,委托编号:" + reader.getEntrustNo());
                    entrustButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Example: typing "16001" (length 5) runs the else branch, which leaves lastStockCode as "".
     * Adding a sixth digit gives "160010", which differs from "", so the fields are cleared and a
     * query with type 4 is sent. Retyping the same six digits matches lastStockCode, so no query
     * is sent.
     */
    protected void onCodeChanged(CharSequence s) {
        if (s.length() == 6) {
            if (lastStockCode == null && isStockCodeComplete()
                    || lastStockCode != null
                    && !stockCodeEdit.getText().toString()
                    .equals(lastStockCode)) {
                lastStockCode = stockCodeEdit.getText().toString();

                stockNameView.setText("");
                enableMoneyValueView.setText("");
                purchaseBalanceEdit.setText("");
                enableUpLimitView.setText("");
                TradeRequests.sendLimitedQuery(uiHandler, 4, lastStockCode);
            }
        } else {
            // clearInputs(false) keeps the partially typed code and clears only the derived
            // fields.
            lastStockCode = null;
            this.clearInputs(false);
        }
    }

    /**
     * The second argument is written as the exchange type. confirmEntrust's path passes entrustNo
     * here.
     */
    protected void sendEntrustRequest(String code, String price, String balance) {
        FundEntrustRequest request = new FundEntrustRequest();
        request.setStockCode(code);
        request.setEntrustBs("1");
        request.setEntrustProp("L");
        request.setExchangeType(price);
        request.setBalance(balance);
        request.setStockAccount(selectedAccount);
        // Subscription replaces the default "L" property with the same counter-type rule that
        // sendEntrust uses. Business type "1" covers subscription and purchase, and "2" covers
        // redemption.
        if (isRengou) {
            request.setBusinessType("1");
            if (AppCore.getInstance().getConfigManager().getInt("counter_type") == 7) {
                request.setEntrustProp("0L");
            } else {
                request.setEntrustProp("3");
            }
        } else if(isPurchase){
            request.setBusinessType("1");
        }else{
            request.setBusinessType("2");
        }
        TradeRequests.sendTxRequest(request, uiHandler);
    }

    /**
     * The confirmation dialog opens only if the code, account and amount checks pass. The order
     * itself is sent from the dialog's OK button.
     */
    protected void confirmEntrust() {
        String code = stockCodeEdit.getText().toString();
        String balance = purchaseBalanceEdit.getText().toString();
        String stockAccount = this.selectedAccount;

        if (checkEntrustInput(balance, code, stockAccount)) {
            AlertDialog dialog = showConfirmDialog(entrustNo, balance, code,
                    stockAccount);
            dialog.show();
        }

    }

    /**
     * Re-reads the account from the spinner so the dialog shows the account that will be sent.
     * With no table loaded, accounts are requested and a toast is shown, and the earlier
     * selectedAccount is kept.
     */
    private AlertDialog showConfirmDialog(final String entrustNo,
                                          final String balance, final String code, String stockAccount) {
        CharSequence[][] stockHolders = getWinnerApplication().getStockDataManager()
                .getCurrentSession().getStockAccounts();
        if (stockHolders == null) {
            stockCodeChanging = true;
            TradeRequests.sendTypedRequest(uiHandler, 1);
        }

        if (stockHolders == null || stockHolders[0].length == 0) {
            showToast("股东账号获取错误！");
        } else {
            selectedAccount = stockHolders[1][stockAccountSpinner
                    .getSelectedItemPosition()].toString();
        }

        String stockAccountDs = getResources().getString(
                R.string.lof_fund_stockaccount)
                + "  :  " + selectedAccount;
        String fundNameDs = getResources().getString(R.string.lof_fund_name)
                + "  :  " + this.stockNameView.getText().toString();
        String fundCodeDs = getResources().getString(R.string.lof_fund_code)
                + "  :  " + code;
        String balanceDs;
        if (isRengou) {
            balanceDs = getResources().getString(
                    R.string.ot_loffund_redeem_rengouBalance)
                    + "  :  " + balance;
        } else if (isPurchase) {
            balanceDs = getResources().getString(
                    R.string.lof_fund_purchase_money)
                    + "  :  " + balance;
        } else {
            balanceDs = getResources().getString(
                    R.string.ot_loffund_redeem_redeemBalance)
                    + "  :  " + balance;
        }
        LinearLayout alertRoot = new LinearLayout(this);
        ScrollView sv = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);

        TextView tvStockAccout = new TextView(this.getApplicationContext());
        tvStockAccout.setText(stockAccountDs);
        // -1 is the ARGB int for opaque white.
        tvStockAccout.setTextColor(-1);
        tvStockAccout.setTextSize(16);
        TextView tvFundCode = new TextView(this.getApplicationContext());
        tvFundCode.setText(fundCodeDs);
        tvFundCode.setTextColor(-1);
        tvFundCode.setTextSize(16);
        TextView tvFundName = new TextView(this.getApplicationContext());
        tvFundName.setText(fundNameDs);
        tvFundName.setTextColor(-1);
        tvFundName.setTextSize(16);
        TextView tvBalance = new TextView(this.getApplicationContext());
        tvBalance.setText(balanceDs);
        tvBalance.setTextColor(-1);
        tvBalance.setTextSize(16);
        TextView tvTip = new TextView(this.getApplicationContext());
        tvTip.setText("确定要发出委托吗?");
        tvTip.setTextColor(-1);
        tvTip.setTextSize(16);
        layout.setPadding(10, 10, 10, 10);
        layout.addView(tvStockAccout);
        layout.addView(tvFundCode);
        layout.addView(tvFundName);
        layout.addView(tvBalance);
        layout.addView(tvTip);
        layout.setOrientation(LinearLayout.VERTICAL);
        sv.addView(layout);
        alertRoot.addView(sv);

        // The button stays disabled until Cancel is pressed or an entrust reply arrives, which
        // prevents a second order while one is pending.
        this.entrustButton.setEnabled(false);
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OTLofFundPurchaseRedeemActivity.this.sendEntrustRequest(code, entrustNo, balance);
            }
        };

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OTLofFundPurchaseRedeemActivity.this.entrustButton.setEnabled(true);
            }
        };

        // The dialog title follows the same precedence as the labels: subscription, then purchase,
        // then redemption.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, negativeListener)
                .setIcon(android.R.drawable.ic_dialog_alert).setView(alertRoot)
                .create();
        if (isRengou) {
            dialog.setTitle(getResources().getString(R.string.ot_lof_rengou_title));
        } else {
            if (isPurchase) {
                dialog.setTitle(getResources().getString(R.string.ot_lof_purchase_title));
            } else {
                dialog.setTitle(getResources().getString(R.string.ot_lof_redemption_title));
            }
        }
        dialog.show();
        return dialog;
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Same precedence as the other mode checks: subscription, then purchase, then redemption.
        return this.isRengou ? getString(R.string.ot_lof_rengou_title) : this.isPurchase ? getString(R.string.ot_lof_purchase_title)
                : getString(R.string.ot_lof_redemption_title);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        this.queryHelper = TradeFactory.createQueryPage("");
        setContentView(R.layout.ot_loffund_purchase_activity);
        Intent intent = getIntent();
        // The flags must be read before initViews, because initViews uses them to choose labels
        // and row visibility.
        this.isPurchase = intent.getBooleanExtra("PurchaseRedeemFlag", true);
        this.isRengou = intent.getBooleanExtra("RengouFlag", false);
        initViews();
        initSoftKeyboard();
        // Fills the account spinner from the session, or requests the accounts when none are
        // loaded.
        refreshAccounts();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
