/*
 * Forwards a finished code load from the option ladder to the view, which then requests option
 * quotes for the given string. The loaded list is ignored.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.winner.application.hsactivity.trade.items.OptionCodeListener;

import java.util.List;

class LadderStockListener implements OptionCodeListener {
    final  StockOptionLadderView view;

    LadderStockListener(StockOptionLadderView stockoptionladderview) {
        view = stockoptionladderview;
    }

    @Override
    public void onCodesLoaded(String s, List<QuoteItem> list) {
        view.sendOptionQuoteRequest(s);
    }
}
