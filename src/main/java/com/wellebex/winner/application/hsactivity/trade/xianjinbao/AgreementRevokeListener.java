/*
 * Dialog button listener that revokes the agreement. It shows the activity's progress dialog, then
 * sends the CashAgreementPacket it was built with to the activity's handler, which receives the
 * reply.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.biz.trade.fund.cash.CashAgreementPacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * 签署解约协议按钮单击监听器
 */
class AgreementRevokeListener implements DialogInterface.OnClickListener {
    /** 解约请求 */
    final CashAgreementPacket request;
    
    /** 外围组件 */
    final AgreementStatusActivity activity;
    
    /**
     * 构造函数
     * @param activity 协议状态Activity
     * @param request 解约请求
     */
    AgreementRevokeListener(AgreementStatusActivity activity, CashAgreementPacket request) {
        this.activity = activity;
        this.request = request;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressDialog();
        // The request is prepared by whoever creates this listener and is sent as it is, so a
        // second click resends the same fields.
        TradeRequests.sendRequestChecked(request, activity.handler, false);
    }
}
