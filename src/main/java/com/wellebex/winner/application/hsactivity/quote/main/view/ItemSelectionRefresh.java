/*
 * Price-info listener with the same effect as IndicatorSelectionRefresh. Whatever string and int
 * it receives, it selects level tab 1 and then calls requestDetail.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;

class ItemSelectionRefresh implements PriceInfoListener {
    final ColligateLandscapeChartView chartView;

    ItemSelectionRefresh(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void onPriceInfoChanged(String str, int i) {
        this.chartView.levelTabView.selectTabAt(1);
        this.chartView.requestDetail();
    }
}
