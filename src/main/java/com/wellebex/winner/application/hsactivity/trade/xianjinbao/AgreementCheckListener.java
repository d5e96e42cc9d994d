/*
 * Hides the amount input row of an AgreementStatusActivity when the check box is ticked and shows
 * it again when unticked. GONE removes the row from the layout, so it takes no space while hidden.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 勾选监听器，勾选时隐藏金额输入区域
 */
class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    /** 外围组件 */
    final AgreementStatusActivity activity;

    /**
     * 构造函数
     * @param activity 协议状态Activity
     */
    AgreementCheckListener(AgreementStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.tableRow.setVisibility(View.GONE);
        } else {
            activity.tableRow.setVisibility(View.VISIBLE);
        }
    }
}
