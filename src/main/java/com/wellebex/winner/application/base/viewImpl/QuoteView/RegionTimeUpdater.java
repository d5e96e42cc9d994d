/*
 * Runnable that reschedules the region view's refresh from the current time of its calendar.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

class RegionTimeUpdater implements Runnable {
    final  RegionView view;

    RegionTimeUpdater(RegionView regionview) {
        view = regionview;
    }

    public void run() {
        view.scheduleRefresh(view.calendar.getTime());
    }
}
