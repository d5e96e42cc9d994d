/*
 * A fixed-price sell page built on the general stock sell page, parallel to the buy page. It fills
 * the form from list rows, builds direction "2" orders with business flag "2" for confirmation,
 * and reads the entrust number from a reply packet. Its marketType is a static field shared by
 * every instance and subclass.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.core.packet.base.trade.entrust.TradeOrderRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class NewthridmarketFixPriceSellPage extends TradeStockEntrustSellPage {

    private String showQuoteType;
    /** The last 393 reply, kept by FixPriceSellQueryHandler. */
    FundListResponse queryResult;

    /**
     * Static, so the last constructor to run decides the market type of every sell page.
     * ShareTransferLimitSellPage sets "d", and this constructor sets "b".
     */
    public static String marketType = "b";

    public NewthridmarketFixPriceSellPage(Context context,
            TabOwner owner) {
        super(context, owner);
        marketType = "b";
    }

    @Override
    protected void applyParams(int position) {
        // Row taps fill the form only when the query parser is a TradeQueryController. The form is
        // cleared before the row's stock code and account are set.
        if ((this.queryParser instanceof TradeQueryController)) {
            FundListResponse response = ((TradeQueryController) this.queryParser)
                    .getCurrentResponse();
            response.setPosition(position);

            String stockCode = response.getString("stock_code");
            String stockAccount = response.getString("stock_account");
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
    protected void setStock(StockInfo stockinfo) {
        super.setStock(stockinfo);
        // Temporarily enables trade_more_seat for this price request, then restores it
        boolean flag = AppCore.getInstance().getConfigManager().getBoolean("trade_more_seat");
        // The previous value is restored as its Boolean text, so a stored false comes back as
        // "false".
        AppCore.getInstance().getConfigManager().putString("trade_more_seat", "true");
        submitPrice(null);
        AppCore.getInstance().getConfigManager().putString("trade_more_seat", Boolean.toString(flag));
    }


    @Override
    protected boolean interceptResponse(Packet packet) {

        // The parent's result is ignored. The response is always reported as not intercepted.
        if (super.interceptResponse(packet)) {
        }
        return false;
    }

    @Override
    protected String parseEntrustNo(Packet packet) {
        // The reply data is wrapped in a TradeOrderRequest only to read its entrust_no field.
        TradeOrderRequest request = new TradeOrderRequest(packet.getData());
        return request.getString("entrust_no");
    }

    @Override
    protected void checkAndFillPrice(String price) {
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(),
                R.layout.trade_special_prop_entrust_activity, this);
    }

    @Override
    protected void requestAccountInfo() {

        FixPriceSellQueryHandler queryHandler = new FixPriceSellQueryHandler(this);

        // With a show-quote type of "1" the list is left unbound. Otherwise it is bound and given
        // a FixPriceSellRequestCallback around a new FixPriceSellQueryHandler, which stores
        // replies in queryResult.
        if (!this.showQuoteType.equals("1"))
            if ((this.queryParser instanceof TradeQueryController)
                    && this.titleListView != null) {
                ((TradeQueryController) this.queryParser).bindListView(
                        this.titleListView, this.listListener);
                ((TradeQueryController) this.queryParser)
                        .setCallback(new FixPriceSellRequestCallback(this,
                                queryHandler));
            }
    }

    @Override
    protected void setupEntrustView() {

        // Only an auto-filled, valid form produces an order.
        if (!this.autoFill)
            return;

        if (entrustView.isValid()) {
            TradeOrderRequest request;
            request = new TradeOrderRequest();

            // A counter_type of "3" forces exchange type "9"; other values use the form's exchange
            // type.
            if (AppCore.getInstance().getConfigManager()
                    .getString("counter_type")
                    .equals("3"))
                request.setExchangeType("9");
            else
                request.setExchangeType(entrustView.getExchangeType());
            request.setSeatNo(entrustView.getSeat());
            request.setPriceType(entrustView.getStockAccount());
            request.setStockCode(entrustView.getStockCode());
            // Business flag "2" marks the sell side; the buy page uses "1".
            request.setBusinessFlag("2");
            // The order goes as the page's entrust function (332), with the form's direction, price and amount.
            request.setFunctionId(entrustFunctionId);
            request.setEntrustBs(direction);
            request.setEntrustPrice(entrustView.getPrice());
            request.setEntrustAmount(entrustView.getAmount());

            request.setMarketType(marketType);

            request.setShareholderCode(entrustView.getShareholderCode());
            request.setOrderFlag("1");
            // The order is handed to the confirmation dialog, not sent directly.
            showConfirmDialog(request);
        }

    }

    @Override
    protected void initViews() {

        super.initViews();
        // These are set after the parent setup, so they replace the parent's label and the text of
        // button 1.
        this.directionLabel = "定价卖出";
        this.updateButton(1, "卖出");
        // An "xsdzq" app shows the list. Otherwise the fix-limit quote-type setting "1" hides it,
        // and a show-quote type of "1" later hides it in every case.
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
        this.entrustFunctionId = 332;
        this.stockHoldFuncId = 393;
        this.showQuoteType = AppCore
                .getInstance()
                .getConfigManager()
                .getString(
                        "trade_thirdmarket_entrust_show_quote_type");

        if (this.showQuoteType.equals("1"))
            if (this.titleListView != null) {
                this.titleListView.setVisibility(View.GONE);
            }
        // Orders built in setupEntrustView carry this direction.
        setEntrustDirection("2");
        ((TradeSpecialPropEntrustView) this.entrustView)
                .setMarketType(this.marketType);

        if (fivePriceView != null)
            fivePriceView.refresh();

    }
}
