/*
 * Table-page business for a list queried with request 7700, where each row has one action, "购买".
 * Choosing it passes that row's FundListResponse to screen 1-21-11-1 through
 * TradeNavigator.startWithCallback. The row index is put in the dataset_index extra, which
 * BjhgEarlyPurchaseActivity reads when it takes its row.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeActionListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.navigation.TradeNavigator;

public class BjhgQuoteQueryBusiness extends AbstractTradeBusiness implements
        TradeActionListener {

    public BjhgQuoteQueryBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public FieldParser onCreatePacket() {
        return new FundListResponse(103, 7700);
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return "确定购买？";
    }

    @Override
    public int getWithdrawFunctionId() {
        // Zero is returned as the withdraw function id for this page.
        return 0;
    }

    @Override
    public void onSubmit(int index) {
        // The page given to the constructor must be a WinnerTradeTablePage, or this cast fails.
        WinnerTradeTablePage page = (WinnerTradeTablePage) getPage();
        FundListResponse fp = page.getRowPacket(index);
        Intent intent = new Intent();
        intent.putExtra("dataset_index", index);
        TradeNavigator.startWithCallback(getContext(), fp, intent, "1-21-11-1");
    }

    @Override
    public void handleOtherEvent(Packet commPck) {
    }

    @Override
    public OptionAdapter onCreateOptionAdapter() {
        OptionAdapter options = new OptionAdapter(
                getContext());
        options.addOption("购买");
        return options;
    }
}
