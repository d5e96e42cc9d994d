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

/**
 * K-line chart container. It builds and sends chart requests, holds period, paging and range
 * state, and forwards replies to its KlineView.
 */
public class KlineViewMain
  extends LinearLayout
{
  private final short ALL = 240;
  private Context context;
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
   * Day period, the same value setPeriod uses for PeriodDay.
   */
  short period = 16;
  private int pageIndex = 0;
  boolean initialized = true;
  private boolean isAppend = false;
  boolean isExpanded = false;
  /**
   * 0 or 1 makes handleKlineData reapply setRange; initLayout sets 0 for the compact view.
   */
  int startPos = 3;
  int endPos = -1;
  private View.OnClickListener periodButtonListener = new IndicatorButtonListener(this);
  View sideView;
  int _id = 0;
  int indicatorIndex;
  private ActivityCallback loadCallback = new KlineLoadListener(this);
  KlineIndicatorData indicatorData;
  public Handler messageHandler = new KlineMessageHandler(this);
  
  public KlineViewMain(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
  }
  
  public KlineViewMain(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.context = paramContext;
  }
  
  /**
   * Does nothing until both a stock and a chart view exist.
   */
  private void KlineRequest(int paramInt, short paramShort)
  {
    if ((this.stock == null) || (this.klineView == null)) {
      return;
    }
    QuoteListPacket localQuoteListPacket = new QuoteListPacket();
    
    // Dividend or special-stock info is fetched only while the chart lacks it. It rides in the
    // same batch as the K-line request.
    if (!this.klineView.hasDividendPacket())
    {
      if (StringUtils.isSpecialStock(this.stock.getStockItem()))
      {
        if (!this.klineView.hasSpecialInfoPacket())
        {
          SpecialInfoPacket localSpecialInfoPacket = new SpecialInfoPacket();
          localSpecialInfoPacket.setStock(this.stock.getStockItem());
          localQuoteListPacket.addPacket(localSpecialInfoPacket);
        }
      }
      else
      {
        DividendPacket localDividendPacket = new DividendPacket();
        localDividendPacket.setStock(this.stock.getStockItem());
        localQuoteListPacket.addPacket(localDividendPacket);
      }
    }
    KlinePacket localKlinePacket;
    if (StringUtils.isSpecialMarketType(this.stock.getStockItem().getMarketType())) {
      localKlinePacket = new SpecialKlinePacket();
    } else {
      localKlinePacket = new KlinePacket();
    }
    localKlinePacket.setStartIndex(paramInt);
    localKlinePacket.setStock(this.stock.getStockItem());
    localKlinePacket.setCount(paramShort);
    localKlinePacket.setPeriod(this.period);
    localQuoteListPacket.addPacket(localKlinePacket);
    // A non-zero start index marks a later page, which setKlineData appends instead of replacing.
    this.isAppend = (paramInt > 0);
    // Clearing the date packet makes the next setRange on a weekly or monthly chart fetch the
    // dividend dates again.
    this.klineView.setDatePacket(null);
    NetworkSender.sendRequest(localQuoteListPacket, this.messageHandler);
  }
  
  private void _Redraw(Message paramMessage)
  {
    if ((this.stock == null) || (this.stockView == null)) {
      return;
    }
    this.stockView.update(paramMessage);
  }
  
  /**
   * Static access point so other classes in this package can trigger a request.
   */
  static void requestKline(KlineViewMain paramKlineViewMain, int paramInt, short paramShort)
  {
    paramKlineViewMain.KlineRequest(paramInt, paramShort);
  }
  
  static void redraw(KlineViewMain paramKlineViewMain, Message paramMessage)
  {
    paramKlineViewMain._Redraw(paramMessage);
  }
  
  private DatePickerDialog.OnDateSetListener createDateListener()
  {
    return new KlineDateSetListener(this);
  }
  
  /**
   * getContext must be an Activity, or the cast throws ClassCastException.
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
   * Returns false only when setRange has sent a date request and has not applied the range yet. In
   * every other case it returns true.
   */
  public Boolean handleKlineData(KlinePacket paramKlinePacket)
  {
    boolean bool = true;
    if ((this.stock == null) || (this.klineView == null)) {
      return Boolean.valueOf(bool);
    }
    if ((paramKlinePacket == null) || (paramKlinePacket.getKlineData() == null))
    {
      this.klineView.setKlineData(null, this.messageHandler, this.isAppend);
      return Boolean.valueOf(bool);
    }
    // The loading flag stays on only while new data and the stock are applied.
    this.klineView.setLoading(true);
    this.klineView.setKlineData(paramKlinePacket, this.messageHandler, this.isAppend);
    
    this.klineView.setStock(this.stock);
    this.klineView.setLoading(false);
    if ((this.startPos == 1) || (this.startPos == 0)) {
      return Boolean.valueOf(setRange(this.startPos, this.endPos));
    }
    this.klineView.postInvalidate();
    return Boolean.valueOf(bool);
  }
  
  /**
   * _id records the chosen indicator for setIndicatorView. Unknown ids set it to -1 and leave the
   * chart settings as they were.
   */
  public void selectIndicator(int paramInt)
  {
    switch (paramInt)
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
  
  public void setSideView(View paramView)
  {
    this.sideView = paramView;
  }
  
  public void setIndicatorData(KlineIndicatorData paramKlineIndicatorData)
  {
    this.indicatorData = paramKlineIndicatorData;
    this.klineView.postInvalidate();
  }
  
  public void updateQuote(QuoteData paramQuoteData)
  {
    if ((this.stock == null) || (this.klineView == null)) {
      return;
    }
    paramQuoteData.setStock(this.stock.getStockItem());
    this.klineView.updateQuote(this.stock, paramQuoteData);
    this.stock.setQuoteDetail(paramQuoteData.getQuoteDetail());
    this.stock.setPrice(paramQuoteData.getPrice());
    // lastValue is seeded from the first quote only, while it is still zero.
    if (StringUtils.isZero(this.lastValue)) {
      this.lastValue = paramQuoteData.getPrice();
    }
  }
  
  public void setStockView(QuoteObjectStockView paramQuoteObjectStockView)
  {
    this.stockView = paramQuoteObjectStockView;
  }
  
  public void setQuoteObject(QuoteObjectView paramQuoteObjectView)
  {
    this.quoteObject = paramQuoteObjectView;
  }
  
  public void setTabView(MyTabView paramMyTabView)
  {
    this.tabView = paramMyTabView;
  }
  
  public void setStock(StockInfo paramStockInfo)
  {
    this.stock = paramStockInfo;
    if (this.klineView != null) {
      this.klineView.setStock(this.stock);
    }
  }
  
  public void initLayout(boolean paramBoolean)
  {
    inflate(this.context, R.layout.quote_kline_main_view, this);
    this.klineView = ((KlineView)findViewById(R.id.kline_view));
    this.klineView.setExpanded(paramBoolean);
    this.isExpanded = paramBoolean;
    // A compact chart starts at position 0, so the first data reply reapplies the range.
    if (!this.isExpanded) {
      this.startPos = 0;
    }
    this.klineView.setInfoLayout(this._successView);
    this.klineView.setLoadCallback(this.loadCallback);
  }
  
  /**
   * Only weekly (128) or monthly (144) charts starting at 0 or 1, with dividend data present, take
   * the special path. That path needs daily dates for each dividend. All other cases apply the
   * range at once.
   */
  public boolean setRange(int paramInt1, int paramInt2)
  {
    TimeItem[] arrayOfTimeItem = null;
    this.startPos = paramInt1;
    this.endPos = paramInt2;
    DividendPacket localDividendPacket = this.klineView.getDividendPacket();
    if (((this.period != 128) && (this.period != 144)) || ((paramInt1 != 1) && (paramInt1 != 0)) || (localDividendPacket == null))
    {
      this.klineView.setRange(paramInt1, paramInt2);
    }
    else
    {
      if (this.klineView.getDatePacket() != null) {
        this.klineView.setRange(paramInt1, paramInt2);
        return true;
      }
      // Without K-line data the range is not applied, but true is still returned.
      if (this.klineView.getKlinePacket() == null) {
        return true;
      }
      StockItem localStockItem = this.stock.getStockItem();
      DividendData localDividendData = localStockItem != null ? localDividendPacket.getDividendData(localStockItem) : null;
      if ((localDividendData == null) || (localDividendData.items == null)) {
        return true;
      }
      Calendar localCalendar = Calendar.getInstance();
      int size = localDividendData.items.size();
      if (size > 0)
      {
        arrayOfTimeItem = new TimeItem[size];
        for (int i = 0; i < size; i++) {
          // Each dividend date becomes a time item in the current period.
          arrayOfTimeItem[i] = KlinePacket.toTimeItem(KlinePacket.toDateValue(localCalendar, localDividendData.items.get(i).date, 0), this.period);
        }
      }
      if (arrayOfTimeItem != null)
      {
        // Weekly and monthly periods first request daily data for the dividend dates
        KlineDatePacket localKlineDatePacket = new KlineDatePacket();
        localKlineDatePacket.setStock(this.stock.getStockItem());
        localKlineDatePacket.setPeriod((short)16);
        localKlineDatePacket.setDates(arrayOfTimeItem);
        NetworkSender.sendRequest(localKlineDatePacket, this.messageHandler);
        return false;
      }
      // With no dividend items, an empty date packet is stored, so later calls apply the range
      // directly.
      this.klineView.setDatePacket(new KlineDatePacket());
      this.klineView.setRange(paramInt1, paramInt2);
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
    long l1 = this.klineView.getCurrentDate();
    // Values with nine or more digits are dates offset from 1990. For example, 1503101030 / 10000
    // + 19900000 = 20050310, which gives year 2005, month index 2 and day 10.
    long l2 = l1 / 100000000L;
    if (l2 > 0L) {
      l1 = l1 / 10000L + 19900000L;
    }
    int year = (int)(l1 / 10000L);
    // DatePickerDialog months are zero-based, hence the minus 1.
    int month = (int)(l1 % 10000L / 100L - 1L);
    int day = (int)(l1 % 100L);
    new KlineDatePickerDialog(this, getContext(), createDateListener(), year, month, day).show();
  }
  
  public void setPeriod(int paramInt)
  {
    switch (paramInt)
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
    // A new period resets the cursor and paging, so the first page is requested again.
    this.klineView.cursorIndex = 0;
    this.pageIndex = 0;
    this.klineView.setPeriod(this.period);
    if (this.isExpanded) {
      // 240 bars are requested when expanded and 90 when compact, matching ALL and part.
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
    return handleKlineData(new KlinePacket(series.getBody())).booleanValue();
  }
  
  public void setIndicatorView(View paramView)
  {
    this.klineView.setIndicatorView(paramView, this._id);
  }
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    // 5 is ACTION_POINTER_DOWN. A compact chart swallows second-finger touches, so pinch gestures
    // never reach its children.
    if (paramMotionEvent.getActionMasked() == 5)
    {
      if (!this.isExpanded) {
        return true;
      }
      return super.dispatchTouchEvent(paramMotionEvent);
    }
    return super.dispatchTouchEvent(paramMotionEvent);
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
  }
}
