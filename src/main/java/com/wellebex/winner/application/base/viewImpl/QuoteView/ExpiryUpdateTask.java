/*
 * Runnable that is posted to the UI thread. It hands a list of expiry entries, built by the ladder
 * handler, to the ladder view's detail list.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import java.util.ArrayList;

class ExpiryUpdateTask implements Runnable {
    final ArrayList expiryDates;
    final LadderMessageHandler owner;

    ExpiryUpdateTask(LadderMessageHandler ladderMessageHandler, ArrayList arrayList) {
        this.owner = ladderMessageHandler;
        this.expiryDates = arrayList;
    }

    @Override
    public void run() {
        this.owner.ladderView.detailListView.updateData(this.expiryDates);
    }
}
