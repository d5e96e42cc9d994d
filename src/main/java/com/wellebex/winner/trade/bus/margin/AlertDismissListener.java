/*
 * Closes the AlertDialog it was given when the clicked view is tapped;
 * MarginRiskAnalysisActivity.showDialog attaches one to the OK button of each dialog it builds.
 */
package com.wellebex.winner.trade.bus.margin;

import android.app.AlertDialog;
import android.view.View;

class AlertDismissListener implements View.OnClickListener
{
    final MarginRiskAnalysisActivity activity;
    final AlertDialog dialog;

    AlertDismissListener(MarginRiskAnalysisActivity riskAnalysisActivity,
                                                  AlertDialog alertDialog)
    {
        this.activity = riskAnalysisActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
