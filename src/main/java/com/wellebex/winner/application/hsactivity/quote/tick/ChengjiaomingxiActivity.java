/*
 * Shows one stock's trade ticks in a ChengjiaomingxiView, with a start-time field and a query
 * button. Requests go out through TradeRequests with handler as the reply target: first when the
 * window is attached, then on each later resume. The static access$ bridges let other classes in
 * the package reach the private display and time-conversion methods, and each show method loads a
 * reply packet into tickView and redraws it. timeToIndex maps a clock time onto a running minute
 * index across the stock's trading sessions, using bounds built once by buildSessionRanges.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.common.business.packets.quote.QuoteCurrDayTickQueryPacket;
import com.wellebex.sdk.common.business.packets.quote.QuoteLimitTickPacket;
import com.wellebex.sdk.common.business.packets.quote.QuoteLimitTickQueryPacket;
import com.wellebex.quote.model.time.TimeRange;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class ChengjiaomingxiActivity extends AbstractStockActivity implements View.OnClickListener {
    /**
     * Static, so the value is shared by every instance.
     */
    static int pageSize = 20;
    ChengjiaomingxiView tickView;
    short selectedTime;
    EditText startTimeEdit;
    private RelativeLayout searchLayout;
    private Button queryButton;
    /**
     * 1 on start and 2 after the query button; setQueryType mirrors it into tickView's mode.
     */
    private byte queryType;
    private boolean attached = false;
    PullToRefreshScrollView scrollView;
    ArrayList<Byte> fields;
    private String timeFormat = "HH:mm";
    /**
     * Count passed to sendFundOrderRequest by requestPage.
     */
    int requestCount = 62;
    int firstIndex = 0;
    int lastIndex = 0;
    private boolean adjustEnabled = true;
    /**
     * hasOpenTime, openMinutes and openOffset are filled by buildSessionRanges and read by
     * toTickIndex; they keep these defaults until the first session build.
     */
    private boolean hasOpenTime = true;
    private int openOffset = 0;
    private int openMinutes = 1;
    int currentPage = 1;
    /**
     * Built on the first timeToIndex call that finds trade times, then reused by later calls on
     * this instance.
     */
    private SessionRanges sessionRanges;
    /**
     * Reply target for every request this activity sends.
     */
    public Handler handler = new TickHandler(this);
    int position = 0;
    boolean loading = false;

    // Maps an "HH:mm" time onto its index within the trading sessions of the current stock.
    private int timeToIndex(String str) {
        int i = 0;
        String[] split = str.split("\\:");
        if (split.length == 2) {
            // Minutes after midnight, so "13:30" gives 810. Text without exactly one colon returns
            // 0, and a non-numeric part makes parseInt throw NumberFormatException.
            int minutes = (Integer.parseInt(split[0]) * 60) + Integer.parseInt(split[1]);
            List<TimeRange> ranges = NumberFormats.getInstance().getTradeTimes(this.currentStock.getCodeInfo().getCodeType());
            if (ranges.size() > 0) {
                if (this.sessionRanges == null) {
                    this.sessionRanges = buildSessionRanges(ranges);
                }
                int sessionCount = this.sessionRanges.count;
                if (sessionCount > 0) {
                    // totalMinutes is the sum of all session lengths: sessions 570–690 and 780–900
                    // give 240.
                    int totalMinutes = 0;
                    for (int session = 0; session < sessionCount; session++) {
                        totalMinutes = this.sessionRanges.ends[session].intValue() - this.sessionRanges.starts[session].intValue() + totalMinutes;
                    }
                    int minutesBefore = 0;
                    for (int session = 0; session < sessionCount; session++) {
                        int start = this.sessionRanges.starts[session];
                        int end = this.sessionRanges.ends[session];
                        // Inside a session, the index is the offset into that session plus all
                        // earlier session lengths plus 1. With the sessions above, 600 gives 31
                        // and 810 gives 810 − 780 + 120 + 1 = 151. A session's end minute counts
                        // as outside it.
                        if (minutes >= start && minutes < end) {
                            return ((minutes - start) + minutesBefore) + 1;
                        }
                        minutesBefore += end - start;
                    }
                    // A time before the first session's start returns 0.
                    if (minutes >= this.sessionRanges.starts[0].intValue()) {
                        int endedSession = 0;
                        while (true) {
                            // Finds the first session that ended before this time; if there is
                            // none, endedSession falls back to 0.
                            if (endedSession >= sessionCount) {
                                endedSession = 0;
                                break;
                            }
                            if (minutes > this.sessionRanges.ends[endedSession].intValue()) {
                                break;
                            }
                            endedSession++;
                        }
                        // With a single session, endedSession is always 0, so every time after
                        // that session returns totalMinutes + 2.
                        if (endedSession == sessionCount - 1) {
                            return totalMinutes + 2;
                        }
                        int firstStart = this.sessionRanges.starts[0];
                        int firstEnd = this.sessionRanges.ends[0];
                        int secondStart = this.sessionRanges.starts[1];
                        int secondEnd = this.sessionRanges.ends[1];
                        // Between the first and second sessions, the index is the first session's
                        // length plus 1: 720 gives 121.
                        if (minutes > firstStart && minutes < secondStart) {
                            return (firstEnd - firstStart) + 1;
                        }
                        // At or after the second session's end, both sessions' minutes are
                        // counted: 900 gives 241 and 930 gives 150 + 120 + 1 = 271.
                        if (minutes >= secondEnd) {
                            i = ((minutes - secondStart) + firstEnd) - firstStart + 1;
                        }
                        return i;
                    }
                    return i;
                }
            }
        }
        return i;
    }

    private SessionRanges buildSessionRanges(List<TimeRange> list) {
        // The open time arrives as an HHMM number, so 930 becomes 570 minutes; -1 means there is
        // none. These fields are set before the loop because toTickIndex reads them.
        int openTime = NumberFormats.getInstance().getOpenTime(this.currentStock.getCodeInfo());
        if (-1 != openTime) {
            this.hasOpenTime = true;
            this.openMinutes = ((openTime / 100) * 60) + (openTime % 100);
            this.openOffset = NumberFormats.getInstance().getOpenOffset(this.currentStock.getCodeInfo());
        } else {
            this.hasOpenTime = false;
        }
        int size = list.size();
        List starts = new ArrayList();
        List ends = new ArrayList();
        for (int i = 0; i < size; i++) {
            TimeRange range = list.get(i);
            int start = toTickIndex(range.getStart());
            int end = toTickIndex(range.getEnd());
            // A range that crosses midnight is split in two: from its converted start up to 1440,
            // and from 0 up to its converted end. The split happens for a negative start with a
            // positive end, or for a start below 1440 with an end above it. The test uses the raw
            // bounds, while the stored values are the converted ones.
            if (range.getStart() < 0 && range.getEnd() > 0) {
                starts.add(Integer.valueOf(start));
                ends.add(Integer.valueOf(1440));
                starts.add(Integer.valueOf(0));
                ends.add(Integer.valueOf(end));
            } else if (range.getStart() >= 1440 || range.getEnd() <= 1440) {
                starts.add(Integer.valueOf(start));
                ends.add(Integer.valueOf(end));
            } else {
                starts.add(Integer.valueOf(start));
                ends.add(Integer.valueOf(1440));
                starts.add(Integer.valueOf(0));
                ends.add(Integer.valueOf(end));
            }
        }
        return new SessionRanges(this, starts, ends);
    }

    private void setQueryType(byte b) {
        this.queryType = b;
        this.tickView.setMode(b);
    }

    /**
     * Nothing is sent unless the start-time text passes isValidInput and queryType is 1. When the
     * colligate stock differs, the title is refreshed before the request.
     */
    final void requestPage(int i, int i2, int i3) {
        if (StringUtils.isValidInput(this.startTimeEdit.getText().toString())) {
            if (isColligateStockDifferent()) {
                refreshTitle();
                if (this.queryType == 1) {
                    TradeRequests.sendFundOrderRequest(this.currentStock.getCodeInfo(), this.fields, this.requestCount, null, this.handler, (short) -1, (short) -1);
                }
            } else if (this.queryType == 1) {
                TradeRequests.sendFundOrderRequest(this.currentStock.getCodeInfo(), this.fields, this.requestCount, null, this.handler, (short) -1, (short) -1);
            }
        }
    }

    /**
     * Static bridge that gives other classes in the package access to the private timeToIndex.
     */
    static int access$3900(ChengjiaomingxiActivity chengjiaomingxiActivity, String str) {
        return chengjiaomingxiActivity.timeToIndex(str);
    }

    private void showDayTicks(QuoteCurrDayTickQueryPacket quoteCurrDayTickQueryPacket) {
        // Null packets and packets without response data are ignored; otherwise the packet is tied
        // to the current stock's code before tickView loads it.
        if (quoteCurrDayTickQueryPacket != null && quoteCurrDayTickQueryPacket.getResponseData() != null) {
            quoteCurrDayTickQueryPacket.setCodeInfo(this.currentStock.getCodeInfo());
            this.tickView.setStock(this.currentStock);
            // The third loadData argument is true only for this current-day packet and false for
            // both limit-tick packets. postInvalidate schedules a redraw and may be called off the
            // UI thread.
            this.tickView.loadData(quoteCurrDayTickQueryPacket, this.currentStock.getStockItem(), true);
            this.tickView.postInvalidate();
            Log.d("ChengjiaomingxiView", "QuoteCurrDayTickQueryPacket != null");
        }
    }

    private void showLimitTicks(QuoteLimitTickPacket quoteLimitTickPacket) {
        if (quoteLimitTickPacket != null && quoteLimitTickPacket.getResponseData() != null) {
            quoteLimitTickPacket.setCodeInfo(this.currentStock.getCodeInfo());
            this.tickView.setStock(this.currentStock);
            this.tickView.loadData(quoteLimitTickPacket, this.currentStock.getStockItem(), false);
            this.tickView.postInvalidate();
            Log.d("ChengjiaomingxiView", "QuoteLimitTickPacket != null");
        }
    }

    private void showPacketTicks(QuoteLimitTickQueryPacket quoteLimitTickQueryPacket) {
        if (quoteLimitTickQueryPacket != null && quoteLimitTickQueryPacket.getResponseData() != null) {
            quoteLimitTickQueryPacket.setCodeInfo(this.currentStock.getCodeInfo());
            this.tickView.setStock(this.currentStock);
            this.tickView.loadData(quoteLimitTickQueryPacket, this.currentStock.getStockItem(), false);
            this.tickView.postInvalidate();
            Log.d("ChengjiaomingxiView", "QuoteLimitTickPacket != null");
        }
    }

    /**
     * Bridges to the three private show methods, one for each packet type.
     */
    static void access$4300(ChengjiaomingxiActivity chengjiaomingxiActivity, QuoteCurrDayTickQueryPacket packet) {
        chengjiaomingxiActivity.showDayTicks(packet);
    }

    static void access$4400(ChengjiaomingxiActivity chengjiaomingxiActivity, QuoteLimitTickPacket packet) {
        chengjiaomingxiActivity.showLimitTicks(packet);
    }

    static void access$4500(ChengjiaomingxiActivity chengjiaomingxiActivity, QuoteLimitTickQueryPacket packet) {
        chengjiaomingxiActivity.showPacketTicks(packet);
    }

    final void requestTicks(int begin, int count, int type) {
        // The count is widened by 60 and both values are cast to short, so begin 0 with count 20
        // asks for 80 starting at 0.
        TradeRequests.sendFundShortsRequest(this.currentStock.getCodeInfo(), this.handler, (short) begin, (short) (count + 60), (short) type);
    }

    @Override
    public void refreshTitle() {
        // Runs after the base title setup so that setup cannot undo the larger font or the hidden
        // row and buttons. Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied in
        // pixels.
        super.refreshTitle();
        this.titleText.setTextSize(0, StringUtils.getDimension(R.dimen.font_large));
        this.titleChild.setTextSize(0, StringUtils.getDimension(R.dimen.font_large));
        this.titleDownLayout.setVisibility(View.GONE);
        this.rightButton.setVisibility(View.GONE);
        this.leftButton.setVisibility(View.GONE);
    }

    private void showTitlePopup() {
        // Each resume replaces fields with a new empty list, and later requests send that list.
        this.fields = new ArrayList<>();
    }

    @Override
    protected boolean canSwitchStock() {
        return false;
    }

    private int toTickIndex(int i) {
        // adjustTime is used only when an open time was found for the stock; otherwise the value
        // goes through convertTime.
        if (this.adjustEnabled && this.hasOpenTime) {
            return StringUtils.adjustTime(i, this.openMinutes, this.openOffset);
        }
        return StringUtils.convertTime(i);
    }

    private void initViews() {
        this.tickView = (ChengjiaomingxiView) findViewById(R.id.chengjiaogmingxi_view);
        this.startTimeEdit = (EditText) findViewById(R.id.ET_start_time);
        this.searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        if (StringUtils.isSpecialMarket(this.currentStock.getStockType())) {
            this.searchLayout.setVisibility(View.GONE);
        } else {
            this.searchLayout.setVisibility(View.GONE);
        }
        this.startTimeEdit.setOnClickListener(this);
        // Input type 0 (InputType.TYPE_NULL) keeps the soft keyboard from opening; the time is
        // picked through the dialog that onClick opens.
        this.startTimeEdit.setInputType(0);
        List<TimeRange> ranges = NumberFormats.getInstance().getTradeTimes(this.currentStock.getStockType());
        short s = 0;
        if (ranges != null && ranges.size() > 0) {
            // The default start time is the first session's start, so 570 minutes shows "09:30";
            // with no sessions the field shows "00:00".
            s = NumberFormats.getInstance().getTradeTimes(this.currentStock.getStockType()).get(0).getStart();
        }
        int hour = s / 60;
        int minute = s % 60;
        this.startTimeEdit.setText((hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute));
        this.queryButton = (Button) findViewById(R.id.BTN_trade_detail_query);
        this.queryButton.setOnClickListener(this);
        // queryType 1 is set here so that the first requestPage, called from onAttachedToWindow,
        // actually sends a request.
        setQueryType((byte) 1);
        initGestureDetector();
        this.scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll);
        this.scrollView.setOnRefreshListener(new TickRefreshListener(this));
        this.tickView.setOnTouchListener(new TickTouchListener(this));
        this.tickView.setListener(new TickActionListener(this));
    }

    @Override
    protected void showStock(StockInfo stockInfo) {
        ActivityNavigator.openTickDetail((Context) this, stockInfo);
    }

    @Override
    protected void refreshStock(StockInfo stockInfo) {
        ActivityNavigator.openTickDetail((Context) this, stockInfo);
    }

    @Override
    protected TimePickerDialog.OnTimeSetListener createTimeSetListener() {
        return new TimeSetListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first launch, onResume runs before the window is attached, while attached is still
        // false, so this call loads the first page. Setting attached afterwards lets later resumes
        // reload.
        requestPage(-1, 20, -1);
        Log.d("ChengjiaomingxiActivity", "onAttachedToWindow  requestData()");
        this.attached = true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.BTN_trade_detail_query) {
            // Switching queryType to 2 also changes tickView's mode before requestPage runs.
            setQueryType((byte) 2);
            requestPage(-1, 20, -1);
        } else if (id == R.id.ET_start_time) {
            this.timeEditText = (EditText) view;
            showDialog(8);
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        setContentView(R.layout.quote_tick_activity);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showTitlePopup resets fields before the request, so the request goes out with an empty
        // field list.
        this.headerView.setVisibility(View.GONE);
        showTitlePopup();
        if (this.attached) {
            Log.d("ChengjiaomingxiActivity", "onResume  requestData()");
            requestPage(-1, 20, -1);
        }
        // per_hand defaults to 0 when the intent does not carry it.
        this.tickView.setPerHand(getIntent().getIntExtra("per_hand", 0));
    }
}
