/*
 * Dispatches network result packets to a stock detail view by function id. Single-series packets
 * are parsed and handed to the matching update method, and deal packets refresh the deal list. A
 * combined list packet is split into items, and each item is parsed to a quote type and routed by
 * its runtime type. Snapshot items reach the view only when their code matches the view's stock,
 * and they write name, price, settlement price or previous close into that shared stock object
 * before the view's update method runs. The handler reads and writes the view's package-visible
 * fields directly, so those fields must be set before results arrive.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.sdk.comm.message.packet.quote.DealSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.sdk.comm.message.packet.quote.IndexSnapshot;
import com.wellebex.quote.snapshot.MinuteSeries;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.comm.message.packet.quote.TrendSeries;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.comm.message.packet.quote.realtime.OrderQuote;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class StockDetailPacketHandler extends ResultHandler
{
    final StockDetailView view;

    StockDetailPacketHandler( StockDetailView view )
    {
        this.view = view;
    }

    @Override
    public void onSuccess( Message msg )
    {
        // Only Packet payloads are handled; any other obj, including null, is dropped without
        // notice.
        if ( msg.obj != null && msg.obj instanceof Packet )
        {
            Packet packet = ( Packet ) msg.obj;
            // Function ids not listed below leave the view unchanged.
            switch ( packet.getFunctionId() )
            {
                // Each simple case parses the raw packet bytes into its series type and passes it
                // straight to the view. Realtime and extended series both end up in onPushUpdate.
                case 0x0301:
                    RealtimeSeries series = new RealtimeSeries( packet.getData() );
                    view.onPushUpdate( series );
                    break;

                case 0x030F:
                    MinuteSeries minuteSeries = new MinuteSeries( packet.getData() );
                    view.onMinuteUpdate( minuteSeries );
                    break;

                case 0x030B:
                    TrendSeries trendSeries = new TrendSeries( packet.getData() );
                    view.onTrendUpdate( trendSeries );
                    break;

                case 0x0702:
                    ExtendedSeries extSeries = new ExtendedSeries( packet.getData() );
                    view.onPushUpdate( extSeries );
                    break;

                case 0x0603:
                    DealSeries dealSeries = new DealSeries( packet.getData() );
                    // Deals are applied only when the view has a deal detail layout and the packet
                    // has a body. The series is stamped with the current stock's code info before
                    // it is passed on.
                    if ( view.dealDetailLayout != null && dealSeries != null && dealSeries.getBody() != null )
                    {
                        dealSeries.setCodeInfo( view.stock.getCodeInfo() );
                        view.dealDetailLayout.updateDeals( dealSeries, view.stock );
                    }
                    break;

                case 0x8FFE:
                    // For a combined packet, getCount() items are parsed one by one with
                    // PacketParser. The order of the instanceof checks below decides which branch
                    // an item takes when it matches more than one type.
                    QuoteListPacket packets = new QuoteListPacket( packet.getData() );
                    if ( packets != null && packets.getDataList() != null )
                    {
                        int size = packets.getCount();
                        for ( int i = 0; i < size; i++ )
                        {
                            QuoteBase snapShot = PacketParser.parse( packets.getItemData( i ) );
                            // Order quotes are checked first. On a code match the stock's name is
                            // copied. Futures and spot-goods markets then take the settlement
                            // price and other markets the last price, all before onOrderUpdate
                            // sees the stock.
                            if ( snapShot instanceof OrderQuote )
                            {
                                OrderQuote entry = ( OrderQuote ) snapShot;
                                if ( entry != null && entry.getBody() != null )
                                {
                                    // 是否相等
                                    if ( entry.isSameCode( view.stock.getCodeInfo() ) )
                                    {
                                        view.stock.setStockName( entry.getStockName() );
                                        if ( StringUtils.isFutures( view.stock.getMarketType() ) || StringUtils.isSpotGoods( view.stock.getMarketType() ) )
                                        {
                                            view.stock.setSettlementPrice( entry.getSettlementPrice() );
                                        }
                                        else
                                        {
                                            view.stock.setNewPrice( entry.getNewPrice() );
                                        }
                                        view.onOrderUpdate( entry );
                                        if ( view.stock.getMarketType() == 9729 )
                                        {
                                        }
                                    }
                                    if ( entry.getRowCount() == 4 )
                                    {
                                    }
                                }
                            }
                            else if ( snapShot instanceof DataSeries )
                            {
                                DataSeries data = ( DataSeries ) snapShot;
                                view.onPushUpdate( data );
                            }
                            else if ( snapShot instanceof ExtendedSeries )
                            {
                                DataSeries data = ( DataSeries ) snapShot;
                                view.onPushUpdate( data );
                            }
                            else if ( snapShot instanceof QuoteSnapshot )
                            {
                                // Quote and index snapshots for the current code replace the
                                // stock's previous close and clear its extra info before the
                                // view's update method runs, so that method sees the new close.
                                QuoteSnapshot snapShotEntry = ( QuoteSnapshot ) snapShot;
                                if ( snapShotEntry != null && snapShotEntry.getBody() != null && snapShotEntry.isSameCode( view.stock.getCodeInfo() ) )
                                {
                                    view.stock.setPreClosePrice( snapShotEntry.getPreClosePrice() );
                                    view.stock.setExtraInfo( null );
                                    view.onPriceUpdate( snapShotEntry );
                                }
                            }
                            else if ( snapShot instanceof IndexSnapshot )
                            {
                                IndexSnapshot indexSnapShot = ( IndexSnapshot ) snapShot;
                                if ( indexSnapShot != null && indexSnapShot.getBody() != null && indexSnapShot.isSameCode( view.stock.getCodeInfo() ) )
                                {
                                    view.stock.setPreClosePrice( indexSnapShot.getPreClosePrice() );
                                    view.stock.setExtraInfo( null );
                                    view.onIndexUpdate( indexSnapShot );
                                }
                            }
                            else if ( snapShot instanceof TrendSeries )
                            {
                                DataSeries data = ( DataSeries ) snapShot;
                                view.onPushUpdate( data );
                            }
                        }
                    }
                    // After the whole list is processed, the detail layout is put back as tab
                    // content while the intraday period is current. TabSwitchListener shows the
                    // loading view and sets that period when tab 1 is selected.
                    if ( view.currentPeriodRes == R.string.mt_FenShi )
                    {
                        view.tabView.setContentView( view.detailLayout );
                    }
                    break;
            }
        }
    }

    /**
     * Nothing is done when a request finishes; all work happens in onSuccess.
     */
    @Override
    public void onFinish()
    {

    }
}
