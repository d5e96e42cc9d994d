/*
 * Click handler for the indicator tabs. It moves the red highlight from the previously selected
 * tab to the clicked one and asks klineMainView to show the indicator whose id matches the clicked
 * view. It then saves the tab's text in preferences so the choice persists.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

class IndicatorClickListener implements View.OnClickListener {
    final ColligateLandscapeChartView chartView;

    IndicatorClickListener(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void onClick(View view) {
        // Skipped while no tab is recorded as selected.
        if (this.chartView.selectedTabView != null) {
            this.chartView.selectedTabView.setTextColor(QuoteColors.getColor(R.color._333333));
        }
        // The clicked view must be a TextView, because it is cast here and its text is saved
        // below.
        this.chartView.selectedTabView = (TextView) view;
        this.chartView.selectedTabView.setTextColor(QuoteColors.getColor(R.color.title_bg_red));
        this.chartView.klineMainView.selectIndicator(view.getId());
        // Hong Kong index stocks keep their choice under a separate preference key, so a selection
        // made for one kind of stock does not overwrite the other's.
        if (StringUtils.isHongKongIndex(this.chartView.stock.getCodeType())) {
            AppCore.getInstance().getPreferences().saveString("zhi_biao_hk_index_selected_name", this.chartView.selectedTabView.getText().toString());
        } else {
            AppCore.getInstance().getPreferences().saveString("zhi_biao_selected_name", this.chartView.selectedTabView.getText().toString());
        }
    }
}
