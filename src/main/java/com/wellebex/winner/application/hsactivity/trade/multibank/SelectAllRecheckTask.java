/*
 * Delayed step after each account-list load. On the first load it checks the select-all box, which
 * selects the visible rows through the box's listener; later loads uncheck it. setChecked triggers
 * that listener only when the state actually changes.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

class SelectAllRecheckTask implements Runnable {

    final FastTransferMessageTask parent;

    SelectAllRecheckTask(FastTransferMessageTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.owner.activity.firstLoad) {
            parent.owner.activity.selectAllBox.setChecked(true);
            parent.owner.activity.firstLoad = false;
        } else {
            parent.owner.activity.selectAllBox.setChecked(false);
        }
    }
}
