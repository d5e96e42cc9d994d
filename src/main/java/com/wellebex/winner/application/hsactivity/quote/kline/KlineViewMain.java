/*
 * Hosts a KlineView inside a LinearLayout and drives it. It sends K-line requests as one
 * QuoteListPacket whose replies go to messageHandler, passes reply data to the view, and turns
 * period buttons, indicator choices, ranges, the date picker, the settings popup and the history
 * dialog into calls on that view. initLayout or setLandscape must run before any method that
 * touches klineView. KlineRequest, handleKlineData and updateQuote return early while stock or
 * klineView is null; the other chart methods use klineView directly.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.base.model.series.QuoteSeries;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.wellebex.sdk.comm.protocol.packet.quote.DividendPacket;
import com.wellebex.sdk.comm.protocol.packet.quote.KlineDatePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.KlineIndicatorData;
import com.wellebex.sdk.comm.protocol.packet.quote.KlinePacket;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.sdk.comm.protocol.packet.quote.SpecialKlinePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.reply.QuoteData;
import com.wellebex.sdk.comm.protocol.packet.quote.reply.data.DividendData;
import com.wellebex.sdk.comm.protocol.packet.quote.special.SpecialInfoPacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.time.TimeItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.callback.ActivityCallback;
import com.wellebex.winner.application.hsactivity.quote.base.items.HistoryTrendDialog;
import com.wellebex.winner.application.hsactivity.quote.base.items.KlineSettingView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteObjectStockView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteObjectView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Calendar;

public class KlineViewMain
  extends LinearLayout
{
  /**
   * Bars requested for the first page of the expanded chart; setPeriod uses the same 240.
   */
  private final short ALL = 240;
  private Context context;
  /**
   * Bars requested for the first page when the chart is not expanded; setPeriod uses the same 90.
   */
  private final short part = 90;
  QuoteObjectView quoteObject;
  MyTabView tabView;
  QuoteObjectStockView stockView;
  KlineView klineView;
  private LinearLayout _successView;
  ToggleButton checkedButton;
  StockInfo stock;
  float lastValue;
  /**
   * Current period code; 16 is what setPeriod sets for PeriodDay.
   */
  short period = 16;
  private int pageIndex = 0;
  boolean initialized = true;
  /**
   * Passed to setKlineData with each reply; it is true when the last request started past index 0.
   */
  private boolean isAppend = false;
  boolean isExpanded = false;
  /**
   * handleKlineData applies the stored range only for 0 or 1. initLayout sets 0 for the
   * non-expanded chart, so the expanded chart keeps 3 and skips that path.
   */
  int startPos = 3;
  int endPos = -1;
  private View.OnClickListener periodButtonListener = new IndicatorButtonListener(this);
  View sideView;
  /**
   * Position of the chosen indicator as set by selectIndicator (0 for volume, -1 for an unknown
   * id); it is handed on to setIndicatorView.
   */
  int _id = 0;
  int indicatorIndex;
  private ActivityCallback loadCallback = new KlineLoadListener(this);
  KlineIndicatorData indicatorData;
  public Handler messageHandler = new KlineMessageHandler(this);
  
  public KlineViewMain(Context context)
  {
    super(context);
    this.context = context;
  }
  
  public KlineViewMain(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
  }
  
  private void KlineRequest(int startIndex, short count)
  {
    // With no stock or no inflated chart, nothing is sent.
    if ((this.stock == null) || (this.klineView == null)) {
      return;
    }
    QuoteListPacket listPacket = new QuoteListPacket();
    
    // Dividend or special information is asked for only while the view lacks a dividend packet;
    // otherwise the K-line packet goes out alone.
    if (!this.klineView.hasDividendPacket())
    {
      if (StringUtils.isSpecialStock(this.stock.getStockItem()))
      {
        // A special stock gets its information packet instead of dividends, and only while the
        // view has none yet.
        if (!this.klineView.hasSpecialInfoPacket())
        {
          SpecialInfoPacket specialInfoPacket = new SpecialInfoPacket();
          specialInfoPacket.setStock(this.stock.getStockItem());
          listPacket.addPacket(specialInfoPacket);
        }
      }
      else
      {
        DividendPacket dividendPacket = new DividendPacket();
        dividendPacket.setStock(this.stock.getStockItem());
        listPacket.addPacket(dividendPacket);
      }
    }
    KlinePacket klinePacket;
    // Special market types use SpecialKlinePacket; both kinds are filled the same way below.
    if (StringUtils.isSpecialMarketType(this.stock.getStockItem().getMarketType())) {
      klinePacket = new SpecialKlinePacket();
    } else {
      klinePacket = new KlinePacket();
    }
    klinePacket.setStartIndex(startIndex);
    klinePacket.setStock(this.stock.getStockItem());
    klinePacket.setCount(count);
    klinePacket.setPeriod(this.period);
    listPacket.addPacket(klinePacket);
    // Start 0 gives false and any later start gives true, so the reply is handled with the same
    // start.
    this.isAppend = (startIndex > 0);
    // Clearing the date packet makes setRange ask for the dividend dates again once the new data
    // has been set.
    this.klineView.setDatePacket(null);
    NetworkSender.sendRequest(listPacket, this.messageHandler);
  }
  
  private void _Redraw(Message message)
  {
    if ((this.stock == null) || (this.stockView == null)) {
      return;
    }
    this.stockView.update(message);
  }
  
  /**
   * Package-level static access to the private KlineRequest and _Redraw for classes that hold a
   * KlineViewMain.
   */
  static void requestKline(KlineViewMain klineViewMain, int startIndex, short count)
  {
    klineViewMain.KlineRequest(startIndex, count);
  }
  
  static void redraw(KlineViewMain klineViewMain, Message message)
  {
    klineViewMain._Redraw(message);
  }
  
  private DatePickerDialog.OnDateSetListener createDateListener()
  {
    return new KlineDateSetListener(this);
  }
  
  /**
   * Runs KlineDeferredRefresh on the UI thread; the cast needs the view's context to be an
   * Activity.
   */
  final void postUiUpdate()
  {
    ((Activity)getContext()).runOnUiThread(new KlineDeferredRefresh(this));
  }
  
  public KlineView getKlineView()
  {
    return this.klineView;
  }
  
  /**
   * Applies a K-line reply to the chart. It returns false only when setRange has just sent a date
   * request and left the range unapplied; every other path returns true. A null packet, or one
   * without data, sends null to setKlineData.
   */
  public Boolean handleKlineData(KlinePacket klinePacket)
  {
    boolean bool = true;
    if ((this.stock == null) || (this.klineView == null)) {
      return Boolean.valueOf(bool);
    }
    if ((klinePacket == null) || (klinePacket.getKlineData() == null))
    {
      this.klineView.setKlineData(null, this.messageHandler, this.isAppend);
      return Boolean.valueOf(bool);
    }
    // The view is marked as loading while the new data and the stock are set.
    this.klineView.setLoading(true);
    this.klineView.setKlineData(klinePacket, this.messageHandler, this.isAppend);
    
    this.klineView.setStock(this.stock);
    this.klineView.setLoading(false);
    // For start 0 or 1, setRange decides the redraw; otherwise the view is invalidated, which
    // postInvalidate allows from any thread.
    if ((this.startPos == 1) || (this.startPos == 0)) {
      return Boolean.valueOf(setRange(this.startPos, this.endPos));
    }
    this.klineView.postInvalidate();
    return Boolean.valueOf(bool);
  }
  
  /**
   * Maps an indicator button id onto the chart. Volume shows the volume pane; every other known id
   * turns volume off and sets its indicator type, and _id records positions 0 to 14. An unknown id
   * only sets _id to -1, though the view is still invalidated.
   */
  public void selectIndicator(int id)
  {
    switch (id)
    {
    case R.id.volume: 
      this.klineView.setShowVolume(true);
      this._id = 0;
      break;
    case R.id.macd: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(0);
      this._id = 1;
      break;
    case R.id.kdj: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(3);
      this._id = 2;
      break;
    case R.id.rsi: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(1);
      this._id = 3;
      break;
    case R.id.vol: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(12);
      this._id = 4;
      break;
    case R.id.boll: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(6);
      this._id = 5;
      break;
    case R.id.psy: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(4);
      this._id = 6;
      break;
    case R.id.obv: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(10);
      this._id = 7;
      break;
    case R.id.dmi: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(11);
      this._id = 8;
      break;
    case R.id.wr: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(2);
      this._id = 9;
      break;
    case R.id.asi: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(8);
      this._id = 10;
      break;
    case R.id.dma: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(7);
      this._id = 11;
      break;
    case R.id.bias: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(5);
      this._id = 12;
      break;
    case R.id.vr: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(9);
      this._id = 13;
      break;
    case R.id.cci: 
      this.klineView.setShowVolume(false);
      this.klineView.setIndicatorType(13);
      this._id = 14;
      break;
    default: 
      this._id = -1;
      break;
    }
    this.klineView.postInvalidate();
  }
  
  public void setSideView(View sideView)
  {
    this.sideView = sideView;
  }
  
  /**
   * Needs initLayout first, because klineView is used without a null check.
   */
  public void setIndicatorData(KlineIndicatorData indicatorData)
  {
    this.indicatorData = indicatorData;
    this.klineView.postInvalidate();
  }
  
  /**
   * Pushes a live quote into the chart and into the stock. lastValue is set from the price only
   * while it is zero, so it keeps the first non-zero price.
   */
  public void updateQuote(QuoteData quoteData)
  {
    if ((this.stock == null) || (this.klineView == null)) {
      return;
    }
    quoteData.setStock(this.stock.getStockItem());
    this.klineView.updateQuote(this.stock, quoteData);
    this.stock.setQuoteDetail(quoteData.getQuoteDetail());
    this.stock.setPrice(quoteData.getPrice());
    if (StringUtils.isZero(this.lastValue)) {
      this.lastValue = quoteData.getPrice();
    }
  }
  
  public void setStockView(QuoteObjectStockView stockView)
  {
    this.stockView = stockView;
  }
  
  public void setQuoteObject(QuoteObjectView quoteObject)
  {
    this.quoteObject = quoteObject;
  }
  
  public void setTabView(MyTabView tabView)
  {
    this.tabView = tabView;
  }
  
  /**
   * Before initLayout there is no view; the stock reaches it later through handleKlineData.
   */
  public void setStock(StockInfo stock)
  {
    this.stock = stock;
    if (this.klineView != null) {
      this.klineView.setStock(this.stock);
    }
  }
  
  /**
   * Inflates the chart layout into this view and wires up the KlineView. expanded is kept as
   * isExpanded, which selects the 240-bar page and lets multi-touch through.
   */
  public void initLayout(boolean expanded)
  {
    inflate(this.context, R.layout.quote_kline_main_view, this);
    this.klineView = ((KlineView)findViewById(R.id.kline_view));
    this.klineView.setExpanded(expanded);
    this.isExpanded = expanded;
    // The non-expanded chart gets startPos 0, so handleKlineData routes through setRange.
    if (!this.isExpanded) {
      this.startPos = 0;
    }
    this.klineView.setInfoLayout(this._successView);
    this.klineView.setLoadCallback(this.loadCallback);
  }
  
  /**
   * Stores the range and applies it. Only weekly (128) or monthly (144) periods with start 0 or 1
   * and a dividend packet take the longer path, where the dividend dates must first be fetched as
   * daily data. That path returns false only right after sending that request.
   */
  public boolean setRange(int start, int end)
  {
    TimeItem[] dates = null;
    this.startPos = start;
    this.endPos = end;
    DividendPacket dividendPacket = this.klineView.getDividendPacket();
    if (((this.period != 128) && (this.period != 144)) || ((start != 1) && (start != 0)) || (dividendPacket == null))
    {
      this.klineView.setRange(start, end);
    }
    else
    {
      // The dates are already fetched, or known to be none, so the range is applied now.
      if (this.klineView.getDatePacket() != null) {
        this.klineView.setRange(start, end);
        return true;
      }
      // With no K-line data, and below with no dividend items, the range is only stored, not
      // passed to the view, and true is returned.
      if (this.klineView.getKlinePacket() == null) {
        return true;
      }
      StockItem stockItem = this.stock.getStockItem();
      DividendData dividendData = stockItem != null ? dividendPacket.getDividendData(stockItem) : null;
      if ((dividendData == null) || (dividendData.items == null)) {
        return true;
      }
      Calendar calendar = Calendar.getInstance();
      int size = dividendData.items.size();
      if (size > 0)
      {
        dates = new TimeItem[size];
        for (int i = 0; i < size; i++) {
          // Each dividend date becomes a date value and then the time item of the current period.
          dates[i] = KlinePacket.toTimeItem(KlinePacket.toDateValue(calendar, dividendData.items.get(i).date, 0), this.period);
        }
      }
      if (dates != null)
      {
        // Weekly and monthly periods first request daily data for the dividend dates
        KlineDatePacket datePacket = new KlineDatePacket();
        datePacket.setStock(this.stock.getStockItem());
        datePacket.setPeriod((short)16);
        datePacket.setDates(dates);
        NetworkSender.sendRequest(datePacket, this.messageHandler);
        return false;
      }
      // With zero dividend items, an empty date packet marks the dates as done, so later calls
      // apply the range at once.
      this.klineView.setDatePacket(new KlineDatePacket());
      this.klineView.setRange(start, end);
    }
    return true;
  }
  
  /**
   * Opens the indicator settings over the given view. A submitted indicator comes back to
   * messageHandler (9994), which switches the chart to it.
   */
  public void showSettings(View anchor)
  {
    KlineSettingView settingView = new KlineSettingView(getContext());
    PopupWindow popup = new PopupWindow(settingView.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    settingView.setPopupWindow(popup);
    settingView.setIndicatorHandler(this.messageHandler);
    settingView.setSubmitHandler(this.messageHandler);
    settingView.initialize();
    // indicatorIndex is the picked position less one (9994), selectIndicator counts from 1.
    settingView.selectIndicator(this.indicatorIndex + 2);
    popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
  }

  /**
   * Opens the history trend dialog for the stock; the day it moves to is sent to messageHandler
   * (9996), which moves the chart's cursor to that day and asks its trend for the dialog.
   */
  public void showHistory()
  {
    HistoryTrendDialog dialog = new HistoryTrendDialog(getContext());
    dialog.setHandler(this.messageHandler);
    dialog.updateStock(this.stock);
    this.klineView.setHistoryDialog(dialog);
    dialog.show();
  }

  public void showDatePicker()
  {
    long date = this.klineView.getCurrentDate();
    // A value of nine or more digits drops its last four digits and has 19900000 added; the result
    // is then read as yyyymmdd.
    long l2 = date / 100000000L;
    if (l2 > 0L) {
      date = date / 10000L + 19900000L;
    }
    int year = (int)(date / 10000L);
    // The month is made zero-based, as DatePickerDialog expects, so mm 06 becomes 5.
    int month = (int)(date % 10000L / 100L - 1L);
    int day = (int)(date % 100L);
    new KlineDatePickerDialog(this, getContext(), createDateListener(), year, month, day).show();
  }
  
  /**
   * Turns a period label's string resource id into a period code, resets the cursor and page, and
   * requests the first page again. Any other id falls back to 64, the same code as Period15Minute.
   */
  public void setPeriod(int labelId)
  {
    switch (labelId)
    {
    case R.string.Period15Minute: 
      this.period = 64;
      break;
    case R.string.Period1Minute: 
      this.period = 192;
      break;
    case R.string.Period30Minute: 
      this.period = 80;
      break;
    case R.string.Period5Minute: 
      this.period = 48;
      break;
    case R.string.Period60Minute: 
      this.period = 96;
      break;
    case R.string.PeriodDay: 
      this.period = 16;
      break;
    case R.string.PeriodMonth: 
      this.period = 144;
      break;
    case R.string.PeriodWeek: 
      this.period = 128;
      break;
    default: 
      this.period = 64;
      break;
    }
    this.klineView.cursorIndex = 0;
    this.pageIndex = 0;
    this.klineView.setPeriod(this.period);
    if (this.isExpanded) {
      KlineRequest(this.pageIndex, (short)240);
    } else {
      KlineRequest(this.pageIndex, (short)90);
    }
  }
  
  /** The landscape screen's chart is built expanded: 240 bars a page and pinch zoom. */
  public void setLandscape(boolean landscape)
  {
    initLayout(landscape);
  }
  
  /** A K-line series of a batch reply, read as a K-line packet. */
  public boolean applyData(QuoteSeries series)
  {
    // The result is handleKlineData's, so false means a dividend date request has just been sent.
    return handleKlineData(new KlinePacket(series.getBody())).booleanValue();
  }
  
  public void setIndicatorView(View indicatorView)
  {
    this.klineView.setIndicatorView(indicatorView, this._id);
  }
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // ACTION_POINTER_DOWN (5) is a further finger going down. The non-expanded chart consumes it,
    // so its children never see a multi-touch gesture; the expanded chart passes it on.
    if (event.getActionMasked() == 5)
    {
      if (!this.isExpanded) {
        return true;
      }
      return super.dispatchTouchEvent(event);
    }
    return super.dispatchTouchEvent(event);
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
  }
}
