/*
 * Posted by CompleteSnapshotCallback so the Complete list's adapter redraws after snapshot prices
 * are written into its rows.
 */
package com.wellebex.winner.trade.bus.ipo.views;

class SnapshotRefreshRunnable implements Runnable {

    final CompleteSnapshotCallback owner;

    SnapshotRefreshRunnable(CompleteSnapshotCallback completesnapshotcallback) {
        owner = completesnapshotcallback;
    }

    @Override
    public void run() {
        owner.owner.adapter.notifyDataSetChanged();
    }
}
