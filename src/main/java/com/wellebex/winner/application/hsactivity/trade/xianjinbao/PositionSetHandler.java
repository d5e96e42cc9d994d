/*
 * Handles replies for the position setting screen by function id. A 7470 status reply fills the
 * account, product id, balance and reserve amount on the activity. A 28503 submit reply shows a
 * success toast and runs the reserve query again so the screen shows fresh values. The progress
 * dialog is closed both in onFinish and at the start of onSuccess.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementStatusQuery;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 组合设置Handler
 */
class PositionSetHandler extends ResultHandler {
    final FundsReservePositionSetActivity activity;
    
    PositionSetHandler(FundsReservePositionSetActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
    
    /**
     * 功能含义：各个功能号接口调用返回时 需要进行的操作
     * @param msg 消息对象
     */
    @Override
    public void onSuccess(Message msg) {
        // 获取返回的包信息封装成Pack
        Packet packet = (Packet) msg.obj;
        int functionId = packet.getFunctionId();
        byte[] data = packet.getData();
        activity.dismissProgressDialog();

        if (functionId == 7470) {
            AgreementStatusQuery reply = new AgreementStatusQuery(data);
            if (reply.nextRow()) {
                activity.fundAccount = reply.getFundAccount();
                activity.productId = reply.getProductId();
                activity.balanceText.setText(reply.getBalance());
                
                // An empty or zero reserve amount means no limit, so the permanent box is ticked.
                // For example, "0.00" parses to 0 and ticks the box, while "1000" is shown in the
                // text field. A null amount throws on equals, and a non-numeric one throws in
                // parseDouble.
                if (reply.getReserveAmount().equals("")
                        || Double.parseDouble(reply.getReserveAmount()) == 0) {
                    activity.permanentCheck.setChecked(true);
                } else {
                    activity.reserveAmountText.setText(reply.getReserveAmount());
                }
            }
        } else if (functionId == 28503) {
            StringUtils.showToast(activity.getResources().getString(R.string.success));
            // After a successful submit the position is queried again to refresh the screen.
            activity.queryReserveInfo();
        }
    }
}
