/*
 * Applies a date range picked in the date search view to the query activity's request, stripping
 * the dashes so yyyy-MM-dd becomes yyyyMMdd, and then resends the query.
 */
package com.wellebex.winner.trade;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.DateRangeCallback;

class DateSearchListener implements DateRangeCallback {
    final HsTradeGeneralQueryActivity activity;

    DateSearchListener(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateRangeSet(String startDate, String endDate) {
        if (activity.requestParams != null) {
            activity.requestParams.put("begin_date", startDate.replace("-", ""));
            activity.requestParams.put("start_date", startDate.replace("-", ""));
            activity.requestParams.put("end_date", endDate.replace("-", ""));
            // While skipNextQuery is set, this change only updates the parameters and clears the
            // flag.
            if (activity.skipNextQuery) {
                activity.skipNextQuery = false;
                return;
            }

            // Old rows are cleared before the resend so they are not shown while the reply is
            // pending.
            if (activity.listAdapter != null) {
                activity.listAdapter.setItems(null);
                activity.listAdapter.notifyDataSetChanged();
            }

            TradeRequests.sendRequestChecked(activity.requestParams, activity.responseListener, true);
        }
    }
}
