/*
 * Shows a landscape quote header for one stock: name and code, last price, change, open, high,
 * low, turnover, money and volume, plus a clock that ticks once a minute. setStock stores the
 * stock and calls requestQuoteData, and the replies reach handler. handler sends a QuotePacket
 * through updateFromPacket to updateQuote, and a Date to updateTime, which starts refreshTimer so
 * that advanceMinute moves lastDate forward every minute. onPush applies pushed price, change and
 * volume through postUpdate, and update(Message) turns push off, applies a prepared Bundle, or
 * requests the data again. View changes from the timer and push paths go through handler.post.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.base.protocol.packet.quote.util.UnitResolver;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class QuoteObjectStockView extends LinearLayout {

    int marketFlag;
    String infoText;
    com.wellebex.winner.model.StockInfo stock;
    DecimalFormat priceFormat;
    DecimalFormat changeFormat = new DecimalFormat("#0.00");
    /**
     * Total shares from the last packet, already multiplied by 10000 in updateFromPacket; while it
     * is 0, applyBundle shows "--" for turnover.
     */
    float totalShares;
    /**
     * Previous close in display units; it stays -1 until updateFromPacket sets it, and updateQuote
     * draws nothing while it is -1.
     */
    private float prevClose = -1f;
    boolean active=false;
    /**
     * Divisor that turns raw packet prices into display prices; updateFromPacket replaces it with
     * the stock table's unit for the market when an entry exists, otherwise 1000 stays.
     */
    private int unit = 1000;
    /**
     * update(987) turns this off, and any message other than 987 or 9997 turns it back on; onPush
     * ignores pushes while it is false.
     */
    private boolean pushEnabled = true;

    private String extraText = "";
    private List<StockItem> stockItems;
    
    Context context;
    
    Calendar calendar = Calendar.getInstance();
    
    /**
     * Returned by getResultCode; the landscape activity passes it to setResult when the back key
     * is pressed.
     */
    int resultCode = 1;
    
    /**
     * Seconds to add to lastDate at the next tick: 60 minus the second of the server time after
     * updateTime, then 60 after each advanceMinute.
     */
    private int secondsToNextMinute;
    
    /** For setting the refresh timer */
    public Timer refreshTimer;
    
    /**
     * Last known server time; updateTime sets it from a reply and advanceMinute moves it forward.
     */
    Date lastDate;
//    定时刷新timer更新时间使用
    String timeText;
//  停牌状态使用
    String suspendText;
    
    //个股的title图片
    ImageView titleImageA,titleImageB,titleImageC;
	//标题栏
    private TextView  nameCodeView;
    //交易状态
    TextView  statusView;
    //日期
    TextView timeView;
    //最新
    TextView priceView;
    //涨跌[涨跌幅]
    TextView changeView;
    //今开
    private TextView openView;
    //最高
    private TextView highView;
    //最低
    private TextView lowView;
    //换手[涨速]
    TextView  changeRateView;
    //成交额
    TextView  moneyView;
    //成交量[总量]
    TextView  volumeView;
    
    /**
     * Bound to the looper of the thread that builds the view; replies are routed by object type,
     * and objects of any other type are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof QuotePacket) {
                updateFromPacket((QuotePacket) msg.obj);
            } else if (msg.obj instanceof Date) {
                updateTime((Date) msg.obj);
            }
        }
    };
    
    /**
     * Fills the fields straight from a prepared Bundle using the keys below. Turnover is
     * TotalDealAmount times the stock's circulation, divided by totalShares, times 100; for
     * example 2000 × 0.5 / 100000 × 100 = 1, shown as the percentFormat text of 1 followed by %.
     * With an empty code or a totalShares of 0 it shows "--".
     */
    private void applyBundle(Bundle b) {
    	
        openView.setText(b.getString("openPrice"));
        openView.setTextColor(b.getInt("openPriceColor"));
        
        highView.setText(b.getString("maxPrice"));
        highView.setTextColor(b.getInt("maxPriceColor"));
        
        lowView.setText(b.getString("minPrice"));
        lowView.setTextColor(b.getInt("minPriceColor"));
        
        priceView.setText(b.getString("closePrice"));
        priceView.setTextColor(b.getInt("closePriceColor"));
        
        changeView.setText(b.getString("range"));
        changeView.setTextColor(b.getInt("rangeColor"));
        b.getString("time");
        
        moneyView.setText(b.getString("money"));
        volumeView.setText(b.getString("amount"));
        
        String ratio = "--";
        float totalDealAmount = b.getLong("TotalDealAmount");
        if(!StringUtils.isEmpty(stock.getCode())){
            if(totalShares != 0){
            	//  换手
            	ratio = NumberFormats.percentFormat.format(totalDealAmount * stock.getCirculation() /totalShares * 100f)+"%";
            }else{
              ratio = "--";
            }
        }
        changeRateView.setText(ratio);
    }

    public QuoteObjectStockView(Context cxt) {
        super(cxt);
        this.context = cxt;
        initViews();
    }

    public QuoteObjectStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    
    /**
     * Buttons to switch to the previous or next stock
     */
    private ImageButton leftButton, rightButton;

    private void initViews() {
    	stockItems = new ArrayList<StockItem>();
        // Inflates the layout into this view; every findViewById below depends on it.
        inflate(getContext(), R.layout.stock_object_view, this);
        //当班中只有一支股票时不在显示图标
        List<StockInfo> stocks = AppCore.getInstance().getHolder().getStockList();
        leftButton = (ImageButton)findViewById(R.id.left_forward_btn);
        rightButton = (ImageButton)findViewById(R.id.right_forward_btn);
        // With one stock or none there is nothing to page to, so both arrows are hidden and get no
        // listener.
        if (stocks == null || stocks.size() <= 1) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            // One listener serves both arrows. It moves the holder's current stock, looks the new
            // code up in the list, and calls setStock only when that code differs from the one
            // shown now, so a step that leaves the current code unchanged sends no new request.
            OnClickListener l = new OnClickListener() {
                @Override
                public void onClick(View v) {
                	if (v == leftButton) {
                        AppCore.getInstance().getHolder().previousStock();
                    }
                	else if (v == rightButton) {
                        AppCore.getInstance().getHolder().nextStock();
                    }
                	
                	if(null!=stocks && 0<stocks.size()){
	                	// stock must already be set by setStock before an arrow is clicked,
	                	// because getCode is called on it here.
	                	String lastCode = stock.getCode();
	                	String newCode = AppCore.getInstance().getHolder().getCurrent();
	                	for(int i = 0; i < stocks.size(); i ++) {
	                		if(stocks.get(i).getCode().equals(newCode)) {
	                			if(!lastCode.equals(newCode)) {
	                				com.wellebex.winner.model.StockInfo s = stocks.get(i);
	                				setStock(s);
	                				break;
	                			}
	                		}
	                	}
                	}
                }
            };
            leftButton.setOnClickListener(l);
            rightButton.setOnClickListener(l);
        }

        //标题栏中的相关显示控件
        titleImageA = (ImageView)findViewById(R.id.title_a_iv);
        titleImageB = (ImageView)findViewById(R.id.title_b_iv);
        titleImageC = (ImageView)findViewById(R.id.title_c_iv);
        nameCodeView  = (TextView)findViewById(R.id.stock_name_code_tv);
        statusView =  (TextView)findViewById(R.id.trade_status_tv);
        timeView = (TextView)findViewById(R.id.time_tv);
        
        //行情数据
        priceView = (TextView)findViewById(R.id.new_price);
        changeView = (TextView)findViewById(R.id.rise_and_ratio_tv);
        openView = (TextView)findViewById(R.id.open_data);
        highView = (TextView)findViewById(R.id.high_data);
        lowView = (TextView)findViewById(R.id.low_data);
        changeRateView = (TextView)findViewById(R.id.change_hand_ratio_data);
        moneyView = (TextView)findViewById(R.id.money_data);
        volumeView = (TextView)findViewById(R.id.volume_data);

        // 关闭按钮事件
        View tmp = this.findViewById(R.id.close);
        // The close button casts the context to StockDetailLandscapeActivity, so this view must be
        // hosted by that activity or a ClassCastException follows.
        tmp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StockDetailLandscapeActivity activity = (StockDetailLandscapeActivity) context;
                activity.finish();
            }
        });
    }

    /**
     * Sends two requests for the current stock, both answered to handler: a request built from the
     * fixed id list below, and a QuoteRequest. stock must be set first.
     */
    private void requestQuoteData() {
    	StockItem item = stock.getItem();
        List<StockItem> stockItems = new ArrayList<StockItem>();
        stockItems.add(item);
    	byte[] quoteFieldBytes = new byte[] {
    		49, 50, 51, 1, 46, 47, 48, 72, 2, 12, 14, 8, 77, 117, 118, -9
        };
        // Each id is boxed because the request takes a List<Byte>.
        List<Byte> fields = new ArrayList<Byte>();
        for (byte field : quoteFieldBytes) {
            fields.add(field);
        }
        TradeRequests.sendFundOrderFlagRequest(stock.getItem(), fields, null, handler, false);
        QuoteRequest request = new QuoteRequest();
        request.setItem(stock.getItem());
        NetworkSender.send(request, handler);
    }
    
    /**
     * Status 0 gives an empty text and any other status gives a fixed text. It is written to
     * timeView only when that view is visible, through handler.post so the write runs on the
     * handler's thread.
     */
    final void refreshSuspendStatus () {
    	if (stock.getStatus() == 0) {
    		suspendText = "";
    	} else {
    		suspendText = "\u505c\u724c\u4e2d";
    	}

        if (timeView.getVisibility() == View.VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeView.setText(suspendText);
                }
            });
        }
    }
    
    /** Advance lastDate to the next minute **/
    final void advanceMinute () {
		// Runs on the refreshTimer thread. The first tick adds the rest of the starting minute: a
		// server time of 10:15:42 gives 18 s, so lastDate becomes 10:16:00. Resetting the value to
		// 60 makes each later tick add a whole minute.
		Calendar c = Calendar.getInstance();
		c.setTime(lastDate);
		c.add(Calendar.SECOND, secondsToNextMinute);
		lastDate = c.getTime();
		secondsToNextMinute = 60; 
		refreshTimeText();
    }
    
    /**
     * Formats lastDate as MM-dd HH:mm in GMT+8. Both posts go to the same handler in order, after
     * the one from refreshSuspendStatus, so when timeView is visible the time replaces the suspend
     * text.
     */
    private void refreshTimeText () {
    	refreshSuspendStatus();
    	DateFormat df = new SimpleDateFormat("MM-dd HH:mm");
    	df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    	timeText = df.format(lastDate);
        handler.post(new Runnable() {
			@Override
			public void run() {
		        if (timeView.getVisibility() == View.VISIBLE) {
                    // Keeps only the part after the first space, so "MM-dd HH:mm" becomes "HH:mm".
                    timeText = timeText.substring(timeText.indexOf(" ") + 1);
		            timeView.setText(timeText);
		        }
			}
        });
    }

    /** The period tab the landscape chart shows. */
    int periodIndex;

    public void setPeriodIndex(int periodIndex) {
        this.periodIndex = periodIndex;
    }

    public int getResultCode() {
    	return resultCode;
    	
    }
    public void setResultCode(int resultCode) {
    	this.resultCode = resultCode;
    }

    /**
     * 推送
     * */
    public void onPush(PushMessage change) {
        // A push is applied only while active and pushEnabled are true, no Bundle from
        // update(9997) is being shown, and the push matches the current stock; prevClose is the
        // value from the last packet, or -1 before any packet has arrived.
        if (active) {
            if (pushEnabled) {
                if (coloredChange) {
                    return;
                }
                if(change.matchesStock(stock.getItem())){
                	postUpdate(change, change.getPrice(), prevClose, change.getChangeRateText(), change.getVolumeText());
                }
            }
        }
    }
    
	/**
	 * Switches the view to another stock: sets the price format for its item, stops the old
	 * stock's minute timer and requests fresh data. The timer starts again only when a Date
	 * reaches the handler.
	 */
	public void setStock(com.wellebex.winner.model.StockInfo stock) {
    	this.stock = stock;
        priceFormat = NumberFormats.getPriceFormat(stock.getItem());
    	stockItems.add(this.stock.getItem());
    	
    	if(StringUtils.isFund(stock.getCode())){
    	}
    	if(StringUtils.isBondItem(stock.getItem()) || stock.getItem().getMarket() == 0 
    			|| !StringUtils.isFund(stock.getItem().getMarket())){
    	}
    	
        if (refreshTimer != null) {
        	refreshTimer.cancel();
        	refreshTimer.purge();
        }
        requestQuoteData();
	}

	/**
	 * Runs with a server Date. The first delay lines ticks up with whole minutes: a time at second
	 * 42 gives secondsToNextMinute 18, so the first tick comes after 18000 ms and later ones every
	 * 60000 ms. Any older timer is cancelled first, so only one timer drives lastDate.
	 */
	private void updateTime (Date time) {
		DateFormat df = new SimpleDateFormat("MM-dd HH:mm");
		df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		lastDate = time;
		refreshSuspendStatus();
		timeText = df.format(time);
		
		handler.post(new Runnable() {
			public void run() {
					timeView.setText(timeText);
			}
		});
		// 刷新Timer
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		secondsToNextMinute = 60;
		secondsToNextMinute = 60 - c.get(Calendar.SECOND);
		c.add(Calendar.SECOND, secondsToNextMinute);
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		refreshTimer = new Timer();
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				advanceMinute();
			}
		};
		refreshTimer.schedule(task, secondsToNextMinute * 1000, 60 * 1000L);
	}

    /**
     * Reads one reply and passes display strings to updateQuote. Integer.valueOf and
     * Float.parseFloat throw on a missing or non-numeric field, and getField(...).toString()
     * throws if getField returns null.
     */
    private void updateFromPacket(QuotePacket packet) {
        marketFlag = Integer.valueOf(packet.getStringField((byte) 118));
        boolean sharesRead = false;
        // Total shares come from field 12 for sub kind 2, from field 8 times 100 for codes where
        // isHkStock holds, and from field 14 otherwise. Only a value that was read is scaled by
        // 10000: field 12 of "5" gives 50000, and an isHkStock field 8 of "3" gives 3000000.
        if (stock.getItem().getSubKind() == 2) {
            if(packet.getStringField((byte) 12) != null){
              totalShares = Float.valueOf(packet.getStringField((byte) 12));
              sharesRead = true;
            }
        } else {
            if (StringUtils.isHkStock(stock.getCode())) {
                totalShares = Float.parseFloat(packet.getStringField((byte) 8)) * 100;
                sharesRead = true;
            } else {
                if(packet.getStringField((byte) 14)!=null){
                  totalShares = Float.valueOf(packet.getStringField((byte) 14));
                  sharesRead = true;
                }
            }
        }
        if (sharesRead) {
            totalShares = totalShares * 10000;
        }
        
        // When the market has a table entry, its unit sets the divisor used for prevClose here and
        // passed on to updateQuote.
        StockEntry entry = NumberFormats.getStockTable().lookup(stock.getItem().getMarket());
        if (entry != null) {
            unit = entry.unit;
        }
        String prevCloseStr = packet.getField((byte) 2).toString();
        // For example, a raw previous close of 10230 with unit 1000 gives 10.23; indexes and
        // options use field 77 instead.
        prevClose = Float.parseFloat(prevCloseStr) / unit;
        if (StringUtils.isIndex(stock.getCode())||StringUtils.isOption(stock.getCode())) {
            prevCloseStr = packet.getField((byte) 77).toString();
            prevClose = Float.parseFloat(prevCloseStr) / unit;
        }
        
        String name = packet.getField((byte) 1).toString() + "  " + stock.getCode();
        String price = packet.getField((byte) 49).toString();
        String maxPrice = packet.getField((byte) 47).toString();
        String minPrice = packet.getField((byte) 48).toString();
        String todayOpen = packet.getField((byte) 46).toString();
        String money = StringUtils.formatDecimal(packet.getField((byte) 51).toString(), 2);
        float range;
        String changeText = "";
        String rangeStr = "";
        // The change text is built from the StockInfo's last price and previous close, not from
        // this packet. Last 10.50 and previous 10.00 give a range of 0.5, so the text is "+", the
        // priceFormat text of 0.5, two spaces, then "+5.00". An invalid last price gives "--".
        float changeInHoshin = stock.getLastPrice();
        if(StringUtils.isInvalid(changeInHoshin)){
            changeText="--";
        }else {
            range = (changeInHoshin - stock.getPrevClose());// 涨跌
            if (range > 0) {
                changeText = "+";
                rangeStr = "+";
            }
            changeText += priceFormat.format(range) + "  " + rangeStr
                    + changeFormat.format(range * 100f / stock.getPrevClose());
        }
        // A unit of 0 would divide by zero below, and funds are shown unscaled, so both use 1. The
        // long division truncates: 123456 with unit 100 gives 1234.
        int marketUnit = UnitResolver.resolveUnit(stock.getItem());
        if (marketUnit == 0 || StringUtils.isFund(stock.getCode())) {
            marketUnit = 1;
        }
        long amount = Long.valueOf(packet.getField((byte) 50).toString());
        String volume = String.valueOf(amount / marketUnit);
        volume = StringUtils.formatDecimal(volume, 2);
        
        updateQuote(name, null, changeText, price, maxPrice, minPrice, todayOpen, money, volume, unit);
    }

    /**
     * Posts the pushed values to the handler's thread; the price colour compares the price with
     * the prevClose passed in.
     */
    private void postUpdate(QuoteSnapshot packet, float price, float prevClose, String range, String volume) {
    	 handler.post(new Runnable() {
             @Override
             public void run() {
                 int color = QuoteColors.compareColor(price, prevClose);
                 priceView.setText(priceFormat.format(price));
                 priceView.setTextColor(color);
                 changeView.setText(range);
                 volumeView.setText(volume);
             }
         });
    }
    
    private void updateQuote(String name, String time, String change, String current, String high, String low,
            String open, String money, String amount, int unit) {
        
        // -1 is the starting prevClose, so nothing is drawn until updateFromPacket has set it.
        if (prevClose == -1) {
            return;
        }
        // All four prices are raw packet values divided by unit; for example "10500" / 1000 =
        // 10.5.
        float curf = Float.parseFloat(current) / unit;
        float highf = Float.parseFloat(high) / unit;
        float lowf = Float.parseFloat(low) / unit;
        float openf = Float.parseFloat(open) / unit;

        if (!TextUtils.isEmpty(name)) {
            nameCodeView.setText(name);
        }

        int rangeColor = QuoteColors.compareColor(curf, prevClose);
        changeView.setText(change);
        // The text is grey unless coloredChange is set; the final change text is written at the
        // end of this method.
        if (coloredChange) {
            changeView.setTextColor(rangeColor);
        } else {
            changeView.setTextColor(0xff9b9b9c);
        }

        priceView.setText(priceFormat.format(curf));
        priceView.setTextColor(rangeColor);

        highView.setText(priceFormat.format(highf));
        int colorMax = QuoteColors.compareColor(highf, prevClose);
        highView.setTextColor(colorMax);
        
        int colorMin = QuoteColors.compareColor(lowf, prevClose);
        lowView.setText(priceFormat.format(lowf));
        lowView.setTextColor(colorMin);
        
        int colorOpen = QuoteColors.compareColor(openf, prevClose);
        openView.setText(priceFormat.format(openf));
        openView.setTextColor(colorOpen);

        // Turnover is not computed on this path; only applyBundle fills it.
        changeRateView.setText("--");
        
        if(!StringUtils.isEmpty(stock.getCode())){
            moneyView.setText(money);
        }

        volumeView.setText(amount);
        
        // 昨收或最新价为0时，涨跌和涨跌幅显示为0
		String changePercentText = "0.00%";
		String changeText = "0.00";
		// When prevClose is zero or the price is 0, the text stays "0.00  0.00%". Otherwise price
		// 10.5 with prevClose 10 gives "+", the priceFormat text of 0.5, and "+5.00%". A fall gets
		// no tag, because the formats supply the minus sign.
		if (!UnitResolver.isZeroValue(prevClose) && !(curf == 0.0)) {
			String tag = "";
			if (curf - prevClose > 0) {
				tag = "+";
			}
			// 涨幅
			changePercentText = tag
					+ changeFormat.format((curf - prevClose) * 100f / prevClose)
					+ "%";
			// 涨跌
			changeText = tag + priceFormat.format(curf - prevClose);
		}
		changeView.setText(changeText + "  " + changePercentText);
    }
    
    /**
     * True only from update(9997) until the next update call; while it is true, onPush drops
     * pushes so the Bundle's values stay on screen.
     */
    boolean coloredChange = false;
    
    /**
     * coloredChange is cleared at the start of every call. 987 turns push off without a request;
     * 9997 shows the message's Bundle; 9998 and every other value turn push on and request fresh
     * data.
     */
    public void update(Message msg) {
        coloredChange = false;
        if (msg.what == 987) {
            pushEnabled = false;
        } else if (msg.what == 9997) {
            coloredChange = true;
            applyBundle(msg.getData());
        } else if (msg.what == 9998) {
            pushEnabled = true;
            requestQuoteData();
        } else {
            pushEnabled = true;
            requestQuoteData();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the minute timer when the view leaves the window, so its thread no longer calls
        // advanceMinute.
        if (refreshTimer != null) {
        	refreshTimer.cancel();
        	refreshTimer.purge();
        }
    }
    
}
