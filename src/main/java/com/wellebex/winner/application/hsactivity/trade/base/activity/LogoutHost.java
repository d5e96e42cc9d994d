package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.Activity;

/**
 * The screen a trade logout closes once the session is gone.
 */
class LogoutHost {
    final Activity activity;

    LogoutHost(Activity activity) {
        this.activity = activity;
    }
}
