package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * The fund merge's replies: the code lookup (217) names the fund, keeps its exchange (sessionKey)
 * and picks that exchange's shareholder account, then the merge information is asked for; the
 * information fills the available amount; the merge's reply (its entrust_no) is shown and the
 * form cleared; an error is shown as the result. The fund split's (HandlerCallback) differ only in
 * the steps below the reply.
 */
class FundMergeRequestHandler extends Handler {
    final TradeAbstractActivity activity;

    FundMergeRequestHandler(TradeAbstractActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj instanceof Packet)) {
            return;
        }
        Packet packet = (Packet) msg.obj;
        activity.dismissProgressDialog();
        FieldParser reply = new FieldParser(packet.getData());
        String errorNo = reply.getString("error_no");
        if (packet.getErrorCode() != 0 || (errorNo != null && errorNo.length() > 0 && !"0".equals(errorNo))) {
            String info = reply.getString("error_info");
            showResult(info != null ? info : packet.getErrorMsg());
            return;
        }
        if (packet.getFunctionId() == 217) {
            if (reply.getRowCount() == 0) {
                activity.showToast("无此基金代码");
                return;
            }
            ((EditText) activity.findViewById(R.id.fundname_et)).setText(reply.getString("stock_name"));
            onFund(reply.getString("exchange_type"));
        } else if (reply.hasColumn("entrust_no")) {
            showResult("委托已提交，委托号：" + reply.getString("entrust_no"));
            clearInputs();
        } else if (reply.hasColumn("enable_amount")) {
            ((EditText) activity.findViewById(R.id.availableamount_et)).setText(reply.getString("enable_amount"));
        }
    }

    /** The fund found: its exchange picks the shareholder account, then the merge information is asked for. */
    void onFund(String exchangeType) {
        FundMergeActivity merge = (FundMergeActivity) activity;
        merge.sessionKey = exchangeType;
        merge.selectAccount(merge.sessionKey);
        merge.queryMergeInfo();
    }

    void showResult(String message) {
        ((FundMergeActivity) activity).showResultDialog(message, activity);
    }

    void clearInputs() {
        ((FundMergeActivity) activity).clearInputs();
    }
}
