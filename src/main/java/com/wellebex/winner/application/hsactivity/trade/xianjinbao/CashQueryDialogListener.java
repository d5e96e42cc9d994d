/*
 * Confirm listener for the cash query modify dialog. On click it builds an agreement request from
 * the selected record and adds the amount and fund use position the user set in the dialog. It
 * then sends the request to the activity's handler. The dialog's EditText and Spinner are handed
 * in at construction because they are read only when the button is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 现金宝查询弹出框监听器
 */
class CashQueryDialogListener implements DialogInterface.OnClickListener {
    /** 外围组件 */
    final CashQueryActivity activity;
    
    /** 金额输入框 */
    final EditText amountInput;
    
    /** 资金使用位置spinner */
    final Spinner fundSpinner;
    
    /**
     * 构造函数
     * @param activity 现金宝查询Activity
     * @param amountInput 金额输入框
     * @param fundSpinner 资金使用位置spinner
     */
    CashQueryDialogListener(CashQueryActivity activity, EditText amountInput, Spinner fundSpinner) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.fundSpinner = fundSpinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AgreementRequest request = new AgreementRequest();

        request.setFundCode(activity.selectedRecord.getValue("fund_code")); // 基金代码
        request.setFundCompany(activity.selectedRecord.getValue("fund_company")); // 基金公司代码
        request.setStockAccount(activity.selectedRecord.getValue("stock_account")); // 资产账户
        request.setTransAccount(activity.selectedRecord.getValue("trans_account")); // 交易账户
        // The amount is sent exactly as typed, with no trimming or checking, so an empty field
        // sends an empty string.
        request.setAmount(amountInput.getText().toString()); // 金额
        // The position is sent as the spinner index in text form, so the second item gives "1". If
        // nothing is selected, getSelectedItemPosition returns INVALID_POSITION and "-1" is sent.
        request.setPosition(String.valueOf(fundSpinner.getSelectedItemPosition())); // 资金使用位置
        TradeRequests.sendRequestNoCheck(request, activity.handler);
    }
}
