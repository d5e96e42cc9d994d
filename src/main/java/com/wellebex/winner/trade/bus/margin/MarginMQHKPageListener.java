/*
 * Handles the two entrust-mode choices on a MarginMQHKPage. Choosing the first mode reloads the
 * compact list of entrustView4, and choosing the second asks the page to request stock info.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustModeListener;

class MarginMQHKPageListener implements EntrustModeListener
{
    final MarginMQHKPage page;

    MarginMQHKPageListener(MarginMQHKPage marginMQHKPage)
    {
        page = marginMQHKPage;
    }

    @Override
    public void onFirstModeChecked()
    {
        page.entrustView4.loadCompactList();
    }

    @Override
    public void onSecondModeChecked()
    {
        page.requestStockInfo();
    }
}
