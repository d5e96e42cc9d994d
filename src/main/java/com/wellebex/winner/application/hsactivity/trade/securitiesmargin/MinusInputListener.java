/*
 * Key-input callback that sets DanBWDActivity's pendingFlag when the input is exactly "-".
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.base.callback.OnKeyInputListener;

class MinusInputListener implements OnKeyInputListener {

    final DanBWDActivity activity;

    MinusInputListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(CharSequence msg) {
        String str = msg.toString();
        // Only the one-character string "-" matches. Any other input leaves the flag as it was,
        // and nothing here ever clears it.
        if (str.equals("-"))
            activity.pendingFlag = true;
    }
    
}
