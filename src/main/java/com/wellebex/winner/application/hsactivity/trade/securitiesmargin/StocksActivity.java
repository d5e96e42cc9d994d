/*
 * Holdings list, function 403, filled by a position request. When config
 * "trade_hold_to_histroy_deal" is "1" and a navigator exists, tapping a row opens the screen with
 * id 1-21-9-1-11. That screen gets the row's stock_code and a search name in the intent. The
 * layout's summary view is hidden, and the three header text views are collected after base setup.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.common.business.packet.generic.GenericTradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class StocksActivity  extends TradeListActivity<SixInfoViewIncome>{
    @Override
    protected void onListItemClick(ListView listview, View view, int i, long l)
    {
        // The base click handling always runs first; the jump below only happens in addition to
        // it.
        super.onListItemClick(listview, view, i, l);
        if(AppCore.getInstance().getConfigManager().getValue("trade_hold_to_histroy_deal").equals("1") && navigator != null)
        {
            // The clicked view is cast to DataSetTableView, and its data set is moved to row i so
            // getString reads that row's stock_code.
            GenericTradePacket base = (GenericTradePacket)((DataSetTableView)view).getDataSet();
            base.setIndex(i);
            Intent intent = new Intent();
            intent.putExtra("search_fuction_name", "\u5386\u53F2\u6210\u4EA4\u660E\u7EC6");
            intent.putExtra("search_id", "1-21-9-1-11");
            intent.putExtra("search_code", base.getString("stock_code"));
            // The same id goes both into the intent's search_id and into navigate.
            TradeNavigator.navigate(this, "1-21-9-1-11", intent);
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        functionId = 403;
        emptyMessage = "\u5F53\u524D\u60A8\u6CA1\u6709\u6301\u4ED3\uFF01";
        setContentView(R.layout.trade_stock_chicang_activity);
        // The layout's trade_zichan_view is hidden on this screen.
        findViewById(R.id.trade_zichan_view).setVisibility(View.GONE);
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        super.onWellebexCreate(bundle);
        activityId = "1-21-9-1-7";
        // These assignments come after the base create and write into the titleViews array that
        // the base provides.
        titleViews[0] = (TextView)findViewById(R.id.leftview);
        titleViews[1] = (TextView)findViewById(R.id.centerview);
        titleViews[2] = (TextView)findViewById(R.id.rightview);
    }

    @Override
    protected boolean sendQuery()
    {
        showProgressDialog();
        // Replies go to resultHandler, which fills the list.
        TradeRequests.sendPositionRequest(resultHandler, null, true);
        return true;
    }

}
