/*
 * Builds an agreement cancel request for the record selected on the cash query screen. It copies
 * the fund company, fund code, stock account and trade account from that record, then sends the
 * request.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementCancelRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 解约确认监听器
 */
class CashQueryConfirmListener implements DialogInterface.OnClickListener {
    /** 外围组件 */
    final CashQueryActivity activity;
    
    /**
     * 构造函数
     * @param activity 现金宝查询Activity
     */
    CashQueryConfirmListener(CashQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // selectedRecord must be set before this confirm runs. The four values are looked up by
        // their field names in that record.
        AgreementCancelRequest request = new AgreementCancelRequest();
        request.setFundCompany(activity.selectedRecord.getValue("fund_company"));
        request.setFundCode(activity.selectedRecord.getValue("fund_code"));
        request.setStockAccount(activity.selectedRecord.getValue("stock_account"));
        request.setTransAccount(activity.selectedRecord.getValue("trans_account"));
        // Sent through the unchecked path with no progress dialog. The reply goes to the
        // activity's handler.
        TradeRequests.sendRequestNoCheck(request, activity.handler);
    }
}
