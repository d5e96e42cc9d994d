/*
 * Opens the stock detail for a tapped row of the panel's stock list. A row with no info, name or
 * code is ignored. Otherwise a TCAgent event is sent when the panel's talkingDataEnable equals
 * "1", and the whole list goes to AppCore.setModelList before navigating.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.tendcloud.tenddata.TCAgent;

class StockItemClickListener implements android.view.View.OnClickListener {

    final MyStockAdapter owner;

    final int position;

    StockItemClickListener(MyStockAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is built, so it must still point at the same entry
        // of stockList when the click happens.
        StockInfo info = owner.panel.stockList.get(position);
        if (info == null || StringUtils.isEmpty(info.getStockName())
                || StringUtils.isEmpty(info.getStock().getCode())) {
            return;
        }

        String talkingDataEnable = owner.panel.talkingDataEnable;
        if (talkingDataEnable.equals("1")) {
            //选择自选股talkingdata统计
            TCAgent.onEvent(v.getContext(), "100017", info.getStockCode());
        }

        AppCore.getInstance().setModelList(owner.panel.stockList);
        ActivityNavigator.openStockDetail(owner.panel.context, info);
    }
}
