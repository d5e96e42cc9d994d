/*
 * Reacts to picks in the option ladder view. Choosing a stock makes it the only entry of the
 * app-wide model list and then opens its detail screen. Choosing a code does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.OptionStockListener;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

class LadderOptionListener implements OptionStockListener {
    final  StockOptionLadderView view;

    LadderOptionListener(StockOptionLadderView stockoptionladderview) {
        view = stockoptionladderview;
    }

    @Override
    public void onStockSelected(StockInfo stockinfo) {
        List<StockInfo> lisx = new ArrayList<StockInfo>();
        lisx.add(stockinfo);
        // The single-element list is set before navigation, so the detail screen sees only this
        // stock in the model list.
        AppCore.getInstance().setModelList(lisx);
        ActivityNavigator.openStockDetail(view.context, stockinfo);
    }

    @Override
    public void onCodeSelected(String s) {
    }
}
