/*
 * Decides what a tap on a stock block row does. Rows whose ResultSet data type is not 5012 go to
 * blockList.onItemClick. For type 5012, field 115 equal to 1 opens nested blocks through
 * showStockBlocks, and any other value or no value opens a single-stock screen through
 * ActivityNavigator. Items that are not a ResultSet are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.AppLog;

class StockBlockItemClickListener implements AdapterView.OnItemClickListener {
    final StockBlockActivity activity;

    StockBlockItemClickListener(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        DataAdapter dataAdapter = this.activity.blockList.getDataAdapter();
        if (dataAdapter.getItem(i) instanceof ResultSet) {
            ResultSet resultSet = (ResultSet) dataAdapter.getItem(i);
            AppLog.log("type........" + (int) this.activity.blockMode);
            StockInfo stockInfo;
            if (resultSet.getDataType() != 5012) {
                this.activity.blockList.onItemClick(view, i, j);
            } else if (resultSet.getField((byte) 115) == null || Integer.parseInt(resultSet.getField((byte) 115)) != 1) {
                StockItem stockItem = resultSet.getStockItem();
                stockInfo = new StockInfo(stockItem);
                // The display name comes from field 113 of the row, not from stockItem.
                stockInfo.setStockName(resultSet.getField((byte) 113));
                Intent intent = new Intent();
                // The StockInfo is passed under the "stock_key" extra to the screen reached by
                // route "1-10-1".
                intent.putExtra("stock_key", stockInfo);
                ActivityNavigator.navigateWithIntent(this.activity, "1-10-1", intent);
            } else {
                this.activity.showStockBlocks(resultSet);
                AppLog.log(".................1..................");
            }
        }
    }
}
