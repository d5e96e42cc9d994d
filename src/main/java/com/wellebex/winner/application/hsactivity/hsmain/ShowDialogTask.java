/*
 * Second hop of the delayed show: it opens the loading dialog through the parent's activity.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

class ShowDialogTask implements Runnable {
    final DelayedShowDialogTask parent;
    ShowDialogTask(DelayedShowDialogTask parent) {
        this.parent=parent;
    }

    @Override
    public void run() {
        parent.activity.showDialog(0);
    }
}
