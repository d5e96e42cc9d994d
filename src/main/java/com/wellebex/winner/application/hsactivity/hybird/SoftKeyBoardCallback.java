/*
 * Listener for the MySoftKeyBoard that SoftKeyBoardClickListener creates. When the keyboard
 * reports onPause it reloads the stock page, and isEnabled always returns false.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.trade2.TradeNoOpListener;

class SoftKeyBoardCallback extends TradeNoOpListener {

    final SoftKeyBoardClickListener clickListener;

    SoftKeyBoardCallback(SoftKeyBoardClickListener softKeyBoardClickListener) {
        this.clickListener = softKeyBoardClickListener;
    }

    @Override
    public void onPause() {
        clickListener.activity.loadStockPage();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
