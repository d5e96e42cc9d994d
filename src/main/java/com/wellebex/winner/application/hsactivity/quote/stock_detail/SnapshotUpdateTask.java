/*
 * Carries one option snapshot to detailView.updateData; NetworkHandler case 4623 runs it through
 * runOnUiThread, so the update happens on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.sdk.comm.packet.data.quote.OptionSnapshot;

class SnapshotUpdateTask implements Runnable {
    NetworkHandler handler;
    OptionSnapshot snapshot;

    SnapshotUpdateTask(NetworkHandler handler, OptionSnapshot snapshot) {
        this.handler = handler;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        handler.activity.detailView.updateData(snapshot);
    }
}
