/*
 * Fund subscription (认购) form on ETFMainActivity. buildRequest copies the exchange type, code,
 * account, amount and balance from the TradeETFrengouView and adds apply type "1", business type
 * "N" and risk level "0". onRequestBuilt clears the view's input once a packet is built. Reply
 * handling stays with the base classes.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.fund.RenGouRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFrengouView;
import com.wellebex.stockwinner.dhzq.R;

public class RenGouActivity extends ETFMainActivity {
    TradeETFrengouView rengouView;

    private String getBusinessType() {
        // The value is fixed, so every request built here carries business type "N".
        return "N";
    }

    @Override
    public FieldParser buildRequest() {
        RenGouRequest request = new RenGouRequest();
        request.setExchangeType(this.rengouView.getExchangeType());
        request.setStockCode(this.rengouView.getStockCode());
        request.setStockAccount(this.rengouView.getStockAccount());
        request.setEntrustAmount(this.rengouView.getEntrustAmount());
        request.setEntrustBalance(this.rengouView.getEntrustBalance());
        request.setApplyType("1");
        request.setBusinessType(getBusinessType());
        request.setRiskLevel("0");
        return request;
    }

    @Override
    protected void onRequestBuilt(FieldParser packet) {
        // The clear runs after the base step, when buildRequest has already copied the values into
        // the packet.
        super.onRequestBuilt(packet);
        this.rengouView.clearInput();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_stock_rengou_activity);
        super.onWellebexCreate(savedInstanceState);
        this.title = "认购";
        this.pagingEnabled = false;
        // The cast runs after super.onWellebexCreate, so tradeView is set; the layout must hold a
        // TradeETFrengouView.
        this.rengouView = (TradeETFrengouView) this.tradeView;

    }

}
