/*
 * Handles sort-list replies for a BaseHList. Packets matching neither the list's request id nor
 * its sequence are dropped. For function ids 5009 and 5012 the rows are parsed, the page start
 * advances, and the list's StockInfo entries and adapter are filled. A row refresh is then posted
 * and, if autoSort is on, the rows are subscribed for push updates.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.message.packet.quote.SortResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.push.PushManager;

class BaseHListHandler extends ResultHandler
{
    final BaseHList list;

    BaseHListHandler( BaseHList list )
    {
        this.list = list;
    }

    @Override
    public void onSuccess( Message msg )
    {
        if ( msg.obj != null && msg.obj instanceof Packet )
        {
            Packet packet = ( Packet ) msg.obj;
            // A packet is kept when either its request id or its sequence equals the list's
            // current one.
            if ( packet.getRequestId() != list.requestId && packet.getSequence() != list.sequence )
                return;
            switch ( packet.getFunctionId() )
            {
                case 5009:
                case 5012:
                    ResultSet mResultSet;
                    // 5009 replies are read as a plain ResultSet and 5012 replies as a
                    // SortResultSet.
                    if ( packet.getFunctionId() == 5009 ) mResultSet =
                            new ResultSet( packet.getData() );
                    else mResultSet = new SortResultSet( packet.getData() );
                    list.pageStart = list.nextStart;
                    // 提示当前页码
                    if ( packet.getRequestId() == list.requestId )
                    {
                        String tip =
                                "第" + ( ( list.pageStart / list.pageSize ) + 1 )
                                        + "页";
                        if ( list.sortKeyCode > 0 ) tip =
                                tip + ",总共" + list.sortKeyCode + "页";
                        StringUtils.showToast( tip );
                    }

                    int itemCount;
                    // With pageSize 20, a 21-row reply sets lastPage and shows 20 rows; any other
                    // count is shown in full with lastPage cleared.
                    if ( mResultSet.getRowCount() == list.pageSize + 1 )
                    {
                        list.lastPage = true;
                        itemCount = list.pageSize;
                    }
                    else
                    {
                        list.lastPage = false;
                        itemCount = mResultSet.getRowCount();
                    }

                    list.fillData( mResultSet, itemCount );
                    list.adapter.update( mResultSet, itemCount );
                    int requestId = packet.getRequestId();
                    // The posted refresh task receives this packet's request id.
                    post( new RefreshRowTask( this, requestId ) );

                    if ( list.autoSort ) // 推送信息刷新
                    {
                        // pendingRequests is replaced before subscribing, because the list hands
                        // it out through getPendingRequests.
                        list.pendingRequests = StringUtils.toStockItems( mResultSet );
                        PushManager.subscribe( list );
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFinish()
    {

    }
}
