package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * Bank balance (1-21-6-4, 1-21-7-8): the bank's balance is asked through the transfer request of
 * kind 3 (a query, no amount), with the passwords; the balance replied is shown.
 */
public class BankPostBalanceActivity extends BankSecuritiesActivity {

    @Override
    protected boolean hasAmount() {
        return false;
    }

    @Override
    protected String getDirection() {
        return "3";
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "银行余额";
    }

    @Override
    protected void onTransferDone(FieldParser reply) {
        showMessage("银行余额：" + reply.getString("enable_balance"));
        bankPasswordEdit.setText("");
        fundPasswordEdit.setText("");
    }
}
