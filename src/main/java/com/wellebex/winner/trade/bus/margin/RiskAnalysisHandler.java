/*
 * Receives the replies to MarginRiskAnalysisActivity.queryData and fills that activity's views.
 * onSuccess handles only function 28027. An empty table shows the no-data view; otherwise it sets
 * the update date, five values and five ranking sentences, and scores each ranking for the radar
 * chart. Other function ids are ignored.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Message;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.packet.biz.trade.TablePacket;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class RiskAnalysisHandler extends ResultHandler
{

    final MarginRiskAnalysisActivity activity;

    RiskAnalysisHandler(MarginRiskAnalysisActivity riskAnalysisActivity)
    {
        this.activity = riskAnalysisActivity;
    }

    @Override
    public void onFinish()
    {

    }

    @Override
    public void onSuccess(Message msg)
    {
        // A message without a packet is ignored.
        if (msg.obj == null)
        {
            return;
        }
        Packet packet = (Packet) msg.obj;
        switch (packet.getFunctionId())
        {

            case 28027:
                TablePacket response = new TablePacket(packet.getBody());
                // With no rows, only the no-data view changes; the values stay as they were,
                // normally the "--" set by clearValues.
                if (response.getRowCount() == 0)
                {
                    activity.noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                activity.noDataView.setVisibility(View.GONE);
                activity.refreshTimeView.setText(StringUtils.formatDate(response.getField("update_date")));
                // A fraction is multiplied by 100 and formatted to one decimal with "%" appended,
                // so 0.052 becomes 5.2. A missing or non-numeric field makes parseDouble throw.
                activity.avSpringPrice.setText(StringUtils
                        .formatDecimal(Double.parseDouble(response.getField("av_spring_price"))*100,
                                1)+"%");
                activity.avSpringPriceRanking
                        .setText("您的止损"
                                + StringUtils.formatPercent(response
                                .getField("av_spring_price_ranking"))
                                + "的客户更严");

                activity.avConcRatio.setText(StringUtils.formatDecimal(Double.parseDouble(
                        response.getField("av_conc_ratio")) * 100, 1)
                        + "%");
                activity.avConcRatioRanking
                        .setText("您的持股比"
                                + StringUtils.formatPercent(response
                                .getField("av_conc_ratio_ranking"))
                                + "的客户更分散");

                // The holding period is shown as a plain number, with no percent scaling.
                activity.avHoldPeriod.setText(StringUtils.formatDecimal(
                        Double.parseDouble(response.getField("av_hold_period")),
                        1));
                activity.avHoldPeriodRanking
                        .setText("您的持股"
                                + StringUtils.formatPercent(response
                                .getField("av_hold_period_ranking"))
                                + "的客户更久");

                activity.successRatio.setText(StringUtils.formatDecimal(
                        Double.parseDouble(response.getField("success_ratio")) * 100, 1)
                        + "%");
                activity.successRatioRanking
                        .setText("您战胜了"
                                + StringUtils.formatPercent(response
                                .getField("success_ratio_ranking"))
                                + "的客户");

                // The profit ratio is also shown unscaled, with no percent sign.
                activity.profitRatio.setText(StringUtils.formatDecimal(
                        Double.parseDouble(response.getField("profit_ratio")), 1));
                activity.profitRatioRanking
                        .setText("您战胜了"
                                + StringUtils.formatPercent(response
                                .getField("profit_ratio_ranking"))
                                + "的客户");

                // Each ranking is mapped to a score from 1 to 5 by toRatingScore, so 0.65 gives 4,
                // within the radar's maximum of 5.
                double[] datas = new double[] {
                    activity.toRatingScore(response.getField("av_hold_period_ranking")),
                    activity.toRatingScore(response.getField("profit_ratio_ranking")),
                    activity.toRatingScore(response.getField("success_ratio_ranking")),
                    activity.toRatingScore(response.getField("av_conc_ratio_ranking")),
                    activity.toRatingScore(response.getField("av_spring_price_ranking"))
                };

                activity.radarView.setData(datas);
                activity.radarView.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void dispatchResponse(Packet result)
    {
        super.dispatchResponse(result);
    }
}
