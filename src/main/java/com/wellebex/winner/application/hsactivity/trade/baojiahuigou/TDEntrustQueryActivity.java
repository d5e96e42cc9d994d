package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.comm.packet.data.NIntString;
import com.wellebex.protocol.comm.packet.data.trade.TradeDataset;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.ContinueEntrustPacket;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.ContinueEntrustQueryPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.ViewItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.config.BjhgSettings;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTradeViewItem;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;

/**
 * List of BjhgTradeViewItem rows. Row actions are posted to queryHandler, which ends in
 * handleOperation, and each action opens a confirmation dialog for the selected row.
 */
public class TDEntrustQueryActivity extends TradeListActivity<BjhgTradeViewItem> {

    protected final View.OnClickListener clickListener = new TDEntrustOperationClickListener(this);
    protected EditText dateEdit;
    protected int entrustFlag;
    private Handler queryHandler = new TDEntrustOperationHandler(this);

    /**
     * The message data must carry "index" (the row) and "operation_type" (1 to 4). Any other type
     * does nothing.
     */
    protected void handleOperation(Message msg) {
        Bundle bundle = msg.getData();
        int position = bundle.getInt("index");
        // The cursor moves before any dialog opens. Later reads of tradeDataset fields, such as
        // serial_no and entrust_no, then come from this row.
        this.tradeDataset.setIndex(position);
        switch (msg.getData().getInt("operation_type")) {
            case 1:
                showContinueDialog();
                return;
            case 2:
                showChangeContinueDialog();
                return;
            case 3:
                // Operation 3 depends on the activity id. Under "1-21-11-16" it opens the
                // stop-appointment dialog with a date field; otherwise it opens the
                // cancel-continue confirmation.
                if (getActivityId().equals("1-21-11-16")) {
                    showStopAppointmentDialog();
                    return;
                } else {
                    showCancelContinueDialog();
                    return;
                }
            case 4:
                showCancelOrderDialog();
                return;
            default:
                return;
        }
    }

    @Override
    protected void startQuery(TradeDataset dataSet) {
        // A new adapter is built on every query result, so rows always post to queryHandler with
        // the latest dataset.
        ViewItemAdapter<BjhgTradeViewItem> viewItems = new ViewItemAdapter(getApplicationContext(), BjhgTradeViewItem.class);
        viewItems.setListOption(getListOption());
        viewItems.setData(dataSet, this.queryHandler);
        this.setItemAdapter(viewItems);
    }

    @Override
    protected void onDataReceived(byte[] data, int requestId) {
        // Only the reply to the list query (7720) replaces the dataset. Any other reply is treated
        // as a successful submission and reloads the list.
        if (this.queryFunctionId == requestId) {
            this.tradeDataset = new TradeDataset(data);
            this.displayData((TradeDataset) this.tradeDataset);
            return;
        }
        showToast("委托提交成功！");
        requestData();
    }

    @Override
    protected void onSubmitResult(byte[] result, int requestId) {
        // A 7700 reply carries session data. It updates the current session with no toast and no
        // reload. Every other result shows success and queries again.
        if (7700 == requestId) {
            NIntString thisDataSet = new NIntString(result);
            getWinnerApplication().getTradeCenter().getCurrentSession().updateSessionData(thisDataSet);
            return;
        }
        showToast("委托提交成功！");
        requestData();
    }

    @Override
    protected DatePickerDialog.OnDateSetListener createDateSetListener() {
        return new TDDateSetListener(this);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
        // These fields are assigned before super.onWellebexCreate, so they are already set when the
        // base setup runs.
        this.queryFunctionId = 7720;
        this.useCustomList = true;
        this.functionActivityId = "1-21-11-8";
        super.onWellebexCreate(savedInstanceState);
    }

    /**
     * Each call makes a new dateEdit. The field therefore always refers to the date box of the
     * most recently built dialog.
     */
    private void addDatePicker(LinearLayout layout) {
        TextView textView = new TextView(this);
        textView.setText("请选择时间:");
        textView.setPadding(20, 10, 10, 10);
        textView.setTextSize(2, 18.0f);
        textView.setTextColor(-460552);
        layout.addView(textView);
        this.dateEdit = new EditText(this);
        // Input type 0 (TYPE_NULL) blocks typed entry. The text starts as today's date and
        // otherwise changes through the click listener below.
        this.dateEdit.setInputType(0);
        this.dateEdit.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.dateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
        this.dateEdit.setPadding(20, 10, 20, 10);
        this.dateEdit.setOnClickListener(new TDDateEditClickListener(this));
        layout.addView(this.dateEdit);
    }

    private void showStopAppointmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("不再续做预约").setPositiveButton("确定", new TDStopAppointmentConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        linearLayoutParams.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(linearLayoutParams);
        layout.setOrientation(1);
        layout.setGravity(1);
        addDatePicker(layout);
        builder.setView(layout);
        builder.show();
    }

    /**
     * Builds a ContinueEntrustPacket from the current row. The quantity is passed through as
     * given, even when null or empty.
     */
    void sendEntrustRequest(String quantity, String date) {
        ContinueEntrustPacket changeContinueData = new ContinueEntrustPacket();
        String serialNo = this.tradeDataset.getString("serial_no");
        // An empty serial_no falls back to entrust_no, so entrust_no may be sent in both fields.
        changeContinueData.setSerialNo(TextUtils.isEmpty(serialNo) ? this.tradeDataset.getString("entrust_no") : serialNo);
        changeContinueData.setStockCode(this.tradeDataset.getString("stock_code"));
        String entrustDate = this.tradeDataset.getString("entrust_date");
        // entrust_date falls back to init_date. When both are empty, the empty value is sent
        // unchanged.
        if (StringUtils.isEmpty(entrustDate)) {
            entrustDate = this.tradeDataset.getString("init_date");
        }
        if (!StringUtils.isEmpty(entrustDate)) {
            // Dashes are stripped, so a dashed date goes out as digits only.
            entrustDate = entrustDate.replace("-", "");
        }
        changeContinueData.setEntrustDate(entrustDate);
        changeContinueData.setExchangeType(this.tradeDataset.getString("exchange_type"));
        changeContinueData.setStockAccount(this.tradeDataset.getString("stock_account"));
        changeContinueData.setEntrustNo(this.tradeDataset.getString("entrust_no"));
        changeContinueData.setAmount(quantity);
        // An empty date leaves the pre-date unset instead of sending an empty value.
        if (!TextUtils.isEmpty(date)) {
            changeContinueData.setPreDate(date);
        }
        TradeRequests.submit(changeContinueData, this.responseHandler);
        showProgressDialog();
    }

    private void showChangeContinueDialog() {
        // A continue-date flag of "0" gives a plain confirmation. Any other value, including null,
        // builds the dialog with a date field.
        if ("0".equals(getEntrustStatus())) {
            new AlertDialog.Builder(this).setTitle("变更续约").setMessage("确定要进行变更续约操作?").setPositiveButton("确定", new TDChangeContinueConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("变更续约").setPositiveButton("确定", new TDChangeContinueDateConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        linearLayoutParams.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(linearLayoutParams);
        layout.setOrientation(1);
        layout.setGravity(1);
        addDatePicker(layout);
        builder.setView(layout);
        builder.show();
    }

    private void showContinueDialog() {
        if ("0".equals(getEntrustStatus())) {
            new AlertDialog.Builder(this).setTitle("续约").setMessage("确定要进行续约操作?").setPositiveButton("确定", new TDContinueConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("续约").setPositiveButton("确定", new TDContinueDateConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        linearLayoutParams.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(linearLayoutParams);
        layout.setOrientation(1);
        layout.setGravity(1);
        addDatePicker(layout);
        builder.setView(layout);
        builder.show();
    }

    private void showCancelContinueDialog() {
        new AlertDialog.Builder(this).setTitle("取消续约").setMessage("确定要进行取消续约操作?").setPositiveButton("确定", new TDCancelContinueConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
    }

    private void showCancelOrderDialog() {
        new AlertDialog.Builder(this).setTitle("撤单").setMessage("确定要进行撤单操作?").setPositiveButton("确定", new TDWithdrawConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
    }

    @Override
    protected boolean requestData() {
        // A fresh query packet is sent each time, and the method always reports true.
        TradeRequests.query(new ContinueEntrustQueryPacket(), this.responseHandler, true);
        return true;
    }

    /**
     * The flag is looked up by the dataset's function id, not per row. tradeDataset must be
     * non-null, that is, a query reply must have arrived.
     */
    public String getEntrustStatus() {
        return BjhgSettings.getContinueDateFlag(this.tradeDataset.getFunctionId());
    }

    @Override
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
}
