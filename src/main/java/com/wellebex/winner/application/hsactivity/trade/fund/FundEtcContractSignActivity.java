/*
 * Lists funds whose electronic contracts can be signed, on top of the trade list base class. The
 * list request depends on the app type: "dfzq" uses function 7413, filtered by contract_type,
 * while other types query funds and contract funds and filter them against the 7439 reply.
 * onResultReceived handles 7439 and 7437 itself and passes every other reply to
 * onUnhandledResponse as the list. That method parses the list, puts two header rows with it,
 * writes a fund type label into the last column and drops rows that should not be shown.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.core.api.message.format.dataset.FundListWriter;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.items.ActionDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子合同--[基金签署]
 *
 */
public class FundEtcContractSignActivity extends TradeListActivity<SixTradeButtonView> {
    //app类型
    private String appType = "";

    /**
     * Set when the 7439 reply arrives. Until then the list handler (onUnhandledResponse) shows nothing on the non-7413
     * path.
     */
    private FieldParser signRequest;
    /**
     * Fund codes whose 7439 row has status "0". Non-cash rows with these codes are removed from
     * the list in onUnhandledResponse.
     */
    private List<String> signableFundCodes;
    private View.OnClickListener detailClickListener;

    protected FundRiskHelper signHelper;
    private Handler uiHandler = new SignHandler(this);

    ActionDialog descDialog;
    /**
     * Check boxes of the current contract dialog, one for each usable config entry. The list is
     * rebuilt only when the contract config is non-empty; otherwise the previous list, or null,
     * remains.
     */
    List<CheckBox> agreeCheckBoxes;
    private DialogInterface.OnClickListener agreeClickListener = new SignConfirmDialogListener(this);
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CheckAllListener(this);

    final boolean isSignEnabled() {
        // Signing is offered only when the storage manager reports this function as available.
        // Otherwise onWellebexCreate creates no risk helper and sends no initial queries.
        return AppCore.getInstance().getStorageManager().hasFunction("1-21-5-13");
    }

    /**
     * The row removed from the list when the 7437 reply arrives, after which it is set to -1.
     * Nothing in this class gives it a row before that.
     */
    int pendingPosition;
    DialogInterface.OnClickListener dialogClickListener = new SignDialogListener(this);

    final void showContractDialog() {
        descDialog = new ActionDialog(this);
        descDialog.setTitle("电子合同相关介绍");
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        String contractDetails = getWinnerApplication().getConfigManager().getConfig("trade_electronic_contract");
        // The contract config depends on the fund at the data set's current row: type "m" uses the
        // cash financial contract entry, and every other type uses the electronic contract entry.
        if (dataSet.getString("ofund_type").equals("m")) {
            contractDetails = getWinnerApplication().getConfigManager().getConfig("trade_cash_financial_contract");
        }
        if (!TextUtils.isEmpty(contractDetails)) {
            // The config holds entries separated by ';', each in the form "title|link". Empty
            // entries and entries without a '|' part are skipped. Every "xxxx" in the link is
            // replaced by the current fund code, so "T|p/xxxx" with fund code 000001 gives title T
            // and link p/000001.
            String[] papers = contractDetails.split(";");
            agreeCheckBoxes = new ArrayList<CheckBox>(papers.length);
            for (String paper : papers) {
                if (!TextUtils.isEmpty(paper)) {
                    String[] split = paper.split("\\|");
                    if (split == null || split.length < 2)
                        continue;
                    String fundcode = dataSet.getString("fund_code");
                    String link = split[1].replace("xxxx", fundcode);
                    View v = getLayoutInflater().inflate(R.layout.fund_etc_contract_item, null);
                    TextView titleView = (TextView) v.findViewById(R.id.tract_title);
                    titleView.setText(split[0]);
                    // The title and the read button both carry the link as their tag and share one
                    // click listener, which can read the link from either view.
                    titleView.setTag(link);
                    titleView.setOnClickListener(itemClickListener);
                    Button readButton = (Button) v.findViewById(R.id.tract_read);
                    readButton.setTag(link);
                    readButton.setOnClickListener(itemClickListener);
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.tract_agree);
                    checkBox.setOnCheckedChangeListener(checkChangeListener);
                    ll.addView(v);
                    agreeCheckBoxes.add(checkBox);
                }
            }
        }

        descDialog.setContentView(ll);
        descDialog.setActionButton(DialogInterface.BUTTON_POSITIVE, "同意", agreeClickListener);
        descDialog.setActionButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
        // A new dialog is built on each call, so it is not showing yet here, and every check box
        // is cleared before it appears.
        if (!descDialog.isShowing()) {
            if (agreeCheckBoxes != null) {
                for (CheckBox box : agreeCheckBoxes) {
                    box.setChecked(false);
                }
            }
            descDialog.show();
            // The agree button is disabled right after the dialog is shown, so agreement cannot be
            // confirmed at first.
            descDialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    private android.view.View.OnClickListener itemClickListener = new ContractItemClickListener(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        appType = AppCore.getInstance().getConfigManager().getConfig("app_type");
        // The "dfzq" app type uses function 7413, which the list handler filters by contract_type.
        // Other app types use 653.
        if (appType.equals("dfzq")) {
            functionId = 7413;
        } else {
            functionId = 653;
        }
        emptyMessage = "当前您没有可签署基金！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        functionCode = "1-21-15-1";
        autoRefresh = true;
        if (isSignEnabled()) {
            String isChoice = AppCore.getInstance().getStockDataManager().getCurrentSession().getUserInfo().get("is_choice");

            signHelper = new FundRiskHelper(this, uiHandler);
            // Only an is_choice value of "true" starts the fund queries here, under one progress
            // dialog. Any other value, including a missing one, hands the check to the risk
            // helper.
            if (isChoice != null && isChoice.equals("true")) {
                showProgressDialog();
                TradeRequests.queryFunds(false, responseHandler);
                // The contract fund query is sent only when no list has been loaded yet.
                if (dataSet == null) {
                    TradeRequests.queryContractFunds(responseHandler);
                }
            } else {
                signHelper.check();
            }
        }
    }

    final void requestFundList() {
        // Reads the fund at the data set's current row, so the caller must position it first. Cash
        // products ("m") ask for the cash contract with a fixed "0", and other funds ask for the
        // fund contract. Not called within this class.
        String fundCode = dataSet.getString("fund_code");
        String companyCode = dataSet.getString("fund_company");
        if (dataSet.getString("ofund_type").equals("m")) {
            TradeRequests.queryCashContract(fundCode, companyCode, "0", responseHandler);
        } else {
            TradeRequests.queryFundContract(fundCode, companyCode, responseHandler);
        }
    }


    @Override
    protected void onUnhandledResponse(byte[] buffer, int requestId) {
        // The raw reply is parsed twice: once as dataSet, tagged with the request id, and once as
        // a copy that receives the header rows.
        dataSet = new FundListResponse(buffer);
        dataSet.setFunctionId(requestId);
        String type = "";

        // 复制一份数据，在前面插入两行表头
        FundListResponse tempResponse = new FundListResponse(buffer);
        FundListWriter writer = tempResponse.getWriter();
        // The writer is reset, then two header rows are added. In each row, columns 1 to 4 get the
        // code and name labels and any further column is blanked, then the last column gets the
        // fund type heading. With six columns, for example, columns 1 to 4 hold labels, column 5
        // is blank and column 6 reads 基金类型.
        writer.reset();
        for (int i = 0; i < 2; i++) {
            writer.addRow();
            for (int j = 0; j < dataSet.getColumnCount(); j++) {
                type = "";
                switch (j) {
                    case 0:
                        type = "基金代码";
                        break;
                    case 1:
                        type = "基金名称";
                        break;
                    case 2:
                        type = "公司代码";
                        break;
                    case 3:
                        type = "公司名称";
                        break;
                }
                writer.setValue(j + 1, type);
            }
            writer.setValue(dataSet.getColumnCount(), "基金类型");
        }

        // The copy, which now holds the header rows and the appended reply rows, replaces dataSet.
        tempResponse.appendData(dataSet);
        dataSet = tempResponse;

        // The writer row starts at 2 while the read index starts at 0, so i = 0 reads row 0 and
        // its label is written to writer row 2. Each known fund type code maps to a label in the
        // last column; an unlisted code leaves that column unchanged.
        int row = 2;
        for (int i = 0; i < dataSet.getRowCount(); i++) {
            writer.setRow(row++);
            dataSet.setIndex(i);

            String fundType = dataSet.getString("ofund_type");
            if (fundType.equals("m")) {
                writer.setValue(dataSet.getColumnCount(), "现金产品");
            } else if (fundType.equals("0")) {
                writer.setValue(dataSet.getColumnCount(), "普通基金");
            } else if (fundType.equals("1")) {
                writer.setValue(dataSet.getColumnCount(), "股票型");
            } else if (fundType.equals("2")) {
                writer.setValue(dataSet.getColumnCount(), "货币型");
            } else if (fundType.equals("3")) {
                writer.setValue(dataSet.getColumnCount(), "偏股型");
            } else if (fundType.equals("4")) {
                writer.setValue(dataSet.getColumnCount(), "股债平衡型");
            } else if (fundType.equals("5")) {
                writer.setValue(dataSet.getColumnCount(), "偏债型");
            } else if (fundType.equals("6")) {
                writer.setValue(dataSet.getColumnCount(), "债券型");
            } else if (fundType.equals("7")) {
                writer.setValue(dataSet.getColumnCount(), "保本型");
            } else if (fundType.equals("8")) {
                writer.setValue(dataSet.getColumnCount(), "指数型");
            } else if (fundType.equals("9")) {
                writer.setValue(dataSet.getColumnCount(), "短债型");
            } else if (fundType.equals("a")) {
                writer.setValue(dataSet.getColumnCount(), "QDII");
            } else if (fundType.equals("b")) {
                writer.setValue(dataSet.getColumnCount(), "混合基金");
            } else if (fundType.equals("c")) {
                writer.setValue(dataSet.getColumnCount(), "券商理财");
            } else if (fundType.equals("n")) {
                writer.setValue(dataSet.getColumnCount(), "一对多产品");
            } else if (fundType.equals("s")) {
                writer.setValue(dataSet.getColumnCount(), "短期理财产品");
            }
        }

        if (requestId == 7413) {
            // Rows are walked from the end because deleteRow shifts later rows up, and a forward
            // walk would skip the row after each deletion. Only rows whose contract_type is "1"
            // stay.
            for (int i = dataSet.getRowCount() - 1; i >= 0; i--) {
                dataSet.setIndex(i);
                String tempStr = dataSet.getString("contract_type");
                if (!tempStr.equals("1")) {
                    dataSet.deleteRow(i);
                } else {
                    System.out.print(dataSet.toString());
                }
            }
            showResponse(dataSet);
        } else {
            if (signRequest != null) {
                // The same backward walk: cash products ("m") are dropped when ofcash_status is
                // "0", and other funds when their code is in signableFundCodes.
                for (int i = dataSet.getRowCount() - 1; i >= 0; i--) {
                    dataSet.setIndex(i);
                    String type2 = dataSet.getString("ofund_type");
                    String status = dataSet.getString("ofcash_status");
                    String fund_code = dataSet.getString("fund_code");
                    if (type2.equals("m")) {
                        if (status.equals("0")) {
                            dataSet.deleteRow(i);
                        }
                    } else {
                        if (signableFundCodes.contains(fund_code)) {
                            dataSet.deleteRow(i);
                        }
                    }
                }
                showResponse(dataSet);
            }
        }
    }

    @Override
    protected void onResultReceived(byte[] buffer, int requestId) {
        if (requestId == 7439) {
            signRequest = new FieldParser(buffer);
            signableFundCodes = new ArrayList<String>();
            // The codes are collected before any filtering, so onUnhandledResponse can use them if
            // the list arrives later.
            for (int i = 0; i < signRequest.getRowCount(); i++) {
                signRequest.setIndex(i);
                String status = signRequest.getString("status");
                if ("0".equals(status)) {
                    signableFundCodes.add(signRequest.getString("fund_code"));
                }
            }

            // If the list already exists, it is filtered here instead. For each 7439 row, the
            // first list row with the same fund code is found. A cash product is dropped only if
            // its ofcash_status is "0", and any other fund is always dropped. The break ends the
            // search at the first match, so j is not reused after a deletion.
            if (dataSet != null) {
                for (int i = 0; i < signRequest.getRowCount(); i++) {
                    signRequest.setIndex(i);
                    String fundcode = signRequest.getString("fund_code");
                    String status = signRequest.getString("ofcash_status");
                    String type = signRequest.getString("ofund_type");
                    for (int j = 0; j < dataSet.getRowCount(); j++) {
                        dataSet.setIndex(j);
                        if (fundcode.equals(dataSet.getString("fund_code"))) {
                            if (type.equals("m")) {
                                if (status.equals("0")) {
                                    dataSet.deleteRow(j);
                                }
                            } else {
                                dataSet.deleteRow(j);
                            }
                            break;
                        }
                    }
                }
                showResponse(dataSet);
            }
        } else if (requestId == 7437) {
            showToast("签署成功！");
            dataSet.deleteRow(pendingPosition);
            showResponse(dataSet);
            pendingPosition = -1;
        } else {
            // The fund list (7413) is the screen's list under its own id.
            onUnhandledResponse(buffer, functionId);
        }
    }

    @Override
    protected boolean requestData() {
        showProgressDialog();
        // Must use the same app type test as onWellebexCreate, so that the request sent matches
        // the functionId that onUnhandledResponse later receives.
        if (appType.equals("dfzq")) {
            TradePacket request = new TradePacket(103, 7413);
            TradeRequests.send(request, responseHandler);
        } else {
            TradeRequests.queryFunds(false, responseHandler);
            if (dataSet == null) {
                TradeRequests.queryContractFunds(responseHandler);
            }
        }
        return true;
    }

    @Override
    protected void onDataReady(FundListResponse response) {
        super.onDataReady(response);
        // The button count is set after the base class has handled the data.
        setButtonCount(5);
    }

    @Override
    public String getTitleText() {
        return "签署";
    }

    @Override
    public View.OnClickListener getClickListener() {
        if (detailClickListener == null) {
            detailClickListener = new FundSelectClickListener(this);
        }
        return detailClickListener;
    }


}
