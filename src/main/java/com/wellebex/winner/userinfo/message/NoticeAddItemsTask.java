/*
 * Runs on the UI thread to append a fetched page of notices to the activity's list and refresh its
 * adapter, so the list and the view change together.
 */
package com.wellebex.winner.userinfo.message;

import java.util.List;

class NoticeAddItemsTask implements Runnable {
    final NoticeListCallback callback;
    final List items;
    
    NoticeAddItemsTask(NoticeListCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }
    
    @Override
    public void run() {
        callback.activity.messages.addAll(items);
        callback.activity.adapter.notifyDataSetChanged();
    }
}
