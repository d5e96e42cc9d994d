/*
 * Lists buyback records (query id 7721, query type "1") and offers four row actions: immediate
 * buyback, appointment buyback with an optional date, a cancel-appointment confirmation, and
 * opening screen "1-21-11-21" for the row. loadViewItems binds dataSet to the row adapter along
 * with handler; handleOperation moves dataSet to the tapped row before any action, and the send
 * methods then read that row. Query replies and submit result 7721 both go to
 * BuybackResponseRunnable on the UI thread, 7704 and 7705 show a toast and reload, and 7700
 * updates the session data.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.comm.packet.data.NIntString;
import com.wellebex.protocol.comm.packet.data.trade.TradeDataset;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.AppointmentPacket;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.BuybackQueryPacket;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.ImmediateBuybackPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.ViewItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.config.BjhgSettings;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTiQianGouHuiViewItem;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;

/**
 * 提前购回
 */
public class TiQianGouHuiActivity extends TradeAbstractListActivity {

    /**
     * Kept apart from the base tradeDataset: handleOperation, both send methods, loadViewItems and
     * getEntrustStatus all use this field.
     */
    TradeDataset dataSet;
    EditText dateEdit;
    /**
     * Given to the row adapter in loadViewItems.
     */
    private Handler handler = new BuybackOperationHandler(this);

    /**
     * Sends an immediate buyback for the row that dataSet points to. entrust_amount is added only
     * for a non-null, non-empty qty, so an empty quantity sends the packet without an amount;
     * entrust_date is copied unchanged.
     */
    void sendImmediateBuyBack(String qty) {
        ImmediateBuybackPacket immediateData = new ImmediateBuybackPacket();
        immediateData.setSerialNo(dataSet.getString("serial_no"));
        immediateData.setEntrustDate(dataSet.getString("entrust_date"));
        immediateData.setExchangeType(dataSet.getString("exchange_type"));
        immediateData.setStockAccount(dataSet.getString("stock_account"));
        immediateData.put("stock_code", dataSet.getString("stock_code"));
        immediateData.put("entrust_balance", dataSet.getString("entrust_balance"));
        if (!(qty == null || qty.equals(""))) {
            immediateData.put("entrust_amount", qty);
        }
        TradeRequests.submit(immediateData, this.responseHandler);
        showProgressDialog();
    }

    /**
     * Unlike sendImmediateBuyBack, this shows the progress dialog before the packet is built and
     * always sets qty as the amount; date becomes the pre-date only when it is non-empty.
     */
    void sendAppointmentBuyBack(String qty, String date) {
        showProgressDialog();
        AppointmentPacket appointData = new AppointmentPacket();
        appointData.setSerialNo(this.dataSet.getString("serial_no"));
        appointData.setEntrustDate(this.dataSet.getString("entrust_date"));
        appointData.setExchangeType(this.dataSet.getString("exchange_type"));
        appointData.setStockAccount(this.dataSet.getString("stock_account"));
        appointData.setAmount(qty);
        appointData.put("stock_code", this.dataSet.getString("stock_code"));
        if (!TextUtils.isEmpty(date)) {
            appointData.setPreDate(date);
        }
        TradeRequests.submit(appointData, this.responseHandler);
    }

    private void showImmediateBuyBackDialog() {
        new AlertDialog.Builder(this).setTitle("立即购回").setMessage("确定要进行立即购回操作?").setPositiveButton("确定", new ImmediateBuybackConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
    }

    private void showAppointmentBuyBackDialog() {
        // With appointment-date flag "0", a plain confirmation is shown; otherwise the dialog
        // carries a read-only date field.
        if ("0".equals(getEntrustStatus())) {
            new AlertDialog.Builder(this).setTitle("预约购回").setMessage("确定要进行预约购回操作?").setPositiveButton("确定", new AppointmentBuybackConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("预约购回").setPositiveButton("确定", new AppointmentBuybackDateConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        linearLayoutParams.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(linearLayoutParams);
        layout.setOrientation(1);
        layout.setGravity(1);
        TextView textView = new TextView(this);
        textView.setText("请选择预约购回时间:");
        textView.setPadding(20, 10, 10, 10);
        textView.setTextSize(2, 18.0f);
        textView.setTextColor(-460552);
        layout.addView(textView);
        this.dateEdit = new EditText(this);
        // Input type 0 (TYPE_NULL) blocks keyboard editing, so the date, which starts as today,
        // changes only through BuybackDateEditClickListener.
        this.dateEdit.setInputType(0);
        this.dateEdit.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.dateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
        this.dateEdit.setPadding(20, 10, 20, 10);
        this.dateEdit.setOnClickListener(new BuybackDateEditClickListener(this));
        layout.addView(this.dateEdit);
        builder.setView(layout);
        builder.show();
    }

    private void showCancelAppointmentDialog() {
        new AlertDialog.Builder(this).setTitle("取消预约").setMessage("您确定要进行取消预约操作吗？").setPositiveButton("确定", new CancelAppointmentConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
    }

    /**
     * Reads "index" and "operation_type" from the message bundle and points dataSet at the index
     * first, since the sends that follow a dialog read the row from dataSet. Unknown operation
     * types are ignored.
     */
    protected void handleOperation(Message msg) {
        Bundle bundle = msg.getData();
        int position = bundle.getInt("index");
        this.dataSet.setIndex(position);
        switch (msg.getData().getInt("operation_type")) {
            case 1:
                showImmediateBuyBackDialog();
                return;
            case 2:
                showAppointmentBuyBackDialog();
                return;
            case 3:
                showCancelAppointmentDialog();
                return;
            case 4:
                // Passes the row position as "dataset_index" along with the whole dataSet, so the
                // started screen can find the same row.
                Intent intent = new Intent();
                intent.putExtra("dataset_index", position);
                TradeNavigator.startWithCallback(this, this.dataSet, intent, "1-21-11-21");
                return;
            default:
                return;
        }
    }

    /**
     * requestId is not forwarded: BuybackResponseRunnable gets only the result bytes, and
     * runOnUiThread moves the work to the main thread.
     */
    protected void handleResponseOnUi(int requestId, byte[] result) {
        runOnUiThread(new BuybackResponseRunnable(this, result));
    }

    @Override
    protected void onDataReceived(byte[] data, int requestId) {
        // Every query reply, whatever its id, goes to the UI runnable.
        handleResponseOnUi(requestId, data);
    }

    @Override
    protected void onSubmitResult(byte[] result, int requestId) {
        // 7721 equals queryFunctionId, so a list reply that arrives as a submit result is handled
        // like query data. Any id not listed here is ignored without feedback.
        if (requestId == 7721) {
            handleResponseOnUi(requestId, result);
        } else if (7704 == requestId) {
            showToast("请求提交成功！");
            requestData();
        } else if (7705 == requestId) {
            showToast("预约成功！");
            requestData();
        } else if (7700 == requestId) {
            NIntString thisDataSet = new NIntString(result);
            getWinnerApplication().getTradeCenter().getCurrentSession().updateSessionData(thisDataSet);
        }
    }

    @Override
    protected DatePickerDialog.OnDateSetListener createDateSetListener() {
        return new BuybackDateSetListener(this);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
        // Set before super.onWellebexCreate so the base setup already sees these values.
        this.queryFunctionId = 7721;
        this.functionActivityId = "1-21-11-2";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    public String getActionTitle() {
        return "操作";
    }

    @Override
    protected boolean requestData() {
        // Query type "1" is fixed; the method always returns true, and the reply arrives through
        // responseHandler.
        BuybackQueryPacket queryData = new BuybackQueryPacket();
        queryData.setQueryType("1");
        TradeRequests.query(queryData, this.responseHandler, true);
        return true;
    }

    public String getEntrustStatus() {
        return BjhgSettings.getAppointmentDateFlag(this.dataSet.getFunctionId());
    }

    protected void loadViewItems() {
        ViewItemAdapter<BjhgTiQianGouHuiViewItem> viewItems = new ViewItemAdapter(getApplicationContext(), BjhgTiQianGouHuiViewItem.class);
        viewItems.setData(this.dataSet, this.handler);
        setItemAdapter(viewItems);
    }
}
