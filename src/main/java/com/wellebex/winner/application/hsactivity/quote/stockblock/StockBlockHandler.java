/*
 * Consumes network replies for the stock block screen and keeps its currentStock in step with
 * them. Only Packet messages with function id 36862 are read. Each sub-packet of the body is
 * parsed by PacketParser: tick packets supply the name and previous close and refresh the title,
 * and snapshots for the current code supply the latest price. The progress dialog is dismissed
 * after every message, whether or not anything was read.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.common.business.packets.quote.realtime.QuoteTickPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class StockBlockHandler extends ResultHandler {
    final StockBlockActivity activity;

    StockBlockHandler(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    /**
     * Nothing happens here; all handling, including closing the progress dialog, is done in
     * onSuccess.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message message) {
        if (message.obj != null && message.obj instanceof Packet) {
            Packet packet = (Packet) message.obj;
            switch (packet.getFunctionId()) {
                case 36862: {
                    QuoteListPacket quoteListPacket = new QuoteListPacket(packet.getBody());
                    if (quoteListPacket != null && quoteListPacket.getPacketData() != null) {
                        // When the count is 0, the loop is skipped and only the dialog is
                        // dismissed.
                        int g = quoteListPacket.getPacketCount();
                        for (int i = 0; i < g; i++) {
                            QuoteBase quote = PacketParser.parse(quoteListPacket.getPacketBytes(i));
                            if (quote instanceof QuoteTickPacket) {
                                QuoteTickPacket tickPacket = (QuoteTickPacket) quote;
                                if (tickPacket != null && tickPacket.getResponseData() != null) {
                                    // The packet is given the current stock's code before its name
                                    // and previous close are copied over, and the title is
                                    // refreshed after each tick packet.
                                    tickPacket.setCodeInfo(this.activity.currentStock.getCodeInfo());
                                    this.activity.currentStock.setStockName(tickPacket.getStockName());
                                    this.activity.currentStock.setPrevClosePrice(tickPacket.getPrevClosePrice());
                                    this.activity.refreshTitle();
                                }
                            } else if (quote instanceof QuoteSnapshot) {
                                QuoteSnapshot snapshot = (QuoteSnapshot) quote;
                                // Snapshots whose code does not match currentStock are skipped; on
                                // a match, the price is stored and realtime data is cleared.
                                if (snapshot != null && snapshot.getResponseData() != null && snapshot.selectCode(this.activity.currentStock.getCodeInfo())) {
                                    this.activity.currentStock.setNewPrice(snapshot.getNewPrice());
                                    this.activity.currentStock.setRealtimeData(null);
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        this.activity.dismissProgressDialog();
    }
}
