/*
 * Result handler that decodes network packets for the landscape chart view and routes them by
 * function id. The packets carry five-level rate data, minute series, trade detail, or a batch of
 * quote records. Five-level data, trade detail, realtime quotes and both snapshot kinds are
 * dropped unless they match the chart view's current stock; minute and other series records are
 * passed on unchecked. Minute, series and snapshot updates reach the chart through runOnUiThread
 * runnables. Five-level data, trade detail and realtime prices are applied directly in onSuccess.
 * After a batch, the level tabs may be rebuilt and a follow-up runnable posted through this
 * handler.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.MinuteSeries;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.SecondarySnapshot;
import com.wellebex.quote.snapshot.TradeDetailPacket;
import com.wellebex.quote.snapshot.TransactionSeries;
import com.wellebex.quote.snapshot.fiverate.FiveRatePacket;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.winner.application.widget.TabAdapterCallback;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class QuoteMessageHandler extends ResultHandler {
    final ColligateLandscapeChartView chartView;

    QuoteMessageHandler(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message message) {
        // Messages whose obj is not a Packet are ignored. The packet's function id then picks the
        // decoder.
        if (message.obj != null && (message.obj instanceof Packet)) {
            Packet packet = (Packet) message.obj;
            switch (packet.getFunctionId()) {
                case 554:
                    // For 554, the five-level packet is shown in levelView only if its code
                    // matches the current stock.
                    FiveRatePacket fiveRatePacket = new FiveRatePacket(packet.getData());
                    if (fiveRatePacket.matches(this.chartView.stock.getCodeInfo())) {
                        this.chartView.levelView.setData(this.chartView.stock, fiveRatePacket);
                        break;
                    }
                    break;
                case 783:
                    // For 783, minute series are not checked against the stock code and go
                    // straight to the UI thread.
                    MinuteSeries minuteSeries = new MinuteSeries(packet.getData());
                    this.chartView.activity.runOnUiThread(new MinuteDataUpdate(this, minuteSeries));
                    break;
                case 1539:
                    // For 1539, trade detail is shown only if infoView exists, the packet carries
                    // code info and that code matches the current stock.
                    TradeDetailPacket detailPacket = new TradeDetailPacket(packet.getData());
                    if (this.chartView.infoView != null && detailPacket != null && detailPacket.getCodeInfo() != null && detailPacket.matches(this.chartView.stock.getCodeInfo())) {
                        // The packet's own code info has to match the current stock. It is replaced
                        // with the current stock's code info before display.
                        detailPacket.setCodeInfo(this.chartView.stock.getCodeInfo());
                        this.chartView.infoView.showDetail(detailPacket, this.chartView.stock);
                    }
                    break;
                case 36862:
                    // A batch of quote records: each one is parsed and dispatched by its type
                    QuoteListPacket quoteListPacket = new QuoteListPacket(packet.getData());
                    // A missing item list skips the loop but still reaches the tab check after it.
                    if (quoteListPacket != null && quoteListPacket.getItems() != null) {
                        int count = quoteListPacket.getItemCount();
                        for (int i = 0; i < count; i++) {
                            // Each record is parsed into a typed object, and the first matching
                            // instanceof branch handles it. A record of any other type is skipped
                            // without error.
                            QuoteBase item = PacketParser.parse(quoteListPacket.getItem(i));
                            if (item instanceof RealtimeQuote) {
                                RealtimeQuote realtimeQuote = (RealtimeQuote) item;
                                if (realtimeQuote != null && realtimeQuote.getCodeInfo() != null) {
                                    if (realtimeQuote.matches(this.chartView.stock.getCodeInfo())) {
                                        // For a matching quote the new price is stored first.
                                        // Futures and options then take the previous settlement
                                        // price, and every other code type takes the previous
                                        // close, before onLevelUpdate redraws the levels.
                                        this.chartView.stock.setNewPrice(realtimeQuote.getNewPrice());
                                        if (!StringUtils.isFutures(this.chartView.stock.getCodeType()) && !StringUtils.isOptions(this.chartView.stock.getCodeType())) {
                                            this.chartView.stock.setPrevClosePrice(realtimeQuote.getPrevClosePrice());
                                        } else {
                                            this.chartView.stock.setPrevSettlementPrice(realtimeQuote.getPrevSettlementPrice());
                                        }
                                        this.chartView.onLevelUpdate(realtimeQuote);
                                        if (this.chartView.stock.getCodeType() == 9729) {
                                        }
                                    }
                                    if (realtimeQuote.getTradeStatus() == 4) {
                                    }
                                }
                            } else if (item instanceof DataSeries) {
                                // DataSeries, ExtendedSeries and TransactionSeries records are not
                                // checked against the stock code. Each one is wrapped in its own
                                // runnable and posted to the UI thread.
                                this.chartView.activity.runOnUiThread(new FiveLevelPriceUpdate(this, item));
                            } else if (item instanceof ExtendedSeries) {
                                this.chartView.activity.runOnUiThread(new DetailPriceUpdate(this, item));
                            } else if (item instanceof QuoteSnapshot) {
                                QuoteSnapshot snapshot = (QuoteSnapshot) item;
                                // Both snapshot kinds are dropped unless they carry code info that
                                // matches the current stock. Their runnables then rename the stock
                                // on the UI thread.
                                if (snapshot != null && snapshot.getCodeInfo() != null && snapshot.matches(this.chartView.stock.getCodeInfo())) {
                                    this.chartView.activity.runOnUiThread(new SnapshotUpdate(this, snapshot));
                                }
                            } else if (item instanceof SecondarySnapshot) {
                                SecondarySnapshot secondarySnapshot = (SecondarySnapshot) item;
                                if (secondarySnapshot != null && secondarySnapshot.getCodeInfo() != null && secondarySnapshot.matches(this.chartView.stock.getCodeInfo())) {
                                    this.chartView.activity.runOnUiThread(new SecondarySnapshotUpdate(this, secondarySnapshot));
                                }
                            } else if (item instanceof TransactionSeries) {
                                this.chartView.activity.runOnUiThread(new TransactionUpdate(this, item));
                            }
                        }
                    }
                    // The tabs are rebuilt only when the five-day flag is set, period index 1 is
                    // current and levelTabView exists. The check runs after every list packet,
                    // even one with no items.
                    if (this.chartView.isShowFiveDay && this.chartView.currentTabIndex == 1 && this.chartView.levelTabView != null) {
                        this.chartView.levelTabView.setTabs(new String[]{"五档", "明细"}, 14, 30, TabAdapterCallback.NORMAL, 0);
                        // ChartRefreshAfterTabs is posted through this handler to restore
                        // fenshiLayoutView and levelView once the tabs have been rebuilt.
                        post(new ChartRefreshAfterTabs(this));
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
