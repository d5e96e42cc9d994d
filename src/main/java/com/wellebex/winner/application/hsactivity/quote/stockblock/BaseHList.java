/*
 * Horizontally scrolling quote table that requests sorted pages of stocks, fills its adapter from
 * each reply and keeps a parallel StockInfo list for opening stock detail. Callers set columns
 * with setColumns, which builds the header and a fresh adapter, and then call a request method.
 * Each request method cancels the previous request, empties the table and sends a new request that
 * BaseHListHandler answers. Paging fields, the request id and the sequence number are shared with
 * that handler, which uses them to drop stale replies. While its window is visible the list is
 * registered for push updates, which are applied through a posted task.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.PageEventListener;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class BaseHList extends HListView implements ListProvider
{

    /**
     * Per-column metadata from setColumns: columnTypes goes into every request, columnFormats
     * configures the adapter, and columnIds with columnNames fill columnTitleMap.
     */
    protected byte[] columnTypes;
    protected String[] columnNames;
    protected int[] columnIds;
    protected byte[] columnFormats;

    protected String title;

    /**
     * pageStart is the first row of the page shown. nextStart is the row the next request asks
     * for, and the handler copies it into pageStart when a reply arrives.
     */
    protected short pageStart = 0;
    protected short nextStart;
    /**
     * Requests ask for pageSize + 1 rows. The handler compares the reply's row count with that
     * number to set lastPage and shows at most pageSize rows.
     */
    protected short pageSize = 20;

    /**
     * initColumns adds an up arrow to the sort column's title when sortDirection is 0 and a down
     * arrow otherwise.
     */
    protected int sortColumn = 3;
    protected int sortFieldId = 10057;
    protected byte sortDirection = 1; // 0 - 升序 1 - 降序

    protected int marketType = -1;

    /**
     * Maps field id to column title. Columns with id -1 are never added, so they can never carry a
     * sort title.
     */
    protected SparseArray<String> columnTitleMap = new SparseArray<String>();

    protected boolean lastPage = false; // 分页标志

    protected boolean showHeader = true;
    protected boolean fixedHeader = true;

    protected BaseSortRequest currentRequest = null;

    /**
     * Id returned by the last TradeRequests call; BaseHListHandler matches incoming packets
     * against it.
     */
    protected int requestId = 0;

    protected RefreshListener callback;

    protected StatusChangeListener dataListener;

    protected DataAdapter adapter;

    protected boolean enabled = true;

    private PageEventListener defaultHeader;

    /**
     * Passed to every request so that replies are delivered to BaseHListHandler.
     */
    public Handler handler = new BaseHListHandler( this );

    /**
     * When true, each page reply replaces pendingRequests and subscribes the list for push
     * updates.
     */
    boolean autoSort = true;

    List<StockItem> pendingRequests;

    /**
     * fillData rebuilds this list for each page, and it is stored in AppCore when a row is opened.
     */
    private List<StockInfo> stockItems;

    /**
     * Counter from nextSequence, sent with each BaseSortRequest and compared by the handler.
     */
    short sequence;

    public BaseHList( Context context, AttributeSet attr )
    {
        super( context, attr );
        initView();
    }

    public BaseHList( Context context )
    {
        super( context );
        initView();
    }

    final void setSortTitle( int column, String title )
    {
        // An empty or null title leaves the header unchanged but is still reported to
        // dataListener.
        if ( title != null && title.length() != 0 )
            setColumnTitle( column, title );
        if ( dataListener != null )
            dataListener.onStatusChanged( column, title );
    }

    private void initView()
    {
        stockItems = new ArrayList<StockInfo>();
        setTitleBackgroundResource( R.color.quote_title_bg_color );
        setTitleTextColor( QuoteColors.getColor( R.color.quote_title_text_color ) );
        // initView runs after the field initializers, so showHeader and defaultHeader hold their
        // declared values here.
        if ( showHeader )
        {
            if ( defaultHeader == null )
                setPageEventListener( new PageNavigator( this ) );
            else
                setPageEventListener( defaultHeader );
        }
    }

    public DataAdapter getDataAdapter()
    {
        return adapter;
    }

    public void setMarketType( int m )
    {
        marketType = m;
        nextStart = pageStart = 0;
        // A new market resets paging to row 0. sortKeyCode is taken from the market's stock entry,
        // or is -1 when none exists; the handler shows it as a page total only when it is
        // positive.
        sortKeyCode = -1;
        StockEntry entry =
                NumberFormats.getInstance().getStockEntry( marketType );
        if ( entry != null )
            sortKeyCode = ( short ) entry.sortKey;
    }

    protected short sortKeyCode;

    protected void onItemClick( View view, int position, long rowId )
    {
        StockInfo stockInfo = new StockInfo();
        // Only rows whose adapter item is a ResultSet open detail. Field 1 becomes the name, and
        // the whole page's stockItems is stored in AppCore before navigating.
        if ( adapter.getItem( ( int ) rowId ) instanceof ResultSet )
        {
            ResultSet mResultSet =
                    ( ResultSet ) adapter.getItem( ( int ) rowId );
            // 设置code
            stockInfo.setCodeInfo( mResultSet.getCodeInfo() );
            stockInfo.setStockName( mResultSet.getFieldString( ( byte ) 1 ) );

            AppCore.getInstance().setModelList( stockItems );
            ActivityNavigator.openStockDetail( getContext(), stockInfo );
        }
    }

    /**
     * Cancels the running request, sends a 5009 BaseSortRequest with a new sequence number and
     * empties the table. It then records the id of a TradeRequests sort call; a reply is accepted
     * if it matches either the id or the sequence.
     */
    public void requestSortAsc( StockItem entry )
    {
        // 取消之前的
        NetworkSender.cancel( currentRequest );

        // 设置Request
        currentRequest =
                new BaseSortRequest(
                        marketType, nextStart, ( short ) ( pageSize + 1 ), sortFieldId,
                        sortDirection, columnTypes, entry, handler, nextSequence(),
                        5009 );
        // 发送请求
        NetworkSender.send( currentRequest );
        // 清除表格数据
        adapter.setCount( 0 );
        adapter.notifyDataSetChanged();

        requestId =
                TradeRequests.requestSortList(
                        marketType, nextStart, ( short ) ( pageSize + 1 ), sortFieldId,
                        sortDirection, columnTypes, entry, handler );
    }

    @Override
    public void onDataPush( PushMessage mPushMessage )
    {
        // 更新adapter
        if ( adapter != null && adapter.getData() != null )
            post( new ItemUpdateTask( this, mPushMessage ) );
    }

    // 填充StockInfo的表格内容
    protected void fillData( ResultSet resultSet, int size )
    {
        // Rebuilds stockItems from the first size rows. Prices are fields 2 and 49 divided by
        // 1000; for example, "12340" gives 12.34.
        stockItems.clear();
        for ( int i = 0; i < size; i++ )
        {
            resultSet.moveTo( i );
            StockInfo stockInfo = new StockInfo();
            stockInfo.setStockName( resultSet.getFieldString( ( byte ) 1 ) );
            stockInfo.setCodeInfo( resultSet.getCodeInfo() );
            // A row whose price text fails to parse keeps its name and code, has no prices set,
            // and is still added.
            try
            {
                stockInfo.setNewPrice( ( Float.parseFloat( resultSet.getFieldString( ( byte ) 2 ) ) ) / 1000 );
                stockInfo.setPreClosePrice( ( Float.parseFloat( resultSet.getFieldString( ( byte ) 49 ) ) ) / 1000 );
            }
            catch ( Exception ex )
            {

            }
            stockItems.add( stockInfo );
        }
    }

    public void setCallback( RefreshListener callback )
    {
        this.callback = callback;
    }

    public void setDataListener( StatusChangeListener dataListener )
    {
        this.dataListener = dataListener;
    }

    public void setAutoSort( boolean autoSort )
    {
        this.autoSort = autoSort;
    }

    public void setColumns( String columnNames[], int columnIds[],
            byte[] columnFormats, byte[] columnTypes, int sortFieldId,
            int sortColumn, short marketType )
    {

        this.columnNames = columnNames;
        this.columnIds = columnIds;

        this.columnFormats = columnFormats;
        this.columnTypes = columnTypes;

        this.sortFieldId = sortFieldId;
        this.sortColumn = sortColumn;

        this.marketType = marketType;

        // Paging restarts at row 0. initColumns then rebuilds the header and the adapter, so
        // earlier rows are dropped.
        pageStart = nextStart = 0;

        initColumns();
    }

    protected void initColumns()
    {

        // Entries are added to the existing map, which is not cleared, so ids from earlier calls
        // stay mapped.
        if ( columnIds != null )
        {
            int len = columnIds.length;
            for ( int i = 0; i < len; i++ )
            {
                if ( columnIds[i] != -1 )
                    columnTitleMap.put( columnIds[i], this.columnNames[i] );
            }
        }

        setHeaderTitles( this.columnNames, columnIds, new HeaderSortClickListener( this ) );

        // Example: sortFieldId 10057 with sortDirection 1 shows that id's column title followed by
        // a down arrow on sortColumn.
        String title = columnTitleMap.get( sortFieldId );
        if ( title != null )
        {
            String tootip = null;
            if ( sortDirection == 0 )
                tootip = title + "↑";
            else
                tootip = title += "↓";
            if ( tootip != null && tootip.length() > 0 )
                setSortTitle( sortColumn, tootip );
        }

        // A new adapter is built on every call, so the table stays empty until the next reply
        // fills it.
        adapter = new DataAdapter( getContext(), columnFormats, 0 );
        setAdapter( adapter );
        setContentPadding( 0, 0, 0, 0 );
    }

    /**
     * Same flow as requestSortAsc, but the BaseSortRequest uses function id 5011 and the tracked
     * id comes from the block sort list call.
     */
    public void requestSortDesc( StockItem entry )
    {
        NetworkSender.cancel( currentRequest );
        currentRequest =
                new BaseSortRequest(
                        marketType, nextStart, ( short ) ( pageSize + 1 ), sortFieldId, sortDirection,
                        columnTypes, entry, handler, nextSequence(),
                        5011 );
        NetworkSender.send( currentRequest );
        adapter.setCount( 0 );
        adapter.notifyDataSetChanged();
        requestId =
                TradeRequests.requestBlockSortList(
                        marketType, nextStart, ( short ) ( pageSize + 1 ), sortFieldId, sortDirection,
                        columnTypes, entry, handler );
    }

    /**
     * Same flow with function id 5012; this TradeRequests call is made without the market type.
     */
    protected void requestPage( StockItem entry )
    {
        NetworkSender.cancel( currentRequest );
        currentRequest =
                new BaseSortRequest( marketType, nextStart, ( short ) ( pageSize + 1 ), sortFieldId,
                        sortDirection, columnTypes, entry, handler, nextSequence(),
                        5012 );
        NetworkSender.send( currentRequest );
        adapter.setCount( 0 );
        adapter.notifyDataSetChanged();
        requestId =
                TradeRequests.requestStockSortList( nextStart, ( short ) ( pageSize + 1 ), sortFieldId, sortDirection,
                        columnTypes, entry, handler );
    }

    protected short nextSequence()
    {
        // Increments and then wraps modulo 499, so the values run 1 to 498 and then 0 (498 plus
        // one gives 499, which wraps to 0).
        sequence++;
        sequence = ( short ) ( sequence % 499 );
        return sequence;
    }

    public void cancelRequest()
    {
        NetworkSender.cancel( currentRequest );
    }

    // 通知自己的列表数据做订阅
    @Override
    public List<StockItem> getPendingRequests()
    {
        return pendingRequests;
    }

    @Override
    protected void onWindowVisibilityChanged( int visibility )
    {
        super.onWindowVisibilityChanged( visibility );
        // Push updates are registered only while the window is visible and unregistered otherwise.
        if ( visibility == View.VISIBLE )
            PushManager.register( this );
        else
            PushManager.unregister( this );
    }
}
