/*
 * Change button listener for a reserve list row. A click inflates the change dialog, puts the
 * row's date into it, and gives the amount field to ChangeReserveConfirmListener, which sends the
 * change. The date view is kept on the activity, so only the most recently opened change dialog's
 * date is read on confirm.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 预约变更按钮监听器
 */
class ChangeReserveClickListener implements View.OnClickListener {
    final ReserveWithdrawActivity activity;
    
    /**
     * Dash-free date of the row, as built in ReserveListAdapter.
     */
    String day;
    
    /**
     * 构造函数
     * @param reserveWithdrawActivity 赎回预约Activity
     * @param day 预约日期
     */
    public ChangeReserveClickListener(ReserveWithdrawActivity reserveWithdrawActivity, String day) {
        this.activity = reserveWithdrawActivity;
        this.day = day;
    }

    /**
     * 显示变更预约对话框
     */
    private void showChangeDialog() {
        //显示取款修改资金
        LayoutInflater factory = LayoutInflater.from(activity);
        View view = factory.inflate(R.layout.dialog_reserve_withdraw_change_view, null);
        // ChangeReserveConfirmListener reads the date back from activity.changeDayView rather than
        // from this listener. This assignment therefore has to happen before the dialog can be
        // confirmed.
        activity.changeDayView = (TextView) view.findViewById(R.id.tv_reserve_withdraw_change_day);
        activity.changeDayView.setText(day);
        
        final EditText amountInput = (EditText) view.findViewById(R.id.et_reserve_withdraw_change_money_amount);

        AlertDialog changeReserveDialog = new AlertDialog.Builder(activity).setTitle("预约变更").setView(view)
                .setPositiveButton(R.string.button_confirm, new ChangeReserveConfirmListener(this, amountInput))
                .setNegativeButton(R.string.cancel_btn_text, null).create();

        changeReserveDialog.show();
    }
    
    @Override
    public void onClick(View v) {
        showChangeDialog();
    }
}
