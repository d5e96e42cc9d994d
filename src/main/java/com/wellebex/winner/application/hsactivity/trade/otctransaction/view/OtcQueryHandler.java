/*
 * Result handler for the OTC query pages. Each reply packet is stored as the page's detailResult
 * and then routed. A nonzero error number or return code shows the error text on the UI thread.
 * Function 10414 or 10493, the ids CancelConfirmListener sends, shows the cancel-success alert.
 * Any other reply is loaded into the list adapter when the page has a query.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.os.Message;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionQueryActivity;
import com.wellebex.winner.navigation.ResultHandler;

class OtcQueryHandler extends ResultHandler {

    final BaseOtcQueryPage page;

    OtcQueryHandler(BaseOtcQueryPage baseOtcQueryPage) {
        this.page = baseOtcQueryPage;
    }

    @Override
    public void onFinish() {
    }

    /**
     * Only forwards to the base dispatch.
     */
    @Override
    public void dispatchResponse(Packet msgPack) {
        super.dispatchResponse(msgPack);
    }

    @Override
    public void onSuccess(Message msg) {
        // This is stored before branching, because QueryErrorRunnable and CancelConfirmListener
        // read detailResult later.
        this.page.detailResult = (Packet) msg.obj;
        if (this.page.detailResult.getErrorNum() != 0 || this.page.detailResult.getReturnCode() != 0) {
            ((OtcTransactionQueryActivity) this.page.getContext()).runOnUiThread(new QueryErrorRunnable(this));
        } else if (this.page.detailResult.getFunctionId() == 10414 || this.page.detailResult.getFunctionId() == 10493) {
            ((OtcTransactionQueryActivity) this.page.getContext()).runOnUiThread(new CancelSuccessRunnable(this, new FundListResponse(this.page.detailResult.getBody())));
        } else if (this.page.query != null) {
            // Rows come from the query's parser; the configured columns come from getColumns.
            this.page.listAdapter.setItems(this.page.query.parseResponse(this.page.detailResult));
            this.page.listAdapter.setConfig(this.page.query.getColumns());
            // Each display row pairs two columns, so the count is half the columns rounded up. For
            // example, 7 columns give (7 + 1) / 2 = 4, and 6 give 3.
            if (this.page.query.getColumns().size() % 2 == 0) {
                this.page.listAdapter.initColumnCount(this.page.query.getColumns().size() / 2);
            } else {
                this.page.listAdapter.initColumnCount((this.page.query.getColumns().size() + 1) / 2);
            }
            // The adapter is attached only after its items, config and column count are set.
            this.page.titleListView.setAdapter(this.page.listAdapter);
            this.page.listAdapter.notifyDataSetChanged();
            // The response is replaced only on list replies, so error and cancel replies keep the
            // rows the listeners index into.
            this.page.response = new FundListResponse(this.page.detailResult.getBody());
        }
    }
}
