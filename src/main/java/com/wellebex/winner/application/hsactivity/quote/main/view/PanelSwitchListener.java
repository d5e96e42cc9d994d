/*
 * Tab listener for the level panel. Index 1 shows levelView. Any other index shows infoView and
 * calls requestDetail, so detail data is fetched when that panel becomes visible. Each switch can
 * also log an analytics event through TCAgent, and the listener returns true for every index.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.widget.TabChangeListener;
import com.tendcloud.tenddata.TCAgent;

class PanelSwitchListener implements TabChangeListener {
    final ColligateLandscapeChartView chartView;

    PanelSwitchListener(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public boolean onTabChanged(int i) {
        // The config value is read again on every switch. Events are sent only when it equals "1".
        String tag = AppCore.getInstance().getConfigManager().getConfigValue("talkigdata_enable");
        if (i == 1) {
            if (tag.equals("1")) {
                TCAgent.onEvent(this.chartView.getContext(), "200028", "五档");
            }
            // The panel is cleared before its new content view is set, in both branches.
            this.chartView.levelTabView.clearContent();
            this.chartView.levelTabView.setContentView(this.chartView.levelView);
        } else {
            if (tag.equals("1")) {
                TCAgent.onEvent(this.chartView.getContext(), "200028", "明细");
            }
            this.chartView.levelTabView.clearContent();
            this.chartView.levelTabView.setContentView(this.chartView.infoView);
            this.chartView.requestDetail();
        }
        return true;
    }
}
