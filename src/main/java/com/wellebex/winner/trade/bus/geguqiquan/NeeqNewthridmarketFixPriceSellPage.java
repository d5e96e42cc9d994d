/*
 * A sell page that adds a quote-list dialog and quote requests on top of
 * NewthridmarketFixPriceSellPage. Construction already sends the quote configuration request and
 * creates the query page, before initViews runs. setStock replaces the parent's price request with
 * a batch byte request for the chosen stock. All these requests report to responseCallback, a
 * FixPriceSellHandler.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.core.packet.base.trade.neeq.QuoteConfigRequest;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.trade.items.NeeqTradeSpecialPropEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

import java.util.ArrayList;

public class NeeqNewthridmarketFixPriceSellPage extends
        NewthridmarketFixPriceSellPage {

    ResultHandler responseCallback = new FixPriceSellHandler(this);

    NeeqTradeSpecialPropEntrustView entrustView3;
    Dialog quoteDialog;
    FieldParser quoteRequest;
    TradeQueryDataSource queryHandler;

    public NeeqNewthridmarketFixPriceSellPage(Context context,
            TabOwner owner) {
        super(context, owner);
        // marketType is static in the parent, so this assignment changes it for every sell page
        // instance, not just this one.
        this.marketType = "b";
        requestQuoteConfig();

        this.queryHandler = TradeFactory
                .createQueryPage("1-21-30-1-1-3");
    }

    public void showQuoteDialog() {
        // The dialog is built once and then only refreshed. It has the same sizing as the buy
        // page: 720x1280 gives 680x960.
        if (quoteDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.neeq_quote_list_layout, null);
            TitleListView quoteListView = (TitleListView) view
                    .findViewById(R.id.title_list);

            ((TextView) view.findViewById(R.id.close_btn)).setOnClickListener(
                    new FixPriceSellDismissListener(this));

            quoteListView.setActionListener(new FixPriceSellItemListener(
                    this));
            quoteListView.bindTitles(listAdapter);
            quoteListView.setAdapter(listAdapter);

            quoteDialog = new Dialog(getContext(), R.style.FullScreenDialog);

            quoteDialog.setCanceledOnTouchOutside(true);
            quoteDialog.setCancelable(true);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            float screenWidth = dm.widthPixels;
            float screenHeight = dm.heightPixels;

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    (int) screenWidth - 40, (int) (screenHeight * 3 / 4));
            quoteDialog.addContentView(view, layoutParams);

        } else {
            listAdapter.notifyDataSetChanged();
        }

        quoteDialog.show();
    }

    public void requestQuoteList() {
        ArrayList<StockItem> arraylist = new ArrayList<StockItem>();
        // Dereferences stock, so setStock must store a non-null stock before this call.
        arraylist.add(stock.toStockItem());
        TradeRequests.sendBatchBytesRequest(arraylist, new byte[]{-29},
                responseCallback, null);
    }

    @Override
    protected void setStock(StockInfo stockinfo) {
        stock = stockinfo;

        requestQuoteList();
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.neeq_trade_special_prop_entrust_activity,
                this);
    }

    public void requestQuoteConfig() {
        QuoteConfigRequest request = new QuoteConfigRequest();
        request.setFunctionId(103);
        TradeRequests.sendRequestNoCheck(request, responseCallback);
    }

    public void requestStockInfo() {
        FieldParser request = new FieldParser(103, 0x183);
        request.putField("exchange_type", "9");
        TradeRequests.sendRequestChecked(request, responseCallback, true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The label goes on the view found here. The hint on the next line goes on the inherited
        // entrustView.
        entrustView3 = (NeeqTradeSpecialPropEntrustView) findViewById(R.id.tradenormalentrustview);
        entrustView3.setLabel("可卖数量");
        entrustView.setHint("--");
    }

}
