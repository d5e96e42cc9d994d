/*
 * A fixed-price buy page for the market set by marketType, built on the general stock buy page. It
 * fills the form from a tapped list row, sends quote order requests, and builds orders with
 * entrust function 332 that are shown for confirmation instead of sent at once. Configuration read
 * in initViews decides whether the quote list is shown and bound. requestAccountInfo reads
 * showQuoteType, so it relies on initViews having set it.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.core.packet.base.trade.entrust.TradeOrderRequest;
import com.wellebex.sdk.core.packet.base.trade.neeq.QuoteOrderRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class NewthridmarketFixPricePage extends TradeStockEntrustBuyPage {
    /**
     * Sent with every order and passed to the entrust view in initViews. Subclasses may change it
     * before initViews runs.
     */
    protected String marketType = "b";

    private String showQuoteType;

    public NewthridmarketFixPricePage(Context context, TabOwner owner) {
        super(context, owner);
        this.marketType = "b";
        this.directionLabel = "定价买入";

    }

    @Override
    protected void applyParams(int position) {
        // Only a TradeQueryController exposes the current response. With any other query parser, a
        // row tap leaves the form unchanged.
        if ((this.queryParser instanceof TradeQueryController)) {
            FundListResponse response = ((TradeQueryController) this.queryParser)
                    .getCurrentResponse();
            response.setPosition(position);

            String stockCode = response.getString("stock_code");
            String stockAccount = response.getString("stock_account");
            // The form is cleared before the tapped row's code and account are filled in.
            this.entrustView.clearStock(true);
            this.entrustView.setStockCode(stockCode);
            this.entrustView.setStockAccount(stockAccount);
        }
    }

    @Override
    protected void handleRequest(FieldParser packet) {
        TradeRequests.sendRequestNoCheck(packet, this.callback);
    }

    @Override
    protected void submitPrice(String s) {
        // Does nothing without a price.
        if (s == null || s.length() == 0)
            return;
        String shareholderCode = entrustView.getShareholderCode();
        // Without a shareholder code, a toast is shown and no request is sent.
        if (shareholderCode == null || shareholderCode.length() <= 0) {
            StringUtils.showToast("股东代码不存在!");
            return;
        }
        String price = entrustView.getPrice();
        QuoteOrderRequest request = new QuoteOrderRequest();
        request.setShareholderCode(shareholderCode);
        request.setExchangeType(entrustView.getExchangeType());
        if (stock != null)
            request.setSeatNo(stock.getSeat());
        request.setStockCode(entrustView.getStockCode());

        request.setPrice(price);
        request.setBusinessFlag("1");
        TradeRequests.sendRequestNoCheck(request, callback);
    }

    @Override
    protected boolean interceptResponse(Packet packet) {
        // The parent still handles the packet, but its result is discarded. This page always
        // reports the response as not intercepted.
        if (super.interceptResponse(packet))
            ;
        return false;
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.trade_special_prop_entrust_activity,
                this);
    }

    @Override
    protected void requestAccountInfo() {

        // When the quote type is "1", the list is neither bound nor given a callback, which
        // matches initViews hiding it. Otherwise FixPriceRequestCallback wraps a new
        // FixPriceQueryHandler.
        FixPriceQueryHandler queryHandler = new FixPriceQueryHandler(this);
        if (!showQuoteType.equals("1"))
            if ((this.queryParser instanceof TradeQueryController)
                    && this.titleListView != null) {
                ((TradeQueryController) this.queryParser).bindListView(
                        this.titleListView, this.listListener);
                ((TradeQueryController) this.queryParser)
                        .setCallback(new FixPriceRequestCallback(this,
                                queryHandler));
            }
    }

    @Override
    protected void setupEntrustView() {

        // Nothing is built unless autoFill is set and the form is valid.
        if (!this.autoFill)
            return;

        if (entrustView.isValid()) {
            TradeOrderRequest request;
            request = new TradeOrderRequest();

            // A counter_type of "3" forces exchange type "9"; any other value takes the exchange
            // type from the form.
            if (AppCore.getInstance().getConfigManager()
                    .getString("counter_type")
                    .equals("3"))
                request.setExchangeType("9");
            else
                request.setExchangeType(entrustView.getExchangeType());
            request.setSeatNo(entrustView.getSeat());
            request.setPriceType(entrustView.getStockAccount());
            request.setStockCode(entrustView.getStockCode());
            request.setBusinessFlag("1");
            // The order goes as the page's entrust function (332), with the form's direction, price and amount.
            request.setFunctionId(entrustFunctionId);
            request.setEntrustBs(direction);
            request.setEntrustPrice(entrustView.getPrice());
            request.setEntrustAmount(entrustView.getAmount());
            System.out.println("trace--" + this.marketType);

            request.setMarketType(this.marketType);

            request.setShareholderCode(entrustView.getShareholderCode());
            request.setOrderFlag("1");
            // The request goes to the confirmation dialog and is not sent from here.
            showConfirmDialog(request);
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        // For app type "xsdzq" the list is shown. Otherwise the fix-limit quote-type setting "1"
        // hides it.
        if ("xsdzq".equals(AppCore.getInstance()
                .getAppType())) {
            if (this.titleListView != null)
                this.titleListView.setVisibility(View.VISIBLE);
        } else if (AppCore
                .getInstance()
                .getConfigManager()
                .getString(
                        "trade_newthridmarket_fix_limit_price_quote_type")
                .equals("1"))
            if (this.titleListView != null)
                this.titleListView.setVisibility(View.GONE);
        // Entrust function 332 is used by setupEntrustView, and 393 is the holdings query
        // function.
        this.entrustFunctionId = 332;
        this.stockHoldFuncId = 393;
        this.showQuoteType = AppCore
                .getInstance()
                .getConfigManager()
                .getString(
                        "trade_thirdmarket_entrust_show_quote_type");
        ((TradeSpecialPropEntrustView) this.entrustView)
                .setMarketType(this.marketType);

        // This check runs after the earlier branch and wins over it. An "xsdzq" app with a
        // show-quote type of "1" ends with the list hidden.
        if (showQuoteType.equals("1"))
            if (this.titleListView != null) {
                this.titleListView.setVisibility(View.GONE);
            }

        if (fivePriceView != null)
            fivePriceView.refresh();

    }
}
