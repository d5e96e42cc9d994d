/*
 * Handles the two entrust-mode choices on a MarginMQHQPage. Choosing the first mode reloads the
 * compact list of entrustView5, and choosing the second hides its return-amount row.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustModeListener;

class MarginMQHQPageListener implements EntrustModeListener
{
    final MarginMQHQPage page;

    MarginMQHQPageListener(MarginMQHQPage marginMQHQPage)
    {
        page = marginMQHQPage;
    }

    @Override
    public void onFirstModeChecked()
    {
        page.entrustView5.loadCompactList();
    }

    @Override
    public void onSecondModeChecked()
    {
        page.entrustView5.setReturnAmountVisible(false);
    }
}
