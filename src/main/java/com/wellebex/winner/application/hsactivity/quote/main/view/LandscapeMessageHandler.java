/*
 * Android Handler that routes landscape chart messages by their what code. Code 798 resets the
 * level tabs to the first tab. Codes 987 and 990 refresh the intraday price labels from the
 * message bundle, and codes 987, 988, 9997 and 9998 pass the message to stockView. Codes 9997 and
 * 9998 may also retitle settingButton and set the tag that TabTagClickListener reads, and any
 * other code is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.stockwinner.dhzq.R;

class LandscapeMessageHandler extends Handler {
    final ColligateLandscapeChartView chartView;

    LandscapeMessageHandler(ColligateLandscapeChartView colligateLandscapeChartView) {
        this.chartView = colligateLandscapeChartView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 798:
                this.chartView.levelTabView.selectTabAt(0);
                return;
            case 987:
                // The bundle must hold fenshi_price, fenshi_average_price and prevClosePrice. If a
                // key is missing, Bundle returns null for the strings and 0.0f for the float.
                Bundle data = message.getData();
                this.chartView.fenshiView.updatePriceLabels(data.getString("fenshi_price"), data.getString("fenshi_average_price"), data.getFloat("prevClosePrice"));
                this.chartView.stockView.update(message);
                return;
            case 988:
                this.chartView.stockView.update(message);
                return;
            case 990:
                Bundle data2 = message.getData();
                this.chartView.fenshiView.updatePriceLabels(data2.getString("fenshi_price"), data2.getString("fenshi_average_price"), data2.getFloat("prevClosePrice"));
                return;
            case 9997:
                this.chartView.stockView.update(message);
                // The label and tag change only on the day K-line (period index 3). The "history"
                // tag makes TabTagClickListener open the history view.
                if (this.chartView.currentTabIndex == 3) {
                    this.chartView.settingButton.setText(this.chartView.getResources().getString(R.string.histroy_fenshi));
                    this.chartView.settingButton.setTag("history");
                    return;
                }
                return;
            case 9998:
                this.chartView.stockView.update(message);
                // On any period index except 1, the button goes back to the settings label and the
                // "setting" tag. This undoes the history tag that code 9997 sets. klineView is
                // refreshed in every case.
                if (this.chartView.currentTabIndex != 1) {
                    this.chartView.settingButton.setTag("setting");
                    this.chartView.settingButton.setText(this.chartView.getContext().getResources().getString(R.string.kline_set));
                }
                this.chartView.klineView.refresh();
                return;
            default:
                return;
        }
    }
}
