/*
 * Shows a detail list for one stored query result. The intent's dataset_index picks the result
 * held by TradeNavigator, DetailViewBuilder turns it into the list adapter, and the tid extra
 * supplies the title resource; row taps do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.stockwinner.dhzq.R;

public class TradeDetailActivity extends TradeAbstractListActivity {
    private int titleResId;

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(this.titleResId);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.winner_detail_activity);
        Intent intent = getIntent();
        // dataset_index defaults to 0, and the stored object must be a FundListResponse for the
        // cast to pass.
        setListAdapter(DetailViewBuilder.buildDetailList(getApplicationContext(), (FundListResponse) TradeNavigator.takeTradeCallback(intent.getIntExtra("dataset_index", 0))));
        // Without a tid extra the title falls back to the stock-detail title string;
        // getCustomeTitle reads this id.
        this.titleResId = intent.getIntExtra("tid", R.string.stock_detail_activity_title);
    }
}
