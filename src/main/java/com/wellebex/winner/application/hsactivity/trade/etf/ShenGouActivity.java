/*
 * ETF subscription (申购) form by shares. buildRequest copies the exchange type, account, code,
 * entrust amount and entrust balance from the TradeETFshengouView into a ShenGouRequest.
 * handleResponse decodes the reply into the same type. An empty or "0" error number resets the
 * form, requests account data again, runs onSubmitSuccess and shows any entrust number. Otherwise
 * the server's error text or a generic failure message shows.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.ShenGouRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshengouView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

public class ShenGouActivity extends ETFMainActivity {
    /**
     * Null until onWellebexCreate casts tradeView, so buildRequest must not run before creation.
     */
    TradeETFshengouView shengouView;

    @Override
    public FieldParser buildRequest() {
        ShenGouRequest request = new ShenGouRequest();
        request.setExchangeType(shengouView.getExchangeType());
        request.setStockAccount(shengouView.getStockAccount());
        request.setStockCode(shengouView.getStockCode());
        request.setEntrustAmount(shengouView.getEntrustAmount());
        // Both the amount and the balance are sent; unlike the cash subscription form, no state is
        // set.
        request.setEntrustBalance(shengouView.getEntrustBalance());
        return request;
    }

    @Override
    protected boolean handleResponse(Packet packet) {
        dismissProgressDialog();
        ShenGouRequest response = new ShenGouRequest(packet.getData());
        if (StringUtils.isEmpty((CharSequence) response.getErrorNo())
                || "0".equals(response.getErrorNo())) {
            String msg = "委托提交成功！";
            // With an empty entrust number, the message stays 委托提交成功！ with no number appended.
            if (!StringUtils.isEmpty((CharSequence) getEntrustNo(packet))) {
                msg = msg + " 委托号：" + getEntrustNo(packet);
            }
            resetForm();
            requestData();
            onSubmitSuccess();
            showMessage(msg);
        } else {
            String msg = "委托失败！";
            if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo()))
                msg = response.getErrorInfo();
            showMessage(msg);
        }
        // Submit is re-enabled on both branches before the base handling runs.
        setSubmitEnabled(true);
        return super.handleResponse(packet);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_stock_shengou_activity);
        super.onWellebexCreate(savedInstanceState);
        this.title = "申购";
        this.pagingEnabled = false;
        // tradeView is cast after super.onWellebexCreate; the layout must hold a
        // TradeETFshengouView.
        this.shengouView = (TradeETFshengouView) this.tradeView;
    }

}
