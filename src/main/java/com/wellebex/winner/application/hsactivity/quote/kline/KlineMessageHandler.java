/*
 * Handles messages for the K-line screen on the handler's thread, all of it reading and writing
 * fields of the shared KlineViewMain. Messages whose what is 9994 to 9997 are local commands for
 * indicator selection, range, period and redraw, and 9998 refreshes the stock detail. Any other
 * message carrying a Packet is decoded by packet type and fed into klineView. Range and
 * batched-list replies also schedule a UI update when a tab view is attached. Messages matching
 * none of these cases fall through and are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.HistorySeries;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.sdk.protocol.packet.quote.snapshot.QuoteRange;
import com.wellebex.base.model.series.QuoteSeries;
import com.wellebex.sdk.comm.protocol.packet.quote.KlinePacket;
import com.wellebex.sdk.protocol.packet.quote.snapshot.QuoteTrades;
import com.wellebex.sdk.protocol.packet.quote.snapshot.indicator.QuoteIndicator;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.winner.application.hsactivity.quote.main.view.ColligateLandscapeChartView;

class KlineMessageHandler extends Handler {
    final /* synthetic */ KlineViewMain view;

    KlineMessageHandler(KlineViewMain view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 9997) {
            KlineViewMain.redraw(this.view, msg);
        } else if (msg.what == 9998) {
            if (this.view.indicatorData != null) {
                this.view.stock.setDetailSeq(this.view.indicatorData.getSeqNo());
                this.view.stock.setValue(this.view.lastValue);
                this.view.stock.setDetail(null);
            }
            if (this.view.stockView != null) {
                Message message = new Message();
                message.what = 9998;
                this.view.stockView.update(message);
            }
        } else if (msg.what == 9996) {
            // arg1 is taken as the period index for the view's current period.
            this.view.klineView.setPeriodIndex(this.view.period, msg.arg1);
        } else if (msg.what == 9995) {
            // arg1 and arg2 are passed straight through as the start and end of the visible range.
            this.view.klineView.setRange(msg.arg1, msg.arg2);
        } else if (msg.what == 9994) {
            // The indicator name arrives in obj: the volume indicator switches volume mode on, the
            // moving-average name leaves both volume mode and the side view untouched, and any
            // other name switches volume mode off; sideView must be a ColligateLandscapeChartView
            // or the cast throws.
            if (String.valueOf(msg.obj).equals("成交量")) {
                this.view.klineView.setVolumeMode(true);
                ((ColligateLandscapeChartView) this.view.sideView).selectIndicator(String.valueOf(msg.obj));
            } else if (!String.valueOf(msg.obj).equals("均线")) {
                this.view.klineView.setVolumeMode(false);
                ((ColligateLandscapeChartView) this.view.sideView).selectIndicator(String.valueOf(msg.obj));
            }
            // The index, the refresh and the invalidate run for every name, including the
            // moving-average one.
            this.view.indicatorIndex = msg.arg1;
            this.view.klineView.refreshView();
            this.view.klineView.postInvalidate();
        } else if (msg.obj != null && (msg.obj instanceof Packet)) {
            Packet packet = (Packet) msg.obj;
            QuoteBase quote;
            switch (packet.getType()) {
                case 1040:
                    // The stored start and end positions are applied again after the range is
                    // added, so the visible window stays where it was.
                    this.view.klineView.addRange(new QuoteRange(packet.getBody()));
                    this.view.klineView.setRange(this.view.startPos, this.view.endPos);
                    if (this.view.tabView != null) {
                        this.view.postUiUpdate();
                        return;
                    }
                    return;
                case 1026:
                    this.view.handleKlineData(new KlinePacket(packet.getBody()));
                    return;
                case 1037:
                    this.view.klineView.addTrades(new QuoteTrades(packet.getBody()));
                    return;
                case 5014:
                    this.view.klineView.addIndicator(new QuoteIndicator(packet.getBody()));
                    return;
                // A batched reply: each item is parsed and routed by its runtime type, and items
                // of any other type are dropped.
                case 36862:
                    QuoteListPacket list = new QuoteListPacket(packet.getBody());
                    if (list != null && list.getItems() != null) {
                        // update starts true and is overwritten by every series item, so the UI
                        // update is posted when the batch holds no series or when the last series'
                        // applyData returned true; with series A returning true and then B
                        // returning false, no update is posted.
                        Boolean update = Boolean.valueOf(true);
                        int count = list.getCount();
                        for (int i = 0; i < count; i++) {
                            quote = PacketParser.parse(list.getItem(i));
                            if (quote instanceof QuoteSeries) {
                                update = Boolean.valueOf(this.view.applyData((QuoteSeries) quote));
                            } else if (quote instanceof QuoteTrades) {
                                this.view.klineView.addTrades((QuoteTrades) quote);
                            } else if (quote instanceof QuoteIndicator) {
                                this.view.klineView.addIndicator((QuoteIndicator) quote);
                            }
                        }
                        if (this.view.tabView != null && update.booleanValue()) {
                            this.view.postUiUpdate();
                            return;
                        }
                        return;
                    }
                    return;
                case 772:
                    // A day's trend is accepted only while the chart's history trend dialog is shown
                    // and the reply matches the current stock code. Replies for any other stock are
                    // dropped.
                    if (this.view.klineView.hasHistory()) {
                        HistorySeries series = new HistorySeries(packet.getBody());
                        if (series.matches(this.view.stock.getStockItem())) {
                            this.view.klineView.addHistory(series);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
