/*
 * QuoteObjectView callback whose refresh switches the chart view's period tab content to
 * klineLayoutView. It keeps no state of its own beyond the chart view reference.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

class ChartRefreshCallback implements QuoteObjectView {
    final ColligateLandscapeChartView chartView;

    ChartRefreshCallback(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void refresh() {
        this.chartView.periodTabView.setContentView(this.chartView.klineLayoutView);
    }
}
