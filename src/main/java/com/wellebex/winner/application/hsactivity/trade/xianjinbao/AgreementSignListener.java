/*
 * Dialog button listener that signs the agreement. It shows the activity's progress dialog before
 * sending the CashAgreementPacket passed in at construction to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.biz.trade.fund.cash.CashAgreementPacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * 协议状态签订协议按钮单击监听器
 */
class AgreementSignListener implements DialogInterface.OnClickListener {
    /** 签署请求 */
    final CashAgreementPacket request;
    
    /** 外围组件 */
    final AgreementStatusActivity activity;
    
    /**
     * 构造函数
     * @param activity 协议状态Activity
     * @param request 签署请求
     */
    AgreementSignListener(AgreementStatusActivity activity, CashAgreementPacket request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressDialog();
        // This class only forwards the prepared request. The button index passed to onClick is not
        // looked at, so any button bound to it sends.
        TradeRequests.sendRequestChecked(request, activity.handler, false);
    }
}
