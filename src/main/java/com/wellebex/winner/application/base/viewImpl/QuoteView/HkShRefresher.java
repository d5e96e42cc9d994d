/*
 * Runnable that tells the Hong Kong–Shanghai board's adapter its data changed, so the list
 * redraws.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

class HkShRefresher implements Runnable {
    final  HkShMainBordView view;

    HkShRefresher(HkShMainBordView hkshmainbordview) {
        view = hkshmainbordview;
    }

    public void run() {
        view.adapter.notifyDataSetChanged();
    }
}
