/*
 * Click handler for the settings button that acts on the button's tag. "setting" opens the K-line
 * settings anchored to the window's decor view, "history" opens the history view, and any other
 * tag does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

class TabTagClickListener implements View.OnClickListener {
    final ColligateLandscapeChartView chartView;

    TabTagClickListener(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void onClick(View view) {
        String tag = view.getTag().toString();
        if (tag.equals("setting")) {
            this.chartView.klineMainView.showSettings(this.chartView.activity.getWindow().getDecorView());
        } else if (tag.equals("history")) {
            this.chartView.klineMainView.showHistory();
        }
    }
}
