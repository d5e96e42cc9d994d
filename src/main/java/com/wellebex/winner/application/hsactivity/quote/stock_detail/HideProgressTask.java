/*
 * Runnable that hides the right tab view of a stock detail view and puts that view's detail layout
 * back as the tab view's content.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

class HideProgressTask implements Runnable
{
    final StockDetailView view;

    HideProgressTask( StockDetailView view )
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        view.rightTabView.setVisibility( View.GONE );
        view.tabView.setContentView( view.detailLayout );
    }
}
