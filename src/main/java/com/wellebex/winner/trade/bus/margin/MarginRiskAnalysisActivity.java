/*
 * Shows a risk profile: five indicator values, each with a peer-ranking sentence, plus a radar
 * chart of the rankings. onWellebexCreate binds the views, reads '#'-separated help texts from
 * config and sends the first query. queryData sends a 28027 table request, and RiskAnalysisHandler
 * writes the reply into this activity's package-visible fields. TimeRangeCheckedListener clears
 * the values and queries again when the time range changes. RiskIndicatorClickListener opens a
 * help dialog for a tapped radar item.
 */
package com.wellebex.winner.trade.bus.margin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.sdk.core.packet.biz.trade.TablePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.widget.RadarView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MarginRiskAnalysisActivity extends TradeAbstractActivity
{
    /**
     * These fields are package-visible because RiskAnalysisHandler writes to them directly when a
     * reply arrives.
     */
    RadarView radarView;
    TextView noDataView;
    TextView avSpringPrice;
    TextView avSpringPriceRanking;
    TextView avConcRatio;
    TextView avConcRatioRanking;
    TextView avHoldPeriod;
    TextView avHoldPeriodRanking;
    TextView successRatio;
    TextView successRatioRanking;
    TextView profitRatio;
    TextView profitRatioRanking;
    TextView refreshTimeView;

    /**
     * Both objects are built during field initialization and hold this activity; every reply to
     * queryData goes to this handler.
     */
    Handler handler = new RiskAnalysisHandler(this);
    private RadioButton nowButton;
    private RadioButton recentYearButton;
    private TextView disclaimerView;
    CompoundButton.OnCheckedChangeListener checkedListener = new TimeRangeCheckedListener(this);

    @Override
    public String getActivityId()
    {
        return "1-21-9-7";
    }

    @Override
    public CharSequence getCustomeTitle()
    {
        return AppCore.getInstance().getCacheStore().getActivityTitle("1-21-9-7");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        super.onWellebexCreate(savedInstanceState);

        setContentView(R.layout.margin_risk_analysis_layout);

        // The config text is split on '#'. Segments 0 to 4 are the help texts used by
        // RiskIndicatorClickListener and segment 5 is the disclaimer, so fewer than six segments
        // makes the split at the disclaimer throw ArrayIndexOutOfBoundsException.
        String indicatorDescription = AppCore.getInstance().getConfigManager().getValue("margin_risk_analysis_indicator");

        // Type "1" is the value TimeRangeCheckedListener sends for the recent-year button.
        queryData("1");

        String[] labels = { "止损", "集中度", "持股天数", "胜率", "盈亏比" };

        radarView = (RadarView) findViewById(R.id.radar_view);
        noDataView = (TextView) findViewById(R.id.no_data);
        avSpringPrice = (TextView) findViewById(R.id.av_spring_price);
        avSpringPriceRanking = (TextView) findViewById(R.id.av_spring_price_ranking);
        avConcRatio = (TextView) findViewById(R.id.av_conc_ratio);
        avConcRatioRanking = (TextView) findViewById(R.id.av_conc_ratio_ranking);
        avHoldPeriod = (TextView) findViewById(R.id.av_hold_period);
        avHoldPeriodRanking = (TextView) findViewById(R.id.av_hold_period_ranking);
        successRatio = (TextView) findViewById(R.id.success_ratio);
        successRatioRanking = (TextView) findViewById(R.id.success_ratio_ranking);
        profitRatio = (TextView) findViewById(R.id.profit_ratio);
        profitRatioRanking = (TextView) findViewById(R.id.profit_ratio_ranking);
        recentYearButton = (RadioButton) findViewById(R.id.recent_year);
        recentYearButton.setOnCheckedChangeListener(checkedListener);
        disclaimerView = (TextView) findViewById(R.id.disclaimer);
        refreshTimeView = (TextView) findViewById(R.id.refresh_time);

        disclaimerView.setText(indicatorDescription.split("#")[5]);

        nowButton = (RadioButton) findViewById(R.id.now);
        nowButton.setOnCheckedChangeListener(checkedListener);

        radarView.setTitles(labels);
        // The maximum of 5 matches the highest score toRatingScore produces.
        radarView.setMaxValue(5.0F);

        radarView.setOnItemClickListener(new RiskIndicatorClickListener(this, indicatorDescription));
    }

    /**
     * Every value and ranking text is reset to "--" so old figures don't stay on screen while a
     * new range loads; the radar chart isn't reset.
     */
    public void clearValues()
    {
        avSpringPrice.setText("--");
        avSpringPriceRanking.setText("--");
        avConcRatio.setText("--");
        avConcRatioRanking.setText("--");
        avHoldPeriod.setText("--");
        avHoldPeriodRanking.setText("--");
        successRatio.setText("--");
        successRatioRanking.setText("--");
        profitRatio.setText("--");
        profitRatioRanking.setText("--");
    }

    public void showDialog(String content)
    {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        View view = StringUtils.showCustomDialog(this, alert, R.layout.alert_dialog_default, content, null, true);
        View ok = view.findViewById(R.id.btn_only_ok);
        ok.setOnClickListener(new AlertDismissListener(this, alert));
    }

    /**
     * The reply is routed to handler; queryType is "1" or "2", depending on the selected time
     * range.
     */
    public void queryData(String queryType)
    {
        TablePacket request = new TablePacket(112, 28027);
        request.setField("query_type", queryType);
        TradeRequests.sendRequestNoCheck(request, handler);
    }

    /**
     * Maps a ranking fraction to a radar score in 0.2-wide bands: 0.35 falls in [0.2, 0.4) and
     * gives 2, while 0.8 and 1.0 both give 5. A value outside 0 to 1 is returned unchanged, and a
     * non-numeric string makes parseDouble throw NumberFormatException.
     */
    public double toRatingScore(String s)
    {
        double value = Double.parseDouble(s);

        if (0 <= value && value < 0.2)
        {
            value = 1;
        }
        else if (0.2 <= value && value < 0.4)
        {
            value = 2;
        }
        else if (0.4 <= value && value < 0.6)
        {
            value = 3;
        }
        else if (0.6 <= value && value < 0.8)
        {
            value = 4;
        }
        else if (0.8 <= value && value <= 1)
        {
            value = 5;
        }
        return value;
    }
}
