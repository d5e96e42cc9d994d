/*
 * OtcQueryHandler posts this to the UI thread for a failed reply. It toasts the error info of the
 * page's stored detailResult.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.navigation.StringUtils;

class QueryErrorRunnable implements Runnable {

    final OtcQueryHandler handler;

    QueryErrorRunnable(OtcQueryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        StringUtils.showToast(this.handler.page.detailResult.getErrorInfo());
    }
}
