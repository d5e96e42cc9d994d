/*
 * Handles the reload button on WinnerWebView's error view by calling tryLoad, which posts the
 * reload to run after the click.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

class  WinnerReloadClickListener implements View.OnClickListener{
    final WinnerWebView winnerWebView;

    WinnerReloadClickListener(WinnerWebView winerWebView){
        this.winnerWebView = winerWebView;
    }

    @Override
    public void onClick(View v) {
        winnerWebView.tryLoad();
    }
}
