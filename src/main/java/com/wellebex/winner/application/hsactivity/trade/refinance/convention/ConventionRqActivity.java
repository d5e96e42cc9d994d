/*
 * Entrust page for a convention Rq request that needs a security code lookup before anything else.
 * Typing a code of six or more characters sends a limited query, and its reply (function id 217)
 * goes to handleStockInfo. A single match there stores secuCode, shows the name, loads stock
 * accounts, and fires a rate query and an enable-balance query. Changing the tenor repeats those
 * two queries once a code is present. Replies 9003 and 9010 fill and reveal the rate and balance
 * rows, and 9014 reports the result of the request sent by submitEntrust. secuCode is the shared
 * state tying the lookup to every later request.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.business.stock.StockCodeQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionRateQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionRqEnableQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionRqListQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionRqRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRqEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Calendar;

public class ConventionRqActivity extends WinnerTradeEntrustPage {

    /**
     * Set only by handleStockInfo when the lookup returns exactly one record. Until then it stays
     * null, and queryRate, queryEnableBalance and submitEntrust send whatever value it holds.
     */
    private String secuCode;
    // Labels shown in the date spinner; tenorDays holds the day count sent for the same position
    private static String[] tenorLabels = new String[] { "3天", "7天", "14天", "28天", "182天" };
    /**
     * Parallel to tenorLabels and indexed by the date spinner position, so for example position
     * "2" sends "14".
     */
    private static String[] tenorDays = new String[] { "3", "7", "14", "28", "182" };

    @Override
    protected FieldParser createRequest() {
        // The list this page shows through its base class comes from a ConventionRqListQuery.
        return new ConventionRqListQuery();
    }


    @Override
    protected void onEvent(TradeStateEnum state) {
        switch (state) {
        case QUERY_CODE:
            String s = getFieldText(TradeDateConstants.code);
            // Shorter or null text sends nothing, so a partly typed code never triggers a lookup.
            // The reply is handled under function id 217.
            if (s != null && s.length() >= 6) {
                TradeRequests.sendLimitedQuery(tradeHandler, 4, s);
            }
            break;
        case CONVENTION_DATE_CHANGE:
            // A tenor change only re-queries once a code has been entered. Before that, both
            // queries wait for handleStockInfo to send them.
            if(!StringUtils.isEmpty((CharSequence) getFieldText(TradeDateConstants.code))){
                queryRate();
                queryEnableBalance();
            }
            break;
        default:
            break;
        }

    }


    private void queryRate() {
        ConventionRateQuery query = new ConventionRateQuery();
        // Sends the entered code, the looked-up secuCode and the day count for the chosen tenor.
        // The reply arrives as function id 9003.
        query.setDirection("1");
        query.setQueryType("1");
        query.setCode(getFieldText(TradeDateConstants.code));
        query.setSecuCode(secuCode);
        query.setDays(tenorDays[Integer.parseInt(getSpinnerValue(TradeDateConstants.date))]);
        TradeRequests.sendRequestNoCheck(query, tradeHandler);
    }

    private void queryEnableBalance(){
        ConventionRqEnableQuery enableBalanceMax = new ConventionRqEnableQuery();
        enableBalanceMax.setCode(getFieldText(TradeDateConstants.code));
        enableBalanceMax.setSecuCode(secuCode);
        // Uses the type spinner value as well as the tenor, so a change of type alone does not
        // refresh the balance here. The reply arrives as function id 9010.
        enableBalanceMax.setType(getSpinnerValue(TradeDateConstants.type));
        enableBalanceMax.setDays(tenorDays[Integer.parseInt(getSpinnerValue(TradeDateConstants.date))]);
        TradeRequests.sendRequestNoCheck(enableBalanceMax,tradeHandler);
    }


    @Override
    protected void handleResponse(Packet packet) {
        // The base class sees every packet first, and this page then dispatches on function id for
        // its own replies.
        super.handleResponse(packet);
        if (packet.getFunctionId() == 217) {
            handleStockInfo(packet);
        } else if (packet.getFunctionId() == 9014) {
            ConventionRqRequest response = new ConventionRqRequest(packet.getData());
            // An empty or "0" error number counts as success, and the message then shows the
            // entrust number from the reply.
            if(StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo()))
            {
                StringUtils.showMessage(this, "委托成功，申请编号：" + response.getEntrustNo());
            } else {
                StringUtils.showMessage(this,"委托失败。"+response.getErrorInfo());
            }
        } else if (packet.getFunctionId() == 9010) {
            ConventionRqEnableQuery response = new ConventionRqEnableQuery(packet.getData());
            String balance = response.getEnableBalance();
            // An empty balance leaves the field and the row as they were, so the row only appears
            // after a reply that carries a value.
            if(!StringUtils.isEmpty((CharSequence) balance)){
                setFieldText(TradeDateConstants.enable_balance, balance);
                getRowView(TradeDateConstants.enable_row).setVisibility(View.VISIBLE);
            }
        } else if (packet.getFunctionId() == 9003) {
            ConventionRateQuery queryRate = new ConventionRateQuery(packet.getData());
            String rateString = queryRate.getRate();
            if (!StringUtils.isEmpty((CharSequence) rateString)) {
                setFieldText(TradeDateConstants.rate, rateString);
                getRowView(TradeDateConstants.rate_row).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);

        // The spinner shows tenorLabels, while requests send the day count at the same position
        // from tenorDays.
        ArrayAdapter<String> a = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, tenorLabels);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setFieldAdapter(TradeDateConstants.date, a);

        // Both the start date and the end date default to today's date, formatted by
        // StringUtils.formatDate. The click listeners are attached after the text is set.
        setFieldText(TradeDateConstants.start_date, StringUtils.formatDate(Calendar.getInstance()));
        setFieldText(TradeDateConstants.end_date, StringUtils.formatDate(Calendar.getInstance()));
        getFieldView(TradeDateConstants.start_date).setOnClickListener(new RqStartDateClickListener(this));
        getFieldView(TradeDateConstants.end_date).setOnClickListener(new RqEndDateClickListener(this));
    }


    @Override
    protected TradeEntrustMainView createEntrustView() {
        return new ConventionRqEntrustView(this);
    }


    private void handleStockInfo(Packet request) {
        StockCodeQuery response = new StockCodeQuery(request.getData());
        if (response != null && response.getRecords() != null) {
            int nRet = response.getRowCount();
            // A reply with no rows changes nothing on screen and shows no message.
            if (nRet > 0) {
                if (nRet == 1) { // 如果只有一条记录
                    secuCode = response.getSecuCode();
                    setFieldText(TradeDateConstants.name, response.getStockName());
                    // A blank name or a blank secuCode counts as no such code. The stock account
                    // list is loaded and the follow-up queries are sent only when both hold text.
                    if (response.getStockName().trim().length() > 0 && secuCode.trim().length() > 0) {
                        setSpinnerItems(TradeDateConstants.stockaccount, AccountUtils.getStockAccounts(secuCode));
                        queryRate();
                        queryEnableBalance();
                    } else {
                        showToast("无此证券代码");
                    }
                } else {
                    // This branch runs only when nRet is above one, so the count is positive here
                    // and the not-unique message is the one shown.
                    if (response.getRowCount() <= 0) {
                        showToast("输入的股票代码不存在！");
                    } else {
                        showToast("输入的股票代码不唯一！");
                    }
                }
            }
        }
    }


    @Override
    protected void submitEntrust() {
        ConventionRqRequest convention;
            // Combines the stored secuCode with the field values at submit time: the code, the
            // tenor's day count, the type, the amount and both dates. The reply is reported under
            // function id 9014.
            convention = new ConventionRqRequest();
            convention.setSecuCode(secuCode);
            convention.setCode(getFieldText(TradeDateConstants.code));
            convention.setDays(tenorDays[Integer.parseInt(getSpinnerValue(TradeDateConstants.date))]);
            convention.setType(getSpinnerValue(TradeDateConstants.type));
            convention.setAmount(getFieldText(TradeDateConstants.amount));
            convention.setStartDate(getFieldText(TradeDateConstants.start_date));
            convention.setEndDate(getFieldText(TradeDateConstants.end_date));
            TradeRequests.sendRequestNoCheck(convention, tradeHandler);
    }


    @Override
    protected String getConfirmMessage() {
        return "确认进行委托？";
    }

}
