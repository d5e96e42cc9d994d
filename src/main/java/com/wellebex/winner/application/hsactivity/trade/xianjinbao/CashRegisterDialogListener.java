package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

/**
 * 现金宝签约弹出框选择按钮监听器
 */
class CashRegisterDialogListener implements DialogInterface.OnClickListener {
    /** 父组件 */
    final CashRegisterActivity activity;
    
    /**
     * 构造函数
     * @param activity 签约Activity
     */
    CashRegisterDialogListener(CashRegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; any other button just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // doRegister builds the request, with the htzq status rule, from the confirmed form.
            activity.doRegister();
        }
    }
}
