/*
 * Handles clicks in the cash query operation popup. It dismisses the popup if it is showing, then
 * opens the modify dialog or starts the cancel according to the clicked view's id.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 操作栏监听器
 */
class CashQueryOperationListener implements View.OnClickListener {
    /** 外围组件 */
    final CashQueryActivity activity;
    
    /**
     * 构造函数
     * @param activity 现金宝查询Activity
     */
    CashQueryOperationListener(CashQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        int id = v.getId();
        // The menu views use string resource ids as their view ids, which is why they are compared
        // with R.string values. Any other id only closes the popup.
        if (id == R.string.xjb_cash_query_opera_modify) {
            activity.showModifyDialog();
        } else if (id == R.string.xjb_cash_query_opera_cancel) {
            activity.cancel();
        } 
    }
}
