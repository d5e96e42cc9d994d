/*
 * Share swap (股份换购) form for ETFs. buildRequest copies the fund's exchange type, account, code and
 * amount, plus the swap stock's code, account and amount, from the TradeETFgufenhuangouView. It
 * also adds the state that getState looks up from the activity id. handleResponse decodes the
 * reply into the same type and branches on its error number. A refresh resets the view, and a
 * successful submit runs the base success step and then resetForm.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.SharesRedemptionRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFgufenhuangouView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 股份换购
 *
 */

public class SharesRedemptionActivity extends ETFMainActivity {
    /**
     * Set from tradeView at the end of onWellebexCreate; null before that.
     */
    TradeETFgufenhuangouView gufenhuangouView;

    @Override
    public void onSubmitSuccess() {
        super.onSubmitSuccess();
        // handleResponse here does not call resetForm itself, so the form is reset in this step,
        // after the base's success handling.
        this.resetForm();
    }

    @Override
    public FieldParser buildRequest() {
        SharesRedemptionRequest request = new SharesRedemptionRequest();
        request.setExchangeType(this.gufenhuangouView.getExchangeType());
        request.setStockAccount(this.gufenhuangouView.getStockAccount());
        request.setStockCode(this.gufenhuangouView.getStockCode());
        request.setEntrustAmount(this.gufenhuangouView.getEntrustAmount());
        request.setSwapStockCode(this.gufenhuangouView.getSwapStockCode());
        request.setSwapStockAccount(this.gufenhuangouView.getSwapStockAccount());
        request.setSwapAmount(this.gufenhuangouView.getSwapAmount());
        // getState returns null when the activity id is not one of the mapped ids.
        request.setState(getState());

        return request;
    }

    @Override
    protected void setRefreshing(boolean mode) {
        super.setRefreshing(mode);
        // The base refresh runs first, then the swap view is reset.
        this.gufenhuangouView.reset(true);
    }

    @Override
    protected boolean handleResponse(Packet packet) {
        dismissProgressDialog();
        SharesRedemptionRequest response = new SharesRedemptionRequest(
                packet.getData());
        // Success is an empty or "0" error number. For example, "0" with entrust number "305"
        // shows 委托提交成功！ 委托号：305.
        if (StringUtils.isEmpty((CharSequence) response.getErrorNo())
                || "0".equals(response.getErrorNo())) {
            String msg = "委托提交成功！";
            if (!StringUtils.isEmpty((CharSequence) getEntrustNo(packet))) {
                msg = msg + " 委托号：" + getEntrustNo(packet);
            }
            // Account data is requested again before onSubmitSuccess resets the form and the
            // message shows.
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
        this.setContentView(R.layout.trade_stock_gufenhuangou_activity);
        super.onWellebexCreate(savedInstanceState);
        this.title = "股份换购";
        this.pagingEnabled = false;
        // tradeView is cast after super.onWellebexCreate; the layout must hold a
        // TradeETFgufenhuangouView.
        this.gufenhuangouView = (TradeETFgufenhuangouView) this.tradeView;
    }
}
