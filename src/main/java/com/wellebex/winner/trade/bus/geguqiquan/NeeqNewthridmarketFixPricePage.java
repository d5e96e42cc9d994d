/*
 * A buy page that adds a quote-list dialog and extra requests on top of
 * NewthridmarketFixPricePage. initViews runs the parent setup, finds the second entrust view,
 * sends the quote configuration request and creates the query page. setStock then sends a byte
 * request for the chosen stock, followed by a quote order request. Configuration, stock-info and
 * byte requests report to responseCallback, a FixPriceBuyHandler; the quote order reports to the
 * inherited callback.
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
import com.wellebex.sdk.core.packet.base.trade.neeq.QuoteOrderRequest;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.trade.items.NeeqTradeSpecialPropEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

import java.util.ArrayList;

public class NeeqNewthridmarketFixPricePage extends NewthridmarketFixPricePage {

    FieldParser quoteRequest;
    TradeQueryDataSource queryHandler;
    Dialog quoteDialog;
    NeeqTradeSpecialPropEntrustView entrustView2;

    /**
     * Receives the replies to loadArguments, requestStockInfo and isSubmitEnabled.
     */
    ResultHandler responseCallback = new FixPriceBuyHandler(this);

    public NeeqNewthridmarketFixPricePage(Context context, TabOwner owner) {
        super(context, owner);
    }

    public void showQuoteDialog() {
        // The dialog is built only once. Later calls only refresh the shared listAdapter before
        // showing it again.
        if (quoteDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.neeq_quote_list_layout, null);
            TitleListView quoteListView = (TitleListView) view
                    .findViewById(R.id.title_list);

            ((TextView) view.findViewById(R.id.close_btn)).setOnClickListener(
                    new FixPriceBuyDismissListener(this));

            // The list and the close button get listeners holding this page, so row picks and
            // closing are handled by FixPriceBuyItemListener and FixPriceBuyDismissListener.
            quoteListView.setActionListener(new FixPriceBuyItemListener(
                    this));
            quoteListView.bindTitles(listAdapter);
            quoteListView.setAdapter(listAdapter);

            quoteDialog = new Dialog(getContext(), R.style.FullScreenDialog);

            quoteDialog.setCanceledOnTouchOutside(true);
            quoteDialog.setCancelable(true);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            float screenWidth = dm.widthPixels;
            float screenHeight = dm.heightPixels;

            // The content is 40 pixels narrower than the screen and three quarters of its height.
            // On a 1080x1920 display that gives 1040x1440.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    (int) screenWidth - 40, (int) (screenHeight * 3 / 4));
            quoteDialog.addContentView(view, layoutParams);

        } else {
            listAdapter.notifyDataSetChanged();
        }

        quoteDialog.show();
    }

    @Override
    protected void setStock(StockInfo stockinfo) {
        // The stock is stored first because isSubmitEnabled reads it. A null stockinfo would fail
        // there.
        stock = stockinfo;
        isSubmitEnabled();
        submitPrice(null);
    }

    @Override
    protected void submitPrice(String s) {
        // This override never uses its argument. It returns silently when there is no stock code
        // or no stock, so setStock's null argument still leads to a request.
        if (entrustView.getStockCode() == null
                || entrustView.getStockCode().equals("") || stock == null)
            return;
        String shareholderCode = entrustView.getShareholderCode();
        // Without a shareholder code, a toast is shown and nothing is sent.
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
        // Business flag "1" marks the buy side here; the sell page's orders use "2".
        request.setBusinessFlag("1");
        TradeRequests.sendRequestNoCheck(request, callback);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.neeq_trade_special_prop_entrust_activity,
                this);
    }

    public void initEntrustView() {
        // Must run before entrustView2 is used, as initViews does before it sets the hint.
        entrustView2 = (NeeqTradeSpecialPropEntrustView) findViewById(R.id.tradenormalentrustview);
    }

    public void loadArguments() {
        QuoteConfigRequest request = new QuoteConfigRequest();
        // Sent without the checked path, unlike requestStockInfo, which is sent checked with its
        // flag set.
        request.setFunctionId(103);
        TradeRequests.sendRequestNoCheck(request, responseCallback);
    }

    public void requestStockInfo() {
        FieldParser request = new FieldParser(103, 0x183);
        request.putField("exchange_type", "9");
        TradeRequests.sendRequestChecked(request, responseCallback, true);
    }

    /**
     * Despite its name, this returns nothing. It sends a byte request for the current stock to
     * responseCallback, so stock must be set first.
     */
    public void isSubmitEnabled() {
        ArrayList<StockItem> arraylist = new ArrayList<StockItem>();
        arraylist.add(stock.toStockItem());
        TradeRequests.sendBytesRequestWithFundList(7180,
                (short) 0, (short) 1,
                -1, (byte) -1,
                new byte[]{-29}, arraylist, responseCallback);
    }

    @Override
    protected void initViews() {
        // The parent setup runs first, so the function ids and list visibility it sets are in
        // place before this page adds its own views and requests.
        super.initViews();

        initEntrustView();
        loadArguments();
        queryHandler = TradeFactory
                .createQueryPage("1-21-30-1-1-3");
        entrustView2.setHint("--");
    }
}
