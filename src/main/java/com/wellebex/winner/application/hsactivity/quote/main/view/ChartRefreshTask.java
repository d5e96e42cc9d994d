/*
 * Runnable that switches the chart view's period tab content to fenshiLayoutView. It holds only
 * the chart view and does nothing more.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

class ChartRefreshTask implements Runnable {
    final ColligateLandscapeChartView chartView;

    ChartRefreshTask(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void run() {
        this.chartView.periodTabView.setContentView(this.chartView.fenshiLayoutView);
    }
}
