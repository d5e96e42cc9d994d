/*
 * Handles taps on rows of the general query list and on their menu entries. A row tap fills the
 * activity's detail dialog and shows it. The data comes from the controller's current response in
 * paged mode, or from pendingParams otherwise. A menu tap points the same source at the row and
 * hands it to showCancelConfirm. Both read the activity's fields, so they act on whatever the last
 * query reply left there.
 */
package com.wellebex.winner.trade;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class ListItemClickListener implements OnRowActionListener {
    final HsTradeGeneralQueryActivity activity;

    ListItemClickListener(HsTradeGeneralQueryActivity a) {
        activity = a;
    }

    @Override
    public void onRowOperate(int popId) {
        // The dialog is created once and kept on the activity, so later taps reuse it with its
        // earlier settings.
        if (activity.itemHelper == null) {
            activity.itemHelper = new DetailDialog(activity);
        }
        activity.itemHelper.setTitle("详情");
        if (activity.isPaged) {
            if (activity.queryConfig instanceof TradeQueryController) {
                FundListResponse info = ((TradeQueryController) activity.queryConfig)
                        .getCurrentResponse();
                // If the current page has no response yet, the tap is ignored and no dialog
                // appears.
                if (info == null)
                    return;
                activity.itemHelper.setData(info, popId);
            }
        } else
            activity.itemHelper.setData(activity.pendingParams, popId);
        // Only on this page id does the close-position button follow the config flag; other pages
        // keep whatever state the reused dialog already had.
        if (activity
                .getActivityId() != null
                && activity
                .getActivityId()
                .equals("1-21-24-2-3")) {

            if (AppCore
                    .getInstance()
                    .getConfigManager()
                    .getConfig("option_hold_detail_pingcang")
                    .equals("1")) {
                activity.itemHelper.setClosePositionEnabled(true);
            } else
                activity.itemHelper.setClosePositionEnabled(false);
        }
        activity.itemHelper.show();
    }

    @Override
    public void onMenuClick(TitleListAdapter adapter,
                            MenuItem menu, int popId, int position) {
        FundListResponse response = null;
        if (activity.isPaged) {
            if (activity.queryConfig instanceof TradeQueryController) {
                response = ((TradeQueryController) activity.queryConfig)
                        .getCurrentResponse();
                // popId selects the row. In paged mode with a config that is not a
                // TradeQueryController, response stays null, and that null is passed to
                // showCancelConfirm.
                response.setIndex(popId);
            }
        } else {
            response = activity.pendingParams;
            response.setIndex(popId);
        }
        activity.showCancelConfirm(popId, response);
    }
}
