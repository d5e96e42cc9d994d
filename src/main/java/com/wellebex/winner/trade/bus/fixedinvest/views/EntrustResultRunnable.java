package com.wellebex.winner.trade.bus.fixedinvest.views;

import com.wellebex.sdk.common.business.trade.packets.fund.FundInfoPacket;

/**
 * Holds a fund-info reply so that showFundInfo can run later, on whatever thread runs this
 * Runnable.
 */
class EntrustResultRunnable implements Runnable {

    final FundFixedInvestEntrustView entrustView;
    final FundInfoPacket reply;

    EntrustResultRunnable(FundFixedInvestEntrustView view, FundInfoPacket packet) {
        entrustView = view;
        reply = packet;
    }

    @Override
    public void run() {
        entrustView.showFundInfo(reply);
    }
}
