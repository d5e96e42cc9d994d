/*
 * Period tab listener that stores the chosen index in currentTabIndex, which both message handlers
 * later test. It then selects that period and resets klineView when one exists, and it always
 * returns true.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.widget.TabChangeListener;

class ViewModeSelectListener implements TabChangeListener {
    final ColligateLandscapeChartView chartView;

    ViewModeSelectListener(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public boolean onTabChanged(int i) {
        this.chartView.currentTabIndex = i;
        this.chartView.selectPeriod(i);
        if (this.chartView.klineView != null) {
            this.chartView.klineView.reset();
        }
        return true;
    }
}
