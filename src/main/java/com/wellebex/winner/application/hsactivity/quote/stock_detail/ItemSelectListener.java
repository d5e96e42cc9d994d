/*
 * Price-info listener that ignores the key and value it is given: on any selection it selects
 * right tab 1 and asks the stock detail view for fresh trend data.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;

class ItemSelectListener implements PriceInfoListener
{
    final StockDetailView view;

    ItemSelectListener( StockDetailView view )
    {
        this.view = view;
    }

    @Override
    public void onPriceInfoChanged( String key, int value )
    {
        view.rightTabView.selectTabAt(1);
        view.requestTrendData();
    }
}
