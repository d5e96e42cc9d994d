/*
 * Row-action listener for BaseOtcQueryPage that shows a detail dialog for the tapped row of the
 * page's response. The dialog is created on the first tap and kept on the page for reuse. Menu
 * clicks are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class OtcItemDetailListener implements OnRowActionListener {

    final BaseOtcQueryPage page;

    OtcItemDetailListener(BaseOtcQueryPage baseOtcQueryPage) {
        this.page = baseOtcQueryPage;
    }

    @Override
    public void onRowOperate(int rowIndex) {
        if (this.page.tradeItem == null) {
            this.page.tradeItem = new DetailDialog(this.page.getContext());
        }
        this.page.tradeItem.setDialogTitle("详情");
        // The cast needs page.response to hold a FundListResponse, which OtcQueryHandler stores
        // after each list reply.
        this.page.tradeItem.setData((FundListResponse) this.page.response, rowIndex);
        this.page.tradeItem.show();
    }

    @Override
    public void onMenuClick(TitleListAdapter subParent, MenuItem menuItem, int option, int rowIndex) {
    }
}
