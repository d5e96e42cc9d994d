/*
 * Opens a help dialog when a radar item is tapped: view ids 1000 to 1004 pick segments 0 to 4 of
 * the '#'-separated indicator string, and any other id does nothing.
 */
package com.wellebex.winner.trade.bus.margin;

import android.view.View;

import com.wellebex.winner.application.widget.ViewClickListener;

class RiskIndicatorClickListener implements ViewClickListener
{
    final MarginRiskAnalysisActivity activity;
    final String indicator;

    RiskIndicatorClickListener(MarginRiskAnalysisActivity riskAnalysisActivity, String string)
    {
        this.activity = riskAnalysisActivity;
        this.indicator = string;
    }

    @Override
    public void onClick(View view)
    {
        // The string is split again on every click; the activity uses segment 5 as its disclaimer.
        switch (view.getId())
        {
            case 1000:
                activity.showDialog(indicator.split("#")[0]);
                break;
            case 1001:
                activity.showDialog(indicator.split("#")[1]);
                break;
            case 1002:
                activity.showDialog(indicator.split("#")[2]);
                break;
            case 1003:
                activity.showDialog(indicator.split("#")[3]);
                break;
            case 1004:
                activity.showDialog(indicator.split("#")[4]);
                break;
        }
    }
}
