/*
 * Cancel button listener for one reserve list row. A click opens a yes/no dialog whose positive
 * button gets a CancelReserveConfirmListener holding this listener, which reads activity and
 * validDate from it to send the cancel. The negative button has no listener, so it only closes the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 取消预约按钮监听器
 */
class CancelReserveClickListener implements View.OnClickListener {
    final ReserveWithdrawActivity activity;

    /**
     * Date of the row this button belongs to. ReserveListAdapter passes it in with its dashes
     * already removed.
     */
    String validDate;

    /**
     * 构造函数
     * 
     * @param activity 赎回预约Activity
     * @param validDate 预约日期
     */
    public CancelReserveClickListener(ReserveWithdrawActivity activity, String validDate) {
        this.activity = activity;
        this.validDate = validDate;
    }

    /**
     * 显示取消预约对话框
     */
    private void showCancelDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("预约取消").setMessage("是否取消此预约?")
                .setPositiveButton(R.string.button_confirm, new CancelReserveConfirmListener(this))
                .setNegativeButton(R.string.cancel_btn_text, null).create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        showCancelDialog();
    }
}
