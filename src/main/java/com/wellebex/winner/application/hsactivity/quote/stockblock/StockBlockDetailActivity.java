/*
 * Screen showing the stocks of one block in a BaseHList, sorted by field 10057, with push updates
 * on. On create it finds the list, defines fourteen named columns, requests the first page for the
 * current stock's code and then wires the click and status listeners. The list is requested again
 * when the window attaches and on every later resume, and the running request is cancelled on
 * pause.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

public class StockBlockDetailActivity extends AbstractStockActivity
{

    BaseHList hList;

    private StockItem sortRequest;

    private boolean needsRefresh;

    private String[] columnNames;
    private int[] columnIds;
    private byte[] columnFormats;
    private byte[] columnTypes;

    private short marketType;
    private int sortColumn;
    private int sortFieldId;

    /**
     * Receives sort-title changes from the list.
     */
    private StatusChangeListener dataListener = new DetailRefreshCallback( this );

    public Handler handler = new StockBlockDetailHandler( this );

    private AdapterView.OnItemClickListener itemClickListener =
            new StockBlockDetailItemClickListener( this );

    /**
     * Always goes through requestSortAsc, so the BaseSortRequest uses function id 5009. The
     * direction sent is the list's sortDirection field, which setColumns does not change.
     */
    final void refreshList()
    {
        hList.requestSortAsc( sortRequest );
    }

    private void initActivityIds()
    {
        // List中的Item就是点击事件
        hList.setOnItemClickListener( itemClickListener );
        hList.setDataListener( dataListener );

        hList.setCallback( new DetailRefreshListener( this ) );
    }

    private void findViews()
    {
        hList = ( BaseHList ) findViewById( R.id.base_h_list );
    }

    private void initData()
    {
        // The current stock's code info is the entry for every request from this screen.
        sortRequest = currentStock.getCodeInfo();
        initColumns();
        refreshList();
    }

    private void initColumns()
    {
        columnNames = new String[]{
                "证券名称", "最新",
                "涨跌", "涨幅",
                "昨收",
                "成交量", "成交额",
                "最高",
                "最低",
                "振幅",
                "量比",
                "换手",
                "市盈",
                "市净率"
        };
        // Ids line up with the titles by position. The first and last two are -1, so those columns
        // never get a title-map entry or a sort title.
        columnIds = new int[]{
                -1, 10049,
                10050, 10057,
                10059,
                10051, 10067,
                10053,
                10054,
                10070,
                10060,
                10122,
                -1, -1
        };
        columnTypes = new byte[]{
                1, 49,
                2, 50,
                51,
                47, 48,
                7,
                40,
                41,
                14,
                12,
                14,
                3,
                ( byte ) 0x5D, 72
        };
        columnFormats = new byte[]{
                0, 1,
                2, 3,
                4,
                5, 6,
                7,
                22,
                23,
                10,
                13,
                12,
                15,
                16
        };
       //第四列 10057

        sortFieldId = 10057;
        //默认市场了
        marketType = 0x0F00;
        // setColumns stores the market without the stock-entry lookup in setMarketType, so
        // sortKeyCode keeps its earlier value. Sort column 3 gets field 10057's title with an
        // arrow.
        sortColumn = 3;
        hList.setColumns( columnNames, columnIds, columnFormats, columnTypes,
                sortFieldId, sortColumn, marketType );
        //设置自动排序
        hList.setAutoSort( true );
    }

    @Override
    protected void showStock( StockInfo info )
    {

    }

    @Override
    protected void refreshStock( StockInfo info )
    {

    }

    @Override
    protected boolean canSwitchStock()
    {
        // Stock switching is turned off, and the show and refresh hooks above do nothing.
        return false;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A request was already sent during create; this one cancels and replaces its
        // BaseSortRequest. needsRefresh then turns on reloads at resume.
        refreshList();
        needsRefresh = true;
    }

    @Override
    public void onWellebexCreate( Bundle icicle )
    {
        super.onWellebexCreate( icicle );
        setContentView( R.layout.quote_stock_block_activity );

        // initData needs the list from findViews, and the listeners are attached only after the
        // first request has gone out.
        findViews();
        initData();
        initActivityIds();
    }

    @Override
    protected void onPause()
    {
        // Cancels the list's pending BaseSortRequest before pausing.
        hList.cancelRequest();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if ( needsRefresh ) refreshList();
    }

    @Override
    public void refreshTitle()
    {
        // 修改标题
        titleArrow.setVisibility( View.GONE );
        titleDownLayout.setVisibility( View.GONE );
        leftButton.setVisibility( View.GONE );
        rightButton.setVisibility( View.GONE );
        titleText.setTextSize( TypedValue.COMPLEX_UNIT_PX,
                StringUtils.getDimension( R.dimen.font_large ) );
        titleText.setText( StringUtils.formatStockName( currentStock.getStockName() ) );
    }
}
