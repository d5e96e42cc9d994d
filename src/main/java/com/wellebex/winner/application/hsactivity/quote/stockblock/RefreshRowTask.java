/*
 * Redraws the BaseHList rows, and cancels the list's pending request only when list.requestId
 * equals the id this task was created with.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

class RefreshRowTask implements Runnable {
    final BaseHListHandler activity;
    final int position;

    RefreshRowTask(BaseHListHandler baseHListHandler, int i) {
        this.activity = baseHListHandler;
        this.position = i;
    }

    @Override
    public void run() {
        this.activity.list.adapter.notifyDataSetChanged();
        if (this.activity.list.requestId == this.position) {
            this.activity.list.cancelRequest();
        }
    }
}
