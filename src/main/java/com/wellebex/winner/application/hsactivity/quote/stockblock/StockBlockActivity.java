/*
 * Screen that shows either the blocks related to the current stock or the stocks of a chosen
 * block, in one BaseHList. blockMode decides what refreshData sends: 0 asks for the page of
 * related blocks for the current stock's code, 1 a descending sort of the chosen block, 2 an
 * ascending sort. The create callback finds views and sets columns. Data is first requested when
 * the window attaches and again on every later resume, and the list's request is cancelled on
 * pause.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

public class StockBlockActivity extends AbstractStockActivity
{

    BaseHList blockList;

    // 关联板块模式
    byte blockMode;

    // 股票列表模式
    private StockItem sortRequest;

    // 关联板块的类型
    private ArrayList<Byte> types;

    private String[] columnNames;
    private int[] columnIds;
    private byte[] columnTypes;
    private byte[] columnFormats;

    private int sortColumn;
    private int sortFieldId;

    private short marketType;

    private boolean needsRefresh;

    /**
     * Receives the list's sort-title changes.
     */
    private StatusChangeListener listener = new ActivityRefreshCallback( this );

    /**
     * Public handler field for this activity, backed by StockBlockHandler.
     */
    public Handler handler = new StockBlockHandler( this );

    private AdapterView.OnItemClickListener itemClickListener =
            new StockBlockItemClickListener( this );

    // 初始化板块的类型
    private void initBlockTypes()
    {
        types = new ArrayList<Byte>();
    }

    private void initActivityIds()
    {
        // Resets to mode 0 and rebuilds the columns on every call, including from onNewIntent, so
        // a new intent returns to the related-block list.
        blockMode = 0;
        columnNames = new String[6];
        columnNames[0] = "板块名称";
        columnNames[1] = "加权涨跌";
        columnNames[2] = "领涨股";
        columnNames[3] = "领涨幅";
        columnNames[4] = "领跌股";
        columnNames[5] = "领跌幅";

        // Every id is -1 and sortFieldId is -1, so no title-map entry exists and no sort arrow
        // title is shown.
        columnIds = new int[]{-1, -1, -1, -1, -1, -1};
        sortFieldId = -1;

        columnTypes = new byte[]{113, 112, 116, 108, 110, 119, 109, 111, 115, 114};

        columnFormats = new byte[]{36, -1, 35, 42, 38, 48, 39};

        sortColumn = 0;

        // The market type comes from the current stock's code info and is narrowed to short for
        // setColumns.
        marketType = ( short ) currentStock.getCodeInfo().getMarketType();

        blockList.setColumns( columnNames, columnIds, columnFormats,
                columnTypes, sortFieldId, sortColumn, marketType );

        // Related-block pages are not subscribed for push updates.
        blockList.setAutoSort( false );
    }

    void showStockBlocks( ResultSet mResultSet )
    {
        // Switches to mode 1. The block request is built from field 114 of the given row and its
        // code's market type, and setMarketType resets paging before the refresh.
        blockMode = 1;
        sortRequest =
                new StockItem( mResultSet.getFieldString( ( byte ) 114 ), mResultSet.getCodeInfo().getMarketType() );
        blockList.setMarketType( sortRequest.getMarketType() );
        refreshData();
    }

    private void showTitlePopup()
    {
        // List里的Item的点击事件
        blockList.setOnItemClickListener( itemClickListener );
        blockList.setDataListener( listener );

        blockList.setCallback( new ActivityRefreshListener( this ) );
    }

    private void findViews()
    {
        blockList = ( BaseHList ) findViewById( R.id.base_h_list );
    }

    final void refreshData()
    {
        // Mode 0 passes the current stock's code info as the request entry. Any other mode value
        // sends nothing.
        switch ( blockMode )
        {

            case 0:
                blockList.requestPage( currentStock.getCodeInfo() );
                break;

            case 1:
                blockList.requestSortDesc( sortRequest );
                break;

            case 2:
                blockList.requestSortAsc( sortRequest );
                break;

            default:
                break;
        }
    }

    @Override
    protected void showStock( StockInfo info )
    {
        ActivityNavigator.openStockBlock( this, info );
    }

    @Override
    protected void refreshStock( StockInfo info )
    {
        ActivityNavigator.openStockBlock( this, info );
    }

    @Override
    protected boolean canSwitchStock()
    {
        // Stock switching is turned off on this screen.
        return false;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The first load happens on attach. needsRefresh is set only afterwards, so onResume
        // reloads only once the first attach is done.
        refreshData();
        Log.d( "ChengjiaomingxiActivity", "onAttachedToWindow  requestData()" );
        needsRefresh = true;
    }

    @Override
    public void onWellebexCreate( Bundle icicle )
    {
        super.onWellebexCreate( icicle );
        // The layout must be set before findViews, and blockList must be found before
        // initActivityIds configures it.
        setContentView( R.layout.quote_stock_block_activity );
        findViews();
        initActivityIds();
        showTitlePopup();
    }

    @Override
    protected void onNewIntent( Intent intent )
    {
        super.onNewIntent( intent );
        // Columns and mode are reset for the new intent but no request is sent here; the next
        // resume sends one if needsRefresh is set.
        initActivityIds();
    }

    @Override
    protected void onPause()
    {
        // 取消列表的请求
        blockList.cancelRequest();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // 初始化板块的类型
        initBlockTypes();
        // The block type list is recreated empty on every resume.
        if ( needsRefresh ) refreshData();
    }

    @Override
    public void refreshTitle()
    {
        super.refreshTitle();
        // Mode 0 shows the fixed related-block title and mode 2 the formatted stock name; mode 1
        // keeps whatever the superclass set.
        switch ( blockMode )
        {
            case 0:
                titleText.setText( "关联板块" );
                break;

            case 2:
                titleText.setText( StringUtils.formatStockName( currentStock.getStockName() ) );
                break;
            default:
                break;
        }
        titleText.setTextSize( TypedValue.COMPLEX_UNIT_PX,
                StringUtils.getDimension( R.dimen.font_large ) );
        titleArrow.setVisibility( View.GONE );
        titleDownLayout.setVisibility( View.GONE );
        leftButton.setVisibility( View.GONE );
        rightButton.setVisibility( View.GONE );
    }
}
