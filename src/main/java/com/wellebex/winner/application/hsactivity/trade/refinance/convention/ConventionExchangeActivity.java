/*
 * Entrust page for a convention exchange: the user enters a code and an amount and picks a tenor
 * and a type, then submitEntrust sends a ConventionExchangeRequest. The base page's query list is
 * a ConventionContractQuery with precompact_id as its id field, and the entry form is a
 * ConventionExchangeEntrustView. onWellebexCreate fills the date spinner with tenor labels, and
 * submitEntrust maps the chosen position back to a day count through the parallel tenorDays array.
 * handleResponse lets the base class handle each packet first and then reports success or failure
 * only for function id 9015.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionContractQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionExchangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionExchangeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

public class ConventionExchangeActivity extends WinnerTradeEntrustPage {

    // Labels shown in the date spinner; tenorDays holds the day count sent for the same position
    private static String tenorLabels[] = new String[] { "3天", "7天", "14天", "28天", "182天" };
    /**
     * Indexed by the date spinner position, so both arrays must keep the same length and order;
     * position 4 maps label "182天" to "182".
     */
    private static String tenorDays[] = new String[] { "3", "7", "14", "28", "182" };


    @Override
    protected FieldParser createRequest() {
        return new ConventionContractQuery();
    }


    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // The adapter is attached after super.onWellebexCreate, because the date field only exists
        // once the base class has built the entry view.
        ArrayAdapter<String> a = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, tenorLabels);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setFieldAdapter(TradeDateConstants.date, a);
    }


    @Override
    protected String getIdFieldName() {
        return "precompact_id";
    }


    @Override
    protected TradeEntrustMainView createEntrustView() {
        return new ConventionExchangeEntrustView(this);
    }


    @Override
    protected void submitEntrust() {
        ConventionExchangeRequest conventionRequest = new ConventionExchangeRequest();
        conventionRequest.setCode(getFieldText(TradeDateConstants.code));
        conventionRequest.setAmount(getFieldText(TradeDateConstants.amount));
        // The date spinner value is parsed as an index into tenorDays. For example, a value of "1"
        // sends "7" days, and a value that is not a number makes parseInt throw.
        conventionRequest.setDays(tenorDays[Integer.parseInt(getSpinnerValue(TradeDateConstants.date))]);
        conventionRequest.setType(getSpinnerValue(TradeDateConstants.type));
        // Sent without the checked wrapper, and the reply comes back through tradeHandler into
        // handleResponse.
        TradeRequests.sendRequestNoCheck(conventionRequest, tradeHandler);
    }


    @Override
    protected String getConfirmMessage() {
        return "确认进行委托？";
    }


    @Override
    protected void handleResponse(Packet packet) {
        super.handleResponse(packet);
        if (packet.getFunctionId() == 9015) {
            ConventionExchangeRequest response = new ConventionExchangeRequest(packet.getData());
            // An empty or "0" error number counts as success, and the message then shows the
            // entrust number from the reply.
            if(StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo()))
            {
                StringUtils.showMessage(this, "委托成功，申请编号：" + response.getEntrustNo());
            } else {
                StringUtils.showMessage(this,"委托失败。"+response.getErrorInfo());
            }
        }
    }

}
