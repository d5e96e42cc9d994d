/*
 * Runnable that tells the Hong Kong–Shenzhen board's adapter its data changed, so the list
 * redraws.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

class HkSzRefresher implements Runnable {
    final  HkSzMainBordView view;

    HkSzRefresher(HkSzMainBordView hkszmainbordview) {
        view = hkszmainbordview;
    }

    public void run() {
        view.adapter.notifyDataSetChanged();
    }
}
