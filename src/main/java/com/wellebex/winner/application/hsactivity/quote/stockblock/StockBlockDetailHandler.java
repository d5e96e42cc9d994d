/*
 * Consumes network replies for the stock block detail screen and copies quote data for its current
 * stock into currentStock. Only Packet messages with function id 36862 are read. Their body is
 * split into sub-packets, each parsed by PacketParser: tick packets update the name, previous
 * close and title, and snapshots update the latest price. Whatever the message, the progress
 * dialog is dismissed at the end, so a reply with nothing usable still closes it.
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

class StockBlockDetailHandler extends ResultHandler {
    final StockBlockDetailActivity activity;

    StockBlockDetailHandler(StockBlockDetailActivity stockBlockDetailActivity) {
        this.activity = stockBlockDetailActivity;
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
                    // When the list packet has no data, nothing is updated and only the dialog is
                    // dismissed.
                    if (quoteListPacket != null && quoteListPacket.getPacketData() != null) {
                        // A count of 0 skips the loop entirely.
                        int g = quoteListPacket.getPacketCount();
                        for (int i = 0; i < g; i++) {
                            QuoteBase quote = PacketParser.parse(quoteListPacket.getPacketBytes(i));
                            if (quote instanceof QuoteTickPacket) {
                                QuoteTickPacket tickPacket = (QuoteTickPacket) quote;
                                if (tickPacket != null && tickPacket.getResponseData() != null) {
                                    // The tick packet is tied to the current stock's code before
                                    // its name and previous close are copied, and the title is
                                    // refreshed after each such packet.
                                    tickPacket.setCodeInfo(this.activity.currentStock.getCodeInfo());
                                    this.activity.currentStock.setStockName(tickPacket.getStockName());
                                    this.activity.currentStock.setPrevClosePrice(tickPacket.getPrevClosePrice());
                                    this.activity.refreshTitle();
                                }
                            } else if (quote instanceof QuoteSnapshot) {
                                QuoteSnapshot snapshot = (QuoteSnapshot) quote;
                                // selectCode must match the current stock's code, so snapshots for
                                // other codes in the same reply are skipped. Realtime data is
                                // cleared right after the new price is stored.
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
