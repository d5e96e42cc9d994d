/*
 * Dialog button listener whose onClick is empty, so pressing its button only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

/**
 * 无操作监听器
 */
class CashQueryNoOpListener implements DialogInterface.OnClickListener {
    /** 外围组件 */
    final CashQueryActivity activity;
    
    /**
     * 构造函数
     * @param activity 现金宝查询Activity
     */
    CashQueryNoOpListener(CashQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
