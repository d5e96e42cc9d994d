/*
 * Opens the redemption reservation dialog. It asks the server for the allowed days, builds the
 * dialog with a day spinner and an amount field, and leaves submission to WithdrawConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 赎回预约单击事件
 */
class WithdrawClickListener implements View.OnClickListener {
    final ReserveWithdrawActivity activity;

    WithdrawClickListener(ReserveWithdrawActivity activity) {
        this.activity = activity;
    }
    
    /**
     * The days query is sent before daySpinner is assigned. This works because the reply is posted
     * to the handler and runs after this method returns, by which time daySpinner points at this
     * dialog's spinner.
     */
    protected void showWithdrawDialog() {
        //查询预约期限
        activity.queryWithdrawDays();

        //预约取款输入金额
        LayoutInflater factory = LayoutInflater.from(activity);
        View view = factory.inflate(R.layout.dialog_reserve_withdraw_view, null);

        // Stored on the activity so the handler can fill it with the days reply and the confirm
        // listener can read the chosen day.
        activity.daySpinner = (Spinner) view.findViewById(R.id.sp_reserve_withdraw_day);// 预约天数

        final EditText amountInput = (EditText) view.findViewById(R.id.et_reserve_withdraw_money_amount);

        // 取款确认对话框
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("预约取款").setView(view)
                .setPositiveButton(R.string.button_confirm, new WithdrawConfirmListener(this, amountInput))
                .setNegativeButton(R.string.cancel_btn_text, null).create();
        dialog.show();
    }
    
    @Override
    public void onClick(View v) {
        showWithdrawDialog();
    }
}
