/*
 * Sends a reservation change request when the change dialog is confirmed. It combines the date
 * shown in the dialog, the typed amount and the activity's account.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.sdk.comm.biz.trade.fund.cash.ReserveChangeRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 确认预约变更按钮监听器
 */
class ChangeReserveConfirmListener implements DialogInterface.OnClickListener {
    final ChangeReserveClickListener parent;
    
    final EditText amountInput;
    
    ChangeReserveConfirmListener(ChangeReserveClickListener parent, EditText amountInput) {
        this.parent = parent;
        this.amountInput = amountInput;
    }

    private void submitChange() {
        parent.activity.showProgressDialog();
        // The date is read from the dialog's TextView that ChangeReserveClickListener filled. The
        // text is cast to String rather than converted with toString.
        String day = (String) parent.activity.changeDayView.getText(); // 预约日期
        String amount = amountInput.getText().toString(); // 取款金额
                
        // 组包发送
        ReserveChangeRequest request = new ReserveChangeRequest();
        request.setFundAccount(parent.activity.account); // 帐号
        request.setDay(day);
        request.setAmount(amount);
        // The id is kept in requestId. The reply goes to the activity's handler, whose success
        // branches show a toast and reload the list.
        parent.activity.requestId = TradeRequests.sendRequestChecked(request, parent.activity.handler, false);
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        submitChange();
    }
}
