/*
 * Lists advance-appointment candidates (query id 28351) and, after a confirmation dialog, submits
 * an AppointmentPacket for the chosen row, optionally with a date. The click listener is created
 * lazily, and tradeDataset supplies the row fields that sendAppointmentRequest reads. Only submit
 * result 7705 is acted on: it shows a toast and reloads the list, and every other result is
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.comm.packet.data.NIntString;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.AppointmentPacket;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.config.BjhgSettings;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Calendar;

/**
 * 提前预约查询。
 */
public class TiQianGouHuiYuYueChaXunActivity extends TradeAbstractListActivity {

    /**
     * Created on the first call to getClickListener and reused after that.
     */
    private View.OnClickListener clickListener;
    /**
     * Replaced by addDatePicker each time a date dialog opens, so it always refers to the latest
     * one.
     */
    EditText dateEdit;
    int pageIndex;

    /**
     * Input type 0 (TYPE_NULL) keeps the keyboard from editing; the field starts at today's date
     * and changes only through AppointmentDateEditClickListener.
     */
    private void addDatePicker(LinearLayout layout) {
        TextView textView = new TextView(this);
        textView.setText("请选择预约时间:");
        textView.setPadding(20, 10, 10, 10);
        textView.setTextSize(2, 18.0f);
        textView.setTextColor(-460552);
        layout.addView(textView);
        this.dateEdit = new EditText(this);
        this.dateEdit.setInputType(0);
        this.dateEdit.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.dateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
        this.dateEdit.setPadding(20, 10, 20, 10);
        this.dateEdit.setOnClickListener(new AppointmentDateEditClickListener(this));
        layout.addView(this.dateEdit);
    }

    /**
     * Shows the progress dialog before building the packet. entrust_date falls back to init_date
     * and loses its dashes ("yyyy-MM-dd" becomes "yyyyMMdd"), and date is sent as the pre-date
     * only when StringUtils.isBlank rejects it.
     */
    void sendAppointmentRequest(String quantity, String date) {
        showProgressDialog();
        AppointmentPacket data = new AppointmentPacket();
        data.setSerialNo(this.tradeDataset.getString("serial_no"));
        String entrustDate = this.tradeDataset.getString("entrust_date");
        if (StringUtils.isEmpty(entrustDate)) {
            entrustDate = this.tradeDataset.getString("init_date");
        }
        if (!StringUtils.isEmpty(entrustDate)) {
            entrustDate = entrustDate.replace("-", "");
        }
        data.setEntrustDate(entrustDate);
        data.setExchangeType(this.tradeDataset.getString("exchange_type"));
        data.setStockAccount(this.tradeDataset.getString("stock_account"));
        data.setAmount(quantity);
        if (!StringUtils.isBlank(date)) {
            data.setPreDate(date);
        }
        TradeRequests.submit(data, this.responseHandler);
    }

    final void showAppointmentDialog() {
        // Flag "0" gives a plain confirmation; any other value adds the date field under the same
        // message.
        if ("0".equals(getEntrustStatus())) {
            new AlertDialog.Builder(this).setTitle("提前预约").setMessage("您确定要进行提前预约操作吗？").setPositiveButton("确定", new AdvanceAppointmentConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提前预约").setMessage("您确定要进行提前预约操作吗？").setPositiveButton("确定", new AdvanceAppointmentDateConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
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

    @Override
    protected void onSubmitResult(byte[] result, int requestId) {
        if (7705 == requestId) {
            showToast("预约提交成功！");
            requestData();
        }
    }

    @Override
    protected DatePickerDialog.OnDateSetListener createDateSetListener() {
        return new AppointmentDateSetListener(this);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
        // Assigned before super.onWellebexCreate. requestData sends this id in its query.
        this.queryFunctionId = 28351;
        this.useCustomList = true;
        this.functionActivityId = "1-21-11-3";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    public String getActionTitle() {
        return "预约";
    }

    @Override
    protected boolean requestData() {
        // Builds the query from the fixed value 103 and queryFunctionId; the method always returns
        // true.
        TradeRequests.query(new NIntString(103, this.queryFunctionId), this.responseHandler, true);
        return true;
    }

    @Override
    public View.OnClickListener getClickListener() {
        if (this.clickListener == null) {
            this.clickListener = new AppointmentQueryClickListener(this);
        }
        return this.clickListener;
    }

    public String getEntrustStatus() {
        return BjhgSettings.getAppointmentDateFlag(this.tradeDataset.getFunctionId());
    }
}
