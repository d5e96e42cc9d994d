/*
 * Runnable that clears the info list by setting its adapter to null; it reaches the view through
 * the handler, which posts it with runOnUiThread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

class ClearHandlerAdapterRunnable implements Runnable {

    final InfoServiceHandler handler;

    ClearHandlerAdapterRunnable(InfoServiceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.infoView.listView.setAdapter(null);
    }
}
