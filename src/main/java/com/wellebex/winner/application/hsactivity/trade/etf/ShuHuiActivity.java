/*
 * ETF redemption screen built on ETFMainActivity. buildRequest turns the fields of the
 * TradeETFshuhuiView into an EtfRedeemRequest, and handleResponse reports the reply and refreshes
 * the screen on success. onWellebexCreate sets the layout, calls super, and then takes shuhuiView
 * from tradeView, so buildRequest depends on that cast having run.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.core.model.packet.biz.trade.etf.EtfRedeemRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshuhuiView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

public class ShuHuiActivity extends ETFMainActivity {
    TradeETFshuhuiView shuhuiView;

    @Override
    public FieldParser buildRequest() {
        // The four fields are copied from the view with no validation here.
        EtfRedeemRequest q = new EtfRedeemRequest();
        q.setExchangeType(this.shuhuiView.getExchangeType());
        q.setStockCode(this.shuhuiView.getStockCode());
        q.setStockAccount(this.shuhuiView.getStockAccount());
        q.setEntrustAmount(this.shuhuiView.getEntrustAmount());
        return q;
    }

    @Override
    protected boolean handleResponse(Packet p) {
        String msg;
        dismissProgressDialog();
        EtfRedeemRequest res = new EtfRedeemRequest(p.getResponseData());
        // An empty or "0" error number counts as success. For example, error "0" with entrust
        // number "123" shows the success text followed by that number.
        if (StringUtils.isEmpty(res.getErrorNo()) || "0".equals(res.getErrorNo())) {
            msg = "委托提交成功！";
            if (!StringUtils.isEmpty(getEntrustNo(p))) {
                msg = msg + " 委托号：" + getEntrustNo(p);
            }
            clearInput();
            requestData();
            refreshTradeView();
        } else if (!StringUtils.isEmpty(res.getErrorInfo())) {
            msg = res.getErrorInfo();
        } else {
            msg = "委托失败！";
        }
        showMessage(msg);
        // The button is enabled again on every outcome, before the base class handles the packet.
        setButtonEnabled(true);
        return super.handleResponse(p);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_shuhui_activity);
        super.onWellebexCreate(savedInstanceState);
        // title and priceEnabled are set after super returns, so super runs with their earlier
        // values.
        this.title = "赎回";
        this.priceEnabled = false;
        this.shuhuiView = (TradeETFshuhuiView) this.tradeView;
    }
}
