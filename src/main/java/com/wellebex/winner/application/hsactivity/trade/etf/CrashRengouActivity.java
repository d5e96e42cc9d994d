/*
 * Cash subscription (现金认购) form for ETFs. buildRequest fills a CrashRengouRequest and adds the
 * state that getState looks up from the activity id. handleResponse decodes the reply into the
 * same request type and branches on its error number. Every method reads the form view, which is
 * only set at the end of onWellebexCreate.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.CrashRengouRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFxianjinrengouView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Cash subscription form; every request field is read from xianjinRengouView, which
 * onWellebexCreate sets.
 */
public class CrashRengouActivity extends ETFMainActivity {
    TradeETFxianjinrengouView xianjinRengouView;

    @Override
    public void onSubmitSuccess() {
        super.resetForm();
        // The base form reset runs first, then the subscription view's own reset.
        this.xianjinRengouView.reset(true);
    }

    @Override
    public FieldParser buildRequest() {
        CrashRengouRequest request = new CrashRengouRequest();
        request.setExchangeType(this.xianjinRengouView.getExchangeType());
        request.setStockAccount(this.xianjinRengouView.getStockAccount());
        request.setStockCode(this.xianjinRengouView.getStockCode());
        // getState returns null when the activity id is not one of the mapped ids.
        request.setState(getState());
        request.setEntrustAmount(this.xianjinRengouView.getEntrustAmount());
        return request;
    }

    @Override
    protected void setRefreshing(boolean mode) {
        // Each refresh also resets the subscription view, so entries made before the refresh are
        // cleared.
        super.setRefreshing(mode);
        this.xianjinRengouView.reset(true);
    }

    @Override
    protected boolean handleResponse(Packet packet) {
        dismissProgressDialog();
        CrashRengouRequest response = new CrashRengouRequest(packet.getData());
        // Success is an empty or "0" error number. For example, error number "0" with entrust
        // number "123" shows 委托提交成功！ 委托号：123.
        if (StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())) {
            String msg = "委托提交成功！";
            if (!StringUtils.isEmpty((CharSequence) getEntrustNo(packet))) {
                msg = new StringBuilder(String.valueOf(msg)).append(" 委托号：")
                        .append(getEntrustNo(packet)).toString();
            }
            // On success, account data is requested again, then onSubmitSuccess resets the form
            // and the view, then the message shows.
            requestData();
            onSubmitSuccess();
            showMessage(msg);
        } else {
            String msg = "委托失败！";
            // The server's error text replaces the generic failure message when it is not empty.
            if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo()))
                msg = response.getErrorInfo();
            showMessage(msg);
        }
        // Submit is re-enabled on both branches, so the user can send again after either outcome.
        setSubmitEnabled(true);
        return super.handleResponse(packet);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_stock_xianjinrengou_activity);
        super.onWellebexCreate(savedInstanceState);
        this.title = "现金认购";
        this.pagingEnabled = false;
        // tradeView is cast only after super.onWellebexCreate; the layout must hold a
        // TradeETFxianjinrengouView.
        this.xianjinRengouView = (TradeETFxianjinrengouView) this.tradeView;

    }


}
