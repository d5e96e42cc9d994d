/*
 * Cancel-order screen on TradeListActivity: each row's button carries its row index as tag, and
 * its confirm dialog sends the cancel through the same resultHandler as the list query. Replies
 * are told apart by function id: a cancel reply gets a toast built from its error fields and then
 * a fresh list query, while any other reply goes to the base list handling.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Withdraw (1-21-4-5): today's orders that can still be cancelled (function 401), one row each;
 * a row's button asks to cancel that order (function 304), and the list is queried again after
 * the reply.
 */
public class STWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    /**
     * Function id of the cancel request, also used by onReceiveData to recognise the cancel's
     * reply.
     */
    static final int CANCEL_FUNCTION = 304;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        emptyMessage = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        withdrawMode = true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "撤单";
    }

    @Override
    protected boolean sendQuery() {
        showProgressDialog();
        TradeRequests.queryEntrusts(resultHandler);
        return true;
    }

    @Override
    public View.OnClickListener getItemClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row index set by bindRow, so the dialog reads the matching
                // record.
                confirmCancel((Integer) v.getTag());
            }
        };
    }

    /** Asks to cancel the order of row index, naming its stock and amount. */
    void confirmCancel(final int index) {
        // dataSet is a cursor over the records: setIndex moves it, so the getString calls below
        // read row index.
        dataSet.setIndex(index);
        String message = "确定撤销委托 " + dataSet.getString("entrust_no") + "？\n"
                + dataSet.getString("stock_name") + " " + dataSet.getString("stock_code") + "  "
                + dataSet.getString("entrust_price") + " × " + dataSet.getString("entrust_amount");
        new AlertDialog.Builder(this).setTitle("撤单确认").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel(index);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /** Sends the cancel of the order of row index. */
    void cancel(int index) {
        // The cursor is moved again because drawing list rows also calls setIndex, so the shared
        // index may have moved since the dialog opened.
        dataSet.setIndex(index);
        TradePacket request = new TradePacket(103, CANCEL_FUNCTION);
        request.putParam("entrust_no", dataSet.getString("entrust_no"));
        request.putParam("exchange_type", dataSet.getString("exchange_type"));
        request.putParam("stock_account", dataSet.getString("stock_account"));
        requestFunctionId = CANCEL_FUNCTION;
        showProgressDialog();
        TradeRequests.sendTradeRequest(request, resultHandler, false);
    }

    @Override
    protected void onReceiveData(byte[] data, int functionId) {
        if (functionId != CANCEL_FUNCTION) {
            super.onReceiveData(data, functionId);
            return;
        }
        FieldParser reply = new FieldParser(data);
        String errorNo = reply.getString("error_no");
        // An absent, empty or "0" error_no counts as success; any other value, such as "12", shows
        // error_info instead.
        if (errorNo == null || errorNo.length() == 0 || "0".equals(errorNo)) {
            showToast("撤单委托提交成功！");
        } else {
            showToast(reply.getString("error_info"));
        }
        // The order list is queried again in either case, so it reflects the cancel's outcome.
        requestData();
    }
}
