/*
 * Loads the WinnerWebView's currentUrl through loadUrl, which hides the error view first; tryLoad
 * posts this task.
 */
package com.wellebex.winner.application.hsactivity.hybird;

class WinnerLoadRunnable implements Runnable {

    final WinnerWebView winnerWebView;
    WinnerLoadRunnable(WinnerWebView winnerWebView){
        this.winnerWebView = winnerWebView;
    }
    @Override
    public void run() {
        winnerWebView.loadUrl(winnerWebView.currentUrl);
    }
}
