/*
 * Price-info listener that ignores both of its arguments. On every change it selects the level tab
 * at index 1 and then calls the chart view's requestDetail.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;

class IndicatorSelectionRefresh implements PriceInfoListener {
    final ColligateLandscapeChartView chartView;

    IndicatorSelectionRefresh(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void onPriceInfoChanged(String str, int i) {
        this.chartView.levelTabView.selectTabAt(1);
        this.chartView.requestDetail();
    }
}
