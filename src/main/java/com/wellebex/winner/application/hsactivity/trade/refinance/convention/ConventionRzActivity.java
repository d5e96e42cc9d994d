/*
 * Entrust page for a convention Rz request, which needs no security code. onWellebexCreate sets up
 * the tenor spinner and today's dates, then immediately queries the enable balance and the rate.
 * The balance query depends only on the type spinner and the rate query only on the tenor, so
 * onEvent re-sends just the query whose input changed. Replies 9011 and 9003 fill and reveal the
 * balance and rate rows. Reply 9013 reports the result of submitEntrust, and after a success the
 * balance is queried again.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionEntrustQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionRateQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionRzEnableQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionRzRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRzEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Calendar;

public class ConventionRzActivity extends WinnerTradeEntrustPage {

    // Labels shown in the date spinner; tenorDays holds the day count sent for the same position
    private static String tenorLabels[] = new String[] { "3天", "7天", "14天", "28天", "182天" };
    /**
     * Parallel to tenorLabels and indexed by the date spinner position, so for example position
     * "3" sends "28".
     */
    private static String tenorDays[] = new String[] { "3", "7", "14", "28", "182" };


    private void queryRate() {
        ConventionRateQuery queryRate = new ConventionRateQuery();
        // Unlike the Rq page, it sends no code or secuCode, only the direction, the query type and
        // the tenor's day count. A non-numeric spinner value makes parseInt throw.
        queryRate.setDirection("0");
        queryRate.setQueryType("1");
        queryRate.setDays(tenorDays[Integer.parseInt(getSpinnerValue(TradeDateConstants.date))]);
        TradeRequests.sendRequestNoCheck(queryRate, tradeHandler);
    }

    private void queryEnableBalance(){
        // The only input is the type spinner value, and the reply comes back as function id 9011.
        ConventionRzEnableQuery queryEnableBalance = new ConventionRzEnableQuery();
        queryEnableBalance.setType(getSpinnerValue(TradeDateConstants.type));
        TradeRequests.sendRequestNoCheck(queryEnableBalance, tradeHandler);
    }


    @Override
    protected FieldParser createRequest() {
        // The list this page shows through its base class comes from a ConventionEntrustQuery.
        return new ConventionEntrustQuery();
    }


    @Override
    protected void onEvent(TradeStateEnum state) {
        // The base class handles the event first. A type change then refreshes only the balance,
        // and a date change refreshes only the rate.
        super.onEvent(state);
        if(TradeStateEnum.CONVENTION_TYPE_CHANGE == state){
            queryEnableBalance();
        }else if(TradeStateEnum.CONVENTION_DATE_CHANGE == state){
            queryRate();
        }
    }


    @Override
    protected void handleResponse(Packet packet) {
        super.handleResponse(packet);
        if (packet.getFunctionId() == 9013) {
            ConventionRzRequest response = new ConventionRzRequest(packet.getData());
            if(StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())){
                StringUtils.showMessage(this, "委托成功，申请编号：" + response.getEntrustNo());
                // After a successful entrust the available balance is queried again, so the
                // balance row reflects the new entrust.
                queryEnableBalance();
            } else {
                StringUtils.showMessage(this,"委托失败。"+response.getErrorInfo());
            }
        } else if (packet.getFunctionId() == 9011) {
            ConventionRzEnableQuery response = new ConventionRzEnableQuery(packet.getData());
            String balance = response.getEnableBalance();
            // An empty balance leaves the field and the row unchanged.
            if(!StringUtils.isEmpty((CharSequence) balance)){
                setFieldText(TradeDateConstants.enable_balance, balance);
                getRowView(TradeDateConstants.enable_row).setVisibility(View.VISIBLE);
            }
        } else if (packet.getFunctionId() == 9003) {
            ConventionRateQuery queryRate = new ConventionRateQuery(packet.getData());
            String rateString = queryRate.getRate();
            // An empty rate leaves the field and the row unchanged, so the row appears only after
            // a reply that carries a value.
            if (!StringUtils.isEmpty((CharSequence) rateString)) {
                setFieldText(TradeDateConstants.rate, rateString);
                getRowView(TradeDateConstants.rate_row).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);

        ArrayAdapter<String> a = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, tenorLabels);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        setFieldAdapter(TradeDateConstants.date, a);

        // Both the start date and the end date default to today's date, formatted by
        // StringUtils.formatDate.
        setFieldText(TradeDateConstants.start_date, StringUtils.formatDate(Calendar.getInstance()));
        setFieldText(TradeDateConstants.end_date, StringUtils.formatDate(Calendar.getInstance()));

        getFieldView(TradeDateConstants.start_date).setOnClickListener(new RzStartDateClickListener(this));
        getFieldView(TradeDateConstants.end_date).setOnClickListener(new RzEndDateClickListener(this));
        
        // These queries run last, after the date adapter is attached, so queryRate can read a
        // spinner position and both rows get filled without any user action.
        queryEnableBalance();
        queryRate();
    }

    @Override
    protected TradeEntrustMainView createEntrustView() {
        return new ConventionRzEntrustView(this);
    }


    @Override
    protected void submitEntrust() {
        ConventionRzRequest convention = new ConventionRzRequest();
        // Unlike the Rq page, the request carries a money type from its own spinner and no code.
        // The day count comes from the tenor position, the remaining fields are taken at submit
        // time, and the reply arrives as function id 9013.
        convention.setDays(tenorDays[Integer.parseInt(getSpinnerValue(TradeDateConstants.date))]);
        convention.setType(getSpinnerValue(TradeDateConstants.type));
        convention.setAmount(getFieldText(TradeDateConstants.amount));
        convention.setMoneyType(getSpinnerValue(TradeDateConstants.moneytype));
        convention.setStartDate(getFieldText(TradeDateConstants.start_date));
        convention.setEndDate(getFieldText(TradeDateConstants.end_date));
        TradeRequests.sendRequestNoCheck(convention, tradeHandler);
    }


    @Override
    protected String getConfirmMessage() {
        return "确认进行委托？";
    }
}
