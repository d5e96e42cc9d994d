/*
 * Runnable that, when run, refreshes the view's quote object if one is set, and otherwise installs
 * the K-line view as the tab's content.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

class KlineDeferredRefresh implements Runnable {
    final /* synthetic */ KlineViewMain view;

    KlineDeferredRefresh(KlineViewMain view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.quoteObject != null) {
            this.view.quoteObject.refresh();
        } else {
            this.view.tabView.setContentView(this.view);
        }
    }
}
