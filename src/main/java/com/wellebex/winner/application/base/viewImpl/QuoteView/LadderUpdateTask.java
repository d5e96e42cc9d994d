/*
 * Runnable that passes the ladder view's shared quote item list to its detail list, reading that
 * list when it runs, not when it is created.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

class LadderUpdateTask implements Runnable {
    final LadderMessageHandler owner;

    LadderUpdateTask(LadderMessageHandler ladderMessageHandler) {
        this.owner = ladderMessageHandler;
    }

    @Override
    public void run() {
        this.owner.ladderView.detailListView.updateData(this.owner.ladderView.optionData.getItems());
    }
}
