/*
 * Receives the replies to the holdings tab's network requests and turns them into list updates for
 * its HoldStockView. A fund list reply (function id 403 or 9123) refills the codes and triggers a
 * snapshot request. The snapshot reply (217) fills in each code's type, drops unresolved codes and
 * rebuilds the row models. A realtime quote reply (1039) updates prices and then sorts or redraws.
 * Message 825, sent by the pull-to-refresh listener, ends the refresh animation, and errors are
 * only logged.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.os.Message;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.packet.biz.market.StockSnapshotPacket;
import com.wellebex.sdk.net.packet.biz.quote.realtime.RealtimeQuotePacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.ResultHandler;

import java.util.Iterator;

class HoldMessageHandler extends ResultHandler {
    final HoldStockView holdView;

    HoldMessageHandler(HoldStockView holdView) {
        this.holdView = holdView;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Message msg) {
        if (msg.obj != null && msg.obj instanceof Packet) {
            Packet packet = (Packet) msg.obj;
            // Dispatch is on the packet's function id; ids not listed here are ignored.
            switch (packet.getFunctionId()) {
                case 403:
                case 9123:
                    FundListResponse response = new FundListResponse(packet.getBody());
                    holdView.subscribeHoldQuotes(response);
                    break;
                case 1039:
                    RealtimeQuotePacket stockPacket = new RealtimeQuotePacket(packet.getBody());
                    if (stockPacket.getResponseData() == null) {
                        break;
                    }
                    holdView.updateQuotes(stockPacket, stockPacket.getQuoteList());

                    // The list is re-sorted only when both a sort column and a sort order are set;
                    // otherwise the adapter is told to redraw through a runnable posted to this
                    // handler's thread.
                    if (holdView.sortColumn != 0 && holdView.sortOrder != 0) {
                        holdView.sortInBackground();
                    } else {
                        post(new NotifyDataRunnable(this));
                    }
                    break;
                case 217:
                    StockSnapshotPacket sellSnapshot = new StockSnapshotPacket(packet.getBody());
                    // For each snapshot row, the first entry with the same code and exchange tag
                    // takes the row's code type. The cast relies on subscribeHoldQuotes filling
                    // quoteList with TaggedStockCode entries.
                    for (sellSnapshot.beforeFirst(); sellSnapshot.nextRow(); ) {
                        for (StockItem item : holdView.quoteList) {
                            TaggedStockCode taggedStockItem = (TaggedStockCode) item;
                            if (taggedStockItem.getCode().equals(sellSnapshot.getStockCode()) && taggedStockItem.getTag().equals(sellSnapshot.getExchangeType())) {
                                taggedStockItem.setCodeType((short) sellSnapshot.getCodeType());
                                break;
                            }
                        }
                    }

                    {
                        // Entries still at code type 0 got no snapshot row and are removed.
                        // Example: quoteList holds A and B and the snapshot returns only A, so A
                        // keeps its type and B is dropped before the models are rebuilt.
                        Iterator<StockItem> iter = holdView.quoteList.iterator();
                        while (iter.hasNext()) {
                            StockItem item = iter.next();
                            if (item.getCodeType() == 0)
                                iter.remove();
                        }
                    }

                    holdView.rebuildModels();
                    holdView.parentView.refreshPage();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void dispatchResponse(Packet response) {
        AppLog.log(response.getErrorInfo());
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 825 only ends the pull-to-refresh state; every other message goes to
        // ResultHandler's normal dispatch.
        if (msg.what == 825) {
            holdView.listView.onRefreshComplete();
        } else {
            super.handleMessage(msg);
        }
    }
}
