/*
 * Lets the hardware back key step back through the vote WebView's history. Only a back key-down
 * while the page has history is consumed; every other key, and the key-up, returns false and
 * passes on.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.KeyEvent;
import android.view.View;

class StockNetVoteBackKeyListener implements View.OnKeyListener {
    final StockNetVoteResponseHandler parent;

    StockNetVoteBackKeyListener(StockNetVoteResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (parent.vote.webView.canGoBack()) {
                parent.vote.webView.goBack();
                return true;
            }
        }
        return false;
    }
}
