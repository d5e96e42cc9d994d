/*
 * Handles mode changes on MarginXQHQPage. The first mode reloads the compact list; the second
 * hides the return amount until setStock queries it again.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustModeListener;

class MarginXQHQPageListener implements EntrustModeListener
{

    final MarginXQHQPage page;

    MarginXQHQPageListener(MarginXQHQPage marginXQHQPage)
    {
        page = marginXQHQPage;
    }

    @Override
    public void onFirstModeChecked()
    {
        page.entrustView8.loadCompactList();
    }

    @Override
    public void onSecondModeChecked()
    {
        page.entrustView8.setReturnAmountVisible(false);
    }
}
