/*
 * Shows a fund's opening, high, previous close, low, volume and turnover figures, plus rate
 * fields, in a layout inflated from XML. Child views are looked up in onFinishInflate, so reset
 * only works after inflation. Quote snapshots and detail changes arrive through the listener
 * methods and are passed to tasks posted on a Handler. That Handler is bound to the looper of the
 * thread that built the view, so the text views are changed there rather than on the caller's
 * thread.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;

public class ColligateFundDetailDownView extends LinearLayout implements
        ColligateDetailListener {
    TextView openPriceView;
    TextView highestPriceView;
    TextView preCloseView;
    TextView lowestPriceView;
    TextView volumeView;
    TextView currentAmountView;
    TextView turnoverView;
    private TextView turnoverRateLabelView;
    TextView volumeRateView;
    TextView orderRateView;
    TextView outerPlateView;
    TextView traysView;
    private StockInfo quoteModel;
    long tradeTime;
    String stockName;
    String stockCode;
    /**
     * Starts at 1000, and nothing in this class reassigns it.
     */
    private float unit = 1000;
    float valueScale;
    float prevValue = 0;
    /**
     * Created along with the view, so posted tasks run on the looper of the thread that
     * constructed it.
     */
    Handler handler = new Handler();

    public ColligateFundDetailDownView(Context context) {
        super(context);
    }

    public ColligateFundDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView findTextView(int id) {
        return (TextView) findViewById(id);
    }

    private void initViews() {
        openPriceView = findTextView(R.id.TV_open_price_value);
        highestPriceView = findTextView(R.id.TV_highest_price_value);
        preCloseView = findTextView(R.id.TV_pre_close_value);
        lowestPriceView = findTextView(R.id.TV_lowest_price_value);
        volumeView = findTextView(R.id.TV_cheng_jiao_liang_value);
        currentAmountView = findTextView(R.id.TV_current_amount_value);
        turnoverView = findTextView(R.id.TV_cheng_jiao_e_value);
        turnoverRateLabelView = findTextView(R.id.TV_huan_shou_label_value);
        volumeRateView = findTextView(R.id.TV_volume_rate_value);
        orderRateView = findTextView(R.id.TV_order_rate_value);
        outerPlateView = findTextView(R.id.TV_outerplate_value);
        traysView = findTextView(R.id.TV_trays_value);
    }

    @Override
    public void reset() {
        // Only six of the views are cleared here; the current amount, turnover rate label, volume
        // rate, order rate, outer plate and trays views keep their last text.
        String noData = getResources().getString(R.string.no_data);
        openPriceView.setText(noData);
        highestPriceView.setText(noData);
        preCloseView.setText(noData);
        lowestPriceView.setText(noData);
        volumeView.setText(noData);
        turnoverView.setText(noData);
    }

    @Override
    public void setStock(StockInfo model) {

    }

    @Override
    public void updateQuote(StockInfo model, QuoteSnapshot trade) {
        // The snapshot and model go straight to the task, so this view stores none of the quote
        // state.
        handler.post(new FundDetailDownTradeTask(this, trade, model));

    }

    public void onDetailChanged(StockInfo model, QuoteDetail d) {
        // The refresh task receives only this view, so the detail values are copied into fields
        // before posting. A second call before the first task runs overwrites them, and both tasks
        // then see the newer values.
        this.quoteModel = model;
        prevValue = d.getPrevValue();
        // Multiplied by 10000, so a detail scale of 0.5 is stored as 5000.
        valueScale = (10000 * d.getValueScale());
        tradeTime = d.getTradeTime();
        stockName = d.getStockName();
        stockCode = d.getStockCode();
        handler.post(new FundDetailDownRefreshTask(this));

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so the lookups wait until this
        // point.
        initViews();
    }

}
