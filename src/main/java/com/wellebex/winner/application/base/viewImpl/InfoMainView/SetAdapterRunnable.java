/*
 * Runnable that, when run, installs the InfoListAdapter captured at construction on the info
 * view's list, replacing whatever adapter was there, including the null set by the clear
 * runnables.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

class SetAdapterRunnable implements Runnable {

    final InfoServiceMainView view;

    final com.wellebex.winner.application.hsactivity.info.adapter.InfoListAdapter adapter;

    SetAdapterRunnable(InfoServiceMainView view,
            com.wellebex.winner.application.hsactivity.info.adapter.InfoListAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        view.listView.setAdapter(adapter);
    }
}
