/*
 * Shows one day of historical intraday trend in a centered dialog and lets the user step between
 * days. Prev/next clicks and show() post offset messages (what 9996) to an external handler set
 * through setHandler. That handler loads the series and calls updateTrend, which records the date
 * and posts UpdateTrendRunnable to refresh the date label. updateStock must run before any
 * updateTrend with a positive timestamp, because that path renames the stored stock copy.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.quote.snapshot.HistorySeries;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

public class HistoryTrendDialog extends Dialog {

    /**
     * The last positive timestamp received. It stays -1 until the first one arrives and is what
     * UpdateTrendRunnable displays.
     */
    long selectedDate = -1;

    ColligateFenshiView fenshiView;
    TextView dateText;



    /**
     * 是否包含数据
     */
    private boolean hasValidData = false;

    private View.OnClickListener navClickListener = new TrendNavClickListener(this);

    private Handler handler;
    private StockInfo stock;


    public HistoryTrendDialog(Context context) {
        super(context, R.style.menuDialog);

        View trendView = this.getLayoutInflater().inflate(R.layout.quote_histroy_trend_view, null);
        trendView.findViewById(R.id.histroy_trend_prev).setOnClickListener(navClickListener);
        trendView.findViewById(R.id.histroy_trend_next).setOnClickListener(navClickListener);//点击事件

        dateText = (TextView) trendView.findViewById(R.id.date_tv);
        fenshiView = (ColligateFenshiView) trendView.findViewById(R.id.fenshi_view);
        fenshiView.setHistoryMode(true);
        this.setContentView(trendView);

        initWindow();

    }

    private void initWindow() {

        this.setCanceledOnTouchOutside(true);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        int margin = StringUtils.dpToPx(10.0F);
        // Both branches take the height from the shorter display side and the width from the full
        // width less a 10dp margin. On a 1080x1920 portrait screen, for example, height = 1080 -
        // dp(60) - dp(10) and width = 1080 - dp(10).
        if (width > height) {
            lp.height = height - StringUtils.dpToPx(60.0F) - margin;
            lp.width = width - margin;

        } else {
            lp.height = width - StringUtils.dpToPx(60.0F) - margin;
            lp.width = width - margin;

        }
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public long getSelectedDate() {
        return selectedDate;
    }

    public void sendOffsetMessage(int offset) {
        if (handler != null) {
            // Dropping queued offset messages first means rapid clicks leave only the latest
            // offset pending.
            handler.removeMessages(9996);
            Message msg = new Message();
            msg.what = 9996;
            msg.arg1 = offset;//偏移量
            handler.sendMessage(msg);

        }

    }

    public void setSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void updateTrend(HistorySeries trend) {
        long date = trend.getTimestamp();
        // Any non-empty date text marks the data as valid, and the chart receives that flag as its
        // third argument.
        if (StringUtils.isNotEmpty(trend.getDateText())) {
            this.hasValidData = true;
        } else {
            this.hasValidData = false;
        }
        if (date > 0) {
            selectedDate = date;
        }
        if (handler != null) {
            // Posted even for a non-positive timestamp, so the runnable can clear the chart and
            // re-show the previous selectedDate.
            handler.post(new UpdateTrendRunnable(this, date));
        }
        if (date > 0) {
            stock.setName(trend.getStockName());
            fenshiView.setHistoryData(trend, stock.getName(), hasValidData);
            fenshiView.postInvalidate();
        }

    }

    public void updateStock(StockInfo stock) {
        if (this.fenshiView != null) {
            // Copies name, code and market type into a fresh StockInfo, so the renaming in
            // updateTrend never touches the caller's object.
            this.stock = new StockInfo();
            this.stock.setName(stock.getName());
            this.stock.setCode(stock.getCode());
            this.stock.setMarketType(stock.getMarketType());
            fenshiView.setStock(this.stock);
        }
    }

    @Override
    public void show() {
        // Requests the current day (offset 0) before the dialog appears.
        sendOffsetMessage(0);//发送偏移信息（0偏移量）
        super.show();
    }


}
