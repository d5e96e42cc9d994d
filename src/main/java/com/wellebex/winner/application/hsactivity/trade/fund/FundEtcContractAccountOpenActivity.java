/*
 * Builds a form for applying to open a fund account, confirms it in a dialog and sends it as an
 * order request. On create the form is filled, then a stock pool query and an account info request
 * go out, and both are answered through one shared result handler. The OK button shows a summary
 * of the choices, and submitOpen turns the spinners, the two text fields and any stored account
 * info into a TradeOrderRequest. Spinner positions, not their labels, are sent as the card type
 * and open type codes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.protocol.common.business.packet.trade.query.AccountInfoRequest;
import com.wellebex.sdk.core.packet.base.trade.entrust.TradeOrderRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.List;

/**
 * 电子合同 - 开户申请
 *
 */
public class FundEtcContractAccountOpenActivity extends TradeAbstractActivity implements
        View.OnClickListener {
    private Spinner companySpinner;
    private Spinner stockAccountSpinner;
    private Spinner typeSpinner;
    Spinner cardTypeSpinner;
    EditText cardNoEdit;
    EditText mobileEdit;
    Button okButton;
    /**
     * Labels for the card type spinner. submitOpen sends the selected position rather than the
     * label, so reordering these entries changes the codes that are sent.
     */
    private static final String[] cardTypeNames = {"身份证", "外国护照 ", "营业执照", "军官证", "社会保障号", "解放军文职干部证", "警官证", "解放军士兵证", "户口簿", "港澳回乡通行证", "台湾通行证及其他有效旅行证", "本国护照", "武警文职干部证", "武警士兵证", "社会团体", "临时身份证", "全国组织机构代码", "海外客户编号", "境外身份证", "港澳台居民身份证", "其他有效证件"};

    static final String[] cardTypeCodes = {"0", "1 ", "2", "3", "4", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "X"};
    /**
     * Static, so every instance of this activity shares it. submitOpen sends it as the company
     * code whatever the company spinner shows, and it matches the bracketed code of the only
     * company entry built in initViews.
     */
    static String marketCode = "99";

    /**
     * Read by submitOpen to fill the client fields of the request; while it is null those fields
     * are left unset. Nothing in this class assigns it.
     */
    AccountInfoRequest accountInfo;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fund_etc_contract_account_open_activity);

        initViews();
        loadData();
    }


    /**
     * As a field initialiser it exists from construction, so it is ready when onWellebexCreate
     * calls loadData. Every request sent by this screen uses it.
     */
    private ResultHandler responseListener = new AccountOpenResultHandler(this);

    private void initViews() {
        companySpinner = (Spinner) findViewById(R.id.account_open_company);
        stockAccountSpinner = (Spinner) findViewById(R.id.account_open_stockaccount);
        typeSpinner = (Spinner) findViewById(R.id.account_open_type);
        cardTypeSpinner = (Spinner) findViewById(R.id.account_open_card_type);
        cardNoEdit = (EditText) findViewById(R.id.account_open_card_no);
        // Card number and mobile are disabled so the user cannot type into them, yet both are
        // still registered with the soft keyboard below.
        cardNoEdit.setEnabled(false);
        mobileEdit = (EditText) findViewById(R.id.account_open_mobile);
        mobileEdit.setEnabled(false);
        okButton = (Button) findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        softKeyBoard.addEditText(cardNoEdit);
        softKeyBoard.addEditText(mobileEdit);

        String[] companies = new String[]{"[99]沪市TA"};
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, companies);
        adapter1.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        companySpinner.setAdapter(adapter1);

        // Only the list stored under key "1" in the session's stock account map is offered, copied
        // into an array for the adapter. An empty list leaves the spinner with no selection, which
        // the null checks in showConfirmDialog and submitOpen allow for.
        List<String> stockAccountList = AppCore.getInstance().getStockDataManager().getCurrentSession().getStockAccountMap().get("1");
        String[] stockAccounts = new String[stockAccountList.size()];
        for (int i = 0; i < stockAccountList.size(); i++) {
            stockAccounts[i] = stockAccountList.get(i);
        }

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockAccounts);
        adapter2.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        stockAccountSpinner.setAdapter(adapter2);

        // Position 0 is first-time opening and 1 is an added account; submitOpen sends this
        // position as the open type.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"首次开户", "新增开户"});
        adapter3.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter3);

        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cardTypeNames);
        adapter4.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        cardTypeSpinner.setAdapter(adapter4);
        cardTypeSpinner.setEnabled(false);
    }

    final void loadData() {
        // One progress dialog covers both requests below, which are sent back to back without
        // waiting for each other.
        showProgressDialog();
        TradeRequests.sendStockPoolQuery(responseListener);
        queryAccountInfo();
    }

    private void queryAccountInfo() {
        TradeRequests.send(new AccountInfoRequest(), responseListener);
    }

    private void showConfirmDialog() {
        StringBuffer sb = new StringBuffer();
        // Company and stock account lines are added only when something is selected. The type and
        // card type spinners have fixed, non-empty adapters, so their selected item is read
        // directly.
        if (companySpinner.getSelectedItem() != null) {
            sb.append("基金公司:").append(companySpinner.getSelectedItem().toString()).append("\n");
        }
        if (stockAccountSpinner.getSelectedItem() != null) {
            sb.append("股东账号:").append(stockAccountSpinner.getSelectedItem().toString()).append("\n");
        }
        sb.append("申请类别:").append(typeSpinner.getSelectedItem().toString()).append("\n");
        sb.append("证件类别:").append(cardTypeSpinner.getSelectedItem().toString()).append("\n");
        sb.append("证件号码:").append(cardNoEdit.getText().toString()).append("\n");
        sb.append("联系电话:").append(mobileEdit.getText().toString()).append("\n");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tradeconfirm_dialog_title)
                .setMessage(sb.toString())
                .setPositiveButton("确定", new AccountOpenConfirmListener(this))
                .setNegativeButton("取消", new AccountOpenCancelListener(this))
                .setIcon(android.R.drawable.ic_menu_agenda).show();
    }

    final void submitOpen() {
        showProgressDialog();
        TradeOrderRequest request = new TradeOrderRequest();
        // The card type is sent twice, as ID kind and as cert kind, each time as the spinner
        // position; for example 营业执照 at index 2 is sent as "2". The card number is likewise sent
        // as both ID number and cert number.
        request.setIdKind(String.valueOf(cardTypeSpinner.getSelectedItemPosition()));//证件类别
        request.setIdNo(cardNoEdit.getText().toString());//证件号码
        request.setCompanyCode(marketCode);//基金公司(市场代码)
        request.setCertKind(String.valueOf(cardTypeSpinner.getSelectedItemPosition()));//证件类别
        request.setCertNo(cardNoEdit.getText().toString());//证件号码
        request.setOpenType(String.valueOf(typeSpinner.getSelectedItemPosition()));//开户模式(0-首次开户；1-新增开户)
        if (stockAccountSpinner.getSelectedItem() != null) {
            request.setStockAccount(stockAccountSpinner.getSelectedItem().toString());//股东账号
        }
        request.setMobileTel(mobileEdit.getText().toString());//手机号码

        // The investor name copies the client name, and both email fields get the same email
        // value.
        if (accountInfo != null) {
            request.setClientLevel(accountInfo.getClientLevel());
            request.setClientName(accountInfo.getClientName());
            request.setAssetTotal(accountInfo.getAssetTotal());
            request.setMailAddress(accountInfo.getMailAddress());
            request.setSex(accountInfo.getSex());
            request.setInvestorName(accountInfo.getClientName());
            request.setEmail(accountInfo.getEmail());
            request.setEmailAddress(accountInfo.getEmail());
        }
        TradeRequests.send(request, responseListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_btn) {
            showConfirmDialog();
        }
    }
}
