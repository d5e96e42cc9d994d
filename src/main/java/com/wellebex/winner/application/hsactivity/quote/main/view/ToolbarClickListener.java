/*
 * Click handler that forwards every click, with the clicked view, to the chart view's toggleFuquan
 * without inspecting the view first.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final ColligateLandscapeChartView chartView;

    ToolbarClickListener(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void onClick(View view) {
        this.chartView.toggleFuquan(view);
    }
}
