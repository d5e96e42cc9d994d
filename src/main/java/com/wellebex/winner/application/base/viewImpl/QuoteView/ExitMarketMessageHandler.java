/*
 * Receives the code-list reply for an exit-market stock view and turns it into a cached list of
 * StockItems keyed by the view's current market. Any success message closes the progress dialog.
 * Only a 228 reply whose request id matches the view's is parsed, and the parsed list is then
 * shown through showStocks.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.body.info.CodeListPacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;

class ExitMarketMessageHandler extends ResultHandler {
    final ExitMarketStockView view;

    ExitMarketMessageHandler(ExitMarketStockView exitmarketstockview) {
        super();
        view = exitmarketstockview;
    }

    /**
     * Only a fixed failure toast is shown here.
     */
    @Override
    public void onFinish() {
        StringUtils.showToast("获取失败");
    }

    @Override
    public void onSuccess(Message message) {
        if (message.obj instanceof Packet) {
            ((HsMainActivity) view.context).dismissProgressDialog();
            Packet packet = (Packet) message.obj;
            if (packet.getRequestId() == view.requestId) {
                switch (packet.getFunctionId()) {
                default:
                    break;

                case 228:
                    CodeListPacket reader = new CodeListPacket(packet.getBody());
                    reader.moveToStart();
                    List<StockItem> itemList = new ArrayList<StockItem>();
                    // The loop ends when moveToNextRow reports no further row. An empty reply
                    // still caches and shows an empty list.
                    do {
                        if (!reader.moveToNextRow()) {
                            break;
                        }
                        StockItem item = new StockItem(reader.getCode(),
                                Short.parseShort(reader.getCodeType()));
                            itemList.add(item);
                        
                    } while (true);
                    view.stockCache.put(view.marketKey, itemList);
                    view.showStocks(-1, view.marketKey);
                    break;
                }
            }
        }
    }
}
