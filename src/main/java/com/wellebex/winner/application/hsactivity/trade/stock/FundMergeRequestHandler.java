package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The fund merge's replies: the code lookup (217) names the fund, keeps its exchange (sessionKey)
 * and picks that exchange's shareholder account, then the merge information is asked for; the
 * information fills the available amount; the merge's reply (its entrust_no) is shown and the
 * form cleared; an error is shown as the result.
 */
class FundMergeRequestHandler extends Handler {
    final FundMergeActivity activity;

    FundMergeRequestHandler(FundMergeActivity activity) {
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
            activity.showResultDialog(info != null ? info : packet.getErrorMsg(), activity);
            return;
        }
        if (packet.getFunctionId() == 217) {
            if (reply.getRowCount() == 0) {
                activity.showToast("无此基金代码");
                return;
            }
            activity.fundNameEdit.setText(reply.getString("stock_name"));
            activity.sessionKey = reply.getString("exchange_type");
            activity.selectAccount(activity.sessionKey);
            activity.queryMergeInfo();
        } else if (reply.hasColumn("entrust_no")) {
            activity.showResultDialog("委托已提交，委托号：" + reply.getString("entrust_no"), activity);
            activity.clearInputs();
        } else if (reply.hasColumn("enable_amount")) {
            activity.availableAmountEdit.setText(reply.getString("enable_amount"));
        }
    }
}
