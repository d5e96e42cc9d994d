/*
 * Lets a paged query controller ask the activity to send its query again, routing each request
 * call to HsTradeGeneralQueryActivity.query.
 */
package com.wellebex.winner.trade;

import com.wellebex.winner.trade.query.QueryCallback;

class QueryReloadListener implements QueryCallback {
    final HsTradeGeneralQueryActivity activity;

    QueryReloadListener(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void request() {
        activity.query();
    }
}
