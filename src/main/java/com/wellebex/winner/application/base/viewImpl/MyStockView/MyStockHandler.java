/*
 * Handles network responses for the my-stock panel and picks the action by the packet's function
 * id. A sync response (227) is joined into one comma-separated code string. When the panel has
 * marked a sync as pending, that string is merged into the saved codes; otherwise it overwrites
 * them only if it differs. Every successful sync ends with a sync notification. A realtime quote
 * response (1039) updates the panel's quotes and then either re-sorts the list or refreshes the
 * adapter. Message 825 ends the pull-to-refresh animation, and every other message goes to the
 * base handler.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.protocol.packets.mystock.MyStockSyncPacket;
import com.wellebex.sdk.comm.packet.biz.quote.realtime.RealtimePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.ResultHandler;

class MyStockHandler extends ResultHandler {
    /**
     * Back-reference to the panel; everything this handler reads or changes (syncPending, sort
     * fields, adapter, list view) lives there.
     */
    final MyStockPanel owner;

    MyStockHandler(MyStockPanel panel) {
        owner = panel;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Message m) {
        // Anything other than a Packet payload is ignored, so stray messages that reach onSuccess
        // change nothing.
        if (m.obj == null || !(m.obj instanceof Packet)) {
            return;
        }
        Packet packet = (Packet) m.obj;
        switch (packet.getFunctionId()) {
            // Sync response. Rows are joined as the stored "market-code" pairs, e.g. rows (A,1)
            // and (B,2) give "1-A,2-B".
            case 227:
                MyStockSyncPacket p = new MyStockSyncPacket(packet.getBuffer());
                long errorNo = p.getErrorNo();
                // A non-zero error number drops the response: stored codes stay as they are and no
                // notification shows.
                if (errorNo == 0) {
                    p.beforeFirst();
                    String newestStockCodes = "";
                    while (p.nextRow()) {
                        String s = p.getStockCode();
                        String marketNo = p.getMarketType();
                        newestStockCodes += marketNo + "-" + s + ",";
                    }

                    // Strips the trailing comma left by the loop; with no rows the string stays
                    // empty and is still passed on below.
                    if (newestStockCodes.length() > 0
                            && newestStockCodes.endsWith(",")) {
                        newestStockCodes = newestStockCodes.substring(0,
                                newestStockCodes.length() - 1);
                    }
                    String saveCodes = AppCore.getInstance().getPreferences()
                            .getMyStockCodeString();

                    // 等待同步时，把同步到的自选股合并到本地
                    if (owner.syncPending) {
                        // A pending sync merges instead of replacing, so saved codes keep their
                        // order and only unseen ones are appended (see saveStockCodes). Clearing
                        // the flag sends later responses down the replace path.
                        MyStockPanel.mergeSyncedCodes(owner, newestStockCodes);
                        owner.syncPending = false;
                        owner.showSyncNotification();
                    } else {
                        // 如果和本地存储的自选股不同，则替换
                        if (newestStockCodes.length() > 1
                                && !saveCodes.equals(newestStockCodes)) {
                            // Only a result longer than one character that differs from the saved
                            // string replaces it, followed by a page refresh and an adapter
                            // redraw; an equal or near-empty result just shows the notification.
                            AppCore.getInstance().getPreferences()
                                    .setMyStockCodes(newestStockCodes);
                            owner.parentView.refreshPage();
                            owner.adapter.notifyDataSetChanged();
                            owner.showSyncNotification();
                        } else {
                            owner.showSyncNotification();
                        }
                    }
                }
                break;
            case 1039: {// 实时行情
                RealtimePacket pk = new RealtimePacket(packet.getBuffer());
                if (pk.getData() != null) {
                    owner.updateQuotes(pk, pk.getStockType());
                    // A non-zero sortColumn and a non-zero sortOrder mean the list is sorted, so
                    // new prices go through sortInBackground; otherwise the adapter refresh is
                    // queued on this handler rather than run inline.
                    if (!(owner.sortColumn == 0 || owner.sortOrder == 0)) {
                        owner.sortInBackground();
                    } else {
                        post(new MyStockNotifyRunnable(this));
                    }
                }
            }
            break;
        }

    }

    @Override
    public void dispatchResponse(Packet packet) {
        // Errors are only logged here; no panel state or refresh animation is reset.
        String error = packet.getErrorMessage();

        AppLog.logError(error);
    }

    @Override
    public void handleMessage(Message m) {
        // 825 is the delayed message MyStockRefreshListener sends 700 ms after a pull, so the
        // animation closes whether or not a response arrived.
        if (m.what == 825) {
            owner.listView.onRefreshComplete();
        } else {
            super.handleMessage(m);
        }
    }
}
