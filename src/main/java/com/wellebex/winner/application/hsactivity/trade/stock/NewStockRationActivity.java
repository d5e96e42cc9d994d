/*
 * New-stock subscription screen built on StockBuyActivity: it supplies its own layout, trade type
 * 107 and the newStock flag. It also replaces the position query with one that carries a
 * collection date from configuration.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class NewStockRationActivity extends StockBuyActivity {

    @Override
    protected void initLayoutAndType() {
        setContentView(R.layout.trade_stock_buynewstock_activity);
        tradeType = 107;
        newStock = true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "新股申购";
    }

    /**
     * 请求新股申购的持仓信息
     */
    @Override
    protected void queryNewStockPosition() {
        // position_str starts empty, and collect_date comes from quote_init_date but is cleared
        // when counter_type is "2"; the log line still prints the configured date in that case.
        FundListResponse queryThread = new FundListResponse(103,
                107);
        queryThread.setFieldValue("position_str", "");
        String date = AppCore.getInstance().getConfigManager()
                .getConfig("quote_init_date");
        queryThread.setFieldValue("collect_date", date);

        // counter_type 为 "2" 时不传持仓时间
        if (AppCore.getInstance().getConfigManager()
                .getConfig("counter_type").equals("2")) {
            queryThread.setFieldValue("collect_date", "");
        }
        AppLog.debug("新股申购持仓时间--------->" + date);

        // Results go to queryHandler, which is inherited from the parent screen.
        TradeRequests.sendRequestChecked(queryThread,
                queryHandler, true);
    }

}
