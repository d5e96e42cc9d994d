/*
 * Panel listing a stock's trade details in a list with a "more" button. Data reaches it in two
 * ways: showDetail and updateDeals post an adapter setup for a given stock, and onResponse accepts
 * a snapshot for the current model only while awaitingResponse is set, posting an adapter update.
 * All adapter work is posted to the view's thread.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.quote.snapshot.TradeDetailPacket;
import com.wellebex.sdk.comm.message.packet.quote.DealSeries;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;

public class ChengjiaomingxiLayout extends LinearLayout {
    /**
     * onResponse drops every snapshot unless this is true; both constructors start it as false.
     */
    boolean awaitingResponse;
    Handler callback;
    ListView detailListView;
    StockInfo model;

    public ChengjiaomingxiLayout(Context context) {
        super(context);
        this.awaitingResponse = false;
        initViews();
    }

    public ChengjiaomingxiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.awaitingResponse = false;
        initViews();
    }

    private void initViews() {
        setClickable(true);
        setFocusable(true);
        // Clickable and focusable, but not focusable in touch mode.
        setFocusableInTouchMode(false);
        View root = inflate(getContext(), R.layout.mingxi_layout_view, this);
        this.detailListView = (ListView) root.findViewById(R.id.listview);
        this.detailListView.setOnItemClickListener(new DetailItemClick(this));
        root.findViewById(R.id.more_btn).setOnClickListener(new MoreButtonClick(this));
    }

    private void postRecord(QuoteSnapshot quote) {
        post(new AdapterDataUpdate(this, quote));
    }

    public void setHandler(Handler callback) {
        this.callback = callback;
    }

    public void onResponse(QuoteSnapshot quote) {
        // When awaiting, setModel must have run first, or model is null here; snapshots for any
        // other stock are ignored.
        if (this.awaitingResponse && quote.matches(this.model.getStockItem())) {
            // The stored detail is cleared and the snapshot's sequence number recorded before the
            // list update is posted.
            this.model.setDetail(null);
            this.model.setDetailSeq(quote.getSeqNo());
            postRecord(quote);
        }
    }

    public void showDetail(TradeDetailPacket quote, StockInfo stock) {
        // Posting moves the adapter setup onto the view's thread, so this can be called from a
        // network callback.
        post(new ChengjiaomingAdapterSetup(this, quote, stock));
    }

    /** The stock's deals, read as trade-detail rows (time, price, volume). */
    public void updateDeals(DealSeries deals, StockInfo stock) {
        showDetail(new TradeDetailPacket(deals.getBody()), stock);
    }

    public void setModel(StockInfo model) {
        this.model = model;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN: at the start of each gesture, parents are asked not to
        // intercept, so the inner list keeps the rest of the scroll.
        if (event.getAction() == 0) {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
