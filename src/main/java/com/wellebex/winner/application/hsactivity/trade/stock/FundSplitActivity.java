/*
 * Screen for splitting an exchange-listed fund: the user types a fund code and a split amount and
 * picks a shareholder account from a spinner filled from the current session. Creation sets the
 * layout, wires the views and only then fills the spinner. Each fund code edit reaches
 * FundCodeInputListener, and requestSplitInfo sends a FundSplitQuery. The submit path runs through
 * validateInput and a confirmation dialog, and submitSplit sends a FundSplitRequest. Both requests
 * report to the shared handler, and showResultDialog can display a result message.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.sdk.model.ResultDataSet;
import com.wellebex.sdk.packet.body.data.trade.fund.FundSplitQuery;
import com.wellebex.sdk.packet.body.data.trade.fund.FundSplitRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 场内基金分拆页面
 */
public class FundSplitActivity extends TradeAbstractActivity {

    private EditText fundCodeEdit;
    /**
     * Package-visible, unlike the private fields; availableAmountEdit and fundNameEdit are
     * display-only, made unfocusable in initViews.
     */
    EditText availableAmountEdit;
    EditText fundNameEdit;
    EditText amountEdit;
    private Spinner shareholderSpinner;
    private Button submitButton;
    /**
     * Set by selectShareholderByCode and kept unchanged when no account matches.
     */
    private String marketCode;
    /**
     * Must be non-empty before requestSplitInfo will send anything, and it is also sent by
     * submitSplit; nothing in this class assigns it.
     */
    String accountCode;

    private View.OnClickListener submitClickListener = new SubmitClickListener(
            this);

    @Override
    public CharSequence getCustomeTitle() {
        return "场内基金分拆";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_split_activity);
        super.onWellebexCreate(savedInstanceState);
        // initViews assigns shareholderSpinner, which initShareholderSpinner calls setAdapter on,
        // so this order is required.
        initViews();
        initShareholderSpinner();
    }

    protected void initShareholderSpinner() {
        // The result is read as parallel rows: row 0 entries go through formatAccountType, and row
        // 1 entries sit at the same index.
        CharSequence[][] shareholderInfos = AppCore.getInstance()
                .getStockDataManager().getCurrentSession().getShareholderAccounts();

        // With no accounts the spinner gets no adapter, and getShareholderCode then returns null,
        // which validateInput reports as a missing shareholder.
        if (shareholderInfos != null && shareholderInfos[0] != null) {
            int count = shareholderInfos[0].length;
            CharSequence[] spinnerList = new CharSequence[count];
            for (int i = 0; i < count; i++) {
                // Each entry reads "formatted row-0 value-row-1 value"; getShareholderCode later
                // splits on "-" to recover the row-1 part.
                spinnerList[i] = StringUtils.formatAccountType(shareholderInfos[0][i])
                        + "-"
                        + shareholderInfos[1][i];
            }

            ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(
                    this, R.layout.spinner_item_mktbuy, spinnerList);
            spinnerAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            shareholderSpinner.setAdapter(spinnerAdapter);
        }
    }

    protected String selectShareholderByCode(String accCode) {

        if ((shareholderSpinner.getAdapter() != null)) {
            int count = shareholderSpinner.getAdapter().getCount();
            CharSequence[][] shareholderInfos = AppCore.getInstance()
                    .getStockDataManager().getCurrentSession().getShareholderAccounts();
            // Scans indexes up to the spinner's item count, selects the first row whose row-0
            // entry equals accCode and records its row-1 value; with no adapter or no match the
            // previous marketCode is returned.
            for (int i = 0; i < count; i++) {
                if (shareholderInfos[0][i].equals(accCode)) {
                    shareholderSpinner.setSelection(i);
                    marketCode = shareholderInfos[1][i].toString();
                    break;
                }
            }
        }

        return marketCode;
    }

    private void initViews() {
        shareholderSpinner = (Spinner) findViewById(R.id.fund_split_shareholder_sp);

        fundCodeEdit = (EditText) findViewById(R.id.fundcode_et);
        fundNameEdit = (EditText) findViewById(R.id.fundname_et);

        availableAmountEdit = (EditText) findViewById(R.id.availableamount_et);

        amountEdit = (EditText) findViewById(R.id.amount_et);

        // 可用余额框不能输入
        availableAmountEdit.setCursorVisible(false);
        availableAmountEdit.setFocusable(false);
        availableAmountEdit.setFocusableInTouchMode(false);

        // 基金名称
        fundNameEdit.setCursorVisible(false);
        fundNameEdit.setFocusable(false);
        fundNameEdit.setFocusableInTouchMode(false);

        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(submitClickListener);

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The fund code and amount fields take input from the in-app keyboard, which is given the
        // ScrollView.
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        softKeyBoard.bindEditText(fundCodeEdit);
        softKeyBoard.bindEditText(amountEdit);

        // Every change to the fund code text passes through this watcher to FundCodeInputListener.
        BranchSelectionCallback branchSelection = new BranchSelectionCallback(
                1, 6);
        branchSelection.setInputListener(new FundCodeInputListener(this));
        fundCodeEdit.addTextChangedListener(branchSelection);
    }

    /**
     * Receives the responses to both the split-info query and the split request.
     */
    protected Handler handler = new HandlerCallback(this);

    /**
     * 查询基金分拆信息
     */
    final void requestSplitInfo() {
        // Sends nothing unless both the typed fund code and accountCode are non-empty; the stock
        // account comes from the current spinner selection.
        if (!StringUtils.isEmpty((CharSequence) getFundCode())
                && !StringUtils.isEmpty((CharSequence) accountCode)) {
            FundSplitQuery request = new FundSplitQuery();
            request.setFundCode(getFundCode());
            request.setStockAccount(getShareholderCode());
            request.setAccountCode(accountCode);
            TradeRequests.sendRequest(request, handler);
        }
    }

    /**
     * 验证输入参数
     */
    final void validateInput() {
        // Checks run in order: fund code, then shareholder, then amount. The first failure shows
        // its message and stops, and the confirmation opens only when all three pass.
        if (StringUtils.isBlank(fundCodeEdit.getText()
                .toString())) {
            FundPanHouZhuanHuanActivity.showAlertDialog(
                    "基金代码不能为空！", this);

        } else {
            String shareholderCode = getShareholderCode();
            if (shareholderCode != null && !StringUtils.isBlank(shareholderCode)) {
                // Any exception while reading the amount is reported the same way as an empty
                // amount.
                try {
                    if (StringUtils.isBlank(amountEdit.getText()
                            .toString())) {
                        FundPanHouZhuanHuanActivity
                                .showAlertDialog("请输入委托数量!", this);
                        return;
                    }
                } catch (Exception e) {
                    FundPanHouZhuanHuanActivity
                            .showAlertDialog("请输入委托数量！", this);
                    return;
                }
                showConfirmDialog();
            } else {
                FundPanHouZhuanHuanActivity.showAlertDialog(
                        "股东账号不能为空！", this);
            }
        }
    }

    /**
     * 弹出二次确认
     */
    private void showConfirmDialog() {
        // Each part starts with a newline, so the dialog lists code, name and amount on separate
        // lines after the title text.
        String fundCode = "\n基金代码:" + fundCodeEdit.getText().toString();
        String fundName = "\n基金名称：" + fundNameEdit.getText().toString();
        String fundAmount = "\n基金分拆数量:" + amountEdit.getText().toString();
        // Confirming goes to ConfirmSplitListener; the null leaves the cancel action with no
        // listener.
        StringUtils.showConfirm(this, "基金分拆" + fundCode
                + fundName + fundAmount,
                new ConfirmSplitListener(this), null);
    }

    /**
     * 请求基金分拆
     */
    final void submitSplit() {
        // Sends the raw field text without checks of its own; the checks live in validateInput.
        FundSplitRequest request = new FundSplitRequest();
        request.setFundCode(fundCodeEdit.getText().toString());
        request.setAmount(amountEdit.getText().toString());
        request.setStockAccount(getShareholderCode());
        request.setAccountCode(accountCode);
        TradeRequests.sendRequest(request, handler);
    }

    final String getFundCode() {
        return fundCodeEdit.getText().toString();
    }

    /**
     * 获取股东账号的帐户号
     */
    private String getShareholderCode() {
        Object obj = shareholderSpinner.getSelectedItem();
        // Example: a selected item "X-123" yields "123"; with no selection the result is null.
        return obj != null ? obj.toString().split("-")[1] : null;
    }

    protected void clearInputs() {
        fundCodeEdit.setText("");
        fundNameEdit.setText("");
        // Unlike the other fields, the available amount resets to the "--" placeholder rather than
        // to empty text.
        availableAmountEdit.setText("--");
        amountEdit.setText("");
    }

    ResultDataSet resultData;

    /**
     * 弹出信息提示框
     */
    final void showResultDialog(String message, Context context) {
        // The dialog is built here, but it is shown through runOnUiThread, so callers need not be
        // on the UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(true).setTitle("交易结果").setMessage(message);

        builder.setPositiveButton(android.R.string.ok, null);
        runOnUiThread(new ShowResultDialogTask(this, builder));
    }
}
