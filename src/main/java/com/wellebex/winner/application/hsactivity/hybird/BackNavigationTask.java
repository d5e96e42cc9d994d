/*
 * Posted to the UI thread by KeFuChromeClient.goToMain. It moves the WebView back one page, or
 * finishes the activity when there is no history left.
 */
package com.wellebex.winner.application.hsactivity.hybird;

class BackNavigationTask implements Runnable {

    final KeFuChromeClient client;

    BackNavigationTask(KeFuChromeClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (client.activity.webView.canGoBack()) {
            client.activity.webView.goBack();// 返回上一页面
        } else {
            client.activity.finish();
        }
    }

}
