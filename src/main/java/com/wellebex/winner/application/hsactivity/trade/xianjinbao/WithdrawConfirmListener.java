/*
 * Submits the redemption reservation when the withdraw dialog is confirmed. It uses the day chosen
 * in the activity's spinner, the typed amount and the activity's account.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.sdk.comm.biz.trade.fund.cash.ReserveWithdrawRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 赎回预约确定监听器
 */
class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final WithdrawClickListener parent;
    
    final EditText amountInput;
    
    WithdrawConfirmListener(WithdrawClickListener parent, EditText amountInput) {
        this.parent = parent;
        this.amountInput = amountInput;
    }
    
    private void submitWithdraw() {
        parent.activity.showProgressDialog();
        // If the days reply has not arrived yet, the spinner has no adapter, getSelectedItem
        // returns null, and a null day is sent.
        String day = (String) parent.activity.daySpinner.getSelectedItem(); // 预约天数
        String amount = amountInput.getText().toString(); // 取款金额
        ReserveWithdrawRequest request = new ReserveWithdrawRequest();
        request.setDay(day);
        request.setAmount(amount);
        request.setFundAccount(parent.activity.account); // 帐号
        // The id goes to requestId. A successful reply makes the handler reload the reservation
        // list.
        parent.activity.requestId = TradeRequests.sendRequestChecked(request, parent.activity.handler, false);
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        submitWithdraw();
    }
}
