/*
 * Dialog button listener with an empty onClick, so pressing its button only lets the dialog close
 * as usual.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

/**
 * 取消按钮点击事件
 */
class CashQueryCancelListener implements DialogInterface.OnClickListener {
    /** 外围组件 */
    final CashQueryActivity activity;
    
    /**
     * 构造函数
     * @param activity 现金宝查询Activity
     */
    CashQueryCancelListener(CashQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
