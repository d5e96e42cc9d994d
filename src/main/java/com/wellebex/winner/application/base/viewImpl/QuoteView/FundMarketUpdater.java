/*
 * Runnable that puts one fund quote page into the fund market view's list. The first call creates
 * the adapter and sets its page size, while later calls reuse it. Then it replaces the adapter's
 * data, restores the scroll position and, when the list is ready, applies a pending restart from
 * the top.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.sdk.comm.packet.body.info.FundQuotePacket;
import com.wellebex.winner.application.hsactivity.base.adapter.ViewListAdapter;
import com.wellebex.winner.application.hsactivity.quote.fund.FundSituationView;

class FundMarketUpdater implements Runnable {
    final  FundMarketView view;

    final  FundQuotePacket result;

    FundMarketUpdater(FundMarketView fundmarketview, FundQuotePacket packet) {
        view = fundmarketview;
        result = packet;
    }

    public void run() {
        // firstPage is cleared here, so only the first run creates the adapter and later runs need
        // situationHolder to be non-null.
        if (view.firstPage) {
            view.situationHolder = new ViewListAdapter<FundSituationView>(view.context, FundSituationView.class);
            view.situationHolder.setAppendMode(false);
            view.situationHolder.setPageSize(view.pageSize);
            view.firstPage = false;
        } else {
            view.situationHolder.setAppendMode(false);
        }
        view.situationHolder.setData(result);
        view.getListView().setSelection(view.scrollPosition);
        view.setListAdapter(view.situationHolder);
        // A short page clears hasMoreData even if the handler set it, e.g. 15 rows with a page size of
        // 20.
        if (result.getRowCount()<view.pageSize) {
            view.hasMoreData = false;
        }
        // The selection is set again once the list is ready. A pending restartFromTop then resets
        // the scroll and is cleared, so it applies only once.
        if (view.isListReady()) {
            view.getListView().setSelection(view.scrollPosition);
            if (view.restartFromTop) {
                view.resetScroll();
                view.restartFromTop = false;
            }
        }
    }
}
