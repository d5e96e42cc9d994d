/*
 * Runnable that builds a new ChengjiaomingxiAdapter from a trade detail packet and a stock. It
 * installs that adapter on the layout's list view, replacing any adapter already there, and sets
 * the layout's awaitingResponse flag.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.TradeDetailPacket;
import com.wellebex.winner.model.StockInfo;

class ChengjiaomingAdapterSetup implements Runnable {
    final ChengjiaomingxiLayout layout;
    final TradeDetailPacket detailPacket;
    final StockInfo stock;

    ChengjiaomingAdapterSetup(ChengjiaomingxiLayout chengjiaomingxiLayout, TradeDetailPacket tradeDetailPacket, StockInfo stockInfo) {
        this.layout = chengjiaomingxiLayout;
        this.detailPacket = tradeDetailPacket;
        this.stock = stockInfo;
    }

    @Override
    public void run() {
        // Unlike AdapterDataUpdate, this always makes a new adapter and never reuses the one
        // already attached.
        ChengjiaomingxiAdapter chengjiaomingAdapter = new ChengjiaomingxiAdapter(this.layout.getContext());
        chengjiaomingAdapter.setData(this.detailPacket, this.stock);
        this.layout.detailListView.setAdapter(chengjiaomingAdapter);
        this.layout.awaitingResponse = true;
    }
}
