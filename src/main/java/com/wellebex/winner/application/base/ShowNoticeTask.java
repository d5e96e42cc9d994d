/*
 * Runs on the popup's handler thread: it builds the popup if needed and loads the fetched forward
 * page, which leads to the popup showing once loaded.
 */
package com.wellebex.winner.application.base;

class ShowNoticeTask implements Runnable {

    final NoticeFetchCallback callback;
    final String forwardPage;

    ShowNoticeTask(NoticeFetchCallback callback, String forwardPage) {
        this.callback = callback;
        this.forwardPage = forwardPage;
    }

    @Override
    public void run() {
        callback.homeNotice.createPopup();
        callback.homeNotice.loadNoticeContent(forwardPage);
    }
}
