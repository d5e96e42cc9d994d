/*
 * A Runnable posted to the UI thread that tells the message center's adapter that its items
 * changed.
 */
package com.wellebex.winner.userinfo.message;

class NotifyDataTask implements Runnable {
    final MessageListCallback callback;

    NotifyDataTask(MessageListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.adapter.notifyDataSetChanged();
    }
}
