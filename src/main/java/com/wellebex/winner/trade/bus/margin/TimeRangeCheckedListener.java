/*
 * Queries the risk data again when a time-range radio button becomes checked: recent_year sends
 * type "1" and now sends "2", each after clearing the old values.
 */
package com.wellebex.winner.trade.bus.margin;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.dhzq.R;

class TimeRangeCheckedListener implements
                              CompoundButton.OnCheckedChangeListener
{

    final MarginRiskAnalysisActivity activity;

    TimeRangeCheckedListener(MarginRiskAnalysisActivity riskAnalysisActivity)
    {
        this.activity = riskAnalysisActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton radioButton, boolean isChecked)
    {
        // Unchecking the other button also calls this method; returning here keeps one switch from
        // sending two queries.
        if (!isChecked)
        {
            return;
        }
        int id = radioButton.getId();
        if (id == R.id.recent_year)
        {
            activity.clearValues();
            activity.queryData("1");
        }
        else if (id == R.id.now)
        {
            activity.clearValues();
            activity.queryData("2");
        }
    }

}
