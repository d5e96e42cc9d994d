/*
 * Lists existing appointments (AppointmentQueryPacket, id 28352) and, after a confirmation dialog,
 * submits an AppointmentPacket for the selected row. The packet reuses the row's own pre_date, so
 * no date is asked for. Submit result 7705 shows a toast and reloads the list; other results are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.protocol.comm.packet.data.trade.repurchase.AppointmentPacket;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.AppointmentQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 提前预约撤销查询
 */
public class TiQianGouHuiYuYueCheXiaoChaXunActivity extends TradeAbstractListActivity {

    /**
     * Created on the first call to getClickListener and kept after that.
     */
    private View.OnClickListener clickListener;
    int entrustIndex;

    /**
     * Shows the progress dialog first. entrust_date falls back to init_date and has its dashes
     * removed, the pre-date comes from the row's pre_date rather than from user input, and
     * quantity becomes the amount.
     */
    void sendCancelAppointmentRequest(String quantity) {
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
        data.setPreDate(this.tradeDataset.getString("pre_date"));
        TradeRequests.submit(data, this.responseHandler);
    }

    final void showCancelAppointmentDialog() {
        new AlertDialog.Builder(this).setTitle("撤销预约").setMessage("您确定要进行撤销预约操作吗？").setPositiveButton("确定", new RevokeAppointmentConfirmListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
    }

    @Override
    protected void onSubmitResult(byte[] result, int requestId) {
        // Only 7705 is handled; after success the list is reloaded so that it reflects the change.
        if (7705 == requestId) {
            showToast("撤销提交成功！");
            requestData();
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
        // These fields are set before super.onWellebexCreate, so the base setup sees them.
        this.useCustomList = true;
        this.queryFunctionId = 28352;
        this.functionActivityId = "1-21-11-4";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    public String getActionTitle() {
        return "撤销";
    }

    @Override
    protected boolean requestData() {
        // Always returns true; the rows arrive through responseHandler.
        TradeRequests.query(new AppointmentQueryPacket(), this.responseHandler, true);
        return true;
    }

    @Override
    public View.OnClickListener getClickListener() {
        if (this.clickListener == null) {
            this.clickListener = new RevokeAppointmentClickListener(this);
        }
        return this.clickListener;
    }
}
