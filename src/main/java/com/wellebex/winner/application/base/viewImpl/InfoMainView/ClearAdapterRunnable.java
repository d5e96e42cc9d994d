/*
 * Runnable that removes the info view's list adapter, so the list shows nothing until another
 * adapter is set.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

class ClearAdapterRunnable implements Runnable {

    final InfoServiceMainView infoView;

    ClearAdapterRunnable(InfoServiceMainView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void run() {
        infoView.listView.setAdapter(null);
    }
}
