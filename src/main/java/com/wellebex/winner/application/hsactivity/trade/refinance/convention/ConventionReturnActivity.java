/*
 * Entrust page for a convention return request: it fills the code and amount fields from the
 * selected record of its contract query list, then submitEntrust sends a ConventionReturnRequest
 * with those two fields. handleResponse passes each packet to the base class first and then shows
 * a success or failure message only for function id 9016.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionContractQuery;
import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionReturnRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.StringUtils;

public class ConventionReturnActivity extends WinnerTradeEntrustPage {

    @Override
    protected FieldParser createRequest() {
        // The base page runs this ConventionContractQuery to list the records that fillDefaults
        // reads from.
        return new ConventionContractQuery();
    }


    @Override
    protected void fillDefaults(String name) {
        // Copies compact_id into the code field and compact_balance into the amount field, so the
        // selected record's full balance is offered as the default amount.
        setFieldText(TradeDateConstants.code,getQueryResult().getString("compact_id"));
        setFieldText(TradeDateConstants.amount,getQueryResult().getString("compact_balance"));
    }


    @Override
    protected TradeEntrustMainView createEntrustView() {
        return new ConventionReturnEntrustView(this);
    }


    @Override
    protected void submitEntrust() {
        ConventionReturnRequest cashReturn = new ConventionReturnRequest();
        // Only the code and amount are sent, taken from the fields as they stand at submit time,
        // edits included.
        cashReturn.setCode(getFieldText(TradeDateConstants.code));
        cashReturn.setAmount(getFieldText(TradeDateConstants.amount));
        TradeRequests.sendRequestNoCheck(cashReturn, tradeHandler);
    }


    @Override
    protected String getConfirmMessage() {
        return "确认进行委托？";
    }


    @Override
    protected void handleResponse(Packet packet) {
        super.handleResponse(packet);
        // Only replies with function id 9016 are reported here, and every other packet is left to
        // the base class.
        if (packet.getFunctionId() == 9016) {
            ConventionReturnRequest response = new ConventionReturnRequest(packet.getData());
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
